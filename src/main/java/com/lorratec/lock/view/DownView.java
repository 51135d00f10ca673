/*
 * Reveals a bitmap over 500 ms as a strip that grows down from the view's top, then calls onDone.
 * setBitmap stores the image and starts the animator; each frame writes shown and invalidates, and
 * onDraw sizes the strip from shown.
 */
package com.lorratec.lock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rolls a snapshot down into view, top edge first, in 500 ms, then tells its listener it is done
 * (the page then shows the real panel in its place).
 */
public class DownView extends View {
    private Bitmap bitmap;
    private DownListener listener;
    /**
     * Fraction of the bitmap height on screen, from 0 to 1, written only by the animator.
     */
    private float shown;

    public interface DownListener {
        void onDone();
    }

    public DownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(DownListener listener) {
        this.listener = listener;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        animator.addUpdateListener(a -> {
            shown = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is optional, so finishing without one just ends the reveal.
                if (listener != null) {
                    listener.onDone();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            int height = (int) (bitmap.getHeight() * shown);
            canvas.save();
            canvas.clipRect(0, 0, bitmap.getWidth(), height);
            // Drawing at y = height - bitmap height keeps the bitmap's bottom on the strip's lower
            // edge: a 400 px bitmap at shown 0.25 is drawn at y = -300, so its last 100 rows fill
            // the 100 px strip.
            canvas.drawBitmap(bitmap, 0, height - bitmap.getHeight(), null);
            canvas.restore();
        }
    }
}
