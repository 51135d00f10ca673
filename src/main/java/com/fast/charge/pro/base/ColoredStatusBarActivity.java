package com.fast.charge.pro.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * Base of the app's screens: the status bar is translucent and the content is drawn under it (the
 * screens add the status bar height as a top margin).
 */
public class ColoredStatusBarActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** The root of the content, used as the anchor of snackbars. */
    public View getContentView() {
        return findViewById(android.R.id.content);
    }
}
