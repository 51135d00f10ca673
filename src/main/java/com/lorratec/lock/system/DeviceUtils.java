/*
 * Most screen, date and package calls forward to DeviceUtil or PackageManager. The section
 * switches are cached in a three-slot array that the first isEnabled call fills from preferences.
 * Each refresh method then rereads one slot. isEnabled and refresh both lock on the class, so a
 * refresh from another thread cannot interleave with that first load. The Extra checks and the
 * Update, Install and Timer refreshers of a section all use the same slot, so they behave the
 * same.
 */
package com.lorratec.lock.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import com.fast.charge.pro.util.DeviceUtil;
import com.lorratec.lock.core.App;

/**
 * Screen, date and package helpers of the lock part (the screen ones are the app's DeviceUtil),
 * and the switches of its three sections: 1 the clean page, 2 the lock screen, 3 the Wi-Fi page.
 * A section's switch is kept in preferences (on unless switched off) and read again by its
 * refreshers, which the daily alarm runs.
 */
public class DeviceUtils {
    /**
     * Preference file that holds the keys "section1" to "section3".
     */
    private static final String PREFS = "lock_sections";
    /**
     * The index is the section number minus one. Every slot starts true, so a section counts as on
     * until it is read.
     */
    private static final boolean[] sections = {true, true, true};
    /**
     * Set once after the first full load and never cleared, so later changes reach the cache only
     * through refresh calls.
     */
    private static boolean loaded;

    public static int dpToPx(float dp) {
        return DeviceUtil.dpToPx(dp);
    }

    public static int getScreenWidth() {
        return DeviceUtil.getScreenWidth();
    }

    /**
     * Unlike the width, the height is read straight from the app's display metrics.
     */
    public static int getScreenHeight() {
        return App.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthDp() {
        return DeviceUtil.getScreenWidthDp();
    }

    public static String getCurrentDate() {
        return DeviceUtil.getCurrentDate();
    }

    /**
     * Returns 0 when the package info cannot be read, so callers must treat 0 as unknown.
     */
    public static long getFirstInstallTime() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.firstInstallTime;
    }

    public static long getLastUpdateTime() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.lastUpdateTime;
    }

    /** This app's launcher icon, null when it cannot be read. */
    public static Drawable getAppIcon() {
        try {
            return App.getContext().getPackageManager().getApplicationIcon(App.getContext().getPackageName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Any lookup failure gives null, which the two time getters turn into 0.
     */
    private static PackageInfo getPackageInfo() {
        try {
            return App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The section must be 1 to 3; 0 or 4 throws ArrayIndexOutOfBoundsException. The nested refresh
     * calls work because the class lock is reentrant.
     */
    private static synchronized boolean isEnabled(int section) {
        if (!loaded) {
            for (int i = 1; i <= 3; i++) {
                refresh(i);
            }
            loaded = true;
        }
        return sections[section - 1];
    }

    private static synchronized void refresh(int section) {
        // A missing key reads as true. If "section2" is stored as false, slot 1 becomes false and
        // isSectionTwoEnabled returns false.
        sections[section - 1] = prefs().getBoolean("section" + section, true);
    }

    public static boolean isSectionOneEnabled() {
        return isEnabled(1);
    }

    public static boolean isSectionTwoEnabled() {
        return isEnabled(2);
    }

    public static boolean isSectionThreeEnabled() {
        return isEnabled(3);
    }

    /**
     * Reads the same slot as isSectionOneEnabled.
     */
    public static boolean isSectionOneExtraEnabled() {
        return isEnabled(1);
    }

    public static boolean isSectionTwoExtraEnabled() {
        return isEnabled(2);
    }

    public static boolean isSectionThreeExtraEnabled() {
        return isEnabled(3);
    }

    /**
     * Update, Install and Timer all reread slot 0 from preferences.
     */
    public static void refreshSectionOneUpdate() {
        refresh(1);
    }

    public static void refreshSectionOneInstall() {
        refresh(1);
    }

    public static void refreshSectionOneTimer() {
        refresh(1);
    }

    public static void refreshSectionTwoUpdate() {
        refresh(2);
    }

    public static void refreshSectionTwoInstall() {
        refresh(2);
    }

    public static void refreshSectionTwoTimer() {
        refresh(2);
    }

    public static void refreshSectionThreeUpdate() {
        refresh(3);
    }

    public static void refreshSectionThreeInstall() {
        refresh(3);
    }

    public static void refreshSectionThreeTimer() {
        refresh(3);
    }
}
