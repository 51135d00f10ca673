/*
 * Wraps one Appnext native ad: it either loads the ad through AppnextAPI or takes one already
 * loaded, exposes the ad's fields through getters, and fills a binder-supplied view holder with
 * them. The public constructor is for standalone use, where load creates the API and destroy later
 * finishes it. The protected constructor takes an ad and a shared API from a list; load then
 * requests nothing and only sets the options and the listener. readOptions and updateInfo serve
 * both paths, setting the binding flags and filling info with country and eCPM. createView binds
 * images, texts, privacy and rating, then hooks impression and click reporting to the API and to
 * listener.
 */
package com.lorratec.ad.appnext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.lorratec.ads.ActivityAd;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdResources;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.helper.ImageOptions;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.ad.view.NativeViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Map;

public class AppnextNativeAd extends ActivityAd {
	private static final Logger log = LoggerFactory.getLogger(AdConstants.APPNEXT_NATIVE_LOG_TAG);
	/**
	 * Set by load; createView and the click listener report through it, so load has to run before
	 * a view is created.
	 */
	private AdCallback<ActivityAd> listener;
	private AppnextAPI api;
	private AppnextAd ad;
	// True when built around an API instance owned by someone else.
	private final boolean preloaded;
	/**
	 * Both flags stay true until readOptions overwrites them from data.
	 */
	private boolean enableTracking = true;
	private boolean enableReporting = true;

	public AppnextNativeAd() {
		preloaded = false;
	}

	/**
	 * Requires a non-null ad, and fills info at once because no load callback will do it for this
	 * ad.
	 */
	protected AppnextNativeAd(Map<String, Object> data, AppnextAPI api, AppnextAd ad) {
		if (ad == null) {
			throw new IllegalArgumentException(AdConstants.ERROR_NULL_AD);
		}
		this.profile = AdHelper.getAd(data);
		readOptions(data);
		this.api = api;
		this.ad = ad;

		updateInfo();

		this.preloaded = true;
	}

	private void readOptions(Map<String, Object> data) {
		enableTracking = AdHelper.isAdAllowed(data);
		enableReporting = AdHelper.isAdEnabled(data);
	}

	/**
	 * Each getter returns null when ad is null, so info may hold null country or eCPM.
	 */
	private void updateInfo() {
		info = AdHelper.createRequest();
		info.setCountry(getCountry());
		info.setEcpm(getEcpmText());
	}

	@Override
	public View createView(Context context, final NativeAdViewBinder view, ViewGroup parent) {
		// Returns null when there is no ad yet, and also when the binder gives no holder or no
		// root view; callers must handle null.
		if (ad == null) {
			return null;
		}
		final AppnextAd ad = this.ad;
		NativeViewHolder views = view.createViewHolder(parent);
		if (views == null) {
			return null;
		}

		View rootView = views.getRootView();
		if (rootView == null) {
			return null;
		}

		View coverView = views.getImageView();
		if (coverView != null) {
			loadImage(getCoverImage(), coverView);
		}

		// The casts expect TextViews in these slots; any other view type makes them throw
		// ClassCastException.
		TextView titleView = (TextView) views.getTitleView();
		if (titleView != null) {
			titleView.setText(getTitle());
		}

		TextView descriptionView = (TextView) views.getBodyView();
		if (descriptionView != null) {
			descriptionView.setText(getBody());
		}

		TextView buttonView = (TextView) views.getCallToActionView();
		if (buttonView != null) {
			buttonView.setText(getCallToAction());
		}

		// getRatingText and getPrivacyText both return null, so these views are given null text.
		TextView ratingText = (TextView) views.getRatingTextView();
		if (ratingText != null) {
			ratingText.setText(getRatingText());
		}

		TextView privacyText = (TextView) views.getPrivacyTextView();
		if (privacyText != null) {
			privacyText.setText(getPrivacyText());
		}

		View privacyView = views.getPrivacyView();
		if (privacyView != null) {
			// The privacy drawable is set as the image of an ImageView and as the background of
			// any other view, and both kinds get the privacy click listener.
			if (privacyView instanceof ImageView) {
				((ImageView) privacyView).setImageResource(AdResources.Drawables.ad_appnext_privacy);
			} else {
				privacyView.setBackgroundResource(AdResources.Drawables.ad_appnext_privacy);
			}
			privacyView.setOnClickListener(privacyClickListener);
		}

		if (views.getRatingView() != null) {
			// getStoreRating yields null when the rating is missing or cannot be parsed.
			views.setRating(getStoreRating());
		}

		View iconView = views.getIconView();
		// Only an ImageView icon is filled, from getIcon, which is the ad's wide image URL, and
		// made visible.
		if (iconView instanceof ImageView) {
			loadImage(getIcon(), iconView);
			iconView.setVisibility(View.VISIBLE);
		}

		AdHelper.postOnDismiss(handler, listener, this);
		AdHelper.bindAdToViewWithListener(log, handler, rootView, this, listener, enableTracking,
				new View.OnAttachStateChangeListener() {
					@Override
					public void onViewAttachedToWindow(View view) {
						api.adImpression(AppnextNativeAd.this.ad);
						listener.onAdOpened(AppnextNativeAd.this);
					}

					@Override
					public void onViewDetachedFromWindow(View view) {
					}
				});
		// A click anywhere on the root view goes to onAdClickListener.
		bindClickListener(rootView);

		return rootView;
	}

