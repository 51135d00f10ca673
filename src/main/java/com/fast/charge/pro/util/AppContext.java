package com.fast.charge.pro.util;

import android.content.Context;

/**
 * Holds the application context for static helpers; init must run before any getContext call.
 */
public class AppContext {
    private static Context appContext;

    private AppContext() {
    }

    public static final Context getContext() {
        // Assertions are usually off at runtime, so an early call just returns null.
        assert appContext != null;
        return appContext;
    }

    public static final void init(Context context) {
        if (context != null) {
            // Stores the application context so a passed Activity is never retained.
            appContext = context.getApplicationContext();
        }
    }
}
