/*
 * Quarter-circle menu anchored at a bottom corner, left or right as ViewLayoutUtils.isAlignedLeft
 * reports. At inflation the child TextViews are collected as page labels, and at layout each is
 * rotated to its fan angle. The SwipeIndicatorSelector child gets the per-page step angle and a
 * degree wrapped into the span the pages cover. A short tap near the corner is turned into an
 * angle and matched against each page's sector to report an item click. setPage highlights the
 * selected label with a text shadow.
 */
package com.lorratec.swipe.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorratec.swipe.R;
import com.lorratec.swipe.tools.PointMath;
import com.lorratec.swipe.tools.ViewLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class SwipeIndicator extends FrameLayout {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(SwipeIndicator.class.getSimpleName());

    private PointF center = new PointF(0, 0);

    private SwipeIndicatorSelector selector;

    private TextView[] indicators;

    private int page = 0;

    private PointF downPoint = new PointF();

    private long downTime = 0;

    private PointF upPoint = new PointF();

    private int touchSlop;

    private int textPaddingCenter;

    private OnItemClickListener itemClickListener;

    /**
     * Splits 90 degrees into n + 0.5 steps and places item i at (i + 0.75) steps, negated when
     * aligned left. For n = 3, the step is about 25.7 and the angles are about 19.3, 45 and 70.7.
     */
    private static float computeAngle(int nrItems, int index, boolean left) {
        float deltaAngle = 90.0f / (nrItems + 0.5f);

        if (left) {
            return -deltaAngle * (index + 0.25f + 0.5f);
        } else {
            return deltaAngle * (index + 0.25f + 0.5f);
        }
    }

    private void readDimensions(Context context) {
        textPaddingCenter = context.getResources().getDimensionPixelSize(R.dimen.swipe_indicator_text_padding_center);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // region ctor
    public SwipeIndicator(Context context) {
        super(context);
        readDimensions(context);
    }

    public SwipeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readDimensions(context);
    }

    public SwipeIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readDimensions(context);
    }
    // endregion

    private static float getStepAngle(int nrItems) {
        // Same step as inside computeAngle; the two must stay in agreement or the sectors will not
        // line up with the labels.
        return 90.0f / (nrItems + 0.5f);
    }

    /**
     * Half-open sector [angle - step/2, angle + step/2) around the page angle; for 3 items aligned
     * right, page 1 is about [32.1, 57.9).
     */
    private static Pair<Float, Float> getPageRange(int nrItems, int index, boolean left) {
        float angle = computeAngle(nrItems, index, left);
        float deltaAngle = getStepAngle(nrItems);
        return new Pair<>(angle - deltaAngle / 2, angle + deltaAngle / 2);
    }

    public float getPageDegree(int pageIndex) {
        // Requires onFinishInflate to have filled indicators.
        return computeAngle(indicators.length, pageIndex, ViewLayoutUtils.isAlignedLeft(this));
    }

    public float getAngle() {
        return getStepAngle(getPageCount());
    }


    public float getDegree() {
        return selector.getDegree();
    }


    public int getPage() {
        return page;
    }

    public int getPageCount() {
        // Zero before inflation, when indicators is still null.
        return indicators != null ? indicators.length : 0;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<TextView> list = new ArrayList<>();

        // Only direct TextView children count, in child order, so the order in the layout sets the
        // page order.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);

            if (child instanceof TextView) {
                list.add((TextView) child);
            }
        }
        this.indicators = new TextView[list.size()];
        list.toArray(indicators);
        // Requires a child with this id that is a SwipeIndicatorSelector. setPage(0) then throws
        // if there are no TextView children.
        this.selector = (SwipeIndicatorSelector) findViewById(R.id.swipe_indicator_selector);
        selector.setAngle(getStepAngle(indicators.length));
        setPage(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final boolean alignedLeft = ViewLayoutUtils.isAlignedLeft(this);
        // The fan center is the bottom corner on the aligned side, in local coordinates.
        this.center = new PointF(alignedLeft ? 0 : r - l, b - t);

        for (int i = 0; i < indicators.length; ++i) {
            TextView tv = indicators[i];
            int w = tv.getWidth();
            int h = tv.getHeight();
            // Each label's pivot sits on its edge nearest the corner, halfway down, so setRotation
            // swings the label around the fan center side.
            tv.setTranslationY(h / 2);
            tv.setPivotX(alignedLeft ? 0 : w);
            tv.setPivotY(h / 2);

            if (alignedLeft) {
                tv.setPadding(textPaddingCenter, 0, 0, 0);
            } else {
                tv.setPadding(0, 0, textPaddingCenter, 0);
            }
            tv.setRotation(computeAngle(indicators.length, i, alignedLeft));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        boolean alignedLeft = ViewLayoutUtils.isAlignedLeft(this);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downPoint = new PointF(event.getX(), event.getY());
                downTime = System.currentTimeMillis();

                // Only a press within one view-width of the corner is claimed. The parent is then
                // told not to intercept, and returning true keeps the later MOVE and UP events
                // coming to this view.
                if (PointMath.isWithinDistance(downPoint, center, getWidth())) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    consumed = true;
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                upPoint = new PointF(event.getX(), event.getY());
            }
            break;

            case MotionEvent.ACTION_UP: {
                upPoint = new PointF(event.getX(), event.getY());

                // A short tap selects the page whose sector contains the touch point
                if (PointMath.isNearPoint(upPoint, downPoint, touchSlop) &&
                        !PointMath.hasElapsed(downTime, 400)) {
                    // The angle is offset by 180 when aligned right, to match the sector ranges,
                    // which are positive when aligned right and negative when aligned left.
                    float degree = ((alignedLeft ? 0 : 180) + PointMath.angleFromTo(center, upPoint));

                    for (int i = 0; i < indicators.length; ++i) {
                        Pair<Float, Float> range = getPageRange(indicators.length, i, ViewLayoutUtils.isAlignedLeft(this));

                        // Boundaries are half-open, so a tap exactly on a shared edge belongs to
                        // the later page; an angle outside every sector reports no click.
                        if (degree < range.first || degree >= range.second) {
                            continue;
                        }

                        if (itemClickListener != null) {
                            // The page is not changed here; the listener decides whether to call
                            // setPage.
                            itemClickListener.onItemClick(this, i);
                        }
                        break;
                    }
                }
            }
            break;
        }

        // Only a claimed press is reported as consumed; every other event falls back to the
        // default View handling.
        return consumed || super.onTouchEvent(event);
    }

    /**
     * Wraps the degree into the span covered by all pages, which starts half a step before the
     * smallest page angle. For 3 items aligned right: start ≈ 19.3 - 12.9 = 6.4, length ≈ 77.1.
     */
    public void setDegree(float degree) {
        final float deltaAngle = getAngle();
        final float rangeStart = Math.min(getPageDegree(0), getPageDegree(indicators.length - 1)) - deltaAngle / 2;
        final float rangeLength = indicators.length * deltaAngle;
        // The wrapped degree lies within [rangeStart, rangeStart + rangeLength) of the span
        // described above.
        final float range = PointMath.wrapAround(degree, rangeStart, rangeLength);
        for (int i = 0; i < indicators.length; i++) {
            TextView tv = indicators[i];
        }
        // The second argument is the span length, not an end angle.
        selector.setRange(rangeStart, rangeLength);
        selector.setDegree(range);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setPage(int value) {
        // Rejects indices outside the labels, including every value when there are none.
        if (value < 0 || value >= indicators.length) {
            throw new IllegalArgumentException("page out of index");
        }
        this.page = value;
        setDegree(getPageDegree(value));
        final Resources res = getResources();
        final int shadowRadius = res.getDimensionPixelSize(R.dimen.swipe_indicator_text_shadow_radius);
        final int shadowColor = res.getColor(R.color.swipe_indicator_text_shadow_color);

        for (int i = 0; i < indicators.length; ++i) {
            TextView tv = indicators[i];
            // A zero radius clears the shadow on unselected labels, so exactly one label is
            // highlighted. invalidate is needed because changing the Paint alone does not trigger
            // a redraw.
            tv.getPaint().setShadowLayer(page == i ? shadowRadius : 0, 0, 0, page == i ? shadowColor : 0);
            tv.invalidate();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, int pos);
    }
}
