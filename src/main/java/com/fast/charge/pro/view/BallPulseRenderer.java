package com.fast.charge.pro.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws three dots in a row whose scales pulse from 1 down to 0.3 and back, each animator writing
 * its own slot in scales and asking the attached view to redraw. createAnimators starts the
 * animators itself with delays of 120, 240 and 360 ms, so the dots pulse in sequence, while draw
 * only reads scales.
 */
public class BallPulseRenderer extends IndicatorRenderer {

    /**
     * Used until each delayed animator writes its first value into its slot.
     */
    private float[] scales = new float[]{0.3f, 0.7f, 1.0f};
    private ValueAnimator pulseAnimator;

    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};

        for (int i = 0; i < 3; i++) {
            final int index = i;

            pulseAnimator = ValueAnimator.ofFloat(1, 0.3f, 1);
            pulseAnimator.setDuration(750);
            pulseAnimator.setRepeatCount(-1);
            pulseAnimator.setStartDelay(delays[i]);

            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    invalidateView();
                }
            });
            pulseAnimator.start();
            animators.add(pulseAnimator);
        }
        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The radius leaves room for three diameters plus two 10 px gaps: for a 68 px view, (68 -
        // 20) / 6 = 8, x = 34 - 26 = 8, and the dot centres fall at 8, 34 and 60.
        float radius = (Math.min(getViewWidth(), getViewHeight()) - 10.0f * 2.0f) / 6.0f;
        float x = getViewWidth() / 2 - (radius * 2 + 10);
        float y = getViewHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + 10 * i;
            canvas.translate(translateX, y);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }
}
