/*
 * Reports through PowerManager whether the device is interactive. A missing service reads as
 * screen off.
 */
package com.lorratec.lock.system;

import android.content.Context;
import android.os.PowerManager;

import com.lorratec.lock.core.App;

public class ScreenUtils {

    public static boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) App.getContext().getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }
}
