/*
 * Static Android helpers shared by the SDK. Some hand the call on to ReceiverUtils, PackageUtils
 * or DeviceInfo; others read the framework directly: network type, locale, the usage-access app op
 * and component state. Two process-wide values set by the app, the debug flag and the server URL,
 * live in volatile fields. A private preferences file stores the due time of each scheduled
 * intent: scheduleIntent writes it and isScheduled reads it. getMainComponent supplies the
 * component used by isComponentOn and setComponentOn.
 */
package com.lorratec.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import java.util.List;
import java.util.Locale;

/** The Android helpers that the SDK parts share; several hand on to the util classes beside it. */
public class AndroidUtils {

    /**
     * Volatile, so a value set on one thread is seen by readers on other threads without locking.
     */
    private static volatile boolean debug;
    private static volatile String serverUrl;

    public static void setDebug(boolean on) {
        debug = on;
    }

    /** Points the remote values at their server (a setting of the app, e.g. a replacement on this machine). */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static String getServerUrl(Context context) {
        // Returns whatever setServerUrl last stored, or null if it was never called; the context
        // plays no part.
        return serverUrl;
    }

    public static boolean registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return ReceiverUtils.register(context, receiver, filter);
    }

    public static boolean unregisterReceiver(Context context, BroadcastReceiver receiver) {
        return ReceiverUtils.unregister(context, receiver);
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        return PackageUtils.getAppIcon(context, packageName);
    }

    public static int getVersionCode(Context context) {
        return PackageUtils.getAppVersionCode(context);
    }

    /** The channel the app came through: the store that installed it. */
    public static String getChannel(Context context) {
        return PackageUtils.getInstallerPackageName2(context);
    }

    /** What a refresh broadcast carries to tell its sender: the sending package. */
    public static String getBroadcastExtra(Context context) {
        return context.getPackageName();
    }

    public static String getImei(Context context) {
        return DeviceInfo.getImei(context);
    }

    public static String getAndroidId(Context context) {
        return DeviceInfo.getAndroidId(context);
    }

    public static String getDeviceKey(Context context) {
        // The same value as getAndroidId.
        return DeviceInfo.getAndroidId(context);
    }

    public static String getUserAgent(Context context) {
        return DeviceInfo.getUserAgent(context);
    }

    public static String getTargetingId(Context context) {
        return DeviceInfo.getAdvertisingId(context);
    }

    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    public static String getCountry(Context context) {
        return Locale.getDefault().getCountry();
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    /** "wifi", "mobile", or "none" without a connection. */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager is treated the same as having no connection.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Every connected type other than Wi-Fi, ethernet included, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null from myLooper, so the result is false there.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; MODE_DEFAULT, where the permission decides, is reported as no
        // access.
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static void openUsageAccessSettings(Context context) {
        startNewTask(context, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /** Brings the screen that asked for usage access back over the settings page. */
    public static void clearUsageAccessPrompt(Context context) {
        // Targets the class of the given context with REORDER_TO_FRONT, so an existing instance
        // comes forward; a non-activity context makes the start fail quietly.
        startNewTask(context, new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    public static void openCalculator(Context context) {
        // A main intent whose selector asks for the calculator category; when no calculator
        // exists, the start fails and startNewTask drops the error.
        startNewTask(context, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR));
    }

    private static void startNewTask(Context context, Intent intent) {
        try {
            // NEW_TASK lets a non-activity context start an activity. Failures are printed and
            // dropped, so callers get no signal.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The launcher activity of this app, also while it is hidden. */
    public static ComponentName getMainComponent(Context context) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // MATCH_DISABLED_COMPONENTS lets the query still find the launcher activity after
        // setComponentOn(false) has disabled it, so it can be enabled again. The first match is
        // used, and the result is null when there is none.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, PackageManager.MATCH_DISABLED_COMPONENTS);
        return found.isEmpty() ? null : new ComponentName(context, found.get(0).activityInfo.name);
    }

    public static boolean isComponentOn(Context context) {
        // Only an explicit DISABLED state counts as off; the default state reads as on.
        return context.getPackageManager().getComponentEnabledSetting(getMainComponent(context))
                != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }

    /** Shows or hides the launcher activity. */
    public static void setComponentOn(Context context, boolean on) {
        // DONT_KILL_APP leaves the app process running while the component state changes.
        context.getPackageManager().setComponentEnabledSetting(getMainComponent(context),
                on ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /** Enables an activity component, so that it can be started. */
    public static void updateComponent(Context context, Class<? extends Activity> activity, String trigger) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, activity),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /** Whether an intent scheduled under this trigger is still waiting. */
    public static boolean isScheduled(Context context, String trigger) {
        // The stored due time is compared with the clock; a missing key reads 0, so unscheduled
        // names give false. If due is now plus 5000 ms, the result is true for the next five
        // seconds.
        return schedule(context).getLong(trigger, 0) > System.currentTimeMillis();
    }

    /** Starts the activity intent after the timeout, and keeps when under the trigger's name. */
    public static void scheduleIntent(Context context, Intent intent, int timeoutMillis, String trigger) {
        long due = System.currentTimeMillis() + timeoutMillis;
        // The request code comes from the trigger name, so scheduling under the same name again
        // updates the existing PendingIntent and replaces its alarm. The RTC alarm does not wake
        // the device and fires at the first wake after the due time.
        PendingIntent pending = PendingIntent.getActivity(context, trigger.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, due, pending);
        // The due time stays stored after the alarm fires; isScheduled turns false once the clock
        // passes it.
        schedule(context).edit().putLong(trigger, due).apply();
    }

    private static SharedPreferences schedule(Context context) {
        // Private preferences file named after this class, holding one due time per trigger name.
        return context.getSharedPreferences(AndroidUtils.class.getName(), Context.MODE_PRIVATE);
    }
}
