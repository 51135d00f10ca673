/*
 * Loads ads from a chain one after another until one succeeds, and stands in for that winner.
 * load() wraps the caller's listener with a load queue bounded by the zone timeout, then posts a
 * step that takes the next ad from the chain and loads it. While no ad has won, a failure posts
 * the step again, and the first ad to load becomes currentAd. Results from any other ad go to
 * AdHelper.postAction instead of the caller, while events from currentAd are forwarded as this
 * waterfall's own; an exhausted chain reports failure code 10.
 */
package com.lorratec.ad.chain;

import android.content.Context;
import android.util.Pair;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdData;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.AdType;

import g.a.b.f_2;

import java.util.Map;

/**
 * ordered chain of ads
 */
public class AdWaterfall implements ExtendedAd<AdWaterfall> {
	private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_AD_WATERFALL);

	/**
	 * Null until the first ad loads, or set to a NoopAd on failure for position ZERO; once it is
	 * set, later loads and failures no longer reach the caller.
	 */
	private Ad2 currentAd = null;

	@Override
	public void destroy() {
		if (currentAd != null) {
			currentAd.destroy();
		}
	}

	@Override
	public void load(final Context context, final Map<String, Object> params, final AdCallback<AdWaterfall> externalListener) {
		final AdLoadQueue adLoadQueue = new AdLoadQueue();
		AdConfig adConfig = AdHelper.getAdLoader(params);
		AdCallbackWrapper<AdWaterfall> wrapperListener = new AdCallbackWrapper<>(adLoadQueue, adConfig, externalListener);
		adLoadQueue.init(this, AdHelper.getZoneTimeout(params), wrapperListener, log);

		String placement = AdHelper.getPlacement(params);
		int position = AdHelper.getPosition(params);

		if (f_2.a(position, AdType.ZERO)) {
			// once the whole waterfall has failed, a placeholder stops later entries from taking over
			wrapperListener.addCallback(new AdListener2<AdWaterfall>() {
				@Override
				public void onAdFailed(AdWaterfall adWaterfall, int code, String message, Object extra) {
					if (currentAd == null) {
						currentAd = new NoopAd();
					}
				}
			});
		}

		final AdListener2<AdWaterfall> adListener = wrapperListener;
		final AdSource<Ad2> chain = AdChainFactory.createChain(params);
		final Runnable self = new Runnable() {
			@Override
			public void run() {
				Pair<Ad2, Map<String, Object>> item = chain.next();
				if (item == null) {
					adListener.onAdFailed(AdWaterfall.this, 10, "fall end", null);
					return;
				}
				Ad2 ad = item != null ? item.first : null;
				Map<String, Object> params1 = item != null ? item.second : null;

				// A pair with a null part is skipped by posting the next step, but only while
				// nothing has won.
				if (ad == null || params1 == null) {
					if (currentAd == null) {
						Ad2.handler.post(this);
					}
					return;
				}

				final Runnable next = this;
				ad.load(context, params1, new AdListener2<Ad2>() {
					// Only the first result from this ad counts, so one ad cannot advance the
					// chain twice.
					boolean done = false;

					@Override
					public void onAdExpired(Ad2 ad) {
					}

					@Override
					public void onAdFailed(Ad2 ad, int code, String message, Object extra) {
						// The first failure advances the chain only while nothing has won; a
						// failed ad that is not currentAd goes to postAction.
						if (!done) {
							done = true;
							if (currentAd == null) {
								Ad2.handler.post(next);
							}
							if (currentAd != ad) {
								AdHelper.postAction(Ad2.handler, ad);
							}
						}
					}

					@Override
					public void onAdError(Ad2 ad, AdCallback.AdError2 event) {
						if (currentAd == ad) {
							adListener.onAdError(AdWaterfall.this, event);
						}
					}

					@Override
					public void onAdLoaded(Ad2 ad) {
						// Only a first result that arrives while the slot is empty claims it: if
						// ad A already won, a later B sees currentAd != B and goes to postAction,
						// not to the caller.
						if (!done) {
							if (currentAd == null) {
								currentAd = ad;
							}
						}
						done = true;
						if (currentAd != ad) {
							AdHelper.postAction(Ad2.handler, ad);
						} else {
							adListener.onAdLoaded(AdWaterfall.this);
						}
					}

					@Override
					public void onAdStart(Ad2 ad) {
						// Start is forwarded for every ad in the chain, unlike the events below,
						// which reach the caller only for currentAd.
						adListener.onAdStart(AdWaterfall.this);
					}

					@Override
					public void onAdOpened(Ad2 ad) {
						if (currentAd == ad) {
							adListener.onAdOpened(AdWaterfall.this);
						}
					}

					@Override
					public void onAdClicked(Ad2 ad) {
						if (currentAd == ad) {
							adListener.onAdClicked(AdWaterfall.this);
						}
					}

					@Override
					public void onAdClosed(Ad2 ad) {
						if (currentAd == ad) {
							adListener.onAdClosed(AdWaterfall.this);
						}
					}

					@Override
					public void onAdImpression(Ad2 ad) {
						if (currentAd == ad) {
							adListener.onAdImpression(AdWaterfall.this);
						}
					}

					@Override
					public void onAdReward(Ad2 ad) {
						if (currentAd == ad) {
							adListener.onAdReward(AdWaterfall.this);
						}
					}

					@Override
					public void onAdComplete(Ad2 ad) {
						if (currentAd == ad) {
							adListener.onAdComplete(AdWaterfall.this);
						}
					}
				});
			}
		};

		// The first step runs later on the handler; onAdStart and the queue start below happen
		// within this call.
		AdWaterfall.handler.post(self);

		wrapperListener.onAdStart(this);
		adLoadQueue.start();
	}

	@Override
	public AdData getExtendedAd() {
		// Null before any ad wins, or when the winner, such as NoopAd, is not an AdData.
		return currentAd instanceof AdData ? (AdData) currentAd : null;
	}

	/**
	 * Loads and destroys nothing; it only fills currentAd.
	 */
	private static class NoopAd implements Ad2<NoopAd> {

		@Override
		public void destroy() {

		}

		@Override
		public void load(Context context, Map<String, Object> params, AdCallback<NoopAd> adListener) {

		}
	}
}
