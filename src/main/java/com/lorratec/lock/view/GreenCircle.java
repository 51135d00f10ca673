package com.lorratec.lock.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The green disc under the clean page's tick; start() fades it in.
 */
public class GreenCircle extends CircleView {

    public GreenCircle(Context context, AttributeSet attrs) {
        super(context, attrs, Color.parseColor("#2eaf9a"), false);
    }

    public void start() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(400).start();
    }
}
