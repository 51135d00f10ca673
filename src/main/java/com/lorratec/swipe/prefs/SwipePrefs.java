/*
 * Static reads and writes of two booleans in the app's default SharedPreferences, under key names
 * taken from ConfigKeys.
 */
package com.lorratec.swipe.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorratec.swipe.config.ConfigKeys;

public class SwipePrefs {

    public static final String KEY_ENABLED = ConfigKeys.keyHash24;
    public static final String KEY_VIBRATE = ConfigKeys.keyHash25;

    protected static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * An absent key reads as enabled.
     */
    public static boolean isEnabled (Context context) {
        return getPreferences(context).getBoolean(KEY_ENABLED, true);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background,
     * without reporting failure.
     */
    public static void setEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    /**
     * Also defaults to true when absent, while a fresh SwipeSettings starts with vibrate false.
     */
    public static boolean isVibrate(Context context) {
        return getPreferences(context).getBoolean(KEY_VIBRATE, true);
    }

    public static void setVibrate(Context context, boolean vibrate) {
        getPreferences(context).edit().putBoolean(KEY_VIBRATE, vibrate).apply();
    }


}
