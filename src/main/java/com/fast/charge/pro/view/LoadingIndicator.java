/*
 * View that draws a pulsing-dot indicator by handing its canvas and paint to a BallPulseRenderer.
 * The renderer is created and attached during construction, and its animators are started once, on
 * the first layout pass; they then keep redrawing the view through the renderer's invalidateView.
 */
package com.fast.charge.pro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LoadingIndicator extends View {

    private static String indicatorColor = "#60B3FA";

    Paint paint;
    IndicatorRenderer renderer;
    private boolean started;

    public LoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LoadingIndicator(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Rounds to the nearest pixel, as DeviceUtil.dpToPx does: at 1.5, dp(45) = 68.
     */
    private int dp(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no constraint each side defaults to 45 dp; an EXACTLY spec uses its own size and an
        // AT_MOST spec caps the default, for example AT_MOST 40 px at density 1.5 gives min(68,
        // 40) = 40.
        setMeasuredDimension(measureSize(dp(45), widthMeasureSpec), measureSize(dp(45), heightMeasureSpec));
    }

    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    private void init(AttributeSet attrs, int defStyle) {
        paint = new Paint();
        paint.setColor(Color.parseColor(indicatorColor));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        createRenderer();
    }

    private void createRenderer() {
        renderer = new BallPulseRenderer();
        renderer.attach(this);
    }

    void startRenderer() {
        renderer.createAnimators();
    }

    void drawIndicator(Canvas canvas) {
        renderer.draw(canvas, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The started flag keeps later layouts from creating a second set of animators; the list
        // createAnimators returns is not kept, since those animators start themselves.
        if (!started) {
            started = true;
            startRenderer();
        }
    }
}
