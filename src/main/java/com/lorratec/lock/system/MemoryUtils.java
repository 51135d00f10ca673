/*
 * Turns ActivityManager's memory snapshot into a whole percent of available memory.
 */
package com.lorratec.lock.system;

import android.app.ActivityManager;
import android.content.Context;

import com.lorratec.lock.core.App;

public class MemoryUtils {

    /** Available memory as a percent of the total, 0 when unknown. */
    public static int getFreeMemoryPercent() {
        ActivityManager manager = (ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0;
        }
        // The multiply comes before the divide, in long arithmetic. 1.5 GB free of 4 GB gives 150
        // / 4, truncated to 37.
        return (int) (info.availMem * 100 / info.totalMem);
    }
}
