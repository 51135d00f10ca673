/*
 * Lets the user switch charge monitoring and set the charge target in minutes. Both values are
 * read from SettingsStore when the screen opens, and each change is written straight back.
 */
package com.fast.charge.pro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.state.SettingsStore;
import com.simple.battery.saver.R;

/**
 * Advanced settings: the charge monitor switch and the charge target in minutes, both kept in
 * SettingsStore.
 */
public class AdvanceSettingActivity extends ColoredStatusBarActivity {
    private TextView targetText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_advance_setting);
        // dq is the back control and only closes the screen.
        findViewById(R.id.dq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CheckBox monitor = (CheckBox) findViewById(R.id.app_monitor);
        // The stored state is applied before the listener is attached, so this initial value is
        // not written back.
        monitor.setChecked(SettingsStore.getInstance().isMonitorEnabled());
        monitor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingsStore.getInstance().setMonitorEnabled(isChecked);
            }
        });
        targetText = (TextView) findViewById(R.id.app_target_text);
        SeekBar target = (SeekBar) findViewById(R.id.app_target);
        // SeekBar clamps the stored target to its range. showTarget then uses getProgress, so the
        // label shows the clamped value.
        target.setProgress(SettingsStore.getInstance().getChargeTarget());
        showTarget(target.getProgress());
        target.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress step, including programmatic ones, is stored immediately. No save
                // happens on stop of tracking.
                SettingsStore.getInstance().setChargeTarget(progress);
                showTarget(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void showTarget(int minutes) {
        // The label is built in code rather than from a string resource.
        targetText.setText("Charge target: " + minutes + " minutes");
    }
}
