package com.lorratec.util.system;

import android.content.Context;

/**
 * The same settings helper under the package name the app's screens import.
 */
public class SystemSettings extends com.lorratec.util.settings.SystemSettings {

    public static boolean openDataSettings(Context c) {
        return openMobileDataSettings(c);
    }
}
