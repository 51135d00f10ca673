/*
 * Loads an AdCel banner into a BannerAdContainer and reports the outcome through an
 * AdCallbackWrapper tied to an AdLoadQueue with the ad's timeout. Without the SDK, load posts
 * failure code 6 on the handler. Otherwise the banner listener turns a load into onAdLoaded and a
 * failure into code 8. pause, resume and destroy forward to the container once load has stored it.
 */
package com.lorratec.ad.adcel;

import android.content.Context;
import android.view.View;

import co.adcel.adbanner.BannerAdContainer;
import co.adcel.adbanner.BannerListener;

import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdSource;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;

public class BannerAd extends AdSource {
    private static final Logger logger = LoggerFactory.getLogger(AdConstants.TAG_ADCEL_BANNER);

    /**
     * Assigned only at the end of the SDK branch of load, so getView returns null before that
     * point or when the SDK is unavailable.
     */
    private BannerAdContainer container;

	@Override
	public View getView() {
		return container;
	}

    @Override
    public void destroy() {
    	// Does nothing if called before a successful load, since the container is only assigned
    	// inside load.
    	if (container != null) {
    		container.destroy();
    	}
    }

	@Override
	public void load(Context context, final Map<String, Object> args, final AdCallback<AdSource> callback) {
		profile = AdHelper.getAd(args);
		final AdLoadQueue q = new AdLoadQueue();
		final AdConfig loaderConfig = AdHelper.chainParams(AdHelper.getAdLoader(args), this);
		final AdCallback resultCallback = new AdCallbackWrapper<AdSource>(q, loaderConfig, callback);
		final AdSource self = this;
		q.init(self, AdHelper.getAdTimeout(args), resultCallback, logger);
		if (! AdHelper.isAdCelAvailable()) {
			AdHelper.postCallbackWithArgs(BannerAd.handler, resultCallback, self, 6, AdConstants.SDK_NOT_AVAILABLE, AdConstants.SDK_NOT_AVAILABLE);
		} else {
			// This local container shadows the field until it is bound to the ad and stored at the
			// end of this branch.
			final BannerAdContainer container = new BannerAdContainer(context);
			BannerListener listener = new BannerListener() {
				@Override
				public void onBannerLoadSuccess(String message) {
					resultCallback.onAdLoaded(self);
				}

				@Override
				public void onBannerPaused() {
				}

				@Override
				public void onBannerResumed() {
				}

				@Override
				public void onBannerLoadFailed() {
					// The same code 8 that the interstitial and native loaders report when no ad
					// is available.
					resultCallback.onAdFailed(self, 8, "NotAvailable", "NotAvailable");
				}
			};
			container.setBannerListener(listener);
			container.loadNextAd();
			// Success or failure is reported by the listener once the next ad has loaded.
			resultCallback.onAdStart(self);
			q.start();
			AdHelper.bindAdToView(logger, BannerAd.handler, container, self, resultCallback, AdHelper.isAdAllowed(args));
			BannerAd.this.container = container;
		}
	}

    @Override
    public void pause() {
    	// Like destroy, this does nothing without a prior successful load.
    	if (container != null) {
    		container.pause();
    	}
    }

    @Override
    public void resume() {
    	if (container != null) {
    		container.resume();
    	}
    }
}
