package com.lorratec.common;

import android.content.Context;

/**
 * Holds the application context for the static helpers of the SDK and the app; init must run
 * before any getContext call.
 */
public class AppContext {
    private static Context appContext;

    private AppContext() {
    }

    public static Context getContext() {
        return appContext;
    }

    public static void init(Context context) {
        if (context != null) {
            // The application context, so that a passed Activity is never retained.
            appContext = context.getApplicationContext();
        }
    }

    /** Told of a helper's events, e.g. a component turned on or off. */
    public interface Callback {
        void onEvent(String event, Object data);
    }
}
