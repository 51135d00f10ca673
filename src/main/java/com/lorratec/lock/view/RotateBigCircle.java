/*
 * Draws an arc that grows clockwise from the top of the view to the angle given to rotateTo over
 * 1.2 s, using the radius and paint of CircleView.
 */
package com.lorratec.lock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The clean page's big dial: an arc that turns to the given angle (3.6 degrees a percent).
 */
public class RotateBigCircle extends CircleView {
    private float sweep;

    public RotateBigCircle(Context context, AttributeSet attrs) {
        super(context, attrs, Color.parseColor("#faca7b"), true);
    }

    /**
     * Each call restarts the sweep from 0. At 3.6 degrees a percent, 50 % becomes 180 degrees, a
     * half circle.
     */
    public void rotateTo(float degrees) {
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, degrees).setDuration(1200);
        animator.addUpdateListener(a -> {
            sweep = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        RectF box = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        // -90 puts the start at twelve o'clock, and a positive sweep goes clockwise.
        canvas.drawArc(box, -90, sweep, false, paint);
    }
}
