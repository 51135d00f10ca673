/*
 * Keeps one time-tick receiver and one battery receiver registered with the application context
 * while the lock shows. register always clears any earlier pair first, and unregister removes
 * whatever is registered. Between calls, the two fields record what is currently registered.
 */
package com.lorratec.lock.manager;

import android.content.Intent;
import android.content.IntentFilter;

import com.lorratec.lock.core.App;
import com.lorratec.lock.receiver.BatteryReceiver;
import com.lorratec.lock.receiver.TimeTickReceiver;

/**
 * Registers, while the lock shows, the receivers that keep its clock and battery current; both
 * broadcasts reach only receivers registered at run time.
 */
public class ReceiverRegistrar {
    private static ReceiverRegistrar instance;
    private TimeTickReceiver timeTickReceiver;
    private BatteryReceiver batteryReceiver;

    public static synchronized ReceiverRegistrar getInstance() {
        if (instance == null) {
            instance = new ReceiverRegistrar();
        }
        return instance;
    }

    public void register() {
        // Unregistering first keeps a repeated register from leaving a second, unreachable pair of
        // receivers registered.
        unregister();
        timeTickReceiver = new TimeTickReceiver();
        App.getContext().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        batteryReceiver = new BatteryReceiver();
        App.getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void unregister() {
        // Each field is nulled after it is unregistered. A second call, or a call before any
        // register, therefore never passes an unregistered receiver to Android, which would throw
        // IllegalArgumentException.
        if (timeTickReceiver != null) {
            App.getContext().unregisterReceiver(timeTickReceiver);
            timeTickReceiver = null;
        }
        if (batteryReceiver != null) {
            App.getContext().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }
}
