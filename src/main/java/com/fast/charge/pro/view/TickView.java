/*
 * Plays a check-mark animation inside a green circle and reports progress through TickListener.
 * fadeIn drives the view's alpha for one second and, when it ends, calls animateFirstStroke to
 * grow the short leg of the tick; that leg's end starts animateSecondStroke for the long leg, and
 * after a 200 ms hold onComplete fires. onAppear fires 200 ms after fadeIn begins, on its own
 * timer. Each animator is collected in animators so onDetachedFromWindow can strip its listeners
 * and cancel it.
 */
package com.fast.charge.pro.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.fast.charge.pro.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The tick view
 */
public class TickView extends View {
    /**
     * Captured in onMeasure; every tick coordinate is a fraction of these, so the stroke
     * animations must start after the view has been measured.
     */
    private int width;
    private int height;

    private float startX;
    private float startY;

    private float midX;
    private float midY;

    private float tailStartX;
    private float tailStartY;

    private float endX;
    private float endY;

    /**
     * Each flag is set when its leg's animation starts, so onDraw adds a leg only once it has
     * begun moving.
     */
    private boolean showFirstStroke;
    private boolean showSecondStroke;
    /**
     * True only for the 200 ms between the long leg finishing and onComplete.
     */
    private boolean holding;

    private TickListener listener;

    /**
     * Bound to the creating thread's looper; it carries both 200 ms delays and is emptied on
     * detach.
     */
    private Handler handler = new Handler();

    private final List<Animator> animators = new ArrayList<>();

    private Paint arcPaint;
    private Paint circlePaint;

    /**
     * Never reset, so segments appended by earlier onDraw calls stay in the path and keep being
     * drawn.
     */
    private Path tickPath;

    public TickView(Context context) {
        this(context, null);
    }

    public TickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(DeviceUtil.dpToPx(4));
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setColor(Color.parseColor("#3FC984"));

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(DeviceUtil.dpToPx(4));
        circlePaint.setColor(Color.parseColor("#3FC984"));

        tickPath = new Path();
    }

    private void animateFirstStroke() {
        // The short leg runs from (w/4, h/2) toward (w/2.25, 0.7h): for a 200 px square, from (50,
        // 100) to about (88.9, 140).
        startX = (float) width / 4f;
        startY = (float) height / 2f;
        midX = (float) width / 2.25f;
        midY = (float) height / 4f * 2.8f;

        // stepOne moves midX and stepTwo moves midY over the same 300 ms; only stepOne
        // invalidates, and its frames pick up the midY stepTwo has set.
        ValueAnimator stepOne = ValueAnimator.ofFloat(startX, midX).setDuration(300);
        ValueAnimator stepTwo = ValueAnimator.ofFloat(startY, midY).setDuration(300);

        stepOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                midX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        stepTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                midY = (float) animation.getAnimatedValue();
            }
        });

        animators.add(stepOne);
        animators.add(stepTwo);
        // The listener sits on stepTwo: its start marks the leg visible and its end starts the
        // long leg.
        stepTwo.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateSecondStroke();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                showFirstStroke = true;
            }
        });

        stepOne.start();
        stepTwo.start();
    }

    private void animateSecondStroke() {

        // The long leg starts at the short leg's final point and heads to (3w/4, 0.3h): for a 200
        // px square, from about (88.9, 140) to (150, 60).
        tailStartX = (float) width / 2.25f;
        tailStartY = (float) height / 4f * 2.8f;
        endX = (float) width / 4f * 3f;
        endY = (float) height / 4f * 1.2f;

        ValueAnimator stepOne = ValueAnimator.ofFloat(tailStartX, endX).setDuration(600);
        ValueAnimator stepTwo = ValueAnimator.ofFloat(tailStartY, endY).setDuration(600);

        stepOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                endX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        stepTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                endY = (float) animation.getAnimatedValue();
            }
        });

        animators.add(stepOne);
        animators.add(stepTwo);
        // Here the listener is on stepOne; both steps last 600 ms, so the hold begins as the long
        // leg reaches its end.
        stepOne.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Wait and then notify
                holding = true;
                invalidate();
                // Posted on handler, so a detach within the 200 ms removes it before onComplete
                // fires.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holding = false;
                        invalidate();
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                }, 200);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                showSecondStroke = true;
            }
        });

        stepOne.start();
        stepTwo.start();
    }

    public void fadeIn() {
        // The view's alpha is driven up to 0.9 over one second, so the finished view stays
        // slightly translucent.
        ValueAnimator anim = ValueAnimator.ofFloat(-1.0F, 0.9F).setDuration(1000);
        animators.add(anim);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                setAlpha(alpha);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateFirstStroke();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is set when the fade starts, so the view may be hidden before fadeIn
                // is called.
                setVisibility(View.VISIBLE);
            }
        });
        anim.start();
        // onAppear runs on its own timer, 200 ms after fadeIn, while the fade is still running.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAppear();
                }
            }
        }, 200);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // The outline's radius is half the width minus 5 dp, which leaves room for the outer half
        // of the 4 dp stroke; like the disc elsewhere, it is sized by width alone.
        canvas.drawCircle((float) width / 2f, (float) height / 2f, (float) width / 2f - DeviceUtil
                .dpToPx(5), circlePaint);
        if (showFirstStroke) {
            // moveTo starts a new contour at the short leg's start and lineTo extends it to the
            // current midpoint; once the first leg has ended, that point equals the long leg's
            // starting coordinates, so the lineTo below continues from it.
            tickPath.moveTo(startX, startY);
            tickPath.lineTo(midX, midY);
        }
        if (showSecondStroke) {
            tickPath.lineTo(endX, endY);
        }
        canvas.drawPath(tickPath, arcPaint);
        if (holding) {

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY and the suggested minimum
        // only for UNSPECIFIED.
        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        // Listeners come off before cancel so the end callbacks neither start the next leg nor
        // schedule onComplete after detach.
        for (Animator animator : animators) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Emptied so a later fadeIn collects a fresh set.
        animators.clear();
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public interface TickListener {
        /**
         * Fired shortly after the tick view starts appearing.
         */
        void onAppear();

        /**
         * Fired shortly after the tick has been drawn.
         */
        void onComplete();
    }
}
