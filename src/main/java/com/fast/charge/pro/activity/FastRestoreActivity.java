/*
 * Logs the page display, and shows how long ago the last restore was, if one exists. The button
 * stores a new restore time, hides itself, refreshes the text and logs both the click and the
 * result display.
 */
package com.fast.charge.pro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fast.charge.pro.MyApp;
import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.constants.AnalyticsEvents;
import com.fast.charge.pro.state.SettingsStore;
import com.simple.battery.saver.R;

/**
 * The fast-charge restore page opened from the charging result: its button records the restore
 * time and shows the result.
 */
public class FastRestoreActivity extends ColoredStatusBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_fast_restore);
        MyApp.logEvent(AnalyticsEvents.restorePageShow, null, null);
        findViewById(R.id.dq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView resultText = (TextView) findViewById(R.id.app_restore_result);
        // Shows any earlier restore when the page opens.
        showLastRestore(resultText);
        findViewById(R.id.app_restore_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.logEvent(AnalyticsEvents.restoreButtonClick, null, null);
                SettingsStore.getInstance().setLastRestoreTime();
                // The button is hidden after one use, so each opening records at most one restore.
                v.setVisibility(View.GONE);
                showLastRestore(resultText);
                // The result event is logged after the text has been refreshed.
                MyApp.logEvent(AnalyticsEvents.restoreResultShow, null, null);
            }
        });
    }

    private void showLastRestore(TextView resultText) {
        long last = SettingsStore.getInstance().getLastRestoreTime();
        // A stored time of 0 or less counts as no restore, and the result text keeps its layout
        // content.
        if (last > 0) {
            // Integer division rounds down. For example, 150000 ms ago gives 2 minutes, and a
            // restore made just now gives 0.
            long minutes = (System.currentTimeMillis() - last) / 60000L;
            resultText.setText("Fast charging restored " + minutes + " minutes ago");
        }
    }
}
