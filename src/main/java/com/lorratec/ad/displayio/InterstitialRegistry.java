/*
 * Connects the display.io SDK's placement events to InterstitialPresenter instances through two
 * static structures. One is a map from placement id to a weak presenter reference, the other a set
 * of placement ids the SDK has reported ready. initSdk installs one SDK listener that looks up the
 * presenter for each event and forwards it to that presenter's listener. Presenters call register
 * and isReady during load and show.
 */
package com.lorratec.ad.displayio;

import android.content.Context;

import com.lorratec.ads.AdCallback;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.SyncSettings;
import com.lorratec.util.StringUtils;

import io.display.sdk.a_2;
import io.display.sdk.e_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Registry class to keep track of pending ads
 */
public class InterstitialRegistry {

	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AdConstants.LOGGER_REGISTRY);

	// map keyed by placementId
	private static final Map<String, WeakReference<InterstitialPresenter>> referenceMap = new HashMap<String, WeakReference<InterstitialPresenter>>();

	// placements ready for showing
	private static final Set<String> readyIds = new HashSet<String>();

	/**
	 * Initializes the display.io SDK; nothing is done once the SDK reports itself initialized.
	 */
	public static void initSdk(Context context, SyncSettings settings) {
		try {

			a_2 sdk = a_2.b();

			// Also skipped for null settings or an empty payload format; any Throwable during
			// setup is logged and swallowed.
			if (settings != null && !StringUtils.isEmpty(settings.getPayloadFormat()) && !sdk.c()) {
				sdk.a(new e_2() {

					// Returns null when no presenter is registered or it has been garbage
					// collected, and drops the stale entry in the latter case.
					private InterstitialPresenter findPresenter(String adName) {
						WeakReference<InterstitialPresenter> presenterRef = referenceMap.get(adName);
						InterstitialPresenter presenter = null;
						if (presenterRef != null) {
							presenter = presenterRef.get();
							if (presenter == null) {
								referenceMap.remove(adName);
							}
						}
						return presenter;
					}

					//----------------------------------------------
					//
					// Overwritten methods
					//
					//----------------------------------------------

					@Override
					public void a() {
						super.a();
					}

					@Override
					public void a(String message) {
						super.a(message);
					}

					@Override
					public void b(String adId) {
						super.b(adId);
						InterstitialPresenter presenter = findPresenter(adId);
						if (presenter != null) {
							presenter.getListener().onAdClicked(presenter);
						}
					}

					@Override
					public void c(String adId) {
						super.c(adId);
					}

					@Override
					public void d(String adId) {
						super.d(adId);
						InterstitialPresenter presenter = findPresenter(adId);
						if (presenter != null) {
							// The error is reported with an anonymous AdError2 that overrides
							// nothing.
							presenter.getListener().onAdError(presenter, new AdCallback.AdError2() {
							});
						}
					}

					@Override
					public void e(String adId) {
						super.e(adId);
						InterstitialPresenter presenter = findPresenter(adId);
						if (presenter != null) {
							presenter.getListener().onAdClosed(presenter);
						}
						a_2.b().b(adId);
					}

					@Override
					public void f(String adId) {
						super.f(adId);
						InterstitialPresenter presenter = findPresenter(adId);
						if (presenter != null) {
							presenter.getListener().onAdImpression(presenter);
						}
					}

					@Override
					public void g(String adId) {
						super.g(adId);
						// Ids are only ever added to this set, so once the SDK marks a placement
						// ready, isReady stays true for it.
						readyIds.add(adId);
					}

				});
				sdk.a(context, settings.getPayloadFormat());
			}
		} catch (Throwable e) {
			logger.error("Failed to initialize display.io SDK", e);
		}
	}

	public static void register(String adId, InterstitialPresenter presenter) {
		// A later registration for the same placement replaces the earlier presenter, and the weak
		// reference lets a presenter be collected without unregistering.
		referenceMap.put(adId, new WeakReference<InterstitialPresenter>(presenter));
	}

	public static boolean isReady(String placementId) {
		return readyIds.contains(placementId);
	}
}
