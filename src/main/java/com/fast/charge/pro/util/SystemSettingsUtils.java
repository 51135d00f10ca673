package com.fast.charge.pro.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;
import com.lorratec.common.AppContext;

/**
 * Changes system settings; each helper reports success or catches the failure.
 */
public class SystemSettingsUtils {

    /**
     * timeout is in milliseconds; returns false when the write is refused.
     */
    public static boolean setScreenTimeout(int timeout) {
        boolean success = false;

        try {
            Settings.System.putInt(AppContext.getContext().getContentResolver(), "screen_off_timeout", timeout);
            success = true;
        } catch (Throwable e) {
        }

        return success;
    }

    public static boolean setWifiEnabled(boolean enabled) {
        boolean success = false;

        try {
            WifiManager wifiManager = (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (enabled) {
                // Turning Wi-Fi on also tries to turn the hotspot off, since both cannot run at
                // once.
                wifiManager.setWifiEnabled(true);
                setWifiApEnabled(false);
            } else {
                wifiManager.setWifiEnabled(false);
            }

            success = true;
        } catch (Throwable e) {
        }

        return success;
    }

    /**
     * Unlike the other helpers here, this does not catch exceptions.
     */
    public static void setRingerMode2(int mode) {
        AudioManager audioManager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(mode);
    }

    public static boolean setWifiApEnabled(boolean enabled) {
        boolean success = false;
        WifiManager wifiManager = (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is turned off before the hotspot is enabled.
        if (enabled) {
            wifiManager.setWifiEnabled(false);
        }

        try {
            WifiConfiguration configuration = new WifiConfiguration();
            // The hotspot name is set to the device manufacturer.
            configuration.SSID = Build.MANUFACTURER;
            // Reflective call; if the method is missing or denied, this returns false.
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, Boolean.TYPE);
            success = (Boolean) method.invoke(wifiManager, configuration, enabled);
        } catch (Throwable e) {
        }

        return success;
    }

    public static boolean setAutoRotation(int value) {
        boolean success = false;

        try {
            // 1 enables auto-rotation and 0 disables it.
            Settings.System.putInt(AppContext.getContext().getContentResolver(), "accelerometer_rotation", value);
            success = true;
        } catch (Throwable e) {
        }

        return success;
    }

    public static boolean setBluetoothEnabled(boolean enabled) {
        boolean success = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Devices without Bluetooth have no adapter, which gives false.
        if (adapter == null) {
            success = false;
        } else if (enabled) {
            success = adapter.enable();
        } else {
            success = adapter.disable();
        }

        return success;
    }
}
