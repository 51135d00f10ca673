/*
 * Shows an AdCel interstitial under the "interstitial" placement. load fetches nothing itself: it
 * checks AdCel.isAvailableAd once, then posts success or failure code 8, or code 6 when the SDK is
 * missing. show checks availability again before displaying.
 */
package com.lorratec.ad.adcel;

import android.content.Context;

import co.adcel.init.AdCel;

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

public class InterstitialAd2 extends AdProvider {
    private static final Logger logger = LoggerFactory.getLogger(AdConstants.TAG_ADCEL_INTERSTITIAL);

    /**
     * Set only by load, so show reports its failure to the callback of the most recent load.
     */
    private AdCallback<AdProvider> listener;

	@Override
	public void destroy() {
	}

	@Override
	public void load(Context context, final Map<String, Object> args, final AdCallback<AdProvider> callback) {
		profile = AdHelper.getAd(args);
		final AdLoadQueue q = new AdLoadQueue();
		final AdConfig loaderConfig = AdHelper.chainParams(AdHelper.getAdLoader(args), this);
		final AdCallback resultCallback = new AdCallbackWrapper<AdProvider>(q, loaderConfig, callback);
		final AdProvider self = this;
		q.init(self, AdHelper.getAdTimeout(args), resultCallback, logger);
		listener = resultCallback;

		if (! AdHelper.isAdCelAvailable()) {
			AdHelper.postCallbackWithArgs(InterstitialAd2.handler, resultCallback, self, 6, AdConstants.SDK_NOT_AVAILABLE, AdConstants.SDK_NOT_AVAILABLE);
		} else {
			// Loaded or a code-8 failure follows, once availability is checked.
			resultCallback.onAdStart(self);
			q.start();
			if (!AdCel.isAvailableAd("interstitial")) {
				AdHelper.postCallbackWithArgs(InterstitialAd2.handler, resultCallback, self, 8, "NotAvailable", "NotAvailable");
			} else {
				// Reports loaded only because an interstitial was available at this check; show
				// does not rely on this result and checks again.
				AdHelper.postCallback(InterstitialAd2.handler, resultCallback, self);
			}
		}
	}

	@Override
	public void show() {
		// When nothing is ready, a failure is posted instead of showing anything.
		if (!AdCel.isAvailableAd("interstitial")) {
			AdHelper.postCallbackWithArgs(handler, listener, this, 8, "NotAvailable", "NotAvailable");
		} else {
			AdCel.showInterstitialAd("interstitial");
		}
	}
}
