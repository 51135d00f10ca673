/*
 * Loads an AppLovin banner view and passes its load, failure and click events to the caller
 * through a wrapper callback built around a load queue that was given the timeout from params.
 * load builds the queue and wrapper first. It then either reports an SDK-unavailable failure, or
 * creates the view, attaches listeners, starts the request, reports the start and starts the
 * queue. The finished view is kept in banner: getView returns it, and destroy, pause and resume
 * forward to it. Each of these does nothing until a load has taken the SDK path.
 */
package com.lorratec.ad.applovin;

import android.content.Context;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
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

public class AppLovinBannerAd extends AdSource {
	private static final Logger log = LoggerFactory.getLogger(AdConstants.APPLOVIN_BANNER_LOG_TAG);

	/**
	 * Assigned only at the end of the SDK path of load, so it stays null after the SDK-unavailable
	 * branch.
	 */
	private AppLovinAdView banner;

	@Override
	public void destroy() {
		// The null guard covers a load that never ran or that stopped at the SDK check.
		if (banner != null) {
			banner.destroy();
		}
	}

	@Override
	public void load(Context context, Map<String, Object> params, AdCallback<AdSource> callback) {
		profile = AdHelper.getAd(params);
		AdLoadQueue queue = new AdLoadQueue();
		AdConfig config = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
		// Every listener below reports through this wrapper rather than the raw callback, so each
		// event passes through the queue and config built here.
		final AdCallback wrapper = new AdCallbackWrapper(queue, config, callback);
		queue.init(this, AdHelper.getAdTimeout(params), wrapper, log);
		if (!AdHelper.isAppLovinAvailable()) {
			// The failure goes through handler instead of a direct call on the wrapper, and no
			// view is created on this branch.
			AdHelper.postCallbackWithArgs(handler, wrapper, this, 6, AdConstants.ERROR_SDK_UNAVAILABLE, AdConstants.ERROR_SDK_UNAVAILABLE);
		} else {
			AdHelper.getAdPlacementId(params);

			AppLovinAdView view = new AppLovinAdView(AppLovinAdSize.BANNER, context);
			view.setAdLoadListener(new AppLovinAdLoadListener() {
				@Override
				public void adReceived(AppLovinAd ad) {
					wrapper.onAdLoaded(AppLovinBannerAd.this);
				}

				@Override
				public void failedToReceiveAd(int errorCode) {
					// The SDK's integer error code is used both as the message text, for example
					// "204", and as the extra value.
					wrapper.onAdFailed(AppLovinBannerAd.this, 1, Integer.toString(errorCode), errorCode);
				}
			});
			// Display and hide events are received but not forwarded to the wrapper.
			view.setAdDisplayListener(new AppLovinAdDisplayListener() {
				@Override
				public void adDisplayed(AppLovinAd ad) {
				}

				@Override
				public void adHidden(AppLovinAd ad) {
				}
			});
			view.setAdClickListener(new AppLovinAdClickListener() {
				@Override
				public void adClicked(AppLovinAd ad) {
					wrapper.onAdClicked(AppLovinBannerAd.this);
				}
			});
			view.loadNextAd();

			// The start is reported and the queue started only after loadNextAd has issued the
			// request.
			wrapper.onAdStart(this);
			queue.start();

			// isAdAllowed(params) is passed through as the flag for this binding.
			AdHelper.bindAdToView(log, handler, view, this, wrapper, AdHelper.isAdAllowed(params));

			// Stored after binding, so getView returns null until load has completed this far.
			banner = view;
		}
	}

	@Override
	public View getView() {
		return banner;
	}

	@Override
	public void pause() {
		if (banner != null) {
			banner.pause();
		}
	}

	@Override
	public void resume() {
		if (banner != null) {
			banner.resume();
		}
	}
}
