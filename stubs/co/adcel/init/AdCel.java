// Stand-in for AdCel's AdCel (outside code not served by a registry): SDK start-up with an app key and ad types, and the interstitial and native requests, answered on the main looper.
package co.adcel.init;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import co.adcel.nativeads.AdCelNative;
import co.adcel.nativeads.NativeAd;

import java.util.Arrays;
import java.util.List;

public final class AdCel {
    private static String appKey;
    private static List<String> adTypes;
    private static boolean logging;

    private AdCel() {
    }

    public static boolean isSDKInitialized() {
        return appKey != null;
    }

    /** adTypes lists the zones served, comma separated ("interstitial,banner,native"); null serves all. */
    public static void initializeSDK(Activity activity, String key, String types) {
        appKey = key;
        adTypes = types != null ? Arrays.asList(types.split("\\s*,\\s*")) : null;
        log("initialized, zones " + adTypes);
    }

    public static void setLogging(boolean enabled) {
        logging = enabled;
    }

    private static void log(String message) {
        if (logging)
            Log.d("AdCel", message);
    }

    // The stand-in keeps no per-activity state.
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** A zone has an ad once the SDK runs with an app key that does not start with "nofill". */
    public static boolean isAvailableAd(String zone) {
        return appKey != null && !appKey.startsWith("nofill") && (adTypes == null || adTypes.contains(zone));
    }

    /** AdCel reports no interstitial events that the stand-in could fire. */
    public static void showInterstitialAd(String zone) {
        log("show " + zone + (isAvailableAd(zone) ? "" : ": no ad"));
    }

    public static void loadNativeAd(Context context, final int count, final boolean video, boolean muted,
            final AdCelNative.AdLoadListener listener) {
        final String key = appKey;
        final boolean available = isAvailableAd("native");
        new Handler(Looper.getMainLooper()).post(() -> {
            log("native " + count + (available ? "" : ": no ad"));
            if (!available) {
                listener.onAdLoadFailed();
                return;
            }
            for (int i = 1; i <= count; i++)
                listener.onContentAdLoadSuccess(new NativeAd(key + " #" + i, video));
        });
    }
}
