/*
 * Holds the selector state that SwipeIndicator pushes in: the per-page step angle, the current
 * degree and its wrap range. It also keeps bounds derived from its layout width. The angle and
 * degree setters invalidate the view, while setRange only stores its values.
 */
package com.lorratec.swipe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwipeIndicatorSelector extends View {
    private RectF bounds = new RectF();
    private float angle;
    private float degree;
    private float rangeStart;
    private float rangeEnd;

    private void init(Context context) {
    }

    // region ctor
    public SwipeIndicatorSelector(Context context) {
        super(context);
        init(context);
    }

    public SwipeIndicatorSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeIndicatorSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    // endregion

    public void setRange(float from, float to) {
        rangeStart = from;
        rangeEnd = to;
    }

    public float getAngle() {
        return angle;
    }


    public float getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A square of side 2w spanning x from -w to w and y from 0 to 2w, where w is the view
        // width. For width 100 this is (-100, 0, 100, 200), which encloses a circle of radius w
        // centered on the left edge.
        this.bounds.left = -(r - l);
        this.bounds.right = r - l;
        this.bounds.top = 0;
        this.bounds.bottom = 2 * (r - l);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }
}
