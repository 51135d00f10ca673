/*
 * Loads and shows one full-screen Google interstitial for the ad framework. load wraps the
 * callback with an AdLoadQueue timeout, either posts an unavailable failure or creates the
 * InterstitialAd with a listener that maps SDK events to wrapper calls, and sends the request.
 * show then displays the ad only once the SDK reports it loaded.
 */
package com.lorratec.ad.adapter;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdProvider;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.util.StringUtils;

import java.util.Map;

public class InterstitialAdAdapter
	extends AdProvider
{
	/**
	 * Holds the wrapper, not the raw callback passed to load.
	 */
	private AdCallback<AdProvider> callback;
	/**
	 * Assigned only after the request is sent; the listener and show both read it from here.
	 */
	private InterstitialAd interstitialAd;
	private final static org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(AdConstants.INTERSTITIAL_LOGGER_NAME);

	@Override
	public void destroy()
	{

	}

	@Override
	public void load(Context context, Map<String, Object> requestMap, AdCallback<AdProvider> callback)
	{
		this.profile = com.lorratec.ad.helper.AdHelper.getAd(requestMap);
		final AdLoadQueue async = new AdLoadQueue();
		final AdConfig config = com.lorratec.ad.helper.AdHelper.chainParams(com.lorratec.ad.helper.AdHelper.getAdLoader(requestMap), this);
		final AdCallback wrapper = new AdCallbackWrapper(async, config, callback);
		async.init(this,
			com.lorratec.ad.helper.AdHelper.getAdTimeout(requestMap),
			wrapper,
			LOGGER);

		this.callback = wrapper;

		// When AdMob is unavailable the failure is posted through the handler and interstitialAd
		// keeps its earlier value.
		if (!com.lorratec.ad.helper.AdHelper.isAdMobAvailable())
			com.lorratec.ad.helper.AdHelper.postCallbackWithArgs(InterstitialAdAdapter.handler, wrapper, this,
				6,
				AdConstants.UNAVAILABLE_MESSAGE,
				AdConstants.UNAVAILABLE_MESSAGE);
		else
		{
			final String placementId = com.lorratec.ad.helper.AdHelper.getAdPlacementId(requestMap);
			InterstitialAd adView = new InterstitialAd(context);
			adView.setAdUnitId(placementId);
			adView.setAdListener(new AdListener()
			{
				@Override
				public void onAdLoaded()
				{
					// Reads the field, not the local adView, so parsing depends on the field being
					// set before the load completes.
					InterstitialAdAdapter.this.info = AdHelper.parseInterstitialAd(interstitialAd);
					// Unlike the banner event, this name has no weight suffix.
					com.lorratec.ad.helper.AdHelper.reportAdEvent(config,
						AdConstants.LOADED_EVENT_PREFIX + "_" + com.lorratec.ad.helper.AdHelper.getAdName(InterstitialAdAdapter.this),
						InterstitialAdAdapter.this.info);
					wrapper.onAdLoaded(InterstitialAdAdapter.this);
				}

				@Override
				public void onAdClosed()
				{
					wrapper.onAdClosed(InterstitialAdAdapter.this);
				}

				@Override
				public void onAdFailedToLoad(int errorCode)
				{
					String message = AdHelper.getErrorName(errorCode);
					wrapper.onAdFailed(InterstitialAdAdapter.this,
						1,
						message,
						errorCode);
				}

				@Override
				public void onAdLeftApplication()
				{
					// Leaving the application counts as a click and then a reward, in that order.
					wrapper.onAdClicked(InterstitialAdAdapter.this);
					wrapper.onAdReward(InterstitialAdAdapter.this);
				}

				@Override
				public void onAdOpened()
				{
					wrapper.onAdOpened(InterstitialAdAdapter.this);
				}
			});
			AdRequest.Builder b = new AdRequest.Builder();
			String testDeviceId = com.lorratec.ad.helper.AdHelper.getPrefix(requestMap);
			if (!StringUtils.isEmpty(testDeviceId))
				b.addTestDevice(testDeviceId);
			adView.loadAd(b.build());
			wrapper.onAdStart(this);
			async.start();
			this.interstitialAd = adView;
		}
	}

	@Override
	public void show()
	{
		// Does nothing when load never created an ad or the SDK has not finished loading it.
		if (interstitialAd != null
			&& interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
	}
}
