/*
 * Adapts a Facebook NativeAd to the ActivityAd contract. load() either creates and starts a new
 * NativeAd or reuses one already held, and routes SDK events through a wrapped callback; the
 * protected constructor instead wraps an ad that is already loaded. createView() asks a
 * NativeAdViewBinder for a view holder, fills each slot it offers from the ad, puts an SDK
 * MediaView or a plain cover image in the cover slot, and registers views for clicks. The
 * allowedTypes list from the parameters decides only which filled views become clickable; every
 * slot present is still filled. The callback field used while binding is assigned only in load(),
 * so load() has to run before createView() for callbacks to be bound.
 */
package com.lorratec.ad.facebook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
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
import com.lorratec.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wraps one Facebook NativeAd and binds it into a layout built by a NativeAdViewBinder. Instances
 * come from load() (fresh ad) or from the list loader (ad already loaded).
 */
public class FacebookNativeAd extends ActivityAd {

    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AdConstants.tagNative);
    /**
     * Null until load() creates one or the constructor receives one; each getter and register
     * method checks it and falls back to null or doing nothing.
     */
    private NativeAd nativeAd;
    /**
     * Both flags are overwritten by readOptions(), so these defaults hold only until load() or the
     * parameter constructor has run.
     */
    private boolean fullScreen = true;
    private boolean useMediaView = true;
    /**
     * Null means no restriction: every filled view counts as allowed and the whole root view is
     * registered for clicks.
     */
    private String[] allowedTypes = null;

    /**
     * Wrapped callback from the last load(); createView() hands it to the dismiss and bind
     * helpers.
     */
    private AdCallback<ActivityAd> callback;

    public FacebookNativeAd() {
    }

    /**
     * Throws IllegalArgumentException unless the ad is already loaded, and fills info at once,
     * because load() does not call loadAd() on an ad it already holds, so no onAdLoaded would
     * refill it. The callback field is not set here; the list loader calls load() on each wrapper
     * afterwards for that.
     */
    protected FacebookNativeAd(Map<String, Object> params, NativeAd ad) {
        if (ad == null || !ad.isAdLoaded()) {
            throw new IllegalArgumentException(AdConstants.errorNotLoaded);
        }

        this.profile = AdHelper.getAd(params);
        this.readOptions(params);
        nativeAd = ad;
        initWrapper();
    }

    /**
     * The zone string is split on '|', so a value "a|b" gives two entries before trimAll; a null
     * or empty string leaves allowedTypes null, meaning no restriction.
     */
    private void readOptions(Map<String, Object> parameters) {
        fullScreen = AdHelper.isAdAllowed(parameters);
        useMediaView = AdHelper.isAdEnabled(parameters);
        String str = AdHelper.getAdTargetOrZoneName(parameters);
        allowedTypes = str != null && !str.isEmpty() ? AdHelper.trimAll(str.split("\\|")) : null;
    }

    /**
     * A type passes when the list is null, when it names the type itself, when it names the group
     * key and groupValues contains the type, or when it names the all key.
     */
    private static boolean isAllowed(String[] allowedTypes, String type) {
        if (allowedTypes == null) return true;
        return CollectionUtils.indexOf(allowedTypes, type) >= 0
                || CollectionUtils.indexOf(allowedTypes, AdConstants.groupKey) >= 0 && AdConstants.groupValues.contains(type)
                || CollectionUtils.indexOf(allowedTypes, AdConstants.allKey) >= 0;
    }

    /**
     * Adds a MediaView sized to match its parent to a ViewGroup and returns it; returns null for a
     * null or non-group view or when creating or adding it throws, which sends createView() down
     * the cover-image path.
     */
    private static MediaView addMediaView(View view) {
        MediaView mediaView = null;
        if (view != null && view instanceof ViewGroup) {
            try {
                mediaView = new MediaView(view.getContext());
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ((ViewGroup) view).addView(mediaView);
            } catch (Exception e) {
                mediaView = null;
            }
        }
        return mediaView;
    }

    private void initWrapper() {
        info = FacebookAdUtils.fromNative(nativeAd);
    }

    /**
     * Returns null when there is no ad, when the binder gives no holder, or when the holder has no
     * root view; otherwise it returns the root view. Each slot is filled whether or not its type
     * is allowed, and only allowed views go into the list used for click registration.
     */
    @Override
    public View createView(Context context, NativeAdViewBinder binder, ViewGroup container) {
        View view = null;
        if (nativeAd != null) {
            NativeAd ad = nativeAd;
            NativeViewHolder holder = binder.createViewHolder(container);
            View rootView;
            if (holder != null && (rootView = holder.getRootView()) != null) {
                // Views to register as clickable when allowedTypes restricts clicks.
                List<View> views = new ArrayList<>();

                //icon
                View iconView = holder.getIconView();
                if (iconView != null) {
                    // loadImage() does nothing unless getIcon() returns a NativeAd.Image, so an ad
                    // without an icon leaves the view untouched.
                    loadImage(getIcon(), iconView);
                    if (isAllowed(allowedTypes, AdConstants.keyIcon)) {
                        views.add(iconView);
                    }
                }

                //text
                TextView titleView;
                //title
                titleView = (TextView) holder.getTitleView();
                if (titleView != null) {
                    titleView.setText(getTitle());
                    if (isAllowed(allowedTypes, AdConstants.keyTitle)) {
                        views.add(titleView);
                    }
                }

                TextView textView;
                //subtitle
                textView = (TextView) holder.getSubtitleView();
                if (textView != null) {
                    textView.setText(getSubtitle());
                    if (isAllowed(allowedTypes, AdConstants.keySubtitle)) {
                        views.add(textView);
                    }
                }

                //social context
                textView = (TextView) holder.getSocialContextView();
                if (textView != null) {
                    textView.setText(getSocialContext());
                    if (isAllowed(allowedTypes, AdConstants.keySocialContext)) {
                        views.add(textView);
                    }
                }

                //call to action
                textView = (TextView) holder.getCallToActionView();
                if (textView != null) {
                    textView.setText(getCallToAction());
                    if (isAllowed(allowedTypes, AdConstants.keyCallToAction)) {
                        views.add(textView);
                    }
                }

                //price
                textView = (TextView) holder.getPriceView();
                if (textView != null) {
                    textView.setText(getPrice());
                    if (isAllowed(allowedTypes, AdConstants.keyPrice)) {
                        views.add(textView);
                    }
                }

                //body
                textView = (TextView) holder.getBodyView();
                if (textView != null) {
                    textView.setText(getBody());
                    if (isAllowed(allowedTypes, AdConstants.keyBody)) {
                        views.add(textView);
                    }
                }

                //star rating
                View ratingView = holder.getRatingView();
                if (ratingView != null) {
                    // The rating is set through the holder rather than on the view;
                    // getStarRating() is null when the ad has no rating.
                    holder.setRating(getStarRating());
                    if (isAllowed(allowedTypes, AdConstants.keyRating)) {
                        views.add(ratingView);
                    }
                }

                //adChoices
                ViewGroup groupView = holder.getAdChoicesView();
                if (groupView != null) {
                    // A new AdChoicesView is added into this group on every call.
                    groupView.addView(new AdChoicesView(context, ad, true));
                    if (isAllowed(allowedTypes, AdConstants.keyAdChoices)) {
                        views.add(groupView);
                    }
                }

                //cover
                View coverImageView = holder.getImageView();
                // Picks where the media goes: the holder's own media view, or else a new MediaView
                // added to the media container, or, when there is no container, to the cover image
                // view's parent.
                if (useMediaView) {
                    view = holder.getMediaView();
                    View coverContainer = holder.getMediaContainer();
                    if (view == null) {
                        if (coverContainer == null) {
                            if (coverImageView != null) {
                                // A null parent makes addMediaView() return null.
                                coverContainer = (View) coverImageView.getParent();
                            }
                        }
                        view = addMediaView(coverContainer);
                    }

                }

                // Hidden first; on the image branch below, AdHelper.setViewsVisibility decides its
                // final visibility.
                if (coverImageView != null) {
                    coverImageView.setVisibility(View.GONE);
                }
                // When useMediaView is false, view is still null here, so the image branch runs if
                // the holder has an ImageView. With useMediaView true but no media view, no
                // container and no cover image, addMediaView(null) gives null and neither branch
                // runs.
                if (view instanceof MediaView) {
                    ((MediaView) view).setNativeAd(ad);
                    AdHelper.setViewsVisibility(view, View.GONE, coverImageView);
                    if (isAllowed(allowedTypes, AdConstants.keyMedia)) {
                        views.add(view);
                    }
                } else if (coverImageView instanceof ImageView) {
                    loadImage(getCoverImage(), coverImageView);
                    AdHelper.setViewsVisibility(coverImageView, View.GONE, view);
                    if (isAllowed(allowedTypes, AdConstants.keyCover)) {
                        views.add(coverImageView);
                    }
                }

                // Both helpers get the callback set by the last load(); on a wrapper that has not
                // been loaded it is null.
                AdHelper.postOnDismiss(handler, callback, this);
                AdHelper.bindAdToView(log, handler, rootView, this, callback, fullScreen);
                //register the whole view unless only some parts are allowed to be clicked
                boolean isAll = allowedTypes == null || CollectionUtils.indexOf(allowedTypes, AdConstants.allKey) >= 0;
                // The all key both lets every type through isAllowed() and switches to whole-root
                // registration.
                if (isAll) {
                    registerView(rootView);
                } else {
                    registerViews(rootView, views);
                }
                // view is reused: it held the media view and now becomes the return value.
                view = rootView;
            }
        }

        return view;
    }

    @Override
    public String format(Object value) {
        // Turns a NativeAd.Image into its URL; any other value, null included, gives null.
        return value instanceof NativeAd.Image ? ((NativeAd.Image) value).getUrl() : null;
    }

    @Override
    public void destroy() {
        // Does nothing if no ad was ever created or received.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Sets up the load queue with the timeout from params and wraps the listener, then checks the
     * preconditions and loads. When nativeAd is already set, as for ads from the list loader, the
     * existing ad only gets a new listener, and loadAd(), onAdStart and the queue start are
     * skipped.
     */
    @Override
    public void load(Context context, final Map<String, Object> params, final AdCallback<ActivityAd> listener) {
        this.profile = AdHelper.getAd(params);
        AdLoadQueue loadQueue = new AdLoadQueue<>();
        AdConfig adConfig = AdHelper.chainParams(AdHelper.getAdLoader(params), this);
        // Every event below goes through this wrapper, which is also given the queue and the
        // config.
        final AdCallback callback = new AdCallbackWrapper<>(loadQueue, adConfig, listener);
        loadQueue.init(this, AdHelper.getAdTimeout(params), callback, log);

        this.callback = callback;

        readOptions(params);

        boolean autoLoad = AdHelper.isAutoLoad(params);
        // With auto-load on and Facebook reported as not installed, posts a failure through the
        // handler with code 9 and the no-network message, before any NativeAd is touched.
        if (autoLoad && !FacebookAdUtils.isFacebookInstalled(context)) {
            AdHelper.postCallbackWithArgs(handler, callback, this, 9,
                    AdConstants.errorNoNetwork, AdConstants.errorNoNetwork);
            return;
        }

        //check sdk
        if (!AdHelper.isFacebookAvailable()) {
            // Same posted failure with code 6 when the SDK check fails; after either early return,
            // an ad already held gets no listener.
            AdHelper.postCallbackWithArgs(handler, callback, this, 6,
                    AdConstants.errorSdkMissing, AdConstants.errorSdkMissing);
            return;
        }

        //load
        String placementId = AdHelper.getAdPlacementId(params);
        NativeAd ad;
        if (nativeAd == null) {
            ad = new NativeAd(context, placementId);
        } else {
            ad = nativeAd;
        }

        ad.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Passes the SDK AdError as extras, with code 1.
                callback.onAdFailed(FacebookNativeAd.this, 1, adError.getErrorMessage(), adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Refreshes info before the event report and onAdLoaded, so getIconUrl() and
                // getImageUrl() see the loaded data; the event name is the loaded-event constant,
                // an underscore and the ad's name.
                initWrapper();
                AdHelper.reportAdEvent(adConfig, AdConstants.eventLoaded + "_" + AdHelper.getAdName(FacebookNativeAd.this), info);

                callback.onAdLoaded(FacebookNativeAd.this);
            }

            @Override
            public void onAdClicked(Ad ad) {
                callback.onAdClicked(FacebookNativeAd.this);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                callback.onAdImpression(FacebookNativeAd.this);
            }
        });
        // Only a newly created ad is loaded and stored; onAdStart and the timeout queue follow the
        // loadAd() request.
        if (nativeAd == null) {
            ad.loadAd();

            callback.onAdStart(this);
            loadQueue.start();

            nativeAd = ad;
        }
    }

    public void registerView(View view) {
        if (nativeAd != null)
            nativeAd.registerViewForInteraction(view);
    }

    /**
     * Registers only the listed views as clickable within rootView; a null or empty list falls
     * back to registering the whole root.
     */
    public void registerViews(View rootView, List<View> views) {
        if (nativeAd != null) {
            if (views != null && views.size() > 0) {
                nativeAd.registerViewForInteraction(rootView, views);
            } else {
                nativeAd.registerViewForInteraction(rootView);
            }
        }
    }

    /**
     * Only NativeAd.Image values are shown, by URL through the Universal Image Loader singleton
     * with options built for the target view; any other value leaves the view as it is.
     */
    public void loadImage(Object image, View iconView) {
        if (image instanceof NativeAd.Image) {
            String url = ((NativeAd.Image) image).getUrl();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, ImageOptions.forView(iconView));
        }
    }

    @Override
    public Object getCoverImage() {
        return nativeAd != null ? nativeAd.getAdCoverImage() : null;
    }

    @Override
    public Object getIcon() {
        return nativeAd != null ? nativeAd.getAdIcon() : null;
    }

    @Override
    public String getIconUrl() {
        // Read from info, which FacebookAdUtils.fromNative built, not from the ad directly; null
        // until info is set.
        return info != null ? info.getIcon() : null;
    }

    @Override
    public String getImageUrl() {
        return info != null ? info.getImage() : null;
    }

    @Override
    public String getCallToAction() {
        return nativeAd != null ? nativeAd.getAdCallToAction() : null;
    }

    @Override
    public String getTitle() {
        return nativeAd != null ? nativeAd.getAdTitle() : null;
    }

    public String getSubtitle() {
        return nativeAd != null ? nativeAd.getAdSubtitle() : null;
    }

    public String getSocialContext() {
        return nativeAd != null ? nativeAd.getAdSocialContext() : null;
    }

    public String getBody() {
        return null;
    }

    public Double getStarRating() {
        // Boxes the SDK rating value; null when there is no ad or the ad has no rating.
        return nativeAd != null && nativeAd.getAdStarRating() != null ? Double.valueOf(nativeAd.getAdStarRating().getValue()) : null;
    }

    public String getPrice() {
        return null;
    }
}
