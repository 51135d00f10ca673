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

/**
 * Wraps a Facebook rewarded video. Loading reports through a wrapped callback, and show() plays
 * the video only once it has loaded.
 */
public class FacebookRewardedVideoAd extends AdLifecycleHook {

    private static final g.b.c_2 log = g.b.d_2.a(AdConstants.tagRewarded);
    private RewardedVideoAd rewardedVideoAd;

    //callback
    private AdCallback<AdLifecycleHook> callback;

    @Override
    public void destroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    @Override
    public void prepare(Context context) {
    }

    @Override
    public void load(Context context, final Map<String, Object> params, final AdCallback<AdLifecycleHook> listener) {
        this.config = AdHelper.getAd(params);

        AdLoadQueue loadQueue = new AdLoadQueue<>();
        AdConfig adConfig = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
        final AdCallback callback = new AdCallbackWrapper<>(loadQueue, adConfig, listener);
        loadQueue.enqueue(this, AdHelper.getAdTimeout(params), callback, log);

        // Kept so show() can post a click through the same wrapped callback.
        this.callback = callback;

        //check sdk
        if (!AdHelper.isFacebookAvailable()) {
            AdHelper.postCallbackWithArgs(handler, callback, this, 6,
                    AdConstants.errorSdkMissing, AdConstants.errorSdkMissing);
            return;
        }

        //load
        String placementId = AdHelper.getAdPlacementId(params);
        RewardedVideoAd ad = new RewardedVideoAd(context, placementId);
        ad.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onError(FacebookRewardedVideoAd.this, 1, adError.getErrorMessage(), adError);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                callback.onLoaded(FacebookRewardedVideoAd.this);
            }

            @Override
            public void onAdClicked(Ad ad) {
                callback.onClick(FacebookRewardedVideoAd.this);

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                callback.onImpression(FacebookRewardedVideoAd.this);

            }

            @Override
            public void onRewardedVideoCompleted() {
                // The reward carries no data; completing the video is the only signal.
                callback.onReward(FacebookRewardedVideoAd.this, new AdCallback.Reward() {
                });
            }

            @Override
            public void onRewardedVideoClosed() {
                callback.onClose(FacebookRewardedVideoAd.this);

            }
        });
        ad.loadAd();

        callback.onStart(this);
        loadQueue.flush();
        // The new ad is stored only after onStart and the flush; before that, show() does nothing.
        rewardedVideoAd = ad;
    }

    @Override
    public void show() {
        // Does nothing until the video has loaded. After showing, a click event is posted on the
        // handler.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
            AdHelper.postOnClick(handler, callback, this);
        }
    }

    @Override
    public void pause(Context context) {
    }

    @Override
    public void resume(Context context) {
    }
}
