package com.lorratec.lock.system;

import android.content.Context;

/**
 * Values the lock part shares between its screens.
 */
public class AppConstants {
    /** Adds CLEAR_TASK to the lock part's page launches where it is set. */
    public static boolean clearTaskOnLaunch;
    /** The name shown on the lock screen. */
    public static String lockName;
    /** The live lock page while it is up (restrictive ROMs); dialogs over the lock attach to it. */
    public static Context activityContext;
    /** The page the "light" tile opens, and the "data" extra it is given. */
    public static Class<?> targetActivity;
    public static String targetData;
}
