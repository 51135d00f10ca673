package com.lorratec.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorratec.ad.activity.ShowAsActivity;
import com.lorratec.ad.adcel.AdCelSdk;
import com.lorratec.ad.appnext.AppnextInitializer;
import com.lorratec.ad.chain.AdWaterfall;
import com.lorratec.ad.chain.ExtendedAd;
import com.lorratec.ad.displayio.InterstitialRegistry;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ad.helper.AdEventHandler;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.model.AdCreative;
import com.lorratec.ad.model.AdSettings;
import com.lorratec.ad.model.AdZones;
import com.lorratec.ad.model.StatusFlags;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.remote.CachedRemoteValue;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad part's entry point. It keeps the ad configuration (each placement's zone, from the server
 * through a {@link CachedRemoteValue}, with the asset {@link #ZONES_ASSET} as the default that ships
 * with the app), runs a placement's waterfall, binds the winner into the request's container with
 * the request's binder, shows full-screen ads, and reports every ad event to the listener of
 * {@link Request}.
 */
public class AdManager {
    /** The asset holding the ad configuration that ships with the app (an {@link AdZones} as JSON). */
    public static final String ZONES_ASSET = "ad_zones.json";
    /** Path of the feed ad impression report under the ad server's base URL. */
    public static final String IMPRESSION_PATH = "impression";

    private static AdManager instance;
    private static boolean rewardEnabled;
    private static boolean interstitialEnabled;
    private static Ad2 hosted;

    private final Context context;
    private Request request = new Request.Builder().build();
    private CachedRemoteValue<AdZones> zones;
    private boolean debug;
    private final Map<String, Ad2> cache = new HashMap<>();

