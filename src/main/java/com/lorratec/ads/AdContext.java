/*
 * Keeps the application context in a static field, set through the package-private init.
 */
package com.lorratec.ads;

import android.content.Context;

public class AdContext {

    private static Context appContext;

    static void init(Context context){
        // Storing the application context rather than the argument keeps no Activity alive.
        appContext = context.getApplicationContext();
    }

}
