package com.lorratec.lock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView without the font's extra top and bottom padding, so large digits sit tight.
 */
public class TextViewNoPadding extends TextView {

    public TextViewNoPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
