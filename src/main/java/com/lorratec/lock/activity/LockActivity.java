/*
 * Hosts the view returned by the shared LockView as a page that can appear over the keyguard, and
 * closes it when dismissal is reported. onCreate registers the activity with LockActivityTracker.
 * While the activity is alive it is published in AppConstants.activityContext, and onDestroy
 * clears it. The Back key is consumed, so only dismissal or other keys lead away from the page.
 */
package com.lorratec.lock.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lorratec.lock.LockResources;
import com.lorratec.lock.manager.LockActivityTracker;
import com.lorratec.lock.system.AppConstants;
import com.lorratec.lock.view.LockView;

public class LockActivity extends Activity implements LockView.DismissCallback {

    private RelativeLayout containLayout;

    /**
     * Reached through LockView.DismissCallback; the tracker is cleared before this activity
     * finishes.
     */
    @Override
    public void onDismiss() {
        LockActivityTracker.clearActivities();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockActivityTracker.addActivity(getClass().getName());
        // The window feature has to be requested before setContentView, or the request throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(LockResources.LayoutIds.activity_lock);

        containLayout = findViewById(LockResources.WidgetIds.rlRootContain);
        containLayout.addView(LockView.getInstance().show(this));

        AppConstants.activityContext = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not keep holding a destroyed activity.
        AppConstants.activityContext = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows Back; every other key keeps the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
