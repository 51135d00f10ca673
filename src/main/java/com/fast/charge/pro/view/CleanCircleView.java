/*
 * Plays a two-phase white ring animation and then reports through FinishListener. start runs phase
 * one, an arc whose sweep changes over two seconds; its end calls startSecondPhase, where two
 * one-second animators open two arcs from the top in opposite directions while a dot rides the tip
 * of one, and the end of the second animator calls the listener. state selects what onDraw paints,
 * and nothing is drawn before start or while the view has no size.
 */
package com.fast.charge.pro.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fast.charge.pro.util.DeviceUtil;

/**
 * The clean circle view
 */
public class CleanCircleView extends View {
    /**
     * Inset from every edge for the ring's bounds; it also sets the dot's distance from the top
     * and its radius.
     */
    private static final int inset = DeviceUtil.dpToPx(1) * 2;

    /**
     * 1 while the first arc sweeps, 2 while the two arcs open; 0 before start, when onDraw returns
     * early anyway because animating is false.
     */
    private int state;
    private boolean animating;

    private int viewWidth;
    private int viewHeight;

    private int sweepAngle;
    private int startSweep;
    private int endSweep;

    private Paint strokePaint;
    private Paint fillPaint;

    private FinishListener finishListener;

    public CleanCircleView(Context context) {
        this(context, null);
    }

    public CleanCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(DeviceUtil.dpToPx(2));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStrokeWidth(DeviceUtil.dpToPx(2));
    }

    private void startSecondPhase() {
        state = 2;

        // startSweep goes 0 to -90 and endSweep 0 to 90 over the same second, so the arcs open
        // from the top in opposite directions; only animator1 invalidates, and its frames also
        // pick up the endSweep set by animator2.
        ValueAnimator animator1 = ValueAnimator.ofInt(0, -90).setDuration(1000);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startSweep = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator1.start();

        ValueAnimator animator2 = ValueAnimator.ofInt(0, 90).setDuration(1000);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                endSweep = (int) animation.getAnimatedValue();
            }
        });
        // The listener runs from animator2's end, so it fires after both phases, about three
        // seconds after start.
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (finishListener != null) {
                    finishListener.onFinished();
                }
            }
        });
        animator2.start();
    }

    /**
     * Start clean animation
     */
    public void start(FinishListener finishListener) {
        this.finishListener = finishListener;

        // The sweep value goes from -360 to 0 over two seconds, passing -180 halfway; each update
        // redraws, and the end starts phase two.
        ValueAnimator animator1 = ValueAnimator.ofInt(-360, 0).setDuration(2000);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startSecondPhase();
            }
        });
        animator1.start();

        animating = true;
        state = 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero size means onSizeChanged has not run yet and the arc bounds would be empty.
        if (viewWidth == 0 || viewHeight == 0 || !animating) {
            return;
        }

        canvas.drawColor(Color.TRANSPARENT);

        RectF rectF = new RectF(inset, inset, viewWidth - inset, viewHeight - inset);
        if (state == 1) {
            canvas.drawArc(rectF, -90, sweepAngle, false, strokePaint);
        } else if (state == 2) {
            canvas.save();
            // Rotating around the centre by endSweep carries the dot, drawn at the top of the
            // ring, along with the tip of the clockwise arc.
            canvas.rotate(endSweep, viewWidth / 2, viewHeight / 2);
            canvas.drawCircle(viewWidth / 2, inset, inset * 1.5f, fillPaint);
            canvas.restore();

            canvas.drawArc(rectF, -90, startSweep, false, strokePaint);
            canvas.drawArc(rectF, -90, endSweep, false, strokePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    public interface FinishListener {
        void onFinished();
    }
}