    private AdManager(Context context) {
        this.context = context.getApplicationContext();
        AdContext.init(context);
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Takes the app's keys and listener, starts loading the ad configuration (module
     * {@link Request#placement} of the app {@link Request#appKey} and publisher {@link Request#slot})
     * and sets up the networks that are set up once.
     */
    public void init(Request request) {
        this.request = request;
        zones = new CachedRemoteValue.Builder<>(context, AdZones.class, request.appKey, request.slot,
                request.placement, AndroidUtils.getVersionCode(context), request.channel)
                .setCacheName(ZONES_ASSET)
                .build();
        AdZones config = zones.getOrLoad();
        AppnextInitializer.init(context);
        com.lorratec.ad.adapter.AdHelper.loadPlayServicesVersion(context);
        InterstitialRegistry.initSdk(context, config != null ? config.getSettings() : null);
    }

    public AdManager setDebug(boolean debug) {
        this.debug = debug;
        AdCelSdk.setLogging(debug);
        return this;
    }

    /**
     * Debug overrides: rewarded videos and interstitials that win a plain load are shown at once too,
     * so they can be seen on screens that only load.
     */
    public static void configure(Context context, boolean reward, boolean interstitial) {
        rewardEnabled = reward;
        interstitialEnabled = interstitial;
    }

    /** The base URL of the ad servers (own-server creatives, the interstitial feed), or null. */
    public String getServerUrl() {
        return request.extra;
    }

    AdZones getZones() {
        return zones != null ? zones.getCurrent() : null;
    }

    // ---- loading

    public void load(Context context, AdRequest2 request, AdCallback<Ad2> listener) {
        run(context, request, listener, false);
    }

    public void loadAd(Context context, AdRequest2 request, AdCallback<Ad2> listener) {
        run(context, request, listener, false);
    }

    public void loadNativeAd(Context context, AdRequest2 request, AdCallback<Ad2> listener) {
        run(context, request, listener, false);
    }

    /** Loads and shows at once: full-screen ads show, native ads without a container open a screen. */
    public void show(Context context, AdRequest2 request, AdCallback<Ad2> listener) {
        run(context, request, listener, true);
    }

    public void showAd(Context context, AdRequest2 request, AdCallback<Ad2> listener) {
        run(context, request, listener, true);
    }

    private void run(final Context context, final AdRequest2 adRequest, AdCallback<Ad2> listener, final boolean show) {
        final AdCallback<Ad2> callback = listener != null ? listener : new AdListener2<Ad2>();
        // A plain load without listener is a preload: its ad waits for the placement's next load.
        final boolean keep = listener == null && !show;
        final String placement = adRequest.placementId;
        AdZones config = getZones();
        if (context instanceof Activity) {
            AdCelSdk.initialize((Activity) context, config != null ? config.getSettings() : null);
        }
        final Ad2 cached;
        synchronized (cache) {
            cached = adRequest.loadFromCache ? cache.remove(placement) : null;
        }
        if (cached != null) {
            Ad2.handler.post(new Runnable() {
                @Override
                public void run() {
                    present(context, cached, adRequest, show);
                    callback.onAdLoaded(cached);
                }
            });
            if (adRequest.preload) {
                run(context, new AdRequest2.AdRequestBuilder(context, placement).setSize(adRequest.width, adRequest.height).build(), null, false);
            }
            return;
        }
        final AdSettings zone = config != null ? config.getZone(placement) : null;
        if (zone == null) {
            Ad2.handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAdFailed(null, 10, "no zone", placement);
                }
            });
            return;
        }
        final AdWaterfall waterfall = new AdWaterfall();
        AdListener2<AdWaterfall> binder = new AdListener2<AdWaterfall>() {
            @Override
            public void onAdLoaded(AdWaterfall ad) {
                if (adRequest.saveToCache && keep) {
                    synchronized (cache) {
                        cache.put(placement, ad);
                    }
                } else {
                    present(context, ad, adRequest, show);
                }
            }
        };
        waterfall.load(context, params(adRequest, zone), new AdCallbackWrapper(binder, callback));
    }

    private Map<String, Object> params(AdRequest2 adRequest, AdSettings zone) {
        Map<String, Object> params = new HashMap<>();
        AdZones config = getZones();
        params.put(AdHelper.PARAM_ZONE, zone);
        params.put(AdHelper.PARAM_GROUP, config != null ? config.getGroup() : null);
        params.put(AdHelper.PARAM_SETTINGS, config != null ? config.getSettings() : null);
        params.put(AdHelper.PARAM_ZONE_TIMEOUT, zone != null && zone.getInterval() > 0 ? zone.getInterval() : request.timeout);
        params.put(AdHelper.PARAM_POSITION, zone != null ? zone.getPriority() : 0);
        params.put(AdHelper.PARAM_PLACEMENT, adRequest.placementId);
        params.put(AdHelper.PARAM_REPORTER, new AdConfig(request.listener, adRequest.placementId, null));
        params.put(AdHelper.PARAM_POLICY, adRequest);
        params.put(AdHelper.PARAM_EVENTS, new AdEventHandler(context, AdHelper.resolveUrl(context, IMPRESSION_PATH)));
        params.put(AdHelper.PARAM_SERVER, request.extra);
        return params;
    }

    /**
     * Puts a loaded ad where the request says: a banner or native ad into the container (a native ad
     * without one into its own screen when shown), a full-screen ad on screen when shown.
     */
    private void present(Context context, Ad2 ad, AdRequest2 adRequest, boolean show) {
        AdData data = getAdData(ad);
        boolean fullScreen = data instanceof AdProvider || data instanceof AdLifecycleHook;
        if (show || !fullScreen || (data instanceof AdProvider ? interstitialEnabled : rewardEnabled) && debug) {
            present(context, ad, data, adRequest, show);
        }
    }

    private static void present(Context context, Ad2 ad, AdData data, AdRequest2 adRequest, boolean useActivity) {
        ViewGroup container = adRequest.container;
        if (data instanceof AdSource) {
            if (container != null) {
                container.removeAllViews();
                AdSource.attach((AdSource) data, container);
            }
        } else if (data instanceof ActivityAd) {
            if (container != null && adRequest.nativeLayout != null) {
                View view = ((ActivityAd) data).createView(context, adRequest.nativeLayout, container);
                if (view != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
            } else if (useActivity && ad != null) {
                // ShowAsActivity holds the ad weakly: it is kept here until the next one is handed over.
                hosted = ad;
                ShowAsActivity.start(context, ad, 1, new StatusFlags());
            }
        } else if (data instanceof AdProvider) {
            ((AdProvider) data).show();
        } else if (data instanceof AdLifecycleHook) {
            ((AdLifecycleHook) data).show();
        }
    }

    // ---- showing a loaded ad

    public static void showAd(Context context, Ad2 ad, AdRequest2 request) {
        present(context, ad, getAdData(ad), request, true);
    }

    public static void show(Context context, Ad2 ad, AdRequest2 request) {
        present(context, ad, getAdData(ad), request, true);
    }

    /** Shows an ad's data; a native ad without container opens its own screen only when asked to. */
    public static void showAd(Context context, AdData data, AdRequest2 request, boolean useActivity) {
        present(context, data, data, request, useActivity);
    }

    /** The ad that won a waterfall (or the ad itself when it is not one); null when there is none. */
    public static AdData getAdData(Ad2 ad) {
        if (ad instanceof ExtendedAd) {
            return ((ExtendedAd) ad).getExtendedAd();
        }
        return ad instanceof AdData ? (AdData) ad : null;
    }

    public static Object getAdObject(Ad2 ad) {
        return getAdData(ad);
    }

    public static Object getAdImpl(Ad2 ad) {
        return getAdData(ad);
    }

    /** The binder of the full-screen native layout of {@link ShowAsActivity}. */
    public static NativeAdViewBinder getLayoutConfig(Context context, int position) {
        return new NativeAdViewBinder(context).setLayoutId(AdResources.Layout.ad_native_show_as)
                .setIconId(AdResources.Id.ad_icon_view)
                .setTitleId(AdResources.Id.ad_title_text)
                .setBodyId(AdResources.Id.ad_body_text)
                .setCallToActionId(AdResources.Id.ad_call_to_action_text)
                .setMediaId(AdResources.Id.ad_media_panel)
                .setImageId(AdResources.Id.ad_image_view)
                .setChoicesPanelId(AdResources.Id.ad_choices_panel)
                .setPrivacyViewId(AdResources.Id.ad_privacy_view);
    }

    // ---- types

    /** Where an own-server native ad may take its creative from instead of the server. */
    public interface CreativeSource {
        AdCreative getCreative();
    }

    /** Receives every ad event: id, placement (label) and ad name (value), or id and params. */
    public interface Listener {
        void onEvent(String id, String label, String value);

        void onEvent(String id, Map<String, Object> params);
    }

    /**
     * The app's ad settings: its key, channel and default zone time limit, the module (placement)
     * and publisher (slot) of its ad configuration, the base URL of the ad servers (extra), and
     * the event listener.
     */
    public static class Request {
        final String appKey;
        final String channel;
        final long timeout;
        final String placement;
        final String slot;
        final String extra;
        final Listener listener;

        Request(Builder builder) {
            appKey = builder.appKey;
            channel = builder.channel;
            timeout = builder.timeout;
            placement = builder.placement;
            slot = builder.slot;
            extra = builder.extra;
            listener = builder.listener;
        }

        public static class Builder {
            private String appKey;
            private String channel;
            private long timeout;
            private String placement;
            private String slot;
            private String extra;
            private Listener listener;

            public Builder setAppKey(String appKey) {
                this.appKey = appKey;
                return this;
            }

            public Builder setChannel(String channel) {
                this.channel = channel;
                return this;
            }

            public Builder setTimeout(long timeout) {
                this.timeout = timeout;
                return this;
            }

            public Builder setPlacement(String placement) {
                this.placement = placement;
                return this;
            }

            public Builder setSlot(String slot) {
                this.slot = slot;
                return this;
            }

            public Builder setExtra(String extra) {
                this.extra = extra;
                return this;
            }

            public Builder setListener(Listener listener) {
                this.listener = listener;
                return this;
            }

            public Request build() {
                return new Request(this);
            }
        }
    }

    /** One ad request of a screen: the placement, size, container and native layout binder. */
    public static class AdRequest2 {
        public final Context context;
        public final String placementId;
        public final int width;
        public final int height;
        public final ViewGroup container;
        public final NativeAdViewBinder nativeLayout;
        public final boolean loadFromCache;
        public final boolean saveToCache;
        public final boolean preload;
        public final boolean autoRefresh;
        /** Clicks of an own-server native ad are reported but open nothing. */
        public boolean blockClick;
        public CreativeSource creativeSource;

        AdRequest2(AdRequestBuilder builder) {
            context = builder.context;
            placementId = builder.placementId;
            width = builder.width;
            height = builder.height;
            container = builder.container;
            nativeLayout = builder.nativeLayout;
            loadFromCache = builder.loadFromCache;
            saveToCache = builder.saveToCache;
            preload = builder.preload;
            autoRefresh = builder.autoRefresh;
        }

        public static class AdRequestBuilder {
            private final Context context;
            private final String placementId;
            private int width;
            private int height;
            private ViewGroup container;
            private NativeAdViewBinder nativeLayout;
            private boolean loadFromCache = true;
            private boolean saveToCache = true;
            private boolean preload = true;
            private boolean autoRefresh = true;

            public AdRequestBuilder(Context context, String placementId) {
                this.context = context;
                this.placementId = placementId;
            }

            public AdRequestBuilder setSize(int width, int height) {
                this.width = width;
                this.height = height;
                return this;
            }

            public AdRequestBuilder setAdSize(int width, int height) {
                return setSize(width, height);
            }

            public AdRequestBuilder setContainer(ViewGroup container) {
                this.container = container;
                return this;
            }

            public AdRequestBuilder setAdContainer(ViewGroup container) {
                return setContainer(container);
            }

            public AdRequestBuilder setViewBinder(NativeAdViewBinder binder) {
                this.nativeLayout = binder;
                return this;
            }

            public AdRequestBuilder setBinder(NativeAdViewBinder binder) {
                return setViewBinder(binder);
            }

            public AdRequestBuilder setNativeViewBinder(NativeAdViewBinder binder) {
                return setViewBinder(binder);
            }

            public AdRequestBuilder setLayoutConfig(NativeAdViewBinder binder) {
                return setViewBinder(binder);
            }

            public AdRequestBuilder setLoadFromCache(boolean loadFromCache) {
                this.loadFromCache = loadFromCache;
                return this;
            }

            public AdRequestBuilder setSaveToCache(boolean saveToCache) {
                this.saveToCache = saveToCache;
                return this;
            }

            public AdRequestBuilder setPreload(boolean preload) {
                this.preload = preload;
                return this;
            }

            public AdRequestBuilder setAutoRefresh(boolean autoRefresh) {
                this.autoRefresh = autoRefresh;
                return this;
            }

            public AdRequest2 build() {
                return new AdRequest2(this);
            }
        }
    }
}
