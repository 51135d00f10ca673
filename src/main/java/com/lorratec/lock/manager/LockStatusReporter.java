package com.lorratec.lock.manager;

import com.lorratec.lock.core.App;
import com.lorratec.lock.model.LockStrings;
import com.lorratec.lock.view.LockView;

/**
 * Reports the lock screen being seen: status 1 with its ad shown, 2 without.
 */
public class LockStatusReporter {

    public static void reportLockStatus() {
        App.getTracker().logEvent(LockStrings.lockStringLockStatus, "status", LockView.getInstance().adLoaded ? 1L : 2L);
    }
}
