/*
 * Shows a small image tab in its own overlay window, pinned to the bottom-left or bottom-right
 * corner. Touches go to a TapDragListener whose callbacks notify an OnMinimizeListener with this
 * side and can temporarily shrink the tab. A shrink narrows the image to a third of its width at
 * once, then a posted resizeTask restores it after a delay. A touch outside the window also
 * triggers a shrink. Every resize uses the drawable's intrinsic size times the current scale, and
 * setScale re-applies the size through the same posted task.
 */
package com.lorratec.swipe.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorratec.swipe.R;
import com.lorratec.swipe.SwipeLogger;
import com.lorratec.swipe.tools.SwipeToolUtils;
import com.lorratec.util.gesture.TapDragListener;
import com.lorratec.util.gesture.ValueCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinimizedCornerView extends FrameLayout {
    private static final Logger log = LoggerFactory.getLogger(MinimizedCornerView.class.getSimpleName());

    /**
     * Fixed per instance: it picks the corner, the drawable and the side reported to the listener.
     */
    private final boolean onLeft;
    private final float widthRatio = 1f / 3;
    private WindowManager windowManager;
    private ImageView imageView;
    private OnMinimizeListener minimizeListener;
    private boolean autoMinimize = true;
    /**
     * Intrinsic pixel size of the left drawable, used as the base size for both sides.
     */
    private int imageWidth, imageHeight;
    /**
     * Reads scale when it runs, so the latest setScale wins: 90x120 at scale 1.5 becomes 135x180.
     */
    private final Runnable resizeTask = new Runnable() {
        @Override
        public void run() {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = (int) (imageWidth * scale);
            params.height = (int) (imageHeight * scale);
            imageView.setLayoutParams(params);
        }
    };

    private float scale = 1f;

    public MinimizedCornerView(Context context, boolean onLeft) {
        super(context);
        this.onLeft = onLeft;
        setUp(context);
    }

    /**
     * Bottom gravity with x = y = 0 puts the window flush in the chosen corner.
     * FLAG_WATCH_OUTSIDE_TOUCH makes the system deliver ACTION_OUTSIDE, which the touch listener
     * in setUp reacts to.
     */
    public static WindowManager.LayoutParams createLayoutParams(boolean onLeft) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                SwipeToolUtils.getLegacyOverlayWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = (onLeft ? Gravity.BOTTOM | Gravity.LEFT : Gravity.BOTTOM | Gravity.RIGHT);
        params.x = 0;
        params.y = 0;
        return params;
    }

    /**
     * At scale 1 a 90 px wide image becomes 30 px, while the height keeps its scaled value.
     * Removing pending callbacks first means repeated calls restart the restore timer instead of
     * stacking.
     */
    private void resizeAfter(long delay) {
        // shrink the view to a third of its width
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = (int) (imageWidth * scale * widthRatio);
        params.height = (int) (imageHeight * scale);
        imageView.setLayoutParams(params);
        // schedule resizing task
        removeCallbacks(resizeTask);
        postDelayed(resizeTask, delay);
    }

    private void setUp(Context context) {
        windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // image on top
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The drawable is loaded only to read its size, before the view is added at that size.
        Drawable drawable = getResources().getDrawable(R.drawable.swipe_image_corner);
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getIntrinsicHeight();
        // The right tab uses the mirrored drawable; the gravity set in createLayoutParams only
        // places the tab in its corner.
        imageView.setImageResource(onLeft ? R.drawable.swipe_image_corner : R.drawable.swipe_image_corner_right);
        addView(imageView, new FrameLayout.LayoutParams(
                (int) (imageWidth * scale),
                (int) (imageHeight * scale)));
        // dragging listener
        // drag threshold is twice the touch slop
        int threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        // The value callback ignores its input. The second Runnable reports this side to the
        // listener and logs it. The third shrinks the tab with a 2000 ms restore, but only while
        // autoMinimize is on.
        final View.OnTouchListener dragListener = new TapDragListener(
                getContext(),
                new ValueCallback<Float>() {
                    @Override
                    public void onValue(Float value) {

                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        if (minimizeListener != null) {
                            minimizeListener.onMinimize(onLeft);
                        }
                        SwipeLogger.logSideChange(onLeft);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        if (autoMinimize) {
                            resizeAfter(2000);
                        }
                    }
                },
                threshold,
                threshold * 2);
        // ACTION_OUTSIDE shrinks the tab with a 1000 ms restore, and every event, including that
        // one, is still forwarded to dragListener.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && autoMinimize) {
                    resizeAfter(1000);
                }
                return dragListener.onTouch(v, event);
            }
        });
    }

    public void show() {
        try {
            // return if view is already attached to window manager
            if (this.getParent() != null) {
                return;
            }
            // add this view to the window manager
            windowManager.addView(this, createLayoutParams(onLeft));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnMinimizeListener(OnMinimizeListener listener) {
        this.minimizeListener = listener;
    }

    public void hide() {
        try {
            // return if view is not attached to window manager
            if (this.getParent() == null) {
                return;
            }
            windowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Turning this off stops new shrinks but does not cancel a restore that is already posted.
     */
    public void setAutoMinimize(boolean autoMinimize) {
        this.autoMinimize = autoMinimize;
    }

    /**
     * An unchanged scale is ignored. Otherwise any pending delayed restore is replaced by an
     * immediate one, so a shrunken tab returns to full size at the new scale.
     */
    public void setScale(float scale) {
        if (scale == this.scale) {
            return;
        }
        this.scale = scale;
        removeCallbacks(resizeTask);
        postDelayed(resizeTask, 0);
    }

    public interface OnMinimizeListener {
        void onMinimize(boolean onLeft);
    }
}
