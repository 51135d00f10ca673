/*
 * Wraps an AdCel native ad for the ActivityAd interface and renders it into a caller-supplied
 * layout. load stores the result callback and two flags from args, then calls AdCel.loadNativeAd.
 * Either success callback stores the ad in nativeAd before reporting loaded, and a failure reports
 * code 8. Most getters read text and image URLs from nativeAd. createView fills a NativeViewHolder
 * from them, adds a MediaLayout for video ads, wraps the holder's root in a NativeAdView and binds
 * the ad together with the dismiss and view callbacks. Before a successful load, createView and
 * the nativeAd-based getters return null.
 */
package com.lorratec.ad.adcel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.adcel.init.AdCel;
import co.adcel.nativeads.AdCelNative;
import co.adcel.nativeads.MediaLayout;
import co.adcel.nativeads.NativeAd;
import co.adcel.nativeads.NativeAdView;

import com.lorratec.ads.ActivityAd;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdCallbackWrapper;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdLoadQueue;
import com.lorratec.ad.helper.ImageOptions;
import com.lorratec.ad.model.AdConstants;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.ad.view.NativeViewHolder;
import com.lorratec.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;

/**
 * Native ad built on AdCel NativeAd; the nativeAd field is set asynchronously by the load listener
 * before load reports success.
 */
public class NativeAd2 extends ActivityAd {
    private static final Logger logger = LoggerFactory.getLogger(AdConstants.TAG_ADCEL_NATIVE);

    /**
     * Set by load before the SDK call, so it is in place whenever nativeAd is non-null and
     * createView can bind.
     */
    private AdCallback<ActivityAd> listener;
    private NativeAd nativeAd;
    /**
     * Both flags start true and are overwritten by load from isAdAllowed and isAdEnabled.
     * videoEnabled gates the MediaLayout branch of createView, and autoPlayVideo goes to
     * bindAdToView.
     */
    private boolean autoPlayVideo = true;
    private boolean videoEnabled = true;

    /**
     * Appends a full-size MediaLayout as the last child of v. Returns null when v is null or not a
     * ViewGroup, or when creating or adding the layout throws.
     */
    private static MediaLayout addMediaLayout(View v) {
        MediaLayout mediaView = null;
        if (v != null && (v instanceof ViewGroup)) {
            try {
                mediaView = new MediaLayout(v.getContext());
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ((ViewGroup) v).addView(mediaView);
            } catch (Exception ErrorSuppressor) {
                mediaView = null;
            }
        }
        return mediaView;
    }

    @Override
    public String format(Object url) {
    	// Only String values come back; null and any other type give null.
    	return (!(url instanceof String) || url == null) ? null : url.toString();
    }

