/*
 * Loads an Appnext interstitial, reports its lifecycle through a wrapper callback built around a
 * load queue with a timeout, and shows it on request. load keeps the wrapper in listener for show.
 * It then either reports an SDK-unavailable failure, or builds the interstitial, registers
 * callbacks and starts loading. A successful load is reported only after an eCPM lookup finishes,
 * and the lookup result goes into info. show does nothing unless load stored an interstitial that
 * reports itself loaded.
 */
package com.lorratec.ad.appnext;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.ECPM;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnECPMLoaded;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdProvider;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;

public class AppnextInterstitialAd extends AdProvider {
	private static final Logger log = LoggerFactory.getLogger(AdConstants.APPNEXT_INTERSTITIAL_LOG_TAG);
	private Interstitial interstitial;
	/**
	 * Holds the wrapper from the latest load; show uses it to report that the ad was shown.
	 */
	private AdCallback<AdProvider> listener;

	@Override
	public void destroy() {
		if (interstitial != null) {
			interstitial.destroy();
		}
	}

	@Override
	public void load(final Context context, Map<String, Object> data, final AdCallback<AdProvider> callback) {
		this.profile = AdHelper.getAd(data);
		AdLoadQueue queue = new AdLoadQueue();
		AdConfig config = AdHelper.chainParams(AdHelper.getAdLoader(data), this);
		final AdCallback wrapper = new AdCallbackWrapper(queue, config, callback);
		queue.init(this, AdHelper.getAdTimeout(data), wrapper, log);
		listener = wrapper;
		if (!AdHelper.isAppnextAvailable()) {
			AdHelper.postCallbackWithArgs(handler, wrapper, this, 6, AdConstants.ERROR_SDK_UNAVAILABLE, AdConstants.ERROR_SDK_UNAVAILABLE);
		} else {
			String placementId = AdHelper.getAdPlacementId(data);

			// A local final copy lets the inner callbacks reach the interstitial, because the
			// field is assigned only at the end of load.
			final Interstitial interstitial = new Interstitial(context, placementId);
			interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
				@Override
				public void adLoaded(String placementId) {
					// Report the load only after the eCPM lookup has finished either way.
					interstitial.getECPM(new OnECPMLoaded() {
						@Override
						public void ecpm(ECPM ecpm) {
							info = AdHelper.createRequest();
							// An eCPM of 1.5 is stored as "1.5". A null ECPM object leaves the
							// eCPM text null while info still exists.
							info.setEcpm(ecpm != null ? Float.toString(ecpm.getEcpm()) : null);
							wrapper.onAdLoaded(AppnextInterstitialAd.this);
						}

						@Override
						public void error(String s) {
							// When the lookup fails, info is cleared, but the ad is still reported
							// as loaded.
							info = null;
							wrapper.onAdLoaded(AppnextInterstitialAd.this);
						}
					});
				}
			});
			interstitial.setOnAdErrorCallback(new OnAdError() {
				@Override
				public void adError(String error) {
					// The SDK's error string serves as both message and extra.
					wrapper.onAdFailed(AppnextInterstitialAd.this, 1, error, error);
				}
			});
			interstitial.setOnAdOpenedCallback(new OnAdOpened() {
				@Override
				public void adOpened() {
					wrapper.onAdOpened(AppnextInterstitialAd.this);
				}
			});
			interstitial.setOnAdClickedCallback(new OnAdClicked() {
				@Override
				public void adClicked() {
					wrapper.onAdClicked(AppnextInterstitialAd.this);
				}
			});
			interstitial.setOnAdClosedCallback(new OnAdClosed() {
				@Override
				public void onAdClosed() {
					wrapper.onAdClosed(AppnextInterstitialAd.this);
				}
			});
			interstitial.loadAd();

			wrapper.onAdStart(this);
			queue.start();
			// Assigned last, so show and destroy see no interstitial unless load took this branch.
			this.interstitial = interstitial;
		}
	}

	@Override
	public void show() {
		// The isAdLoaded check keeps showAd from running before the SDK holds an ad, and in that
		// case nothing is reported.
		if (interstitial != null && interstitial.isAdLoaded()) {
			interstitial.showAd();
			AdHelper.notifyShown(handler, listener, this);
		}
	}
}
