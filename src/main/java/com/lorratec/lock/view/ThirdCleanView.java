/*
 * Spins two arcs in opposite directions through two full turns over 1.5 s. start drives angle, and
 * onDraw places each arc from it using the CircleView radius and paint.
 */
package com.lorratec.lock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The style 3 clean page's centre: start() turns two arcs against each other for 1.5 s.
 */
public class ThirdCleanView extends CircleView {
    private float angle;

    public ThirdCleanView(Context context, AttributeSet attrs) {
        super(context, attrs, Color.WHITE, true);
    }

    public void start() {
        // 720 degrees means each arc makes two full turns.
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, 720f).setDuration(1500);
        animator.addUpdateListener(a -> {
            angle = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer arc covers 120 degrees and starts at angle, so it turns clockwise.
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), angle, 120, false, paint);
        float inner = r * 0.7f;
        // The inner arc sits at 70 % of the radius, 70 px for a 100 px radius. Starting at -angle
        // makes it turn the other way.
        canvas.drawArc(new RectF(cx - inner, cy - inner, cx + inner, cy + inner), -angle, 120, false, paint);
    }
}
