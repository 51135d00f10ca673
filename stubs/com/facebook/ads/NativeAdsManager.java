// Stand-in for Facebook Audience Network's NativeAdsManager (outside code not served by a registry): loads the asked number of placeholder NativeAds at once, reporting on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** A placement id that is missing or starts with "nofill" gets no ads. */
    public void loadAds() {
        handler.post(() -> {
            ads.clear();
            next = 0;
            if (NativeAd.isNoFill(placementId)) {
                if (listener != null)
                    listener.onAdError(AdError.NO_FILL);
                return;
            }
            for (int i = 1; i <= count; i++) {
                NativeAd ad = new NativeAd(placementId, placementId + " #" + i);
                ad.markLoaded();
                ads.add(ad);
            }
            if (listener != null)
                listener.onAdsLoaded();
        });
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    /** Hands out the loaded ads in turn, starting again after the last. */
    public NativeAd nextNativeAd() {
        return ads.isEmpty() ? null : ads.get(next++ % ads.size());
    }
}
