package com.lorratec.lock.view;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;

/**
 * The spinning ring shown while a page waits for its ad, drawn by the support library's circular
 * progress drawable; the host view is redrawn as it turns.
 */
public class LoadingDrawable extends CircularProgressDrawable {

    public LoadingDrawable(Context context, View host) {
        super(context);
        setCallback(host);
    }

    /** 0 is the large ring, 1 the default one. */
    public void setMode(int mode) {
        setStyle(mode);
    }

    public void setColors(int[] colors) {
        setColorSchemeColors(colors);
    }

    public void setSize(int diameter, float strokeWidth) {
        setStrokeWidth(strokeWidth);
        setCenterRadius((diameter - strokeWidth) / 2f);
    }

    public void setScale(float scale) {
        setArrowScale(scale);
    }

    public void setTrim(float start, float end) {
        setStartEndTrim(start, end);
    }

    public void setProgress(float progress) {
        setProgressRotation(progress);
    }
}
