package com.fast.charge.pro.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Turns a card (a root view with a front and a back face) about its Y axis. Past half of the turn
 * the front face hides and the back face shows.
 */
public class FlipAnimator {
    private final View root;
    private final View front;
    private final View back;
    private final float scale;
    private boolean reverse;

    private FlipAnimator(Builder builder) {
        root = builder.root;
        front = root.findViewById(builder.frontId);
        back = root.findViewById(builder.backId);
        scale = builder.scale;
    }

    /** When reversed the back face is shown first and the turn brings back the front. */
    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /**
     * Rotates the root by degrees over durationMs; direction 2 turns about the Y axis, any other
     * about the X axis. The listener hears the end of the turn.
     */
    public void flip(final int direction, final int degrees, int durationMs, Animator.AnimatorListener listener) {
        final float start = direction == 2 ? root.getRotationY() : root.getRotationX();
        final View from = reverse ? back : front;
        final View to = reverse ? front : back;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private boolean swapped;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                float angle = start + degrees * fraction;
                if (direction == 2) {
                    root.setRotationY(angle);
                } else {
                    root.setRotationX(angle);
                }
                // Shrinks towards the middle of the turn by (1 - scale) and grows back.
                float s = 1f - (1f - scale) * (float) Math.sin(Math.PI * fraction);
                root.setScaleX(s);
                root.setScaleY(s);
                if (!swapped && fraction >= 0.5f) {
                    swapped = true;
                    from.setVisibility(View.INVISIBLE);
                    to.setVisibility(View.VISIBLE);
                }
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public static class Builder {
        private final View root;
        private int frontId;
        private int backId;
        private int direction = 2;
        private float scale = 1f;

        public Builder(View root) {
            this.root = root;
        }

        public Builder setViewIds(int frontId, int backId) {
            this.frontId = frontId;
            this.backId = backId;
            return this;
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public FlipAnimator build() {
            return new FlipAnimator(this);
        }
    }
}
