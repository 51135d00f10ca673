/*
 * Layout that inflates its indicator content from a layout resource, adds it as a child, and keeps
 * a reference to the LoadingIndicator found in it.
 */
package com.fast.charge.pro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.simple.battery.saver.R;

/**
 * The loading view
 */
public class LoadingView extends RelativeLayout {
    private Context context;
    private LoadingIndicator indicator;


    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoadingView(Context context, AttributeSet attrs, int field) {
        super(context, attrs, field);
        this.context = context;
        inflateIndicator();
    }

    private void inflateIndicator() {
        View content = View.inflate(context, R.layout.c2, null);
        // The id is taken from another package's R class; the cast requires the found view to be a
        // LoadingIndicator, and a null result is stored as it is.
        indicator = (LoadingIndicator) content.findViewById(com.google.android.gms.R.id.loading_indicator);
        addView(content);
    }
}
