package com.lorratec.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

/** Permission checks. */
public class Permissions {
    /** Whether this app holds the named permission. */
    public static boolean isGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
