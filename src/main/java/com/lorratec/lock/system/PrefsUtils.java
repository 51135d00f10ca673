package com.lorratec.lock.system;

import com.fast.charge.pro.util.PrefsHelper;

/**
 * The lock part's name for the app's preferences helper.
 */
public class PrefsUtils extends PrefsHelper {

    public static void putString(String key, String value) {
        putString2(key, value);
    }

    public static String getString4(String key, String defaultValue) {
        return getString2(key, defaultValue);
    }
}
