// Stand-in for Google Mobile Ads' InterstitialAd (outside code not served by a registry): loads a placeholder and, on show, reports it opened and then closed, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A unit id that is missing or starts with "nofill" gets no ad. */
    public void loadAd(AdRequest request) {
        final String unitId = adUnitId;
        handler.post(() -> {
            loaded = unitId != null && !unitId.startsWith("nofill");
            if (adListener == null)
                return;
            if (loaded)
                adListener.onAdLoaded();
            else
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** One show per load; the placeholder is dismissed as soon as it is opened. */
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        handler.post(() -> {
            if (adListener != null)
                adListener.onAdOpened();
        });
        handler.post(() -> {
            if (adListener != null)
                adListener.onAdClosed();
        });
    }
}
