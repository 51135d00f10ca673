/*
 * Exposes SystemSettingsUtils under the names the lock part calls. It adds getters that query
 * ConnectivityManager, WifiManager, Settings.System, AudioManager and BluetoothAdapter through the
 * app context on each call and keep no state. Settings and app pages open through startPage.
 * startPage adds NEW_TASK and drops any failed start, so a page that is not there does nothing.
 */
package com.lorratec.lock.system;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.fast.charge.pro.util.DeviceUtils;
import com.fast.charge.pro.util.SystemSettingsUtils;
import com.lorratec.lock.core.App;

/**
 * The style 2 quick settings: the app's SystemSettingsUtils (Wi-Fi, hotspot, Bluetooth and the
 * setters) under the lock part's names, plus the getters and the settings pages.
 */
public class SystemSettings extends SystemSettingsUtils {

    public static boolean setScreenOffTimeout(int timeout) {
        return setScreenTimeout(timeout);
    }

    public static void setRingerMode3(int mode) {
        setRingerMode2(mode);
    }

    public static boolean setAccelerometerRotation(int value) {
        return setAutoRotation(value);
    }

    /**
     * Looks the network up by its legacy type. A device without that kind of network gives null,
     * which reads as not connected.
     */
    private static boolean isConnected(int type) {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(type);
        return info != null && info.isConnected();
    }

    public static boolean isMobileDataConnected() {
        return isConnected(ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isWifiConnected() {
        return isConnected(ConnectivityManager.TYPE_WIFI);
    }

    /** The connected network's name without its quotes. */
    public static String getWifiSsid() {
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WifiManager returns the SSID in quotes, so "Home" with its quotes becomes Home. A null
        // connection or SSID becomes the empty string.
        String ssid = wifiManager.getConnectionInfo() == null ? null : wifiManager.getConnectionInfo().getSSID();
        return ssid == null ? "" : ssid.replace("\"", "");
    }

    public static boolean isWifiApEnabled() {
        try {
            WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The hotspot state is read by reflection on isWifiApEnabled. Any failure, such as a
            // missing method or refused access, reads as off.
            return (Boolean) wifiManager.getClass().getMethod("isWifiApEnabled").invoke(wifiManager);
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isLocationEnabled() {
        return DeviceUtils.isGpsEnabled();
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** In milliseconds. */
    public static int getScreenOffTimeout() {
        // Gives 0 when the setting is absent.
        return Settings.System.getInt(App.getContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0);
    }

    /** 0 silent, 1 vibrate, 2 normal (AudioManager's ringer modes). */
    public static int getRingerMode2() {
        return ((AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
    }

    /** 1 when the screen turns with the device, 0 when the rotation is locked. */
    public static int getAccelerometerRotation() {
        // An absent setting reads as 0, the same as locked rotation.
        return Settings.System.getInt(App.getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
    }

    public static void openDataRoamingSettings() {
        startPage(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }

    public static void openLocationSettings() {
        DeviceUtils.openLocationSettings();
    }

    public static void launchCalculator() {
        // The selector resolves to whichever app declares the calculator category. When no app
        // does, startActivity throws and startPage drops the error.
        startPage(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR));
    }

    /**
     * NEW_TASK lets the app context start an activity. Any exception, such as
     * ActivityNotFoundException, is swallowed, so callers get no sign that the start failed.
     */
    private static void startPage(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
