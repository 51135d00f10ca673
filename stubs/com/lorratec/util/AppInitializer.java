// Stand-in for the SDK's app-initializer module (outside code: the first commit holds no line of it).
// It keeps the context and the flag Bootstrap gives it.
package com.lorratec.util;

import android.content.Context;

public class AppInitializer {

    private static Context context;
    private static boolean rootState;

    public static void init(Context context) {
        AppInitializer.context = context;
    }

    public static void updateRootState(boolean state) {
        rootState = state;
    }
}
