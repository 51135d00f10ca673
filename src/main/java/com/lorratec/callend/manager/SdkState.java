package com.lorratec.callend.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorratec.callend.core.CallEndManager;
import com.lorratec.callend.util.Constants;

/**
 * The call-end part's stored state: whether the user keeps the screen on, what the screen shows,
 * and how often and when it was last shown.
 */
public class SdkState {
    private static SdkState instance;

    public static synchronized SdkState getInstance() {
        if (instance == null) {
            instance = new SdkState();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return CallEndManager.getInstance().getContext()
                .getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isUsingCallEnd() {
        return prefs().getBoolean(Constants.KEY_USING_CALL_END, true);
    }

    public void setUsingCallEnd(boolean using) {
        prefs().edit().putBoolean(Constants.KEY_USING_CALL_END, using).apply();
    }

    public boolean isShowName() {
        return prefs().getBoolean(Constants.KEY_SHOW_NAME, true);
    }

    public boolean isShowClose() {
        return prefs().getBoolean(Constants.KEY_SHOW_CLOSE, true);
    }

    public int getShowTimes() {
        return prefs().getInt(Constants.KEY_SHOW_TIMES, 0);
    }

    public void setShowTimes(int times) {
        prefs().edit().putInt(Constants.KEY_SHOW_TIMES, times).apply();
    }

    /** Stores the time of the latest show. */
    public void recordShow() {
        prefs().edit().putLong(Constants.KEY_LAST_SHOW_TIME, System.currentTimeMillis()).apply();
    }
}
