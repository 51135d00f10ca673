/*
 * Loads and shows a Facebook rewarded video, reporting SDK events through a wrapped callback.
 * load() sets up the timeout queue and fails early through the handler if the SDK is missing;
 * otherwise it creates a new RewardedVideoAd, attaches a listener and starts the load. show()
 * plays the video only once it has loaded, and the lifecycle hooks do nothing here.
 */
package com.lorratec.ad.facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdLifecycleHook;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;

import java.util.Map;

public class FacebookRewardedVideoAd extends AdLifecycleHook {

    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AdConstants.tagRewarded);
    /**
     * Set at the end of each load(); before that it is null, so destroy() and show() do nothing.
     */
    private RewardedVideoAd rewardedVideoAd;

    @Override
    public void destroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void load(Context context, final Map<String, Object> params, final AdCallback<AdLifecycleHook> listener) {
        this.profile = AdHelper.getAd(params);

        AdLoadQueue loadQueue = new AdLoadQueue<>();
        AdConfig adConfig = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
        final AdCallback callback = new AdCallbackWrapper<>(loadQueue, adConfig, listener);
        loadQueue.init(this, AdHelper.getAdTimeout(params), callback, log);

        //check sdk
        if (!AdHelper.isFacebookAvailable()) {
            // Unlike the native loaders there is no install check; only the SDK check gates the
            // load, failing with code 6.
            AdHelper.postCallbackWithArgs(handler, callback, this, 6,
                    AdConstants.errorSdkMissing, AdConstants.errorSdkMissing);
            return;
        }

        //load
        String placementId = AdHelper.getAdPlacementId(params);
        // A new ad is created on every load() and replaces the stored one.
        RewardedVideoAd ad = new RewardedVideoAd(context, placementId);
        ad.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onAdFailed(FacebookRewardedVideoAd.this, 1, adError.getErrorMessage(), adError);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                callback.onAdLoaded(FacebookRewardedVideoAd.this);
            }

            @Override
            public void onAdClicked(Ad ad) {
                callback.onAdClicked(FacebookRewardedVideoAd.this);

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                callback.onAdImpression(FacebookRewardedVideoAd.this);

            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion of the video is what is reported as the reward; closing is reported
                // separately below.
                callback.onAdReward(FacebookRewardedVideoAd.this);
            }

            @Override
            public void onRewardedVideoClosed() {
                callback.onAdClosed(FacebookRewardedVideoAd.this);

            }
        });
        ad.loadAd();

        callback.onAdStart(this);
        loadQueue.start();
        rewardedVideoAd = ad;
    }

    @Override
    public void show() {
        // Does nothing until the video has loaded.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }
}
