package com.lorratec.lock.system;

import com.lorratec.lock.core.App;

/**
 * Screen helpers of the lock part.
 */
public class DeviceUtils {

    public static int dpToPx(float dp) {
        float density = App.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
