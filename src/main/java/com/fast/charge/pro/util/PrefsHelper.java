/*
 * Typed get and put helpers over one SharedPreferences file named fast_charger_pro, resolved
 * through AppContext.getContext() on every call. Reads return the caller's default when a key is
 * absent. Writes use apply, so a read right after a put already sees the new value while the disk
 * write finishes in the background.
 */
package com.fast.charge.pro.util;

import android.content.Context;
import android.content.SharedPreferences;
import com.lorratec.common.AppContext;

public class PrefsHelper {
    private static String prefsName = "fast_charger_pro";

    private static SharedPreferences getPrefs(Context context) {
        // Every helper goes through here, and MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException, so each key
     * should always use the same typed get and put pair.
     */
    public static int getInt2(String key, int defaultValue) {
        return getPrefs(AppContext.getContext()).getInt(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return getPrefs(AppContext.getContext()).getLong(key, defaultValue);
    }

    public static String getString2(String key, String defaultValue) {
        return getPrefs(AppContext.getContext()).getString(key, defaultValue);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs(AppContext.getContext()).getBoolean(key, defaultValue);
    }

    public static void putInt2(String key, int value) {
        getPrefs(AppContext.getContext()).edit().putInt(key, value).apply();
    }

    public static void putLong2(String key, long value) {
        getPrefs(AppContext.getContext()).edit().putLong(key, value).apply();
    }

    public static void putString2(String key, String value) {
        getPrefs(AppContext.getContext()).edit().putString(key, value).apply();
    }

    public static void putBoolean2(String key, boolean value) {
        getPrefs(AppContext.getContext()).edit().putBoolean(key, value).apply();
    }
}
