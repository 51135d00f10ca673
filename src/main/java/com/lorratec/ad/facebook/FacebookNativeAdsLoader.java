/*
 * Loads several Facebook native ads at once through a NativeAdsManager and exposes them as a list
 * of FacebookNativeAd wrappers. load() runs the same setup and precondition checks as the single
 * ad, then requests ads for the placement. When the manager reports success, each unique ad is
 * wrapped and its events are forwarded to the list's callback, and the new list replaces ads
 * before the list reports itself loaded. A manager error fails the whole list.
 */
package com.lorratec.ad.facebook;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.lorratec.ads.ActivityAd;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.NativeListAd;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FacebookNativeAdsLoader extends NativeListAd {

    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AdConstants.tagNativeList);
    private NativeAdsManager adsManager;
    /**
     * Null until the first successful load; each success replaces it with a new list.
     */
    private List<ActivityAd> ads;

    @Override
    public List<ActivityAd> getAds() {
        return ads;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void load(final Context context, final Map<String, Object> params, final AdCallback<NativeListAd> listener) {
        this.profile = AdHelper.getAd(params);
        AdLoadQueue loadQueue = new AdLoadQueue<>();
        AdConfig adConfig = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
        final AdCallback callback = new AdCallbackWrapper<>(loadQueue, adConfig, listener);
        loadQueue.init(this, AdHelper.getAdTimeout(params), callback, log);

        boolean autoLoad = AdHelper.isAutoLoad(params);
        if (autoLoad && !FacebookAdUtils.isFacebookInstalled(context)) {
            AdHelper.postCallbackWithArgs(handler, callback, this, 9,
                    AdConstants.errorNoNetwork, AdConstants.errorNoNetwork);
            return;
        }

        //check sdk
        if (!AdHelper.isFacebookAvailable()) {
            AdHelper.postCallbackWithArgs(handler, callback, this, 6,
                    AdConstants.errorSdkMissing, AdConstants.errorSdkMissing);
            return;
        }

        //load
        String placementId = AdHelper.getAdPlacementId(params);
        // The number of ads requested comes from the ad profile in params.
        int adCount = AdHelper.getAd(params).getAdCount();
        final NativeAdsManager manager = new NativeAdsManager(context, placementId, adCount);
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                List<ActivityAd> activityAds = new ArrayList<>();
                // Bounded by the unique ad count, and null ads are skipped, so the list can be
                // shorter: three unique ads with one null give two wrappers.
                for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
                    // This reads the manager created by this call of load().
                    NativeAd ad = manager.nextNativeAd();
                    if (ad == null)
                        continue;
                    // The constructor requires a loaded ad and throws IllegalArgumentException
                    // otherwise.
                    FacebookNativeAd activityAd = new FacebookNativeAd(params, ad);
                    // forwards the events of each ad to the list; loading is reported by the list itself
                    activityAd.load(context, params, new AdCallback<ActivityAd>() {
                        @Override
                        public void onAdLoaded(ActivityAd ad) {
                        }

                        @Override
                        public void onAdFailed(ActivityAd ad, int code, String message, Object extras) {
                        }

                        @Override
                        public void onAdError(ActivityAd ad, AdCallback.AdError2 reward) {
                            callback.onAdError(FacebookNativeAdsLoader.this, reward);
                        }

                        @Override
                        public void onAdClicked(ActivityAd ad) {
                            callback.onAdClicked(FacebookNativeAdsLoader.this);
                        }

                        @Override
                        public void onAdStart(ActivityAd ad) {

                        }

                        @Override
                        public void onAdReward(ActivityAd ad) {
                            callback.onAdReward(FacebookNativeAdsLoader.this);
                        }

                        @Override
                        public void onAdOpened(ActivityAd ad) {
                            callback.onAdOpened(FacebookNativeAdsLoader.this);
                        }

                        @Override
                        public void onAdImpression(ActivityAd ad) {
                            callback.onAdImpression(FacebookNativeAdsLoader.this);

                        }

                        @Override
                        public void onAdClosed(ActivityAd ad) {
                            callback.onAdClosed(FacebookNativeAdsLoader.this);
                        }

                        @Override
                        public void onAdComplete(ActivityAd ad) {
                            callback.onAdComplete(FacebookNativeAdsLoader.this);
                        }

                        @Override
                        public void onAdExpired(ActivityAd ad) {
                            callback.onAdExpired(FacebookNativeAdsLoader.this);
                        }
                    });
                    activityAds.add(activityAd);
                }
                // Assigned before onAdLoaded, so the callback can read the list through getAds().
                ads = activityAds;
                callback.onAdLoaded(FacebookNativeAdsLoader.this);
            }

            @Override
            public void onAdError(AdError adError) {
                // Unlike the single ad, the failure carries no extras.
                callback.onAdFailed(FacebookNativeAdsLoader.this, 1, adError.getErrorMessage(), null);
            }
        });

        // As in the single ad, onAdStart and the timeout queue follow the request.
        manager.loadAds();

        callback.onAdStart(this);
        loadQueue.start();

        adsManager = manager;
    }
}
