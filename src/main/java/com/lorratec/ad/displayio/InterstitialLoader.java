/*
 * Fetches one interstitial ad on a shared background pool, keeps the first slot of a successful
 * reply and posts load success or failure to the callback wrapper. show then registers a broadcast
 * receiver and starts the display activity. The receiver turns that activity's impression, click
 * and dismiss broadcasts into listener callbacks, an impression report and opening the click URL.
 * The stored slot and the per-load placement id tie broadcasts back to this loader, so show does
 * nothing until a load has succeeded.
 */
package com.lorratec.ad.displayio;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdProvider;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdEventHandler;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.ContentPage;
import com.lorratec.ad.model.Message2;
import com.lorratec.ad.model.Slot;
import com.lorratec.ad.model.SyncSettings;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.StringUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InterstitialLoader extends AdProvider {

	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AdConstants.LOGGER_LOADER);
	/**
	 * A cached pool shared by all loaders; each load submits one fetch task.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	private Context context = null;
	private AdCallback<AdProvider> listener = null;
	private AdEventHandler adHandler = null;
	private Message2 adResult = null;
	private Slot ad = null;
	private String placementId = null;

	@Override
	public void destroy() {
		AndroidUtils.unregisterReceiver(this.context.getApplicationContext(), receiver);
	}

	/**
	 * The four settings values must all be non-empty; otherwise error code 2 is posted and no
	 * fetch starts.
	 */
	@Override
	public void load(final Context context, Map<String, Object> params, AdCallback<AdProvider> l) {

		this.context = context;
		this.adName = AdHelper.getAdName(params);
		final AdLoadQueue queue = new AdLoadQueue();
		final AdConfig config = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
		final AdCallback<AdProvider> wrapper = new AdCallbackWrapper(queue, config, l);
		listener = wrapper;
		adHandler = AdHelper.getEventHandler(params);
		SyncSettings settings = AdHelper.getSettings(params);
		final String clientId = settings.getClientId(), clientSecret = settings.getClientSecret(), certificate = settings.getCertificate(), adPlacementId = AdHelper.getAdPlacementId(params);
		if (!StringUtils.isEmpty(clientId) && !StringUtils.isEmpty(clientSecret) && !StringUtils.isEmpty(certificate) && !StringUtils.isEmpty(adPlacementId)) {
			// fire the first event
			wrapper.onAdStart(this);
			// generate placement id.
			placementId = AdHelper.generateId();
			// The placement id generated just before is new for each load, so the receiver ignores
			// broadcasts from an activity shown for an earlier load.
			executor.submit(new Runnable() {
				@Override
				public void run() {
					Message2 result = null;
					String errorMessage = null;
					// The error text is derived in this order: an OK title with at least one item
					// leaves STATUS_OK, and an OK title with no items gives ERROR_NO_ADS. Any
					// other title uses the body if it is non-empty, else ERROR_FAILED_STATUS. A
					// null reply gives ERROR_NO_RESPONSE, and an exception gives its message,
					// which may be null.
					try {
						result = AdFetcher.fetchAd(InterstitialLoader.this.context, clientId, clientSecret, certificate, adPlacementId);
						if (result != null) {
							if (AdConstants.STATUS_OK.equalsIgnoreCase(result.getTitle())) {
								ContentPage attachment = result.getAttachment();
								if (attachment != null && attachment.itemCount() > 0) {
									errorMessage = AdConstants.STATUS_OK;
								} else {
									errorMessage = AdConstants.ERROR_NO_ADS;
								}
							} else if (!StringUtils.isEmpty(result.getBody())) {
								errorMessage = result.getBody();
							} else {
								errorMessage = AdConstants.ERROR_FAILED_STATUS;
							}
						} else {
							errorMessage = AdConstants.ERROR_NO_RESPONSE;
						}
					} catch (Exception e) {
						errorMessage = e.getMessage();
					}
					// Success is judged again from the reply itself. Code 1 and the derived
					// message are posted whenever the reply is missing, not OK or has no items.
					if (result != null && AdConstants.STATUS_OK.equalsIgnoreCase(result.getTitle()) && result.getAttachment() != null && result.getAttachment().itemCount() > 0) {
						Slot ad = (Slot) result.getAttachment().getItems().get(0);
						adResult = result;
						// pick ad
						InterstitialLoader.this.ad = ad;
						// The result is posted to Ad2.handler rather than delivered from this
						// worker thread.
						AdHelper.postCallback(Ad2.handler, wrapper, InterstitialLoader.this);
					} else {
						AdHelper.postCallbackWithArgs(Ad2.handler, wrapper, InterstitialLoader.this
								, 1
								, errorMessage
								, errorMessage);
					}
				}
			});
		} else {
			AdHelper.postCallbackWithArgs(handler, wrapper, this, 2, "Param Error", "Param Error");
		}

	}

	/**
	 * The receiver is registered on the application context before the activity starts, so it
	 * catches the impression broadcast sent from the activity's onCreate. The shown notification
	 * is posted right after the start request, whether or not the activity actually opened.
	 */
	@Override
	public void show() {
		if (ad != null) {
			AndroidUtils.registerReceiver(this.context.getApplicationContext(), receiver
					, AdInterstitialDisplayIoActivity.addActions(this.context, new IntentFilter()));
			AdInterstitialDisplayIoActivity.startDisplay(context, ad, placementId);
			AdHelper.notifyShown(handler, listener, this);
		}
	}

	// Receiver
	final BroadcastReceiver receiver = new BroadcastReceiver() {

		// Events are ignored until a slot and placement id exist, and also when the broadcast's
		// slot or placement differs from this loader's. This lets several loaders share the same
		// action names.
		@Override
		public void onReceive(Context context, Intent intent) {

			if (logger.isDebugEnabled()) {
			}

			if (ad == null || placementId == null) {
				return;
			}

			Slot localAd = AdInterstitialDisplayIoActivity.getAd(intent);

			String localPlacement = AdInterstitialDisplayIoActivity.getPlacement(intent);

			if (!ad.isEqualTo(localAd) || !placementId.equals(localPlacement)) {
				return;
			}

			// Each action is tested separately; a null intent or action matches none of them.
			final String action = intent != null ? intent.getAction() : null;

			if (AdInterstitialDisplayIoActivity.getImpressionAction(InterstitialLoader.this.context).equals(action)) {
				if (logger.isDebugEnabled()) {
				}
				// send
				AdHelper.notifyImpression(Ad2.handler, listener, InterstitialLoader.this);
				// report
				final String adId = ad.getAd().getCreative().getCreativeId();
				if (adHandler != null) {
					adHandler.reportImpression(adId);
				}
			}
			if (AdInterstitialDisplayIoActivity.getClickAction(InterstitialLoader.this.context).equals(action)) {
				if (logger.isDebugEnabled()) {
				}
				// send
				AdHelper.postOnClick(Ad2.handler, listener, InterstitialLoader.this);
				// launch url
				final String url = ad.getAd().getCreative().getClickUrl();
				if (!StringUtils.isEmpty(url)) {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						InterstitialLoader.this.context.startActivity(i);
					} catch (ActivityNotFoundException e) {
						logger.warn("No activity can open the click url", e);
					}
				}
			}
			if (AdInterstitialDisplayIoActivity.getDismissAction(InterstitialLoader.this.context).equals(action)) {
				if (logger.isDebugEnabled()) {
				}
				// send
				AdHelper.notifyDismissed(Ad2.handler, listener, InterstitialLoader.this);
				// unregister from receiving events
				AndroidUtils.unregisterReceiver(InterstitialLoader.this.context.getApplicationContext(), receiver);
			}
		}
	};

}
