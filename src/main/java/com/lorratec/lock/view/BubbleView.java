package com.lorratec.lock.view;

import android.content.Context;

/**
 * A coloured bubble of the style 3 clean animation.
 */
public class BubbleView extends CircleView {

    public BubbleView(Context context) {
        super(context, null, 0, false);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
