/*
 * Base for drawing routines that paint into a host view: attach stores the view, and the size
 * getters and invalidateView all call through to it, so attach must come before any of them.
 */
package com.fast.charge.pro.view;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Loading 控件渲染基类
 */
public abstract class IndicatorRenderer {

    private View view;

    public void attach(View view) {
        this.view = view;
    }

    public abstract List<Animator> createAnimators();

    public abstract void draw(Canvas canvas, Paint paint);

    public int getViewWidth() {
        return view.getWidth();
    }

    public int getViewHeight() {
        return view.getHeight();
    }

    public void invalidateView() {
        view.postInvalidate();
    }

}
