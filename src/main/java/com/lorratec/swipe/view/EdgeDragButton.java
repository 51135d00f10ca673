/*
 * Shows a draggable image button in its own overlay window and keeps it docked at the left edge (x
 * = 0) or the right edge (x = screen width). The window's top-left position comes from the
 * SharedPreferences passed to setUp. show adds the window at that position, and onAttachedToWindow
 * and onConfigurationChanged then slide it to the nearer edge. onTouchEvent moves the window with
 * the finger and, on release, either snaps it and clicks (a tap) or animates the snap (a drag).
 * Call setUp before show; otherwise loadPosition falls back to its default and no position is ever
 * saved.
 */
package com.lorratec.swipe.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.lorratec.swipe.SwipeLogger;
import com.lorratec.swipe.config.ConfigKeys;
import com.lorratec.swipe.tools.PointMath;
import com.lorratec.swipe.tools.SwipeToolUtils;
import com.lorratec.swipe.tools.ViewLayoutUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EdgeDragButton extends AppCompatImageView {
    /**
     * Preference keys for the saved window x and y, shared by savePosition and loadPosition.
     */
    public static String prefKeyX = ConfigKeys.EDGE_BUTTON_X;
    public static String prefKeyY = ConfigKeys.EDGE_BUTTON_Y;
    private static final Logger log = LoggerFactory.getLogger(EdgeDragButton.class.getSimpleName());
    private WindowManager windowManager;
    private int statusBarHeight;
    private int touchSlop;
    /**
     * downPoint is the finger's offset inside the button; the two raw points are screen
     * coordinates shifted up by statusBarHeight.
     */
    private PointF downPoint, lastRawPoint, downRawPoint;
    private SharedPreferences prefs;

    public EdgeDragButton(Context context) {
        super(context);
        init(context);
    }

    /**
     * With TOP|LEFT gravity, x and y are offsets from the top-left, so x = 0 is the left dock. The
     * flags keep the button from taking key focus and pass touches outside it to windows behind.
     */
    public static WindowManager.LayoutParams createLayoutParams(Point point) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                SwipeToolUtils.getLegacyOverlayWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888
        );
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = point.x;
        params.y = point.y;
        return params;
    }

    private void init(Context context) {
        windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        statusBarHeight = ViewLayoutUtils.getStatusBarHeight(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Does nothing when setUp has not supplied prefs; apply() writes in the background.
     */
    private void savePosition(final WindowManager.LayoutParams params) {
        if (prefs != null) {
            prefs.edit()
                    .putInt(prefKeyX, params.x)
                    .putInt(prefKeyY, params.y)
                    .apply();
        }
    }

    /**
     * Exceptions from updateViewLayout, such as when the view is not attached, are dropped, and
     * the save still runs when requested.
     */
    private void updatePosition(final WindowManager.LayoutParams params, boolean needSave) {
        try {
            windowManager.updateViewLayout(this, params);
        } catch (Exception e) {
        }
        if (needSave) {
            savePosition(params);
        }
    }

    /**
     * Without prefs, or without stored keys, the default is the right edge at half the screen
     * height; for a 1080x1920 screen that is (1080, 960).
     */
    private Point loadPosition() {
        int width = ViewLayoutUtils.getScreenWidth(getContext());
        int height = ViewLayoutUtils.getScreenHeight(getContext());
        final Point point = prefs == null ? new Point(width, height / 2) :
                new Point(
                        prefs.getInt(prefKeyX, width),
                        prefs.getInt(prefKeyY, height / 2));

        return point;
    }

    /**
     * Needs the view to be attached so that getLayoutParams returns window params. Ties go left
     * because of <=: with width 1080, x = 540 slides to 0 and x = 541 slides to 1080. Frames are
     * applied without saving, and only the end position is stored.
     */
    private void snapToEdge() {
        int width = ViewLayoutUtils.getScreenWidth(getContext());
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        if (params.x == 0 || params.x == width) {
            return;
        }
        int newX = params.x <= width / 2 ? 0 : width;
        final Animator animator = ValueAnimator.ofInt(params.x, newX);
        animator.setDuration(150);
        ((ValueAnimator) animator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.x = (int) animation.getAnimatedValue();
                updatePosition(params, false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                savePosition(params);
            }
        });
        animator.start();
    }

    /**
     * The parent check stops a second addView of the same view.
     */
    public void show() {
        try {
            // return if view is already attached to window manager
            if (this.getParent() != null) {
                return;
            }
            Point point = loadPosition();
            // add this view to the window manager
            windowManager.addView(this, createLayoutParams(point));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before show so that loadPosition and savePosition see the prefs.
     */
    public void setUp(SharedPreferences prefs, int backgroundResId, OnClickListener clickListener) {
        this.prefs = prefs;
        setBackgroundResource(backgroundResId);
        setOnClickListener(clickListener);
    }

    public void hide() {
        try {
            // return if view is not attached to window manager
            if (this.getParent() == null) {
                return;
            }
            // remove this view from the window manager
            windowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored position, not the live layout, so it reflects the last save; with no prefs
     * x is the width and the result is false.
     */
    public boolean isOnLeftEdge() {
        Point point = loadPosition();
        return point != null && point.x <= 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The window params exist only once attached, so the first snap of a loaded position
        // happens here.
        snapToEdge();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new screen width can leave x off both edges. For example, x = 1080 with a new width of
        // 1920 is past half (960), so it slides to 1920.
        snapToEdge();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Returning true consumes every event, so MOVE and UP keep arriving after DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = ViewLayoutUtils.getScreenWidth(getContext());
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint = new PointF(event.getX(), event.getY());
                downRawPoint = new PointF(event.getRawX(), event.getRawY() - statusBarHeight);
                lastRawPoint = new PointF(downRawPoint.x, downRawPoint.y);
                break;
            case MotionEvent.ACTION_MOVE:
                lastRawPoint = new PointF(event.getRawX(), event.getRawY() - statusBarHeight);
                // Subtracting the down offset keeps the same spot of the button under the finger:
                // touching 20 px in, at raw x 500, gives x = 480.
                params.x = (int) (lastRawPoint.x - downPoint.x);
                params.y = (int) (lastRawPoint.y - downPoint.y);
                updatePosition(params, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Movement within touch slop is a tap: it snaps straight to the nearer edge,
                // saves, then clicks unless the gesture was cancelled. Anything larger animates
                // the snap instead.
                if (PointMath.isNearPoint(lastRawPoint, downRawPoint, touchSlop)) {
                    // Snaps instantly, with no animation, and saves, because a tap never runs the
                    // animation that would save.
                    params.x = params.x <= width / 2 ? 0 : width;
                    updatePosition(params, true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        performClick();
                        // log click
                        SwipeLogger.logSide(isOnLeftEdge());
                    }
                } else {
                    snapToEdge();
                }
                break;
        }

        return true;
    }
}
