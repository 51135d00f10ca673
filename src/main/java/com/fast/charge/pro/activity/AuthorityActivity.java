/*
 * Shows the first-start guide once. After its start button sets the guide flag, every later launch
 * goes straight to MainActivity.
 */
package com.fast.charge.pro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fast.charge.pro.MyApp;
import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.constants.AnalyticsEvents;
import com.fast.charge.pro.state.SettingsStore;
import com.simple.battery.saver.R;

/**
 * The guide shown on the first start; once it has been gone through, the home screen opens
 * straight away.
 */
public class AuthorityActivity extends ColoredStatusBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, so returning users never see the guide layout.
        if (SettingsStore.getInstance().isGuideShown()) {
            openHome();
            return;
        }
        setContentView(R.layout.app_authority);
        // Logged only when the guide is actually displayed.
        MyApp.logEvent(AnalyticsEvents.guidePageShow, null, null);
        findViewById(R.id.app_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsStore.getInstance().setGuideShown(true);
                openHome();
            }
        });
    }

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        // finish drops this screen from the back stack, so Back from home does not return to the
        // guide.
        finish();
    }
}
