/*
 * Builds ValueAnimators that write each frame's value either onto a view through apply or into a
 * caller's callback. Every builder ends in prepare, which sets the duration and adds the listener
 * and interpolator when they are given. The start methods call the matching builder and start the
 * result at once. The create methods return the animator unstarted, so the caller can delay, chain
 * or cancel it. Each call makes its own animator, and no state is kept between calls.
 */
package com.lorratec.lock.system;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Value animators over a view property ("alpha", "scale" for both axes, "translation_x",
 * "translation_y", "rotation") or over a callback. The values are keyframes; start* builds and
 * starts, create* only builds.
 */
public class AnimUtils {

    /**
     * Receives each frame's value from an int animator built by createIntAnimator or
     * startIntAnimator.
     */
    public interface IntCallback {
        void onInt(int value);
    }

    public interface FloatCallback {
        void onFloat(float value);
    }

    /**
     * An unknown property name matches no case and leaves the view unchanged, so a misspelt name
     * gives a running animator that shows nothing. "scale" writes the same value to both axes: 0.5
     * halves the width and the height around the pivot.
     */
    static void apply(View view, String property, float value) {
        switch (property) {
            case "alpha":
                view.setAlpha(value);
                break;
            case "scale":
                view.setScaleX(value);
                view.setScaleY(value);
                break;
            case "translation_x":
                view.setTranslationX(value);
                break;
            case "translation_y":
                view.setTranslationY(value);
                break;
            case "rotation":
                view.setRotation(value);
                break;
        }
    }

    /**
     * A null listener or a null interpolator is skipped, so the animator keeps ValueAnimator's
     * default interpolator. The duration is in milliseconds.
     */
    private static ValueAnimator prepare(ValueAnimator animator, Animator.AnimatorListener listener, TimeInterpolator interpolator, int duration) {
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return animator;
    }

    public static ValueAnimator createViewFloatAnimator(final View view, final String property, Animator.AnimatorListener listener,
                                                        TimeInterpolator interpolator, int duration, float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        // ofFloat yields Float values, which is why the animated value is cast to Float here.
        animator.addUpdateListener(a -> apply(view, property, (Float) a.getAnimatedValue()));
        return prepare(animator, listener, interpolator, duration);
    }

    public static void startViewFloatAnimator(View view, String property, Animator.AnimatorListener listener,
                                              TimeInterpolator interpolator, int duration, float... values) {
        createViewFloatAnimator(view, property, listener, interpolator, duration, values).start();
    }

    public static ValueAnimator createViewIntAnimator(final View view, final String property, Animator.AnimatorListener listener,
                                                      TimeInterpolator interpolator, int duration, int... values) {
        ValueAnimator animator = ValueAnimator.ofInt(values);
        // Int frames are widened to float for apply. Keyframes 0 and 100 on "translation_x" move
        // the view in whole-pixel steps, 0, 1, … 100.
        animator.addUpdateListener(a -> apply(view, property, (Integer) a.getAnimatedValue()));
        return prepare(animator, listener, interpolator, duration);
    }

    public static void startViewIntAnimator(View view, String property, Animator.AnimatorListener listener,
                                            TimeInterpolator interpolator, int duration, int... values) {
        createViewIntAnimator(view, property, listener, interpolator, duration, values).start();
    }

    /**
     * No interpolator parameter is taken, so prepare gets null and the default interpolator
     * applies.
     */
    public static ValueAnimator createIntAnimator(final IntCallback callback, Animator.AnimatorListener listener, int duration, int... values) {
        ValueAnimator animator = ValueAnimator.ofInt(values);
        animator.addUpdateListener(a -> callback.onInt((Integer) a.getAnimatedValue()));
        return prepare(animator, listener, null, duration);
    }

    public static void startIntAnimator(IntCallback callback, Animator.AnimatorListener listener, int duration, int... values) {
        createIntAnimator(callback, listener, duration, values).start();
    }

    /**
     * There is no create counterpart for float callbacks, so this animator is started and never
     * handed back to the caller.
     */
    public static void startFloatAnimator(final FloatCallback callback, Animator.AnimatorListener listener, int duration, float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(a -> callback.onFloat((Float) a.getAnimatedValue()));
        prepare(animator, listener, null, duration).start();
    }
}
