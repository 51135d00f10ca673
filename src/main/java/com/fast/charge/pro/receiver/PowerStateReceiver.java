/*
 * Reacts to charger plug, charger unplug and other battery broadcasts by opening a matching
 * full-screen activity in a new, cleared task. Before each launch, ProcessWhitelist is asked
 * whether the target activity's class name is listed, and the launch is skipped when it is. Any
 * action that is neither power connected nor power disconnected falls to the battery-full branch,
 * which decides by the status extra alone.
 */
package com.fast.charge.pro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.fast.charge.pro.activity.ElecFullActivity;
import com.fast.charge.pro.activity.PowerConnectActivity;
import com.fast.charge.pro.activity.PowerDisconnectActivity;
import com.fast.charge.pro.state.ProcessWhitelist;
import com.lorratec.common.AppContext;

/**
 * Opens the power connected, power disconnected and battery full screens.
 */
public class PowerStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
                if (!ProcessWhitelist.contains(PowerConnectActivity.class.getName())) {
                    Intent intentA = new Intent(AppContext.getContext(), PowerConnectActivity.class);
                    // NEW_TASK is needed because the start comes from the application context
                    // rather than from an activity; CLEAR_TASK removes earlier screens in that
                    // task so only the new one remains.
                    intentA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentA.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AppContext.getContext().startActivity(intentA);
                }
            } else if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
                if (!ProcessWhitelist.contains(PowerDisconnectActivity.class.getName())) {
                    Intent intentAA = new Intent(AppContext.getContext(), PowerDisconnectActivity.class);
                    intentAA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentAA.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AppContext.getContext().startActivity(intentAA);
                }
            } else {
                try {
                    // A missing status extra yields -1, which never equals BATTERY_STATUS_FULL, so
                    // such broadcasts open nothing; any exception thrown in this branch is
                    // swallowed.
                    if (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL) {
                        if (!ProcessWhitelist.contains(ElecFullActivity.class.getName())) {
                            Intent i = new Intent(AppContext.getContext(), ElecFullActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            AppContext.getContext().startActivity(i);
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }
    }
}
