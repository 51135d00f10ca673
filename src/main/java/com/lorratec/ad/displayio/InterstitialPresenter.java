/*
 * Adapts the display.io SDK's interstitial for one placement to the AdProvider interface. load
 * registers the presenter with InterstitialRegistry and reports at once whether the SDK has
 * already marked the placement ready, and show asks the SDK to display it. Later SDK events reach
 * this presenter's listener through the registry.
 */
package com.lorratec.ad.displayio;

import android.content.Context;

import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdProvider;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;

import io.display.sdk.a_2;

import java.util.Map;

public class InterstitialPresenter extends AdProvider {

	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AdConstants.LOGGER_PRESENTER);

	// common members
	private Context context = null;
	private AdCallback<AdProvider> listener = null;
	private String placementId = null;

	@Override
	public void destroy() {
	}

	/**
	 * Error code 6 is posted when the SDK is unavailable. Otherwise load does not wait: it posts
	 * code 8 "NotAvailable" if the placement is not yet ready and success if it is.
	 */
	@Override
	public void load(Context context, Map<String, Object> params, AdCallback<AdProvider> l) {

		this.context = context;
		this.adName = AdHelper.getAdName(params);
		AdLoadQueue queue = new AdLoadQueue();
		final AdConfig config = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
		final AdCallback<AdProvider> wrapper = new AdCallbackWrapper(queue, config, l);
		listener = wrapper;
		if (!AdHelper.isSdkAvailable()) {
			AdHelper.postCallbackWithArgs(handler, wrapper, this, 6, AdConstants.ERROR_SDK_UNAVAILABLE, AdConstants.ERROR_SDK_UNAVAILABLE);
		} else {
			placementId = AdHelper.getAdPlacementId(params);
			// register this presenter
			InterstitialRegistry.register(placementId, this);
			// start
			wrapper.onAdStart(this);
			queue.start();
			// if this presenter is ready, generate a callback
			if (!InterstitialRegistry.isReady(placementId)) {
				AdHelper.postCallbackWithArgs(handler, wrapper, this, 8, "NotAvailable", "NotAvailable");
			} else {
				AdHelper.postCallback(handler, wrapper, this);
			}
		}
	}

	@Override
	public void show() {
		// if not ready (by this point still not available)
		if (!InterstitialRegistry.isReady(placementId)) {
			// Readiness is checked again because the SDK may have marked the placement ready after
			// load reported it unavailable.
			AdHelper.postCallbackWithArgs(handler, listener, this, 8, "NotAvailable", "NotAvailable");
		} else {
			// show the ad through the SDK
			a_2.b().c(context, placementId);
			// fire show
			AdHelper.notifyShown(handler, listener, this);
		}
	}

	/**
	 * Read by the registry to forward clicks, errors, closes and impressions.
	 */
	public AdCallback<AdProvider> getListener() {
		return listener;
	}

}
