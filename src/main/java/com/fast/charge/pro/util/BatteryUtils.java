package com.fast.charge.pro.util;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import com.lorratec.common.AppContext;

public class BatteryUtils {
    /**
     * A null receiver reads the sticky battery broadcast once without registering.
     */
    public static boolean isCharging() {
        boolean charging = false;
        Intent batteryIntent = AppContext.getContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (batteryIntent != null) {
            int plugged = batteryIntent.getIntExtra("plugged", -1);
            // Plugged value 1 is AC and 2 is USB.
            boolean pluggedAcOrUsb = plugged == 1 || plugged == 2;
            if (Build.VERSION.SDK_INT > 16) {
                // 4 表示无线充电
                charging = pluggedAcOrUsb || plugged == 4;
            } else {
                charging = pluggedAcOrUsb;
            }
        }

        return charging;
    }

    /**
     * Returns 0 when no battery broadcast is available.
     */
    public static int getBatteryLevel() {
        int percent;
        Intent batteryIntent = AppContext.getContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (batteryIntent == null) {
            percent = 0;
            return percent;
        } else {
            Bundle extras = batteryIntent.getExtras();
            int level = extras.getInt("level");
            int scale = extras.getInt("scale");
            // Example: level 45 with scale 50 gives 90; the result is truncated, not rounded.
            percent = (int) ((float) level / (float) scale * 100.0F);
            return percent;
        }
    }
}
