// Stand-in for Appnext's core.Ad (outside code not served by a registry): the full-screen ad shared by Interstitial and Video; loads a placeholder and, on show, reports opened and then closed, on the main looper.
package com.appnext.core;

import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public abstract class Ad {
    public static final String NO_ADS = "No Ads";

    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    protected Ad(String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    /** A placement id that is missing or starts with "nofill" gets no ad. */
    public void loadAd() {
        handler.post(() -> {
            loaded = placementId != null && !placementId.startsWith("nofill");
            if (loaded && onAdLoaded != null)
                onAdLoaded.adLoaded(placementId);
            else if (!loaded && onAdError != null)
                onAdError.adError(NO_ADS);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** One show per load; the placeholder closes as soon as it has been opened and played. */
    public void showAd() {
        if (!loaded)
            return;
        loaded = false;
        handler.post(() -> {
            if (onAdOpened != null)
                onAdOpened.adOpened();
        });
        onPlayed();
        handler.post(() -> {
            if (onAdClosed != null)
                onAdClosed.onAdClosed();
        });
    }

    /** Posts what happens between open and close; nothing for a plain ad. */
    protected void onPlayed() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }
}
