package com.lorratec.common;

import android.app.ActivityManager;
import android.content.Context;

/** Device state the SDK parts share. */
public class Common {
    /** Whether the system considers itself low on memory, or the device a low-RAM one. */
    public static boolean isLowMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.lowMemory || manager.isLowRamDevice();
    }
}
