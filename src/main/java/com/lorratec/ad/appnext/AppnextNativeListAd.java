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

import g.b.c_2;
import g.b.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List of native ads sharing one API instance, which this list alone finishes.
 */
public class AppnextNativeListAd extends NativeListAd {
	private static final c_2 log = d_2.a(AdConstants.APPNEXT_NATIVE_LIST_LOG_TAG);
	private AppnextAPI api;
	private List<ActivityAd> adList;

	@Override
	public void destroy() {
		if (api != null) {
			api.finish();
		}
	}

	@Override
	public void load(final Context context, final Map<String, Object> data, final AdCallback<NativeListAd> callback) {
		this.data = AdHelper.getAd(data);
		AdLoadQueue queue = new AdLoadQueue();
		AdConfig config = AdHelper.chainParams(AdHelper.getAdLoader(data), this);
		final AdCallback wrapper = new AdCallbackWrapper(queue, config, callback);
		queue.init(this, AdHelper.getAdTimeout(data), wrapper, log);
		if (!AdHelper.isAppnextAvailable()) {
			AdHelper.postCallbackWithArgs(handler, wrapper, this, 6, AdConstants.ERROR_SDK_UNAVAILABLE, AdConstants.ERROR_SDK_UNAVAILABLE);
		} else {
			String placementId = AdHelper.getAdPlacementId(data);
			// Count comes from the ad config; the SDK may return fewer.
			int adNumber = AdHelper.getAd(data).getAdCount();

			final AppnextAPI api = new AppnextAPI(context, placementId);
			api.setAdListener(new AppnextAPI.AppnextAdListener() {
				@Override
				public void onAdsLoaded(ArrayList<AppnextAd> ads) {
					if (ads != null && ads.size() > 0) {
						// Null entries are skipped, so the list can be shorter than the result, or
						// even empty.
						List<ActivityAd> adList = new ArrayList();
						for (int i = 0; i < ads.size(); i++) {
							AppnextAd ad = ads.get(i);
							if (ad == null) {
								continue;
							}

							// Each item uses the list's API; item destroy leaves it open.
							AppnextNativeAd nativeAd = new AppnextNativeAd(data, api, ad);
							// Events of each item are reported as events of the list.
							nativeAd.load(context, data, new AdCallback<ActivityAd>() {
								@Override
								public void onLoaded(ActivityAd item) {
								}

								@Override
								public void onFailed(ActivityAd item, int code, String message, Object extra) {
								}

								@Override
								public void onRewarded(ActivityAd item, AdCallback.AdError error) {
									wrapper.onRewarded(AppnextNativeListAd.this, error);
								}

								@Override
								public void onClicked(ActivityAd item) {
									wrapper.onClicked(AppnextNativeListAd.this);
								}

								@Override
								public void onLoading(ActivityAd item) {
								}

								@Override
								public void onCancelled(ActivityAd item) {
									wrapper.onCancelled(AppnextNativeListAd.this);
								}

								@Override
								public void onTimedOut(ActivityAd item) {
									wrapper.onTimedOut(AppnextNativeListAd.this);
								}

								@Override
								public void onShown(ActivityAd item) {
									wrapper.onShown(AppnextNativeListAd.this);
								}

								@Override
								public void onClosed(ActivityAd item) {
									wrapper.onClosed(AppnextNativeListAd.this);
								}

								@Override
								public void onLeftApplication(ActivityAd item) {
									wrapper.onLeftApplication(AppnextNativeListAd.this);
								}

								@Override
								public void onCompleted(ActivityAd item) {
									wrapper.onCompleted(AppnextNativeListAd.this);
								}
							});

							adList.add(nativeAd);
						}

						// Replaced as a whole so readers never see a half-built list.
						AppnextNativeListAd.this.adList = adList;

						wrapper.onLoaded(AppnextNativeListAd.this);
					} else {
						wrapper.onFailed(AppnextNativeListAd.this, 1, AdConstants.ERROR_NO_ADS, AdConstants.ERROR_NO_ADS);
					}
				}

				@Override
				public void onError(String error) {
					wrapper.onFailed(AppnextNativeListAd.this, 1, error, error);
				}
			});
			// Listener is in place before this request starts.
			api.loadAds(new AppnextAdRequest().setCount(adNumber));
			wrapper.onLoading(this);
			queue.start();
			this.api = api;
		}
	}
}
