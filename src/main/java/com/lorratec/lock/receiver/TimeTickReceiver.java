/*
 * Refreshes the lock view's displayed date and time on every broadcast it receives, without first
 * checking whether the view is showing.
 */
package com.lorratec.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorratec.lock.view.LockView;

public class TimeTickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LockView.getInstance().refreshDateTime();
    }
}
