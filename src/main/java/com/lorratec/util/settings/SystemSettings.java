/*
 * Reads and writes device settings through Settings.System, Settings.Global and the Bluetooth,
 * Wi-Fi, audio and telephony services, and reports every change through one shared
 * ValueBinder.Source. getChangeSource must run before any listener hears anything, because
 * changed() drops events while that source is still null. After that, events arrive on two paths:
 * the observer and receiver registered there, and a direct changed() call that each setter makes
 * after its write. Listeners get a SettingValue whose what is a settings URI, a broadcast action
 * or the name the setter passed.
 */
package com.lorratec.util.settings;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Reads and changes the device settings behind the panel's quick tools (rotation, screen timeout,
 * brightness, Bluetooth, Wi-Fi, ringer, music volume, airplane mode, mobile data), and tells
 * observers when any of them changes.
 */
public class SystemSettings {
    /**
     * Null until the first getChangeSource call; it is written only inside that synchronized
     * method and read without a lock by changed().
     */
    private static ValueBinder.Source<SettingValue> changeSource;

    /**
     * What changed: a settings URI or a broadcast action.
     */
    public static class SettingValue {
        public final String what;

        public SettingValue(String what) {
            this.what = what;
        }
    }

    /**
     * One source per process, fed by a settings observer and the broadcasts of the settings that
     * are not kept in Settings.
     */
    public static synchronized ValueBinder.Source<SettingValue> getChangeSource(Context c) {
        if (changeSource == null) {
            changeSource = new ValueBinder.Source<>(new SettingValue(null));
            // Registrations go through the application context so they do not hold the caller's
            // context; nothing in this class unregisters them.
            Context app = c.getApplicationContext();
            // The handler uses the main looper, so onChange runs on the main thread.
            ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    changed(String.valueOf(uri));
                }
            };
            // Passing true also reports keys below the table URI, so one registration covers every
            // System setting; the next line does the same for Global.
            app.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
            app.getContentResolver().registerContentObserver(Settings.Global.CONTENT_URI, true, observer);
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    changed(intent.getAction());
                }
            }, filter);
        }
        return changeSource;
    }

    static void changed(String what) {
        // Reads the field once into a local; before getChangeSource has run it is null and the
        // event is dropped. Listeners run on the calling thread.
        ValueBinder.Source<SettingValue> source = changeSource;
        if (source != null) {
            source.set(new SettingValue(what));
        }
    }

    private static int getSystemInt(Context c, String name, int def) {
        return Settings.System.getInt(c.getContentResolver(), name, def);
    }

    /**
     * The setting name goes to changed() whether putInt returned true or false, in addition to the
     * observer's URI event; a thrown exception returns false and sends nothing.
     */
    private static boolean putSystemInt(Context c, String name, int value) {
        try {
            boolean ok = Settings.System.putInt(c.getContentResolver(), name, value);
            changed(name);
            return ok;
        } catch (Exception e) {
            // no permission to write settings
            return false;
        }
    }

    public static int getAutoRotation(Context c) {
        // 1 means auto-rotate is on, 0 off; a missing setting also gives 0.
        return getSystemInt(c, Settings.System.ACCELEROMETER_ROTATION, 0);
    }

    public static boolean setAutoRotation(Context c, int value) {
        return putSystemInt(c, Settings.System.ACCELEROMETER_ROTATION, value);
    }

    /**
     * Index of the first timeout that is not shorter than the current one (the last index when
     * all are shorter).
     */
    public static int getScreenOffTimeoutLevel(Context c, long[] timeouts) {
        // A missing setting defaults to the first entry; the table must be ascending and
        // non-empty. With {15000, 30000, 60000} ms, a current 45000 gives 2, and 120000 also gives
        // 2.
        long current = getSystemInt(c, Settings.System.SCREEN_OFF_TIMEOUT, (int) timeouts[0]);
        for (int i = 0; i < timeouts.length; i++) {
            if (current <= timeouts[i]) {
                return i;
            }
        }
        return timeouts.length - 1;
    }

    public static boolean cycleScreenOffTimeout(Context c, long[] timeouts) {
        // Wraps around: from index 2 of three entries, (2 + 1) % 3 = 0 picks the first entry.
        int next = (getScreenOffTimeoutLevel(c, timeouts) + 1) % timeouts.length;
        return putSystemInt(c, Settings.System.SCREEN_OFF_TIMEOUT, (int) timeouts[next]);
    }

    /**
     * Index of the level nearest to the current brightness.
     */
    public static int getBrightnessLevel(Context c, int[] levels) {
        // A missing setting defaults to the last entry. With levels {30, 100, 255} and current 90,
        // the distances are 60, 10 and 165, so index 1; a tie keeps the lower index because the
        // test is strict.
        int current = getSystemInt(c, Settings.System.SCREEN_BRIGHTNESS, levels[levels.length - 1]);
        int best = 0;
        for (int i = 1; i < levels.length; i++) {
            if (Math.abs(levels[i] - current) < Math.abs(levels[best] - current)) {
                best = i;
            }
        }
        return best;
    }

    public static boolean cycleBrightness(Context c, int[] levels) {
        int next = (getBrightnessLevel(c, levels) + 1) % levels.length;
        // Automatic mode is turned off first so the written level is the one the screen uses; this
        // write's result is ignored and only the brightness write decides the return value.
        putSystemInt(c, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        return putSystemInt(c, Settings.System.SCREEN_BRIGHTNESS, levels[next]);
    }

    public static boolean isBluetoothEnabled(Context c) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // No adapter and any exception both read as off.
            return adapter != null && adapter.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean setBluetoothEnabled(Context c, boolean enabled) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // enable() and disable() only return whether the request was accepted; the adapter
            // changes state afterwards, and its ACTION_STATE_CHANGED broadcast reaches the
            // receiver later. changed() runs even when there is no adapter.
            boolean ok = adapter != null && (enabled ? adapter.enable() : adapter.disable());
            changed(BluetoothAdapter.ACTION_STATE_CHANGED);
            return ok;
        } catch (Exception e) {
            return false;
        }
    }

    private static WifiManager wifi(Context c) {
        return (WifiManager) c.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnabled(Context c) {
        try {
            return wifi(c).isWifiEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isWifiOn(Context c) {
        return isWifiEnabled(c);
    }

    public static boolean setWifiEnabled(Context c, boolean enabled) {
        try {
            // Returns the service's own result; an exception returns false without an event.
            boolean ok = wifi(c).setWifiEnabled(enabled);
            changed(WifiManager.WIFI_STATE_CHANGED_ACTION);
            return ok;
        } catch (Exception e) {
            return false;
        }
    }

    private static AudioManager audio(Context c) {
        return (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 0 silent, 1 vibrate, 2 normal (the AudioManager ringer modes).
     */
    public static int getRingerModeLevel(Context c) {
        return audio(c).getRingerMode();
    }

    /**
     * Normal, then vibrate, then silent, then normal again.
     */
    public static boolean cycleRingerMode(Context c) {
        try {
            // Adding 2 modulo 3 steps down one mode: 2 gives 1, 1 gives 0, and 0 gives 2.
            audio(c).setRingerMode((getRingerModeLevel(c) + 2) % 3);
            changed(AudioManager.RINGER_MODE_CHANGED_ACTION);
            return true;
        } catch (Exception e) {
            // silent needs notification policy access on newer systems
            return false;
        }
    }

    /**
     * Music volume as a fraction of its maximum.
     */
    public static float getMusicVolume(Context c) {
        AudioManager am = audio(c);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // With a maximum of 15 and a volume of 9 this gives 0.6; a maximum of 0 gives 0 instead of
        // dividing by zero.
        return max > 0 ? (float) am.getStreamVolume(AudioManager.STREAM_MUSIC) / max : 0f;
    }

    public static void setMusicVolume(Context c, float volume) {
        AudioManager am = audio(c);
        // The fraction is scaled back and rounded, so 0.5 of 15 is 7.5, set as 8; flags 0 asks for
        // no system volume UI.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume * am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
        changed("android.media.VOLUME_CHANGED_ACTION");
    }

    /**
     * The step of the ascending table that the current volume has reached.
     */
    public static float findVolumeLevel(float[] levels, float current) {
        // Keeps the last entry not above current + 0.01, which absorbs rounding from
        // getMusicVolume. With {0, 0.33, 0.66, 1} and 0.325, the answer is 0.33; a value below the
        // first entry still returns the first entry.
        float found = levels[0];
        for (float level : levels) {
            if (level <= current + 0.01f) {
                found = level;
            }
        }
        return found;
    }

    /**
     * Icon level (0..3) of a volume fraction.
     */
    public static int getVolumeIconLevel(Context c, float volume) {
        // Rounds to the nearest of four steps: 0.5 gives round(1.5) = 2, and 0.1 gives 0.
        return Math.round(volume * 3);
    }

    public static boolean isAirplaneModeOn(Context c) {
        // 1 means on; a missing setting reads as off.
        return Settings.Global.getInt(c.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
    }

    private static TelephonyManager telephony(Context c) {
        return (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean isMobileDataEnabled(Context c) {
        try {
            // Any exception reads as disabled.
            return telephony(c).isDataEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * False when the system does not let this app switch mobile data.
     */
    public static boolean setMobileDataEnabled(Context c, boolean enabled) {
        try {
            telephony(c).setDataEnabled(enabled);
            // The event's what is the TELEPHONY_SERVICE name rather than a URI or action, because
            // the receiver's filter has no mobile data action.
            changed(Context.TELEPHONY_SERVICE);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean openMobileDataSettings(Context c) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen; if no activity
            // takes the action, the exception returns false.
            c.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