	public void loadImage(Object url, View targetImageView) {
		// Non-String urls, including null, are skipped and the target view keeps its content.
		if (url instanceof String) {
	        String imageUrl = url.toString();
	        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, ImageOptions.forView(targetImageView));
		}
	}

    @Override
    public View createView(Context context, NativeAdViewBinder nativeViewBinder, ViewGroup container) {
    	View root = null;
    	// Needs a loaded ad, a holder from the binder and a holder root view; if any one is
    	// missing, nothing is bound and null is returned.
    	if (nativeAd != null) {
    		NativeAd ad = nativeAd;
            NativeViewHolder holder = nativeViewBinder.createViewHolder(container);
            if (holder != null) {
                View typeRoot = holder.getRootView();
                if (typeRoot != null) {
                    View contentView = null;
                    NativeAdView adContainer = new NativeAdView(container.getContext());
                    adContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // typeRoot is the only child added here, so every holder view sits inside the
                    // NativeAdView that receives setNativeAd below.
                    adContainer.addView(typeRoot);

                    View iconView = holder.getIconView();
                    if (iconView != null) {
                    	loadImage(getIcon(), iconView);
                    }

                    // The title, body, domain, call-to-action, store and price views are cast to
                    // TextView without a check, so each must be a TextView or absent.
                    TextView titleView = (TextView) holder.getTitleView();
                    if (titleView != null) {
                        titleView.setText(getTitle());
                    }

                    TextView bodyView = (TextView) holder.getBodyView();
                    if (bodyView != null) {
                        bodyView.setText(getBody());
                    }

                    TextView domainView = (TextView) holder.getDomainView();
                    if (domainView != null) {
                        domainView.setText(getDomain());
                    }

                    TextView ctaView = (TextView) holder.getCallToActionView();
                    if (ctaView != null) {
                        ctaView.setText(getCallToAction());
                    }

                    TextView storeView = (TextView) holder.getStoreView();
                    if (storeView != null) {
                        storeView.setText(getStore());
                    }

                    TextView priceView = (TextView) holder.getPriceView();
                    if (priceView != null) {
                        priceView.setText(getPrice());
                    }

                    if (holder.getRatingView() != null) {
                    	holder.setRating(getRating());
                    }

                    View imageView = holder.getImageView();
                    // The MediaLayout goes into the holder's media container, or failing that into
                    // the image view's parent.
                    if (videoEnabled && ad.isVideo()) {
                        View mediaView = holder.getMediaContainer();
                        if (mediaView == null) {
                            if (imageView != null) {
                                mediaView = (View) imageView.getParent();
                            }
                        }

                        MediaLayout adView = addMediaLayout(mediaView);
                        // contentView stays null for a non-video ad, when video is disabled, or
                        // when addMediaLayout fails.
                        contentView = adView;
                        adContainer.setMediaLayout(adView);
                    }

                    // Hidden in every case here; the branch below decides what is shown.
                    if (imageView != null) {
                    	imageView.setVisibility(View.GONE);
                    }

                    // Trace: a video ad with a usable media container gets a MediaLayout and no
                    // cover image. A non-video ad, or a video whose MediaLayout could not be
                    // added, falls to the ImageView branch and loads getCoverImage into imageView.
                    if (contentView instanceof MediaLayout) {
                        AdHelper.setViewsVisibility(contentView, View.GONE, imageView);
                    } else if (imageView instanceof ImageView) {
                    	loadImage(getCoverImage(), imageView);
                        AdHelper.setViewsVisibility(imageView, View.GONE, contentView);
                    }

                    // Called after the holder root and any MediaLayout have been added to
                    // adContainer.
                    adContainer.setNativeAd(ad);
                    root = adContainer;
					AdHelper.postOnDismiss(handler, listener, this);

                    AdHelper.bindAdToView(logger, handler, root, this, listener, autoPlayVideo);

                    // An empty hook here, called with the holder's root after binding.
                    onAdViewBound(typeRoot);
                }
            }
    	}

    	return root;
    }

    public void onAdViewBound(View rootView) {
    }

    @Override
    public void destroy() {
    }

    /**
     * Always null here, so createView sets null text on the price, store and domain views;
     * subclasses can override these public methods.
     */
    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getDomain() {
        return null;
    }

    @Override
    public Object getCoverImage() {
        return nativeAd != null ? nativeAd.getImageUrl() : null;
    }

    /**
     * Widens the SDK's star rating to double; null when no ad is loaded.
     */
    public Double getRating() {
        return nativeAd != null ? (double) nativeAd.getStarRaiting() : null;
    }

    @Override
    public Object getIcon() {
        return nativeAd != null ? nativeAd.getIconUrl() : null;
    }

    /**
     * Unlike getIcon and getCoverImage, this and getImageUrl read the inherited info object, not
     * nativeAd.
     */
    @Override
    public String getIconUrl() {
        return info != null ? info.getIcon() : null;
    }

    @Override
    public String getImageUrl() {
       	return info != null ? info.getImage() : null;
    }

    @Override
    public String getCallToAction() {
        String callToAction = null;
        if (nativeAd != null) {
            callToAction = nativeAd.getCtaText();
            if (StringUtils.isEmpty(callToAction)) {
                // Applies only to a loaded ad whose CTA text is empty; with no ad loaded, the
                // result stays null.
                callToAction = "Go"; // DEFAULT
            }
        }
        return callToAction;
    }

    @Override
    public String getTitle() {
        return nativeAd != null ? nativeAd.getTitle() : null;
    }

    @Override
    public String getBody() {
        return nativeAd != null ? nativeAd.getDescriptionText() : null;
    }

	@Override
	public void load(Context context, final Map<String, Object> args, final AdCallback<ActivityAd> callback) {
		profile = AdHelper.getAd(args);
		final AdLoadQueue q = new AdLoadQueue();
		final AdConfig loaderConfig = AdHelper.chainParams(AdHelper.getAdLoader(args), this);
		final AdCallback<ActivityAd> resultCallback = new AdCallbackWrapper<ActivityAd>(q, loaderConfig, callback);
		final ActivityAd self = this;
		q.init(self, AdHelper.getAdTimeout(args), resultCallback, logger);
		listener = resultCallback;
		autoPlayVideo = AdHelper.isAdAllowed(args);
		videoEnabled = AdHelper.isAdEnabled(args);

		if (! AdHelper.isAdCelAvailable()) {
			AdHelper.postCallbackWithArgs(NativeAd2.handler, resultCallback, self, 6, AdConstants.SDK_NOT_AVAILABLE, AdConstants.SDK_NOT_AVAILABLE);
		} else {
			// Both success callbacks store the ad before onAdLoaded, so createView and the getters
			// see it once loaded is reported.
			AdCel.loadNativeAd(context, 1, false, false, new AdCelNative.AdLoadListener() {
				@Override
				public void onAppInstallAdLoadSuccess(NativeAd ad) {
					nativeAd = ad;
					resultCallback.onAdLoaded(self);
				}

				@Override
				public void onContentAdLoadSuccess(NativeAd ad) {
					nativeAd = ad;
					resultCallback.onAdLoaded(self);
				}

				@Override
				public void onAdLoadFailed() {
					resultCallback.onAdFailed(self, 8, "NotAvailable", "NotAvailable");
				}
			});
			// Success or failure is reported by the listener once the SDK answers.
			q.start();
		}
	}
}
