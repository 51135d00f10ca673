/*
 * Draws a filled disc with a ring and a centred label that counts down whole seconds, then shrinks
 * the ring and calls CountDownFinishListener. configure must run before start, since start reads
 * duration for the ring animator and the paints get their colours and text size there. start shows
 * "2 s"; tickHandler decrements the count once a second, and when it reaches zero the label
 * becomes "skip" and sweepAnimator runs for duration milliseconds, its end firing the listener.
 */
package com.fast.charge.pro.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.fast.charge.pro.util.DeviceUtil;

/**
 * The count down view
 */
public class CountDownView extends View {

    /**
     * Milliseconds for the ring animation that follows the seconds count; zero until configure
     * sets it.
     */
    private int duration;

    private Paint textPaint;
    private Paint fillPaint;
    private Paint ringPaint;

    private final Rect textBounds = new Rect();

    private int strokeInset = DeviceUtil.dpToPx(4);
    private boolean running;
    private int remainingSeconds;
    private ValueAnimator sweepAnimator;
    private int sweepAngle;

    private CountDownFinishListener finishListener;

    public CountDownView(Context context) {
        this(context, null);
        initPaints();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaints();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(DeviceUtil.dpToPx(2));
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Start count down
     */
    public void start() {
        running = true;
        // Starting at 2, the label reads "2 s", then "1 s" after one second, then "skip" after
        // two, when the ring animation begins.
        remainingSeconds = 2;
        // Keeps a full ring drawn during the seconds count, before sweepAnimator has produced any
        // value.
        sweepAngle = 360;
        sweepAnimator = ValueAnimator.ofInt(360, 0).setDuration(duration);
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int maxValue = (int) animation.getAnimatedValue();
                // The animated value falls from 360 to 0 and is negated, so sweepAngle runs from
                // -360 to 0, for example -180 halfway.
                sweepAngle = -maxValue;
                invalidate();
            }
        });
        sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (finishListener != null) {
                    finishListener.onFinished();
                }
            }
        });
        invalidate();

        tickHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public void configure(int fillColor, int ringColor, int textSize, int duration) {
        this.duration = duration;
        fillPaint.setColor(fillColor);
        ringPaint.setColor(ringColor);
        textPaint.setTextSize(textSize);
    }

    /**
     * Retrieves whether the count down is running.
     *
     * @return true indicates in running, false otherwise.
     */
    public boolean isCounting() {
        // Depends only on remainingSeconds, so it turns false as soon as the label shows "skip",
        // even while the ring animation is still running; before start the field is 0, so it is
        // false then too.
        return remainingSeconds > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        // The disc radius is half the width, so a non-square view gets a circle sized by its width
        // alone.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2,
                fillPaint);

        RectF oval = new RectF(strokeInset, strokeInset, getWidth()
                - strokeInset, getHeight() - strokeInset);
        canvas.drawArc(oval, -90f, sweepAngle, false, ringPaint);

        String text = remainingSeconds > 0 ? remainingSeconds + " s" : "skip";

        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Subtracting the exact centre of the text bounds puts the glyphs' visual centre, not the
        // baseline, on the view's centre.
        canvas.drawText(text, getWidth() / 2 - textBounds.exactCenterX(),
                getHeight() / 2 - textBounds.exactCenterY(), textPaint);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the view; each
     * message is one second's tick.
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            remainingSeconds--;
            invalidate();
            if (remainingSeconds > 0) {
                tickHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // The ring animation starts only once the count reaches zero, so the listener
                // fires duration milliseconds after the two-second count.
                sweepAnimator.start();
            }
        }
    };

    /**
     * Callback method at the end of CountDownView.
     *
     * @param listener a CountDownFinishListener instance to hear
     *                 end event.
     */
    public void setCallBack(CountDownFinishListener listener) {
        this.finishListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are removed before cancel so that the end callback cancel triggers cannot
        // reach the finish listener after detach.
        tickHandler.removeCallbacksAndMessages(null);
        if (sweepAnimator != null) {
            sweepAnimator.removeAllListeners();
            sweepAnimator.removeAllUpdateListeners();
            sweepAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface CountDownFinishListener {
        /**
         * Fired when the timer finishes
         */
        void onFinished();
    }
}
