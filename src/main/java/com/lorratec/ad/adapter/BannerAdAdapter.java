/*
 * Loads one Google banner for the ad framework and exposes it as this source's view. load wraps
 * the caller's callback in an AdCallbackWrapper tied to an AdLoadQueue timeout, and then either
 * posts an unavailable failure or builds an AdView or NativeExpressAdView, sends the request and
 * binds the view. The SDK listener turns Google events into wrapper calls and parses the loaded
 * view into info. destroy, pause and resume forward to whichever view type was created.
 */
package com.lorratec.ad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdSource;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.Permission;
import com.lorratec.util.StringUtils;

import java.util.Map;

public class BannerAdAdapter
	extends AdSource
{
	/**
	 * Holds either an AdView or a NativeExpressAdView, and stays null if load never built one.
	 */
	private ViewGroup adView;
	private final static org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(AdConstants.BANNER_LOGGER_NAME);

	@Override
	public void destroy()
	{
		// Both type checks are false for null, so calling this before a view exists does nothing.
		if (adView instanceof AdView)
			((AdView)adView).destroy();
		if (adView instanceof NativeExpressAdView)
			((NativeExpressAdView)adView).destroy();
	}

	@Override
	public void load(Context context, Map<String, Object> requestMap, AdCallback<AdSource> callback)
	{
		this.profile = com.lorratec.ad.helper.AdHelper.getAd(requestMap);
		final AdLoadQueue async = new AdLoadQueue();
		final AdConfig config = com.lorratec.ad.helper.AdHelper.chainParams(com.lorratec.ad.helper.AdHelper.getAdLoader(requestMap), this);
		final AdCallback wrapper = new AdCallbackWrapper(async, config, callback);
		async.init(this,
			com.lorratec.ad.helper.AdHelper.getAdTimeout(requestMap),
			wrapper,
			LOGGER);

		// When AdMob is unavailable the failure is posted through the handler rather than called
		// directly, and no view is created.
		if (!com.lorratec.ad.helper.AdHelper.isAdMobAvailable())
			com.lorratec.ad.helper.AdHelper.postCallbackWithArgs(BannerAdAdapter.handler, wrapper, this,
				6,
				AdConstants.UNAVAILABLE_MESSAGE,
				AdConstants.UNAVAILABLE_MESSAGE);
		else
		{
			final String placementId = com.lorratec.ad.helper.AdHelper.getAdPlacementId(requestMap);
			final int weight = com.lorratec.ad.helper.AdHelper.getAdWeight(requestMap);
			final boolean advanced = g.a.b.f_2.a(weight, Permission.READ);
			String requestId = com.lorratec.ad.helper.AdHelper.getResolvedRequestId(requestMap);
			// Advanced banners start at 320x250 and the rest at SMART_BANNER; a recognised request
			// id then overrides either choice.
			AdSize initialSize = (advanced ? AdHelper.defaultBannerSize : AdSize.SMART_BANNER);
			AdSize adSize = com.lorratec.ad.adapter.AdHelper.parseAdSize(requestId, initialSize);
			// One listener serves both view types; inside it, adView refers to this class's field,
			// not to the local variables declared below.
			AdListener listener = new AdListener()
			{
				@Override
				public void onAdLoaded()
				{
					// Parses the view stored in the field, which is assigned at the end of load,
					// so it depends on that assignment happening before the SDK reports the load.
					BannerAdAdapter.this.info = AdHelper.parseViewAd(adView);
					// The event name joins the prefix, the ad name and the weight with
					// underscores.
					com.lorratec.ad.helper.AdHelper.reportAdEvent(config,
						AdConstants.LOADED_EVENT_PREFIX + "_" + com.lorratec.ad.helper.AdHelper.getAdName(BannerAdAdapter.this) + "_" + weight,
						BannerAdAdapter.this.info);
					wrapper.onAdLoaded(BannerAdAdapter.this);
				}

				@Override
				public void onAdClosed()
				{
					wrapper.onAdClosed(BannerAdAdapter.this);
				}

				@Override
				public void onAdFailedToLoad(int errorCode)
				{
					String message = AdHelper.getErrorName(errorCode);
					wrapper.onAdFailed(BannerAdAdapter.this,
						1,
						message,
						errorCode);
				}

				@Override
				public void onAdLeftApplication()
				{
					// Leaving the application is forwarded as a reward.
					wrapper.onAdReward(BannerAdAdapter.this);
				}

				@Override
				public void onAdOpened()
				{
					// Opening the ad is forwarded as a click.
					wrapper.onAdClicked(BannerAdAdapter.this);
				}
			};

			// Advanced banners use NativeExpressAdView; the rest use AdView. Both branches
			// otherwise follow the same steps.
			if (!advanced)
			{
				AdView adView = new AdView(context);
				adView.setAdSize(adSize);
				adView.setAdUnitId(placementId);
				adView.setAdListener(listener);
				AdRequest.Builder adRequest = new AdRequest.Builder();
				String testDeviceId = com.lorratec.ad.helper.AdHelper.getPrefix(requestMap);
				// A non-empty value from getPrefix is added as a test device for this request.
				if (!StringUtils.isEmpty(testDeviceId))
					adRequest.addTestDevice(testDeviceId);
				// Steps run in this order: send the request, report the start, start the timeout
				// queue, then bind the view. The field is assigned last.
				adView.loadAd(adRequest.build());
				wrapper.onAdStart(this);
				async.start();
				com.lorratec.ad.helper.AdHelper.bindAdToView(LOGGER,
					BannerAdAdapter.handler,
					adView,
					this,
					wrapper,
					com.lorratec.ad.helper.AdHelper.isAdAllowed(requestMap));
				this.adView = adView;
			}
			else
			{
				NativeExpressAdView adView = new NativeExpressAdView(context);
				// Only the native express view gets WRAP_CONTENT layout params before sizing.
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
				adView.setLayoutParams(layoutParams);
				adView.setAdSize(adSize);
				adView.setAdUnitId(placementId);
				adView.setAdListener(listener);
				AdRequest.Builder adRequest = new AdRequest.Builder();
				String testDeviceId = com.lorratec.ad.helper.AdHelper.getPrefix(requestMap);
				if (!StringUtils.isEmpty(testDeviceId))
					adRequest.addTestDevice(testDeviceId);
				adView.loadAd(adRequest.build());
				wrapper.onAdStart(this);
				async.start();
				com.lorratec.ad.helper.AdHelper.bindAdToView(LOGGER,
					BannerAdAdapter.handler,
					adView,
					this,
					wrapper,
					com.lorratec.ad.helper.AdHelper.isAdAllowed(requestMap));
				this.adView = adView;
			}
		}
	}

	@Override
	public View getView()
	{
		return adView;
	}

	@Override
	public void pause()
	{
		if (adView instanceof AdView)
			((AdView)adView).pause();
		if (adView instanceof NativeExpressAdView)
			((NativeExpressAdView)adView).pause();
	}

	@Override
	public void resume()
	{
		if (adView instanceof AdView)
			((AdView)adView).resume();
		if (adView instanceof NativeExpressAdView)
			((NativeExpressAdView)adView).resume();
	}
}
