/*
 * Runs a full-screen overlay panel anchored at a bottom corner: a SwipePager and a SwipeIndicator
 * rotate together around that corner, with an ad area and a torch panel alongside. The children
 * come from the inflated layout by id in onFinishInflate. show adds the window, mirrors the layout
 * for the chosen side and plays a scale-in. Touch events go to the pager first; when the pager
 * does not keep them, dragging rotates the pager and the indicator in opposite directions, and
 * release either turns one page or snaps back and may close. Closing runs a scale-out and then
 * removes the window. It is triggered by the back key, the center view, screen-off, the home key
 * or a failed ad load. Receivers and the ad load are tied to window attachment.
 */
package com.lorratec.swipe.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdManager;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.swipe.R;
import com.lorratec.swipe.config.ConfigKeys;
import com.lorratec.swipe.tools.PointMath;
import com.lorratec.swipe.tools.SwipeToolUtils;
import com.lorratec.swipe.tools.ViewLayoutUtils;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.torch.TorchPanel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwipeView extends FrameLayout {
    private static final Logger log = LoggerFactory.getLogger(SwipeView.class.getSimpleName());
    /**
     * A tap on the center view closes the panel.
     */
    final View.OnClickListener centerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startHideAnimation();
        }
    };
    /**
     * Shared by animateToPage and swipePage so that only one page rotation runs at a time;
     * onTouchEvent cancels it when a new touch arrives.
     */
    Animator pageAnimator;
    private View background;
    private View container;
    private View backBackground;
    private SwipePager pager;
    private SwipeIndicator indicator;
    private View centerView;
    private ViewGroup adContainer;
    private TorchPanel torchPanel;
    /**
     * Rotation pivot in this view's coordinates, set in onLayout to the bottom corner that the
     * container is aligned to.
     */
    private PointF center = new PointF(0, 0);
    /**
     * Captured at ACTION_DOWN so that each MOVE computes its rotation from where the gesture
     * began.
     */
    private PointF downPoint = new PointF();
    private PointF upPoint = new PointF();
    private float downPagerDegree;
    private float downIndicatorDegree;
    private long downTime;
    private int touchSlop;
    /**
     * On release, movement within this distance counts as a tap rather than a page swipe.
     */
    private int pagingTouchSlop;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                onScreenOff();
            }
        }
    };
    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS carries its cause in the "reason" extra; the home-key reason
     * closes the panel.
     */
    private BroadcastReceiver dialogReceiver = new BroadcastReceiver() {
        String reasonExtra = "reason";
        String homeKeyReason = "homekey";
        String recentAppsReason = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            // intent.getStringExtra is reached only after the action matched, which means the
            // intent is non-null.
            String action = intent != null ? intent.getAction() : null;
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(reasonExtra);
                if (homeKeyReason.equals(reason)) {
                    onHomeKey();
                }
                if (recentAppsReason.equals(reason)) {
                }
            }
        }
    };

    /**
     * Every constructor reads the touch slops, because onTouchEvent relies on them.
     */
    public SwipeView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop(context);
    }

    /**
     * Asks for a fixed 340x250 native ad rendered into container. The binder maps each ad field to
     * a view id in swipe_layout_native_ad.
     */
    public static AdManager.AdRequest2 createAd(Context context, ViewGroup container) {
        final int width = 340;
        final int height = 250;
        return new AdManager.AdRequest2.AdRequestBuilder(context, ConfigKeys.SWIPE_NATIVE_AD_SLOT)
                .setContainer(container)
                .setSize(width, height)
                .setViewBinder(new NativeAdViewBinder(context)
                        .setLayoutId(R.layout.swipe_layout_native_ad)
                        .setIconViewId(R.id.swipe_ad_icon_view)
                        .setTitleViewId(R.id.swipe_ad_title_text)
                        .setBodyViewId(R.id.swipe_ad_body_text)
                        .setCallToActionViewId(R.id.swipe_ad_call_to_action_text)
                        .setImagePanelId(R.id.swipe_ad_image_panel)
                        .setImageViewId(R.id.swipe_ad_image_view)
                        .setChoicesPanelId(R.id.swipe_ad_choices_panel)
                        .setPrivacyViewId(R.id.swipe_ad_privacy_view)
                        .setMopubPrivacyViewId(R.id.swipe_ad_mopub_privacy_view)
                )
                .build();
    }

    /**
     * Does nothing if a page rotation is running or shortestRotation returns 0. The indicator
     * turns by the same fraction of its own angle in the opposite direction: with indicator angle
     * 30 and pager angle 60 the ratio is -0.5, so +60 on the pager gives -30 on the indicator.
     * setPage commits the page at the end, and ValueAnimator.cancel also fires onAnimationEnd, so
     * a cancelled turn still commits.
     */
    private void animateToPage(final int page, long duration) {
        if (pageAnimator != null && pageAnimator.isRunning()) {
            return;
        }
        final float startDegree = pager.getDegree();
        float degree = pager.shortestRotation(page, startDegree);
        if (degree == 0) {
            return;
        }
        final float startIndicatorDegree = indicator.getDegree();
        final float indicatorRatio = -indicator.getAngle() / pager.getAngle();
        Animator animator = ValueAnimator.ofFloat(0, degree).setDuration(duration);
        ((ValueAnimator) animator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pager.setDegree(startDegree + (float) animation.getAnimatedValue());
                indicator.setDegree(startIndicatorDegree + (float) animation.getAnimatedValue() * indicatorRatio);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setPage(page);
            }
        });
        pageAnimator = animator;
        pageAnimator.start();
    }

    /**
     * Mirrors the panel for the right side. The last line resets the pager to its current page's
     * degree, dropping any leftover drag rotation.
     */
    private void applyOrientation(boolean onLeft) {
        ViewLayoutUtils.setAlignedLeft(container, onLeft);
        ViewLayoutUtils.setAlignedLeft(pager, onLeft);
        ViewLayoutUtils.setAlignedLeft(indicator, onLeft);
        ViewLayoutUtils.setAlignedLeft(centerView, onLeft);
        centerView.setRotationY(onLeft ? 0 : 180);
        backBackground.setRotationY(!onLeft ? 180 : 0);
        pager.setDegree(pager.degreeForPage(pager.getPage()));
    }

    /**
     * Same animation scheme as animateToPage, but the turn comes from degreeForDrag or
     * degreeForDragBack, runs for a fixed 300 ms and targets the next or previous index.
     */
    private void swipePage(boolean isPos) {
        if (pageAnimator != null && pageAnimator.isRunning()) {
            return;
        }
        // target page
        final int page = isPos ?
                PointMath.nextIndex(getPage(), getPageCount()) :
                PointMath.previousIndex(getPage(), getPageCount());
        // animate destination degree
        final float startDegree = pager.getDegree();
        float degree = isPos ? pager.degreeForDrag(startDegree) :
                pager.degreeForDragBack(startDegree);
        // indicator start degree
        final float startIndicatorDegree = indicator.getDegree();
        // calculate scaling ratio
        final float indicatorRatio = -indicator.getAngle() / pager.getAngle();
        // animate
        Animator animator = ValueAnimator.ofFloat(0, degree).setDuration(300);
        ((ValueAnimator) animator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pager.setDegree(startDegree + (float) animation.getAnimatedValue());
                indicator.setDegree(startIndicatorDegree + (float) animation.getAnimatedValue() * indicatorRatio);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setPage(page);
            }
        });
        pageAnimator = animator;
        pageAnimator.start();
    }

    /**
     * MATCH_PARENT covers the screen, and without FLAG_NOT_FOCUSABLE the window can take key
     * focus, which the back handling in dispatchKeyEvent depends on.
     */
    public static WindowManager.LayoutParams createWindowParams() {
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                SwipeToolUtils.getOverlayWindowType(),
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT
        );
    }

    /**
     * The indicator holds the page state, and setPage keeps the pager in step with it.
     */
    private int getPage() {
        return indicator.getPage();
    }

    private int getPageCount() {
        return indicator.getPageCount();
    }

    /**
     * Covers only show and hide; page rotation is tracked separately by pageAnimator.
     */
    private boolean isAnimating() {
        return (showAnimator != null && showAnimator.isRunning()) ||
                (hideAnimator != null && hideAnimator.isRunning());
    }

    private void setPage(int page) {
        indicator.setPage(page);
        pager.setPage(page);
    }

    /**
     * Exceptions from removeView are dropped.
     */
    public void removeFromWindow() {
        if (getParent() != null) {
            try {
                WindowManager wm = (WindowManager) getContext().getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                wm.removeView(this);
            } catch (Exception e) {
            }
        }
    }

    public void initTouchSlop(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        pagingTouchSlop = viewConfiguration.getScaledPagingTouchSlop();
    }

    /**
     * Only acts when not yet attached. Orientation and the show animation are applied after
     * addView.
     */
    public void show(boolean onLeft) {
        if (getParent() == null) {
            try {
                WindowManager wm = (WindowManager) getContext().getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                wm.addView(this, createWindowParams());
                if (pager != null) {
                    pager.bindPageCallbacks();
                }
                applyOrientation(onLeft);
                startShowAnimation();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Ignored while a show or hide runs. The overshoot drives the value above 1, so the container
     * briefly grows past full size. Alpha is clamped to [0, 1]: a value of 1.08 gives scale 1.08
     * and alpha 1.
     */
    public void startShowAnimation() {
        if (isAnimating()) {
            return;
        }
        showAnimator = ValueAnimator.ofFloat(0f, 1f);
        showAnimator.setDuration(500);
        showAnimator.setInterpolator(new OvershootInterpolator(1.2f));
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float scale = (float) animator.getAnimatedValue();
                container.setScaleX(scale);
                container.setScaleY(scale);
                float panelAlpha = Math.max(Math.min(scale, 1f), 0f);
                background.setAlpha(panelAlpha);
                adContainer.setAlpha(panelAlpha);
            }
        });
        showAnimator.start();
    }

    /**
     * Edit mode is left first. AnticipateOvershoot runs slightly above 1 at the start and below 0
     * near the end, hence the alpha clamp. The window is removed only when the animation ends.
     */
    public void startHideAnimation() {
        if (isAnimating()) {
            return;
        }
        pager.exitEditMode();
        hideAnimator = ValueAnimator.ofFloat(1f, 0f);
        hideAnimator.setDuration(500);
        hideAnimator.setInterpolator(new AnticipateOvershootInterpolator(0.9f));
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float scale = (float) animator.getAnimatedValue();
                container.setScaleX(scale);
                container.setScaleY(scale);
                float panelAlpha = Math.max(Math.min(scale, 1f), 0f);
                background.setAlpha(panelAlpha);
                adContainer.setAlpha(panelAlpha);
            }
        });
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeFromWindow();
            }
        });
        hideAnimator.start();
    }

    /**
     * When pager.canSwipeCurrent() is true (the state onTouchEvent calls inEdit), back leaves that
     * state instead of closing.
     */
    void handleBack() {
        if (pager.canSwipeCurrent()) {
            pager.exitEditMode();
        } else {
            startHideAnimation();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isSuper = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            isSuper = false;
            if (pager.canSwipeCurrent()) {
                pager.exitEditMode();
            } else {
                startHideAnimation();
            }
        }
        return isSuper ? super.dispatchKeyEvent(event) : true;
    }

    void onScreenOff() {
        startHideAnimation();
    }

    void onHomeKey() {
        startHideAnimation();
    }

    public TorchPanel getTorchPanel() {
        return this.torchPanel;
    }

    /**
     * A failed load closes the whole panel, while a successful load needs no action here.
     */
    void loadAd() {
        AdManager.getInstance(getContext())
                .load(getContext(), createAd(getContext(), adContainer),
                        new AdListener2<Ad2>() {
                            @Override
                            public void onAdLoaded(Ad2 ad) {
                            }

                            @Override
                            public void onAdFailed(Ad2 ad, int code, String message, Object data) {
                                startHideAnimation();
                            }
                        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so the receivers live exactly as long
        // as the window.
        AndroidUtils.registerReceiver(getContext(), screenOffReceiver,
                new IntentFilter(Intent.ACTION_SCREEN_OFF));
        AndroidUtils.registerReceiver(getContext(), dialogReceiver,
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        loadAd();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AndroidUtils.unregisterReceiver(getContext(), screenOffReceiver);
        AndroidUtils.unregisterReceiver(getContext(), dialogReceiver);
        if (adContainer != null) {
            // Clearing the ad views on detach leaves the container empty for the next show.
            adContainer.removeAllViews();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must supply all of these ids; pager, indicator, center and back background
        // are looked up inside the container.
        background = findViewById(R.id.swipe_background);
        container = findViewById(R.id.swipe_container);
        backBackground = container.findViewById(R.id.swipe_bg);
        pager = (SwipePager) container.findViewById(R.id.swipe_pager);
        indicator = (SwipeIndicator) container.findViewById(R.id.swipe_indicator);
        indicator.setOnItemClickListener(new SwipeIndicator.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, int position) {
                animateToPage(position, 300);
            }
        });
        centerView = container.findViewById(R.id.swipe_center);
        adContainer = (ViewGroup) findViewById(R.id.swipe_ad_container);
        // keep the ad below the status bar
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) adContainer.getLayoutParams();
        // The top margin equals the status bar height so that the full-screen window does not draw
        // the ad under it.
        params.setMargins(params.leftMargin, ViewLayoutUtils.getStatusBarHeight(getContext()),
                params.rightMargin, params.bottomMargin);
        adContainer.setLayoutParams(params);

        torchPanel = (TorchPanel) findViewById(R.id.swipe_flashlight_panel);

        centerView.setOnClickListener(centerClickListener);
        // Runs after the lookups above, because it needs the bound pager.
        pager.refreshPages();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boolean onLeft = ViewLayoutUtils.isAlignedLeft(container);
        // For a right-aligned 1080x1920 view the center is (1080, 1920). The pivot is the same
        // corner, so the show and hide scaling grows from and shrinks into it.
        center = new PointF(onLeft ? 0 : (right - left), bottom - top);
        container.setPivotX(!onLeft ? container.getWidth() : 0);
        container.setPivotY(container.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A new touch stops any page rotation so that a drag starts from the current degree.
        if (pageAnimator != null && pageAnimator.isRunning()) {
            pageAnimator.cancel();
        }

        PointF point = new PointF(event.getX(), event.getY());
        // "Inside the circle" means within pager width of the corner center.
        boolean inCircle = PointMath.distance(center, point) <= pager.getWidth();
        // The pager gets a copy shifted into its own coordinates; the copy is recycled in finally
        // even if onTouch throws.
        MotionEvent pagerEvent = MotionEvent.obtain(event);
        Point offset = ViewLayoutUtils.offsetBetween(this, pager);
        pagerEvent.offsetLocation(-offset.x, -offset.y);
        try {
            // If the pager handles the event and the touch is inside the circle, the rotation
            // logic below is skipped.
            if (pager.onTouch(pager, pagerEvent) && inCircle) {
                return super.onTouchEvent(event);
            }
        } finally {
            pagerEvent.recycle();
        }

        boolean inEdit = pager.canSwipeCurrent();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint = new PointF(event.getX(), event.getY());
                downTime = System.currentTimeMillis();
                downIndicatorDegree = indicator.getDegree();
                downPagerDegree = pager.getDegree();
                break;
            case MotionEvent.ACTION_UP:
                upPoint = new PointF(event.getX(), event.getY());
                // A tap, or any release in edit mode, snaps back to the current page in 50 ms. If
                // the press or the release fell inside the circle, the panel stays open; otherwise
                // handleBack closes it or leaves edit mode.
                if (PointMath.isNearPoint(downPoint, upPoint, pagingTouchSlop) || inEdit) {
                    animateToPage(getPage(), 50);
                    if (PointMath.distance(center, downPoint) <= pager.getWidth() ||
                            PointMath.distance(center, upPoint) <= pager.getWidth()) {
                        break;
                    }
                    handleBack();
                } else {
                    // Moving right means forward on the left side; the right side is mirrored, so
                    // the direction flips there.
                    boolean isPos = upPoint.x > downPoint.x;
                    if (!ViewLayoutUtils.isAlignedLeft(container)) {
                        isPos = !isPos;
                    }
                    swipePage(isPos);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                upPoint = new PointF(event.getX(), event.getY());
                if (!inEdit) {
                    // The angle swept around the center since DOWN turns the pager by the same
                    // amount and the indicator by the opposite, scaled amount, as in
                    // animateToPage.
                    float degree = PointMath.angleFromTo(center, upPoint) -
                            PointMath.angleFromTo(center, downPoint);
                    indicator.setDegree(downIndicatorDegree - indicator.getAngle() * degree / pager.getAngle());
                    pager.setDegree(downPagerDegree + degree);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back to the current page.
                animateToPage(getPage(), 50);
                break;
        }

        return super.onTouchEvent(event);
    }
}
