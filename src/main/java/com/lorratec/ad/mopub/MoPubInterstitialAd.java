/*
 * Loads a MoPub interstitial for an Activity and shows it on request. load() wraps the listener
 * with a load queue bounded by the per-ad timeout. It fails early with code 6 when MoPub is
 * unavailable or code 2 when the context is not an Activity; otherwise it builds, requests and
 * stores the interstitial. Clicks are the only listener event passed on, through the stored
 * wrapper.
 */
package com.lorratec.ad.mopub;

import android.app.Activity;
import android.content.Context;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdProvider;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;

import java.util.Map;

public class MoPubInterstitialAd extends AdProvider {
	private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_MOPUB_INTERSTITIAL);

	/**
	 * Set only after a request is made, so show and destroy do nothing after either early failure.
	 */
	private MoPubInterstitial interstitial;

	private AdCallback<AdProvider> callback;

	@Override
	public void destroy() {
		if (interstitial != null) {
			interstitial.destroy();
		}
	}

	@Override
	public void load(Context context, Map<String, Object> params, AdCallback<AdProvider> adListener) {
		this.profile = AdHelper.getAd(params);
		final AdLoadQueue adLoadQueue = new AdLoadQueue();
		AdConfig adConfig = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
		adListener = new AdCallbackWrapper(adLoadQueue, adConfig, adListener);
		adLoadQueue.init(this, AdHelper.getAdTimeout(params), adListener, log);
		// Kept so a click can be reported through the wrapped listener.
		callback = adListener;

		if (!AdHelper.isMoPubAvailable()) {
			AdHelper.postCallbackWithArgs(handler, adListener, this, 6, AdConstants.MSG_MOPUB_UNAVAILABLE, AdConstants.MSG_MOPUB_UNAVAILABLE);
			return;
		}

		final String placementId = AdHelper.getAdPlacementId(params);

		// MoPubInterstitial is built from an Activity, so any other Context fails before a request
		// is made.
		if (!(context instanceof Activity)) {
			AdHelper.postCallbackWithArgs(handler, adListener, this, 2, "context not a activity!", null);
			return;
		}
		Activity activity = (Activity) context;
		final MoPubInterstitial interstitial = new MoPubInterstitial(activity, placementId);
		interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
			@Override
			public void onInterstitialLoaded(MoPubInterstitial interstitial) {

			}

			@Override
			public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

			}

			@Override
			public void onInterstitialShown(MoPubInterstitial interstitial) {

			}

			@Override
			public void onInterstitialClicked(MoPubInterstitial interstitial) {
				// Uses the field, not the parameter, because adListener is reassigned in load and
				// so cannot be captured here.
				AdHelper.postOnClick(handler, callback, MoPubInterstitialAd.this);
			}

			@Override
			public void onInterstitialDismissed(MoPubInterstitial interstitial) {

			}
		});

		boolean testing = AdHelper.isEnabled(params);
		if (testing) {
			interstitial.setTesting(testing);
		}
		interstitial.load();

		adListener.onAdStart(this);
		adLoadQueue.start();
		this.interstitial = interstitial;
	}

	@Override
	public void show() {
		// Calling show before the ad is ready, or after a failed load, does nothing.
		if (interstitial != null && interstitial.isReady()) {
			interstitial.show();
		}
	}

}
