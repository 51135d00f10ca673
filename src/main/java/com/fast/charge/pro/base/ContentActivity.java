package com.fast.charge.pro.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the content pages: an action bar with an up button, which the pages handle as
 * android.R.id.home.
 */
public class ContentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public View getContentView() {
        return findViewById(android.R.id.content);
    }
}
