/*
 * Draws a ring that fills clockwise from the top while reporting progress. start runs an integer
 * animator from 0 to 100; each step sets sweep, redraws and passes the value to the listener, and
 * the end of the animation calls onFinished. setOtherTime must come before start to lengthen that
 * run.
 */
package com.lorratec.lock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The clean page's small ring: start() sweeps it round in 800 ms plus the extra time, reporting
 * the progress 0..100 as it goes and then that it finished.
 */
public class RotateSmallCircle extends CircleView {
    private ProgressListener listener;
    /**
     * Extra milliseconds added to the 800 ms base run; read only when start is called.
     */
    private int otherTime;
    private float sweep;

    public interface ProgressListener {
        void onProgress(int progress);

        void onFinished();
    }

    public RotateSmallCircle(Context context, AttributeSet attrs) {
        super(context, attrs, Color.WHITE, true);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setOtherTime(int otherTime) {
        this.otherTime = otherTime;
    }

    /**
     * Sets the stroke on the shared CircleView paint, so it thickens every arc this view draws.
     */
    public void setLineWidth(int lineWidth) {
        paint.setStrokeWidth(lineWidth);
        invalidate();
    }

    public void start() {
        // With otherTime 400 the sweep lasts 1200 ms. Integer steps mean a value can repeat or be
        // skipped between frames.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100).setDuration(800 + otherTime);
        animator.addUpdateListener(a -> {
            int progress = (Integer) a.getAnimatedValue();
            // 100 × 3.6 = 360, so progress 100 draws the full ring.
            sweep = progress * 3.6f;
            invalidate();
            if (listener != null) {
                listener.onProgress(progress);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires after the last update, once progress 100 has been reported.
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        canvas.drawArc(new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r),
                -90, sweep, false, paint);
    }
}
