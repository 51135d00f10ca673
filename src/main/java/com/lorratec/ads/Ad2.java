/*
 * Declares the load-and-destroy contract every ad type shares, with results delivered through an
 * AdCallback typed to the ad itself.
 */
package com.lorratec.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public interface Ad2<T> {

    /**
     * Interface fields are implicitly static and final, so this one main-thread Handler is shared
     * by every implementation.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    void load(Context context, Map<String, Object> extra, AdCallback<T> listener);

    void destroy();

}
