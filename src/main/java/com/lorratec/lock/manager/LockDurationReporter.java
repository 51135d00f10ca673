package com.lorratec.lock.manager;

import com.lorratec.lock.core.App;
import com.lorratec.lock.model.LockStrings;

/**
 * Reports how long the lock screen was looked at: from the screen turning on (startTime) to the
 * next screen off or unlock, in seconds.
 */
public class LockDurationReporter {
    public static long startTime;

    public static void reportDuration() {
        if (startTime > 0) {
            App.getTracker().logEvent(LockStrings.lockDurationEvent, "duration", (System.currentTimeMillis() - startTime) / 1000);
            startTime = 0;
        }
    }
}
