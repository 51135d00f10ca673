/*
 * Paints the text with a moving horizontal gradient while enabled. setGradientEnabled owns the
 * single repeating animator, whose value goes into offset; onDraw builds a fresh shader from the
 * current text colour and shifts it by offset times the width before TextView draws.
 */
package com.lorratec.lock.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "slide to unlock" text: while the gradient is on, a light band runs across it from left to
 * right, over and over.
 */
public class GradientHorizontalTextView extends TextView {
    private final Matrix matrix = new Matrix();
    private ValueAnimator animator;
    private float offset;

    public GradientHorizontalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientEnabled(boolean enabled) {
        // Cancelling first keeps at most one animator driving offset, however often this is
        // called.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!enabled) {
            // onDraw only sets a shader while an animator exists, so the last one must be cleared
            // here or the band would stay frozen on the text.
            getPaint().setShader(null);
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(-1f, 1f).setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            offset = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        if (animator != null && width > 0) {
            int base = getCurrentTextColor();
            // The gradient spans half the width, from base to white and back to base; CLAMP
            // extends the base colour on both sides, so only that half-width band is lit.
            LinearGradient shader = new LinearGradient(0, 0, width / 2f, 0,
                    new int[]{base, Color.WHITE, base}, null, Shader.TileMode.CLAMP);
            // Offset runs from -1 to 1. On a 200 px view, -1 puts the band at -200..-100, off the
            // text, and 0.5 puts it at 100..200 with white at 150.
            matrix.setTranslate(offset * width, 0);
            shader.setLocalMatrix(matrix);
            getPaint().setShader(shader);
        }
        super.onDraw(canvas);
    }
}
