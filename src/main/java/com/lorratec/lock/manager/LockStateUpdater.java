package com.lorratec.lock.manager;

/**
 * Settles the lock screen style from the lock configuration's layout style (1 to 3).
 */
public class LockStateUpdater {

    public static void updateLockState() {
        if (LockModeResolver.config != null && LockModeResolver.config.getDisplayConfig() != null) {
            int style = LockModeResolver.config.getDisplayConfig().getLayoutStyle();
            if (style >= 1 && style <= 3) {
                LockPreferences.getInstance().setLockState(style);
            }
        }
    }
}
