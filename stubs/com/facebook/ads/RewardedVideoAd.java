// Stand-in for Facebook Audience Network's RewardedVideoAd (outside code not served by a registry): loads a placeholder video and, on show, reports impression, completion and close on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private RewardedVideoAdListener adListener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        this.adListener = adListener;
    }

    /** A placement id that is missing or starts with "nofill" gets no ad. */
    public void loadAd() {
        handler.post(() -> {
            loaded = !NativeAd.isNoFill(placementId);
            if (adListener == null)
                return;
            if (loaded)
                adListener.onAdLoaded(this);
            else
                adListener.onError(this, AdError.NO_FILL);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** One show per load; the placeholder video plays to its end and closes. */
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        handler.post(() -> {
            if (adListener != null)
                adListener.onLoggingImpression(this);
        });
        handler.post(() -> {
            if (adListener != null)
                adListener.onRewardedVideoCompleted();
        });
        handler.post(() -> {
            if (adListener != null)
                adListener.onRewardedVideoClosed();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }
}
