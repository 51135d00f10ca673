/*
 * Draws one anti-aliased circle centred in the view, filled or stroked as chosen at construction.
 * Subclasses recolour the shared paint and invalidate.
 */
package com.lorratec.lock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the clean pages' round views: a circle (disc or ring) filling the view.
 */
class CircleView extends View {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CircleView(Context context, AttributeSet attrs, int color, boolean ring) {
        super(context, attrs);
        paint.setColor(color);
        paint.setStyle(ring ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    float radius() {
        // A ring loses its stroke width from the radius so the stroke stays inside the view. For a
        // 100×80 view at density 2: 40 − 8 = 32.
        return Math.min(getWidth(), getHeight()) / 2f - (paint.getStyle() == Paint.Style.STROKE ? paint.getStrokeWidth() : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), paint);
    }
}