	@Override
	public String format(Object url) {
		// Any non-null value is turned into text with toString; null stays null.
		return url != null ? url.toString() : null;
	}

	public void loadImage(Object url, View view) {
		// Only String URLs go to Universal Image Loader; null and other types are ignored.
		if (url instanceof String) {
			String loadUrl = (String) url;
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(loadUrl, ImageOptions.forView(view));
		}
	}

	@Override
	public void destroy() {
		// A shared API instance is finished by the ad that created it.
		if (api != null && !preloaded) {
			api.finish();
		}
	}

	@Override
	public void load(final Context context, Map<String, Object> data, final AdCallback<ActivityAd> callback) {
		this.profile = AdHelper.getAd(data);
		AdLoadQueue queue = new AdLoadQueue();
		AdConfig config = AdHelper.chainParams(AdHelper.getAdLoader(data), this);
		final AdCallback wrapper = new AdCallbackWrapper(queue, config, callback);
		queue.init(this, AdHelper.getAdTimeout(data), wrapper, log);
		// Set before the SDK check, so items built by the protected constructor also receive the
		// listener when their load is called.
		listener = wrapper;

		readOptions(data);
		if (!AdHelper.isAppnextAvailable()) {
			AdHelper.postCallbackWithArgs(handler, wrapper, this, 6, AdConstants.ERROR_SDK_UNAVAILABLE, AdConstants.ERROR_SDK_UNAVAILABLE);
		} else {
			String placementId = AdHelper.getAdPlacementId(data);
			// When an ad is already present, nothing is requested: there is no onAdStart, the
			// queue is not started, and api remains the shared instance.
			if (ad == null) {
				final AppnextAPI api = new AppnextAPI(context, placementId);
				api.setAdListener(new AppnextAPI.AppnextAdListener() {
					@Override
					public void onAdsLoaded(ArrayList<AppnextAd> ads) {
						// One ad is requested and only the first entry is used; an empty or null
						// list is reported as a failure with the no-ads error.
						if (ads != null && ads.size() > 0) {
							ad = ads.get(0);

							updateInfo();

							wrapper.onAdLoaded(AppnextNativeAd.this);
						} else {
							wrapper.onAdFailed(AppnextNativeAd.this, 1, AdConstants.ERROR_NO_ADS, AdConstants.ERROR_NO_ADS);
						}
					}

					@Override
					public void onError(String error) {
						wrapper.onAdFailed(AppnextNativeAd.this, 1, error, error);
					}
				});
				api.loadAds(new AppnextAdRequest().setCount(1));

				wrapper.onAdStart(this);
				queue.start();
				this.api = api;
			}
		}
	}

	@Override
	public String getIconUrl() {
		return null;
	}

	@Override
	public Object getIcon() {
		return ad != null ? ad.getImageURLWide() : null;
	}

	@Override
	public Object getCoverImage() {
		return ad != null ? ad.getImageURL() : null;
	}

	@Override
	public String getImageUrl() {
		return ad != null ? ad.getAdPackage() : null;
	}

	@Override
	public String getCallToAction() {
		return ad != null ? ad.getButtonText() : null;
	}

	@Override
	public String getTitle() {
		return ad != null ? ad.getAdTitle() : null;
	}

	@Override
	public String getBody() {
		return ad != null ? ad.getAdDescription() : null;
	}

	public String getCountry() {
		return ad != null ? ad.getCountry() : null;
	}

	/**
	 * An eCPM of 0.25f becomes "0.25"; an exception from the SDK is swallowed and yields null.
	 */
	public String getEcpmText() {
		String ecpm = null;
		try {
			if (ad != null) {
				ecpm = Float.toString(ad.getECPM());
			}
		} catch (Exception ex) {
		}
		return ecpm;
	}

	public String getPrivacyText() {
		return null;
	}

	/**
	 * The rating string is parsed as a double, so "4.5" gives 4.5, while a missing or unparseable
	 * string gives null.
	 */
	public Double getStoreRating() {
		Double rating = null;
		if (ad != null && ad.getStoreRating() != null) {
			try {
				rating = Double.parseDouble(ad.getStoreRating());
			} catch (Exception ex) {
			}
		}
		return rating;
	}

	public String getRatingText() {
		return null;
	}

	final View.OnClickListener onAdClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Clicks that arrive before an API and an ad exist are ignored, so no click reaches
			// the SDK or the listener.
			if (api == null || ad == null) {
				return;
			}
			api.adClicked(ad);
			listener.onAdClicked(AppnextNativeAd.this);
		}
	};

	final View.OnClickListener privacyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (api == null || ad == null) {
				return;
			}
			api.privacyClicked(ad);
		}
	};

	public void bindClickListener(View view) {
		view.setOnClickListener(onAdClickListener);
	}
}
