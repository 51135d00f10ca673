/*
 * Requests a MoPub native ad laid out by the native layout in the request policy, and renders it
 * into a view on demand. load() wraps the caller's listener with a load queue and keeps both the
 * wrapper and the isAdAllowed flag. It fails with code 6 when MoPub is unavailable or code 2 when
 * no layout is set; otherwise it registers a static renderer and makes the request. createView
 * later builds the view through the ad's own renderer, binds it with that flag and calls prepare
 * on the base native ad.
 */
package com.lorratec.ad.mopub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.lorratec.ads.ActivityAd;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdManager;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.view.NativeAdViewBinder;

import java.util.EnumSet;
import java.util.Map;

public class MoPubNativeAd extends ActivityAd {
	private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_MOPUB_NATIVE);

	private MoPubNative nativeLoader;

	private NativeAd nativeAd;

	/**
	 * The wrapped listener from load; createView reports through it, so load must run first.
	 */
	private AdCallback<ActivityAd> callback;

	/**
	 * True until load replaces it with the isAdAllowed value, which happens before any early
	 * return; createView passes it to bindAdToView.
	 */
	private boolean prepareOnShow = true;

	@Override
	public Object getIcon() {
		return null;
	}

	@Override
	public Object getCoverImage() {
		return null;
	}

	@Override
	public View createView(Context context, NativeAdViewBinder binder, ViewGroup container) {
		View adView = null;
		// Returns null unless a request was made and an ad that has not been destroyed is present.
		if (nativeLoader != null && nativeAd != null && !nativeAd.isDestroyed()) {
			MoPubAdRenderer moPubAdRenderer = nativeAd.getMoPubAdRenderer();
			if (moPubAdRenderer != null) {
				adView = moPubAdRenderer.createAdView(context, container);
				if (adView != null) {

					moPubAdRenderer.renderAdView(adView, nativeAd.getBaseNativeAd());
					AdHelper.postOnDismiss(handler, callback, this);
					AdHelper.bindAdToView(log, handler, adView, this, callback, prepareOnShow);
					prepareView(adView);
				}
			}
		}
		return adView;
	}

	@Override
	public String format(Object obj) {
		return obj != null ? obj.toString() : null;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public String getBody() {
		return null;
	}

	@Override
	public String getIconUrl() {
		return null;
	}

	@Override
	public String getImageUrl() {
		return null;
	}

	@Override
	public String getCallToAction() {
		return null;
	}

	@Override
	public void destroy() {
		// The ad is destroyed before its loader; either may be null when load stopped early or no
		// ad arrived.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		if (nativeLoader != null) {
			nativeLoader.destroy();
		}
	}

	@Override
	public void load(Context context, Map<String, Object> params, final AdCallback<ActivityAd> adListener) {
		this.profile = AdHelper.getAd(params);
		final AdLoadQueue adLoadQueue = new AdLoadQueue();
		AdConfig adConfig = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
		final AdCallback<ActivityAd> wrapLisener = new AdCallbackWrapper(adLoadQueue, adConfig, adListener);
		adLoadQueue.init(this, AdHelper.getAdTimeout(params), wrapLisener, log);

		this.callback = wrapLisener;

		prepareOnShow = AdHelper.isAdAllowed(params);

		if (!AdHelper.isMoPubAvailable()) {
			AdHelper.postCallbackWithArgs(handler, wrapLisener, this, 6, AdConstants.MSG_MOPUB_UNAVAILABLE, AdConstants.MSG_MOPUB_UNAVAILABLE);
			return;
		}

		final String placementId = AdHelper.getAdPlacementId(params);
		AdManager.AdRequest2 adRequest2 = AdHelper.getPolicy(params);
		// A missing policy and a policy without a native layout both fail with code 2; the layout
		// is needed below to build the renderer's binder.
		if (adRequest2 == null || adRequest2.nativeLayout == null) {
			AdHelper.postCallbackWithArgs(handler, wrapLisener, this, 2, AdConstants.MSG_NO_NATIVE_LAYOUT, null);
			return;
		}

		MoPubNative moPubNative = new MoPubNative(context, placementId, new MoPubNative.MoPubNativeNetworkListener() {
			@Override
			public void onNativeLoad(NativeAd nativeAd) {
			}

			@Override
			public void onNativeFail(NativeErrorCode errorCode) {
			}
		});

		// The renderer fills the layout's views from the ad's assets, and createView reads it back
		// through getMoPubAdRenderer.
		MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(adRequest2.nativeLayout.toViewBinder());
		moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);

		RequestParameters requestParameters = new RequestParameters.Builder()
			.desiredAssets(EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT, RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE, RequestParameters.NativeAdAsset.STAR_RATING))
			.build();
		moPubNative.makeRequest(requestParameters);

		wrapLisener.onAdStart(this);
		adLoadQueue.start();
		// Stored last, so a loader exists only once a request has been made; createView requires
		// it.
		this.nativeLoader = moPubNative;
	}

	/**
	 * Hands the view to the base ad's prepare; with no ad or no base ad it does nothing.
	 */
	public void prepareView(View view) {
		BaseNativeAd baseNativeAd = null;
		if (nativeAd != null) {
			baseNativeAd = nativeAd.getBaseNativeAd();
		}

		if (baseNativeAd != null) {
			baseNativeAd.prepare(view);
		}
	}


}
