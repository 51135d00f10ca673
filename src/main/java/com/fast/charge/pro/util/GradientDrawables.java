package com.fast.charge.pro.util;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.simple.battery.saver.R;
import com.lorratec.common.AppContext;

public class GradientDrawables {
    /**
     * Horizontal gradient from R.color.c_ to R.color.c9.
     */
    public static GradientDrawable createLeftRightGradient() {
        int startColor = ContextCompat.getColor(AppContext.getContext(), R.color.c_);
        int endColor = ContextCompat.getColor(AppContext.getContext(), R.color.c9);
        int[] colors = {startColor, endColor};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        return drawable;
    }

    /**
     * Card gradient; below 96 progress only the left corners are rounded, so a partial fill keeps
     * a square right edge.
     */
    public static GradientDrawable createCardGradient(int progress) {
        int startColor = ContextCompat.getColor(AppContext.getContext(), R.color.bm);
        int endColor = ContextCompat.getColor(AppContext.getContext(), R.color.bl);
        int[] colors = {startColor, endColor};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        float radius = DeviceUtil.dpToPx(8.0F);
        if (progress < 96) {
            // 只有左侧两个角为圆角
            drawable.setCornerRadii(new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius});
        } else {
            drawable.setCornerRadius(radius);
        }

        return drawable;
    }

    /**
     * Vertical gradient from R.color.cc at the top to R.color.cb at the bottom.
     */
    public static GradientDrawable createTopBottomGradient() {
        int startColor = ContextCompat.getColor(AppContext.getContext(), R.color.cc);
        int endColor = ContextCompat.getColor(AppContext.getContext(), R.color.cb);
        int[] colors = {startColor, endColor};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        return drawable;
    }

    /**
     * Right-to-left gradient with only the left corners rounded by 10 dp.
     */
    public static GradientDrawable createRightLeftGradient() {
        int startColor = ContextCompat.getColor(AppContext.getContext(), R.color.bu);
        int endColor = ContextCompat.getColor(AppContext.getContext(), R.color.bt);
        int[] colors = {startColor, endColor};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        float radius = DeviceUtil.dpToPx(10.0F);
        drawable.setCornerRadii(new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius});
        return drawable;
    }
}
