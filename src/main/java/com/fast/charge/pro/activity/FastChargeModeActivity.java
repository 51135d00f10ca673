/*
 * Shows the three charge-mode rows with the stored mode ticked. A tap on a row stores and logs
 * that mode, then closes the screen.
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
 * Picks the charge mode (2 fast, 3 full, 5 trickle) that the other screens read from
 * SettingsStore.
 */
public class FastChargeModeActivity extends ColoredStatusBarActivity implements View.OnClickListener {
    /**
     * MODES and ROWS are parallel: index i pairs a mode value with its row.
     */
    private static final int[] MODES = {2, 3, 5};
    private static final int[] ROWS = {R.id.app_mode_fast, R.id.app_mode_full, R.id.app_mode_trickle};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_fast_charge_mode);
        findViewById(R.id.dq).setOnClickListener(this);
        int mode = SettingsStore.getInstance().getMode();
        for (int i = 0; i < ROWS.length; i++) {
            TextView row = (TextView) findViewById(ROWS[i]);
            row.setOnClickListener(this);
            // If the stored mode is none of 2, 3 or 5, no row is selected or ticked.
            row.setSelected(MODES[i] == mode);
            if (MODES[i] == mode) {
                // The tick is added in front of the row's text.
                row.setText("✓ " + row.getText());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back control dq also arrives here. It matches no row, so it only closes the screen.
        for (int i = 0; i < ROWS.length; i++) {
            if (v.getId() == ROWS[i]) {
                SettingsStore.getInstance().setMode(MODES[i]);
                // The mode value is logged under the key "status".
                MyApp.logEvent(AnalyticsEvents.modeState, "status", Long.valueOf(MODES[i]));
            }
        }
        finish();
    }
}
