/*
 * Loads a MoPub banner into a MoPubView and exposes that view as the ad. load() wraps the listener
 * with a load queue bounded by the per-ad timeout and fails early with code 6 when MoPub is
 * unavailable. Otherwise it issues the banner request, starts the queue and binds the view through
 * AdHelper.bindAdToView.
 */
package com.lorratec.ad.mopub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdSource;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;

import java.util.Map;

public class MoPubBannerAd extends AdSource {
	private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_MOPUB_BANNER);

	/**
	 * Assigned only at the end of load, so after the early failure getView returns null and
	 * destroy does nothing.
	 */
	private ViewGroup adView;

	@Override
	public void destroy() {
		if (adView instanceof MoPubView) {
			((MoPubView) adView).destroy();
		}
	}

	@Override
	public void load(Context context, Map<String, Object> params, AdCallback<AdSource> adListener) {
		this.profile = AdHelper.getAd(params);
		final AdLoadQueue adLoadQueue = new AdLoadQueue();
		AdConfig adConfig = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
		// From here on adListener is the wrapper, so every later report goes through the load
		// queue.
		adListener = new AdCallbackWrapper(adLoadQueue, adConfig, adListener);
		adLoadQueue.init(this, AdHelper.getAdTimeout(params), adListener, log);

		if (!AdHelper.isMoPubAvailable()) {
			AdHelper.postCallbackWithArgs(handler, adListener, this, 6, AdConstants.MSG_MOPUB_UNAVAILABLE, AdConstants.MSG_MOPUB_UNAVAILABLE);
			return;
		}

		final String placementId = AdHelper.getAdPlacementId(params);

		MoPubView adView = new MoPubView(context);
		adView.setAdUnitId(placementId);

		adView.setBannerAdListener(new MoPubView.BannerAdListener() {
			@Override
			public void onBannerLoaded(MoPubView moPubView) {
			}

			@Override
			public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
			}

			@Override
			public void onBannerClicked(MoPubView moPubView) {
			}

			@Override
			public void onBannerExpanded(MoPubView moPubView) {
			}

			@Override
			public void onBannerCollapsed(MoPubView moPubView) {
			}
		});

		boolean testing = AdHelper.isEnabled(params);
		if (testing) {
			// Test mode is only switched on here; a false flag leaves the view's default.
			adView.setTesting(testing);
		}
		adView.loadAd();

		adListener.onAdStart(this);
		adLoadQueue.start();
		AdHelper.bindAdToView(log, handler, adView, this, adListener, AdHelper.isAdAllowed(params));
		this.adView = adView;
	}

	@Override
	public View getView() {
		return adView;
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

}
