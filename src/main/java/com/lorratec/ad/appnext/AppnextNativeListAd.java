/*
 * Loads a batch of Appnext native ads with one AppnextAPI request and wraps each one as an
 * AppnextNativeAd that shares that API. load either reports an SDK-unavailable failure or issues a
 * request sized by the profile's ad count. onAdsLoaded builds the list, skipping null entries, and
 * reports a single load for the whole list. Each item gets a callback that forwards its
 * user-facing events as events of the list and drops its own load, failure and start events.
 * destroy finishes the shared API, which the items themselves never do.
 */
package com.lorratec.ad.appnext;

import android.content.Context;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.lorratec.ads.ActivityAd;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.NativeListAd;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppnextNativeListAd extends NativeListAd {
	private static final Logger log = LoggerFactory.getLogger(AdConstants.APPNEXT_NATIVE_LIST_LOG_TAG);
	private AppnextAPI api;
	/**
	 * Null until a successful response, so getAds returns null before then.
	 */
	private List<ActivityAd> adList;

	@Override
	public List<ActivityAd> getAds() {
		return adList;
	}

	@Override
	public void destroy() {
		if (api != null) {
			api.finish();
		}
	}

	@Override
	public void load(final Context context, final Map<String, Object> data, final AdCallback<NativeListAd> callback) {
		this.profile = AdHelper.getAd(data);
		AdLoadQueue queue = new AdLoadQueue();
		AdConfig config = AdHelper.chainParams(AdHelper.getAdLoader(data), this);
		final AdCallback wrapper = new AdCallbackWrapper(queue, config, callback);
		queue.init(this, AdHelper.getAdTimeout(data), wrapper, log);
		if (!AdHelper.isAppnextAvailable()) {
			AdHelper.postCallbackWithArgs(handler, wrapper, this, 6, AdConstants.ERROR_SDK_UNAVAILABLE, AdConstants.ERROR_SDK_UNAVAILABLE);
		} else {
			String placementId = AdHelper.getAdPlacementId(data);
			// The request size is the ad count taken from the profile in data.
			int adNumber = AdHelper.getAd(data).getAdCount();

			final AppnextAPI api = new AppnextAPI(context, placementId);
			api.setAdListener(new AppnextAPI.AppnextAdListener() {
				@Override
				public void onAdsLoaded(ArrayList<AppnextAd> ads) {
					if (ads != null && ads.size() > 0) {
						// If every returned entry is null, this list stays empty but the load is
						// still reported as successful.
						List<ActivityAd> adList = new ArrayList();
						for (int i = 0; i < ads.size(); i++) {
							AppnextAd ad = ads.get(i);
							if (ad == null) {
								continue;
							}

							// The protected constructor marks the item as preloaded, so its
							// destroy leaves the shared api alone and its load below only installs
							// the callback and options.
							AppnextNativeAd nativeAd = new AppnextNativeAd(data, api, ad);
							// Events of each item are reported as events of the list.
							nativeAd.load(context, data, new AdCallback<ActivityAd>() {
								// The item's load, failure and start are ignored because the list
								// reports its own.
								@Override
								public void onAdLoaded(ActivityAd item) {
								}

								@Override
								public void onAdFailed(ActivityAd item, int code, String message, Object extra) {
								}

								@Override
								public void onAdError(ActivityAd item, AdCallback.AdError2 error) {
									wrapper.onAdError(AppnextNativeListAd.this, error);
								}

								@Override
								public void onAdClicked(ActivityAd item) {
									wrapper.onAdClicked(AppnextNativeListAd.this);
								}

								@Override
								public void onAdStart(ActivityAd item) {
								}

								@Override
								public void onAdImpression(ActivityAd item) {
									wrapper.onAdImpression(AppnextNativeListAd.this);
								}

								@Override
								public void onAdExpired(ActivityAd item) {
									wrapper.onAdExpired(AppnextNativeListAd.this);
								}

								@Override
								public void onAdOpened(ActivityAd item) {
									wrapper.onAdOpened(AppnextNativeListAd.this);
								}

								@Override
								public void onAdClosed(ActivityAd item) {
									wrapper.onAdClosed(AppnextNativeListAd.this);
								}

								@Override
								public void onAdReward(ActivityAd item) {
									wrapper.onAdReward(AppnextNativeListAd.this);
								}

								@Override
								public void onAdComplete(ActivityAd item) {
									wrapper.onAdComplete(AppnextNativeListAd.this);
								}
							});

							adList.add(nativeAd);
						}

						// Assigned before onAdLoaded so that getAds already returns the list
						// inside the caller's callback.
						AppnextNativeListAd.this.adList = adList;

						wrapper.onAdLoaded(AppnextNativeListAd.this);
					} else {
						// A null or empty response is reported as a failure with the no-ads error
						// as both message and extra.
						wrapper.onAdFailed(AppnextNativeListAd.this, 1, AdConstants.ERROR_NO_ADS, AdConstants.ERROR_NO_ADS);
					}
				}

				@Override
				public void onError(String error) {
					wrapper.onAdFailed(AppnextNativeListAd.this, 1, error, error);
				}
			});
			api.loadAds(new AppnextAdRequest().setCount(adNumber));
			wrapper.onAdStart(this);
			queue.start();
			// Stored after the request is issued; destroy only finishes an api that load created
			// on this branch.
			this.api = api;
		}
	}
}
