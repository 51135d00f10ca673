package com.lorratec.util;

import android.content.SharedPreferences;

/** A time kept in preferences that expires a period after it was last touched. */
public class ExpiryStamp {

    private final SharedPreferences prefs;
    private final String key;
    private final long periodMillis;

    public ExpiryStamp(SharedPreferences prefs, String key, long periodMillis) {
        this.prefs = prefs;
        this.key = key;
        this.periodMillis = periodMillis;
    }

    /** True when never touched, or touched at least a period ago. */
    public boolean isExpired() {
        return System.currentTimeMillis() - prefs.getLong(key, 0) >= periodMillis;
    }

    public void touch() {
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
