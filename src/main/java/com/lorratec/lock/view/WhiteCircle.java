package com.lorratec.lock.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The white ring around the clean page's big dial.
 */
public class WhiteCircle extends CircleView {

    public WhiteCircle(Context context, AttributeSet attrs) {
        super(context, attrs, Color.WHITE, true);
    }
}
