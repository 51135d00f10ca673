// Stand-in for Appnext's Appnext (outside code not served by a registry): SDK start-up; the stand-in has nothing to register, so loads work without it.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    private Appnext() {
    }

    public static void init(Context context) {
    }
}
