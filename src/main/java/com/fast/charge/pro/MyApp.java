package com.fast.charge.pro;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.fast.charge.pro.receiver.PowerStateReceiver;
import com.fast.charge.pro.state.AlarmScheduler;
import com.lorratec.common.AppContext;
import com.lorratec.analytics.AnalyticsReporter;

/**
 * The application: sets up the app context, the power receiver and the daily alarm at process
 * start, and hands the screens' events to the analytics reporter.
 */
public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Every helper reads AppContext, and AlarmScheduler reads it while its class loads.
        AppContext.init(this);
        // BATTERY_CHANGED can only be received by a receiver registered at run time.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(new PowerStateReceiver(), filter);
        AlarmScheduler.getInstance().schedule();
    }

    public static void logEvent(String eventId, String key, Long value) {
        AnalyticsReporter.report(eventId, key, value, null);
    }
}
