// Stand-in for Appnext's AppnextAPI (outside code not served by a registry): loads the asked number of placeholder AppnextAds, reporting on the main looper.
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class AppnextAPI {
    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private AppnextAdListener listener;

    public AppnextAPI(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AppnextAdListener listener) {
        this.listener = listener;
    }

    /** A placement id that is missing or starts with "nofill" gets no ads. */
    public void loadAds(final AppnextAdRequest request) {
        handler.post(() -> {
            if (listener == null)
                return;
            if (placementId == null || placementId.startsWith("nofill")) {
                listener.onError(com.appnext.core.Ad.NO_ADS);
                return;
            }
            ArrayList<AppnextAd> ads = new ArrayList<>();
            for (int i = 1; i <= request.count; i++)
                ads.add(new AppnextAd(placementId, i));
            listener.onAdsLoaded(ads);
        });
    }

    // Impressions and clicks are reported to Appnext's servers, which the stand-in has none of.
    public void adImpression(AppnextAd ad) {
    }

    public void adClicked(AppnextAd ad) {
    }

    public void privacyClicked(AppnextAd ad) {
    }

    public void finish() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
