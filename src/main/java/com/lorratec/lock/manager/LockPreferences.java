package com.lorratec.lock.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorratec.lock.core.App;
import com.lorratec.lock.system.DeviceUtils;

/**
 * The lock part's stored state: the lock style, its switches, the daily counters and the times
 * of the last pages. The no-argument setters stamp now, or today's date.
 */
public class LockPreferences {
    private static LockPreferences instance;

    public static synchronized LockPreferences getInstance() {
        if (instance == null) {
            instance = new LockPreferences();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);
    }

    private boolean flag(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    /** The lock screen style, 1 to 3. */
    public int getLockState() {
        return prefs().getInt("lockState", 1);
    }

    public void setLockState(int style) {
        prefs().edit().putInt("lockState", style).apply();
    }

    /** Set by the user's "disable": the lock service is then not started again. */
    public boolean isServiceEnabled() {
        return flag("serviceEnabled", true);
    }

    public void setServiceEnabled(boolean enabled) {
        prefs().edit().putBoolean("serviceEnabled", enabled).apply();
    }

    /** While on, the lock is not brought up as a page and shows no banner, clean or Wi-Fi page. */
    public boolean isOverlayEnabled() {
        return flag("overlayEnabled", false);
    }

    /** Shows the "more" button that leads to disabling the lock. */
    public boolean isAdEnabled() {
        return flag("adEnabled", true);
    }

    public boolean isLockNameEnabled() {
        return flag("lockNameEnabled", true);
    }

    /** Shows the app's icon and name on the clean page. */
    public boolean isLightEnabled() {
        return flag("lightEnabled", true);
    }

    /** Shows the clean page's close button. */
    public boolean isShortcutEnabled() {
        return flag("shortcutEnabled", true);
    }

    /** Shows the Wi-Fi page's icon. */
    public boolean isNightModeEnabled() {
        return flag("nightModeEnabled", true);
    }

    /** Shows the Wi-Fi page's close button. */
    public boolean isVolumeKeyEnabled() {
        return flag("volumeKeyEnabled", true);
    }

    /** Pre-loads the next lock ad on unlock. */
    public boolean isFeatureEnabled() {
        return flag("featureEnabled", true);
    }

    /** Offers the clean page after unlock. */
    public boolean isMonitorEnabled() {
        return flag("monitorEnabled", true);
    }

    /** Whether the flashlight (steady or SOS) is on; one key with setAutoLockEnabled. */
    public boolean isPendingFlag() {
        return flag("flashOn", false);
    }

    public void setAutoLockEnabled(boolean on) {
        prefs().edit().putBoolean("flashOn", on).apply();
    }

    public int getPromptCount() {
        return prefs().getInt("promptCount", 0);
    }

    public void setPromptCount(int count) {
        prefs().edit().putInt("promptCount", count).apply();
    }

    public long getLastShowTime() {
        return prefs().getLong("lastShowTime", 0);
    }

    public void setLastShowTime() {
        prefs().edit().putLong("lastShowTime", System.currentTimeMillis()).apply();
    }

    public long getLastPromptTime() {
        return prefs().getLong("lastPromptTime", 0);
    }

    public void setLastPromptTime() {
        prefs().edit().putLong("lastPromptTime", System.currentTimeMillis()).apply();
    }

    public int getPendingStep() {
        return prefs().getInt("pendingStep", 0);
    }

    public void setPendingStep(int step) {
        prefs().edit().putInt("pendingStep", step).apply();
    }

    public long getScreenOffTime() {
        return prefs().getLong("screenOffTime", 0);
    }

    public void setScreenOffTime() {
        prefs().edit().putLong("screenOffTime", System.currentTimeMillis()).apply();
    }

    private String date(String key) {
        return prefs().getString(key, "");
    }

    private void stampDate(String key) {
        prefs().edit().putString(key, DeviceUtils.getCurrentDate()).apply();
    }

    public String getCachedDate() {
        return date("cachedDate");
    }

    public void setCachedDate() {
        stampDate("cachedDate");
    }

    public String getTrackedDate() {
        return date("trackedDate");
    }

    public void setTrackedDate() {
        stampDate("trackedDate");
    }

    public String getFirstDate() {
        return date("firstDate");
    }

    public void setFirstDate() {
        stampDate("firstDate");
    }

    public String getSecondDate() {
        return date("secondDate");
    }

    public void setSecondDate() {
        stampDate("secondDate");
    }
}
