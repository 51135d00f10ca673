package com.lorratec.ad.nativead;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorratec.ads.ActivityAd;
import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ads.AdManager;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdEventHandler;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.helper.ImageOptions;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.model.AdCreative;
import com.lorratec.ad.model.ItemBatch;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.ad.view.NativeViewHolder;
import com.lorratec.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Native ad that gets one creative from a policy-supplied source, from the local cache, or from a
 * network fetch, and binds it into a view the caller supplies.
 */
public class NativeAd2 extends ActivityAd {
	private final static Logger log = LoggerFactory.getLogger(AdConstants.NATIVE_AD_TAG) ;
	
	private AdCreative nativeAd;
	private Context context;
	private AdCallback<ActivityAd> listener;
	private AdEventHandler tracker;
	private boolean blockClick = false;
	private boolean autoOpen = true;
	
	/*-- Cache Helpers --*/
	private static final ExecutorService executor = Executors.newCachedThreadPool();
	private static final Object cacheLock = new Object();
	/**
	 * Any lookup failure, including an unknown package, counts as not installed, so this returns
	 * false instead of throwing.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		try{
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
			return packageInfo != null;
		}catch(Exception e) {
			return false;
		}
	}
	
	@Override
	public void destroy() {
		
	}

	@Override
	public String format(Object obj) {
		return obj != null ? obj.toString() : null;
	}
	
	@Override
	public void load(final Context context, Map<String, Object> params, final AdCallback<ActivityAd> listener) {
		this.context = context;
		this.profile = AdHelper.getAd(params);
		
		// The callback wrapper and the queue are set up before anything can post a result, so
		// timeouts and result callbacks both go through the same wrapper.
		AdLoadQueue q = new AdLoadQueue();
		AdConfig ads = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
    	final AdCallbackWrapper<ActivityAd> callback = new AdCallbackWrapper<ActivityAd>(q, ads, listener);
    	q.init(this, AdHelper.getAdTimeout(params), callback, log);
    	this.listener = callback;
    	this.autoOpen = AdHelper.isAdAllowed(params) ;
    	
		tracker = AdHelper.getEventHandler(params);
		AdManager.AdRequest2 policy = AdHelper.getPolicy(params);
    	this.blockClick = policy != null && policy.blockClick;
		
		final String name = AdHelper.getAppName(params);
		String code = AdHelper.getAdPlacementId(params);
		// When there is no placement id, the app URL is used as the code, and that code also keys
		// the cache entries.
		if (!StringUtils.isNotEmpty(code)) {
			code = AdHelper.getAppUrl(params);
		}
		final String lang = AdHelper.getAppSecret(params);
		final boolean cacheEnabled = AdHelper.isVideoEnabled(params);
		final long cacheTime = AdHelper.getAppExpireMillis(params);
		final int cacheLimit = AdHelper.getAppLimit(params);
		final String cacheOrder = AdHelper.getOrderMode(params);
		final AdManager.CreativeSource creativeSource = policy != null ? policy.creativeSource : null;
		
		// A creative source in the policy skips the parameter checks, the cache and the network,
		// and reports the result straight away.
		if (creativeSource != null) {
			callback.onAdStart(this);
			AdCreative creative = creativeSource.getCreative();
			if (creative == null) {
				AdHelper.postCallbackWithArgs(handler, callback, this, 1, AdConstants.ERROR_NO_CREATIVE, AdConstants.ERROR_NO_CREATIVE);
			} else {
				this.nativeAd = creative;
				AdHelper.postCallback(handler, callback, this);
			}
		} else
		// Check validity of ad
		if (StringUtils.isEmpty(name) || StringUtils.isEmpty(code) || StringUtils.isEmpty(lang)) {
			// Error code 2 marks missing name, code or secret parameters; the other failure paths
			// use code 1.
			AdHelper.postCallbackWithArgs(handler, callback, this, 2, AdConstants.ERROR_INVALID_PARAMS, AdConstants.ERROR_INVALID_PARAMS);
		} else {
			callback.onAdStart(this);
			final String adCode = code;
			// Cache reads and network fetches run on the shared pool, and every result is posted
			// back through the main handler.
			executor.submit(new Runnable() {
				@Override
				public void run() {
					// Check local cache
					if (cacheEnabled) {
						// All cache reads and writes for every placement go through one static
						// lock, so a read followed by a write happens as a single step.
						synchronized (cacheLock) {
							long lastCacheTime = AdCache.getCacheTime(context, adCode);
							ItemBatch cachedAd = AdCache.loadAd(context, adCode);
							// The cache is used only while it is younger than cacheTime. For
							// example, with cacheTime = 600000, a batch saved 700000 ms ago is
							// skipped and fetched again.
							if (System.currentTimeMillis() - lastCacheTime < cacheTime && cachedAd != null) {
								AdCreative cachedItem = AdCache.selectAd(context, cachedAd, cacheOrder);
								if (cachedItem != null) {
									NativeAd2.this.nativeAd = cachedItem;
									AdHelper.postCallback(Ad2.handler, callback, NativeAd2.this);
									// Setting expiresAt to now marks the creative as used, so
									// selectAd will not hand it out again from this batch.
									cachedItem.setExpiresAt(System.currentTimeMillis());
									AdCache.saveAd(context, adCode, cachedAd);
									return;
								}
							}
						}
					}
					
					// Start downloading ad
					ItemBatch item = null;
					String status = null;
					// With caching on, the cache limit sets how many creatives to request;
					// otherwise the ad info's count is used. The request always asks for at least
					// 1.
					int count = cacheEnabled ? cacheLimit : NativeAd2.this.profile.getAdCount();
					String order = cacheEnabled ? cacheOrder : AdConstants.ORDER_FIRST;
					try {
						item = AdCache.fetchAd(context, name, adCode, lang, Math.max(1, count));
						status = AdCache.resolveStatus(context, item);
					} catch (Exception ex) {
						// A thrown exception's message becomes the failure reason; it may be null.
						status = ex.getMessage();
					}

					// Deliver result
					if (item == null || !AdConstants.STATUS_OK.equalsIgnoreCase(item.getName()) || item.getItemCount() <= 0) {
						// A null batch, a status other than OK, or an empty batch all report error
						// code 1 with the resolved status.
						AdHelper.postCallbackWithArgs(Ad2.handler, callback, NativeAd2.this, 1, status, status);
					} else {
						AdCreative ad = AdCache.selectAd(context, item, order);
						if (ad == null) {
							final String reason = AdConstants.ERROR_NO_AVAILABLE_AD;
							AdHelper.postCallbackWithArgs(Ad2.handler, callback, NativeAd2.this, 1, reason, reason);
						} else {
							NativeAd2.this.nativeAd = ad;
							AdHelper.postCallback(Ad2.handler, callback, NativeAd2.this);
							// Save data in local cache
							ad.setExpiresAt(System.currentTimeMillis());
							// The cache time is written only after a successful fetch. A cache hit
							// leaves the time alone, so the batch still expires on its original
							// schedule.
							if (cacheEnabled) {
								synchronized (cacheLock) {
									AdCache.setCacheTime(context, adCode, System.currentTimeMillis());
									AdCache.saveAd(context, adCode, item);
								}
							}
						}
					}
				}
			});
		}
	}
	
	/**
	 * Replaces any click listener already set on the view.
	 */
	public void attachClickListener(View v) {
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// blockClick only stops the browser from opening; onClicked is still reported.
				// Failures in either step are swallowed so that a click never throws.
				if (!blockClick) {
					try {
						String url = getImageUrl();
						if (!StringUtils.isEmpty(url)) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
					} catch (Exception ex) {

					}
				}

				try {
					if (listener != null) {
						listener.onAdClicked(NativeAd2.this);
					}
				} catch (Exception ex) {

				}
			}
		});
	}
	
	/**
	 * Only non-empty String sources are loaded; other objects and null are ignored.
	 */
	public void loadImage(Object obj, View v) {
		if (obj instanceof String && !StringUtils.isEmpty((String) obj)) {
			String url = (String) obj;
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, ImageOptions.forView(v));
		}
	}
	
	@Override
	public View createView(Context context, NativeAdViewBinder binder, ViewGroup views) {
		View adView = null;
		// Returns null when no creative is loaded, when the binder produces no holder, or when the
		// holder has no ad view.
		if (nativeAd == null) {
			return adView;
		}

		AdCreative ad = this.nativeAd;
		// Bind ad view
		NativeViewHolder views2 = binder.createViewHolder(views);
		if (views2 == null) {
			return adView;
		}

		adView = views2.getRootView();
		if (adView == null) {
			return null;
		}
		
		// 广告大图封面
		View mediaView = views2.getImageView();
		if (mediaView != null) {
			loadImage(getCoverImage(), mediaView);
		}
		
		// 广告文字标题
		TextView titleView = (TextView) views2.getTitleView();
		if (titleView != null) {
			titleView.setText(getTitle());
		}
		
		// 广告文字描述
		TextView bodyView =(TextView) views2.getBodyView();
		if (bodyView != null) {
			bodyView.setText(getBody());
		}
		
		// 广告行为文字
		TextView actionView =(TextView) views2.getCallToActionView();
		if (actionView != null) {
			actionView.setText(getCallToAction());
		}
		// 广告商标
		TextView sponsorView =(TextView) views2.getSponsorView();
		if (sponsorView != null) {
			sponsorView.setText(getPrice());
		}
		// 社会因素文字提示
		TextView socialContextView =(TextView) views2.getSocialContextView();
		if (socialContextView != null) {
			socialContextView.setText(getSocialContext());
		}
		// 广告平均打分
		View starView = views2.getRatingView();
		if (starView != null) {
			views2.setRating(getStarRating());
		}
		
		// 广告Icon
		View iconView = views2.getIconView();
		// The icon is loaded only when the icon view is an ImageView, and it is then forced
		// visible.
		if (iconView instanceof ImageView) {
			loadImage(this.getIcon(), iconView);
			iconView.setVisibility(View.VISIBLE);
		}
		
		// 设置广告被隐藏消息
		AdHelper.postOnDismiss(handler, listener, this);
		
		// 设置广告绑定点击事件
		AdHelper.bindAdToView(log, handler, adView, this, listener, autoOpen);
		
		// 上报链接，应用已安装时追加标记参数
		if (!blockClick && tracker != null && !StringUtils.isEmpty(nativeAd.getCallToAction())) {
			// The tracking URL is reported each time a view is created, unless clicks are blocked,
			// there is no tracker, or the creative has no call-to-action.
			String adUrl = nativeAd.getCallToAction();
			if (isPackageInstalled(this.context, this.nativeAd.getClickUrl())) {
				// Appended with "&", so the URL is assumed to already have a query string.
				adUrl += "&" + AdConstants.INSTALLED_PARAM +"=1";
			}
				
			this.tracker.track(adUrl);
		}
		// Set last so that it replaces whatever listener bindAdToView may have put on adView.
		attachClickListener(adView);
		return adView;
	}

	@Override
	public Object getIcon() {
		return nativeAd != null ? nativeAd.getIconUrl() : null;
	}

	@Override
	public Object getCoverImage() {
		return nativeAd != null ? nativeAd.getTrackingUrl() : null;
	}

	@Override
	public String getIconUrl() {
		return null;
	}

	@Override
	public String getImageUrl() {
		return nativeAd != null ? nativeAd.getDisplayUrl() : null;
	}

	@Override
	public String getCallToAction() {
		return AdConstants.ACTION_TEXT;
	}

	@Override
	public String getTitle() {
		return nativeAd != null ? nativeAd.getBody() : null;
	}

	@Override
	public String getBody() {
		return nativeAd != null ? nativeAd.getImageUrl() : null;
	}

	
	public String getSocialContext() {
		return null;
	}
	
	public Double getStarRating() {
		return 0.0;
	}

	public String getPrice() {
		return null;
	}
}
