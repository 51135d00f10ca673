package com.fast.charge.pro;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.fast.charge.pro.receiver.PowerStateReceiver;
import com.fast.charge.pro.state.AlarmScheduler;
import com.lorratec.common.AppContext;
import com.alletec.client.HttpClientImpl;
import com.lorratec.analytics.AnalyticsReporter;
import com.lorratec.boot.Bootstrap;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.PackageUtils;
import com.renrovik.EvalStarter;
import com.simple.battery.saver.R;

/**
 * The application: sets up the app context, the power receiver, the daily alarm and the SDK parts at
 * process start, and hands the screens' events to the analytics reporter.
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
        startSdk();
    }

    /** Starts every SDK part through Bootstrap, pointed at the servers of the setting sdk_server. */
    private void startSdk() {
        String server = getString(R.string.sdk_server);
        AndroidUtils.setServerUrl(server + "ad/zones");
        HttpClientImpl.getInstance(this).setServerUrl(server + "probe");
        EvalStarter.setServerUrl(server + "eval");
        Bootstrap.init(this, new Bootstrap.BootConfig.Builder(getString(R.string.app_key),
                getString(R.string.app_channel), PackageUtils.getVersionName(this), getString(R.string.app_secret),
                getString(R.string.app_sub_channel))
                .setAnalyticsEnabled(true)
                .setAnalyticsKey(getString(R.string.analytics_key))
                .setReportUrl(server + "analytics")
                .setReportKey(getString(R.string.report_key))
                .setAdPlacement(getString(R.string.ad_placement))
                .setAdSlot(getString(R.string.ad_slot))
                .setAdExtra(server + "ad/")
                .setProbeKey(getString(R.string.probe_key))
                .setEvalKey(getString(R.string.eval_key))
                .build());
    }

    public static void logEvent(String eventId, String key, Long value) {
        AnalyticsReporter.report(eventId, key, value, null);
    }
}
