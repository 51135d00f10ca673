/*
 * Converts the level and scale extras of a battery broadcast into a whole percentage and passes it
 * to the lock view, but only while that view is showing.
 */
package com.lorratec.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorratec.lock.view.LockView;

public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        int level = bundle.getInt("level");
        int scale = bundle.getInt("scale");
        // The float cast avoids integer division: level 45 and scale 50 give 0.9 × 100 = 90,
        // whereas int division would give 0. A missing extra reads as 0 through getInt.
        int percent = (int) (((float) level / scale) * 100);
        if (LockView.getInstance().isShowing()) {
            LockView.getInstance().updateBattery(percent);
        }
    }
}
