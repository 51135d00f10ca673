package com.lorratec.lock.system;

import android.os.Build;

import java.util.Locale;

/**
 * Tells the ROMs that keep overlay windows off the lock screen; there the lock is shown as an
 * activity (LockActivity) instead of a window.
 */
public class RomChecker {
    private static final String[] RESTRICTIVE = {"xiaomi", "huawei", "honor", "oppo", "vivo", "meizu", "oneplus"};

    public static boolean isRestrictiveRom() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        for (String rom : RESTRICTIVE) {
            if (maker.contains(rom)) {
                return true;
            }
        }
        return false;
    }
}
