/*
 * Loads an Appnext video ad, either full-screen or rewarded depending on the weight value in data,
 * and reports its events through a wrapper callback built around a load queue with a timeout. load
 * keeps the wrapper in listener. It then either reports an SDK-unavailable failure, or builds the
 * video, registers callbacks, starts loading, reports the start and starts the queue. show plays
 * the video only once the SDK reports it loaded, and destroy releases it; both do nothing before
 * load has taken the SDK path. The lifecycle hooks onCreate, onResume and onPause are empty.
 */
package com.lorratec.ad.appnext;

import android.content.Context;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.fullscreen.Video;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdLifecycleHook;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;

public class AppnextVideoAd extends AdLifecycleHook {
	private static final Logger log = LoggerFactory.getLogger(AdConstants.APPNEXT_VIDEO_LOG_TAG);
	private Video video;
	/**
	 * Holds the wrapper from the latest load, so show can report the display through it.
	 */
	private AdCallback<AdLifecycleHook> listener;

	@Override
	public void destroy() {
		if (video != null) {
			video.destroy();
		}
	}

	@Override
	public void onCreate(Context context) {
	}

	@Override
	public void load(final Context context, Map<String, Object> data, final AdCallback<AdLifecycleHook> callback) {
		this.profile = AdHelper.getAd(data);
		AdLoadQueue queue = new AdLoadQueue();
		AdConfig config = AdHelper.chainParams(AdHelper.getAdLoader(data), this);
		final AdCallback wrapper = new AdCallbackWrapper(queue, config, callback);
		queue.init(this, AdHelper.getAdTimeout(data), wrapper, log);
		listener = wrapper;
		if (!AdHelper.isAppnextAvailable()) {
			AdHelper.postCallbackWithArgs(handler, wrapper, this, 6, AdConstants.ERROR_SDK_UNAVAILABLE, AdConstants.ERROR_SDK_UNAVAILABLE);
		} else {
			String placementId = AdHelper.getAdPlacementId(data);
			Video video;
			// A weight equal to Level.FullscreenKind's value selects FullScreenVideo; any other
			// value selects RewardedVideo.
			if (AdHelper.getAdWeight(data) == Level.FullscreenKind.getValue()) {
				video = new FullScreenVideo(context, placementId);
			} else {
				video = new RewardedVideo(context, placementId);
			}
			video.setOnAdLoadedCallback(new OnAdLoaded() {
				@Override
				public void adLoaded(String placementId) {
					wrapper.onAdLoaded(AppnextVideoAd.this);
				}
			});
			video.setOnAdErrorCallback(new OnAdError() {
				@Override
				public void adError(String error) {
					// The SDK's error string serves as both message and extra.
					wrapper.onAdFailed(AppnextVideoAd.this, 1, error, error);
				}
			});
			video.setOnAdOpenedCallback(new OnAdOpened() {
				@Override
				public void adOpened() {
					wrapper.onAdOpened(AppnextVideoAd.this);
				}
			});
			video.setOnAdClickedCallback(new OnAdClicked() {
				@Override
				public void adClicked() {
					wrapper.onAdClicked(AppnextVideoAd.this);
				}
			});
			video.setOnAdClosedCallback(new OnAdClosed() {
				@Override
				public void onAdClosed() {
					wrapper.onAdClosed(AppnextVideoAd.this);
				}
			});
			video.setOnVideoEndedCallback(new OnVideoEnded() {
				@Override
				public void videoEnded() {
					// Reward is sent when the video ends, for both kinds.
					wrapper.onAdReward(AppnextVideoAd.this);
				}
			});
			video.loadAd();

			// The start is reported and the queue started only after loadAd has issued the
			// request.
			wrapper.onAdStart(this);
			queue.start();
			// Assigned last, so show and destroy find no video unless load took this branch.
			this.video = video;
		}
	}

	@Override
	public void onResume(Context context) {

	}

	@Override
	public void onPause(Context context) {
	}

	@Override
	public void show() {
		// Without a loaded ad, show does nothing and reports nothing; after showAd, notifyShown
		// reports the display through listener.
		if (video != null && video.isAdLoaded()) {
			video.showAd();
			AdHelper.notifyShown(handler, listener, this);
		}
	}
}
