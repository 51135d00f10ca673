/*
 * Shows battery details from the sticky ACTION_BATTERY_CHANGED intent, read once when the screen
 * opens. The screen does not update afterwards.
 */
package com.fast.charge.pro.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.util.BatteryUtils;
import com.simple.battery.saver.R;

/**
 * Battery details read from the sticky battery broadcast: level, state, source, health,
 * temperature, voltage and technology.
 */
public class BatteryInformationActivity extends ColoredStatusBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_battery_info);
        findViewById(R.id.dq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registering a null receiver registers nothing. It only returns the last sticky battery
        // intent, or null.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Without the intent, every field keeps its layout text.
        if (battery == null) {
            return;
        }
        // Indexed by the BatteryManager constants. For example, status 2 is Charging and 5 is
        // Full, and health 2 is Good and 7 is Cold. Indices 0 and 1 both read Unknown.
        String[] states = {"Unknown", "Unknown", "Charging", "Discharging", "Not charging", "Full"};
        String[] healths = {"Unknown", "Unknown", "Good", "Overheat", "Dead", "Over voltage", "Failure", "Cold"};
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 1);
        // A missing extra defaults to 1 (Unknown), and values past an array's end also show
        // Unknown. Temperature is in tenths of a degree (315 gives 31.5 °C) and voltage in
        // millivolts (4200 gives 4.2 V). The source is shown only while charging: AC versus
        // anything else. A missing technology shows as "null".
        int health = battery.getIntExtra(BatteryManager.EXTRA_HEALTH, 1);
        ((TextView) findViewById(R.id.app_info_level)).setText(BatteryUtils.getBatteryLevel() + "%");
        ((TextView) findViewById(R.id.app_info_status)).setText(status < states.length ? states[status] : states[1]);
        ((TextView) findViewById(R.id.app_info_plugged)).setText(BatteryUtils.isCharging()
                ? (battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == BatteryManager.BATTERY_PLUGGED_AC ? "AC" : "USB / wireless")
                : "Battery");
        ((TextView) findViewById(R.id.app_info_health)).setText(health < healths.length ? healths[health] : healths[1]);
        ((TextView) findViewById(R.id.app_info_temperature)).setText(
                battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f + " °C");
        ((TextView) findViewById(R.id.app_info_voltage)).setText(
                battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0f + " V");
        ((TextView) findViewById(R.id.app_info_technology)).setText(
                String.valueOf(battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)));
    }
}
