package com.lorratec.analytics.e;

import android.content.Context;
import android.content.pm.PackageManager;

/** Permission checks. */
public class a_2 {
    /** Whether this app holds the named permission. */
    public static boolean b(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
