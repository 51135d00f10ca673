/*
 * Recomputes the lock state through LockStateUpdater whenever this receiver gets a broadcast,
 * ignoring the intent's contents entirely.
 */
package com.lorratec.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorratec.lock.manager.LockStateUpdater;

public class TimeChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LockStateUpdater.updateLockState();
    }
}
