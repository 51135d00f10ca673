// Stand-in for MoPub's MoPubInterstitial (outside code not served by a registry): loads a placeholder and, on show, reports it shown and then dismissed, on the main looper.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Test mode changes nothing in the placeholder. */
    public void setTesting(boolean testing) {
    }

    /** A unit id that is missing or starts with "nofill" gets no ad. */
    public void load() {
        handler.post(() -> {
            ready = adUnitId != null && !adUnitId.startsWith("nofill");
            if (listener == null)
                return;
            if (ready)
                listener.onInterstitialLoaded(this);
            else
                listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** One show per load; the placeholder is dismissed as soon as it is shown. */
    public void show() {
        if (!ready)
            return;
        ready = false;
        handler.post(() -> {
            if (listener != null)
                listener.onInterstitialShown(this);
        });
        handler.post(() -> {
            if (listener != null)
                listener.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
    }
}
