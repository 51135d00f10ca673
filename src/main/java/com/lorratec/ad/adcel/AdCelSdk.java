/*
 * Thin static wrappers around the AdCel SDK's setup and lifecycle calls, each swallowing any
 * Throwable, so a missing or failing SDK never reaches the caller.
 */
package com.lorratec.ad.adcel;

import android.app.Activity;

import co.adcel.init.AdCel;

import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.SyncSettings;
import com.lorratec.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdCelSdk {
    private static final Logger logger = LoggerFactory.getLogger(AdConstants.TAG_ADCEL_SDK);

    public static void initialize(Activity activity, SyncSettings settings) {
        try {
            // Initializes only with non-null settings and a non-empty proxy password, and only
            // once, because an SDK that is already initialized is skipped.
            if (settings != null && !StringUtils.isEmpty(settings.getProxyPassword())) {
                if (!AdCel.isSDKInitialized()) {
                    AdCel.initializeSDK(activity, settings.getProxyPassword(), settings.getPort());
                }
            }
        } catch (Throwable throwable) {}
    }

    public static void setLogging(boolean enabled) {
        try {
            AdCel.setLogging(enabled);
        } catch (Throwable throwable) {}
    }

    public static void resume(Activity activity) {
        try {
            AdCel.onResume(activity);
        } catch (Throwable throwable) {}
    }

    public static void pause(Activity activity) {
        try {
            AdCel.onPause(activity);
        } catch (Throwable throwable) {}
    }

    public static void destroy(Activity activity) {
        try {
            AdCel.onDestroy(activity);
        } catch (Throwable throwable) {}
    }
}
