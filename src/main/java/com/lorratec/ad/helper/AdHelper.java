/*
 * Serves as the shared toolbox of the ad loader and its network adapters. A load keeps its state
 * in one params map. The getters read the zone, tier, timeouts, request size and the current
 * waterfall entry from it, and the entry getters go through getAd, which falls back to an empty
 * record. createAd maps an entry's network key to a new adapter. The post and notify methods move
 * an adapter's callbacks onto a given Handler, so listeners run on that handler's thread.
 * Reporting wraps the load's AdConfig once per adapter, and the remaining helpers bind impressions
 * to views, resolve relative URLs and parse sizes.
 */
package com.lorratec.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import com.lorratec.ad.adapter.BannerAdAdapter;
import com.lorratec.ad.adapter.InterstitialAdAdapter;
import com.lorratec.ad.adcel.BannerAd;
import com.lorratec.ad.adcel.InterstitialAd2;
import com.lorratec.ad.applovin.AppLovinBannerAd;
import com.lorratec.ad.appnext.AppnextInterstitialAd;
import com.lorratec.ad.appnext.AppnextNativeAd;
import com.lorratec.ad.appnext.AppnextNativeListAd;
import com.lorratec.ad.appnext.AppnextVideoAd;
import com.lorratec.ad.displayio.InterstitialLoader;
import com.lorratec.ad.displayio.InterstitialPresenter;
import com.lorratec.ad.facebook.FacebookNativeAd;
import com.lorratec.ad.facebook.FacebookNativeAdsLoader;
import com.lorratec.ad.facebook.FacebookRewardedVideoAd;
import com.lorratec.ad.model.AdInfo;
import com.lorratec.ad.model.AdSettings;
import com.lorratec.ad.model.AdSlotList;
import com.lorratec.ad.model.ProfileRecord;
import com.lorratec.ad.model.StatusFlags;
import com.lorratec.ad.model.SyncSettings;
import com.lorratec.ad.mopub.MoPubBannerAd;
import com.lorratec.ad.mopub.MoPubInterstitialAd;
import com.lorratec.ad.mopub.MoPubNativeAd;
import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdData;
import com.lorratec.ads.AdManager;

import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.Vector;

import org.apache.commons.lang3.text.translate.CharSequenceTranslator;
import org.slf4j.Logger;

/**
 * The core of the ad part: what one load's params hold (the zone, the entry being tried, the
 * request, the reporter...), which adapter serves an entry, and the posted callbacks and view
 * bindings the adapters share.
 */
public class AdHelper {
    /** Keys of a load's params, put there by {@link AdManager}. */
    public static final String PARAM_ZONE = "zone";
    /**
     * The group under this key is read back with a direct cast in getAdGroup, so another type
     * stored here throws ClassCastException on read.
     */
    public static final String PARAM_GROUP = "group";
    /**
     * The value must be a Long; getZoneTimeout treats anything else, including an Integer, as 0.
     */
    public static final String PARAM_ZONE_TIMEOUT = "zoneTimeout";
    /**
     * The value must be an Integer; getPosition treats anything else as 0.
     */
    public static final String PARAM_POSITION = "position";
    public static final String PARAM_PLACEMENT = "placement";
    public static final String PARAM_REPORTER = "reporter";
    public static final String PARAM_POLICY = "policy";
    public static final String PARAM_SETTINGS = "settings";
    public static final String PARAM_EVENTS = "events";
    public static final String PARAM_ITEM = "item";
    public static final String PARAM_SERVER = "server";

    /** Networks of a waterfall entry ({@link ProfileRecord#getNetwork()}). */
    public static final String ADMOB_BANNER = "admob.banner";
    /**
     * These keys are the only strings createAd recognises. An entry whose network matches none of
     * them gets no adapter.
     */
    public static final String ADMOB_INTERSTITIAL = "admob.interstitial";
    public static final String ADCEL_BANNER = "adcel.banner";
    public static final String ADCEL_INTERSTITIAL = "adcel.interstitial";
    public static final String ADCEL_NATIVE = "adcel.native";
    public static final String APPLOVIN_BANNER = "applovin.banner";
    public static final String APPNEXT_INTERSTITIAL = "appnext.interstitial";
    public static final String APPNEXT_NATIVE = "appnext.native";
    public static final String APPNEXT_NATIVE_LIST = "appnext.nativelist";
    public static final String APPNEXT_VIDEO = "appnext.video";
    public static final String DISPLAYIO_SDK = "displayio.sdk";
    public static final String DISPLAYIO_FEED = "displayio.feed";
    public static final String FACEBOOK_NATIVE = "facebook.native";
    public static final String FACEBOOK_NATIVE_LIST = "facebook.nativelist";
    public static final String FACEBOOK_REWARDED = "facebook.rewarded";
    public static final String MOPUB_BANNER = "mopub.banner";
    public static final String MOPUB_INTERSTITIAL = "mopub.interstitial";
    public static final String MOPUB_NATIVE = "mopub.native";
    public static final String OWN_NATIVE = "own.native";

    /**
     * One shared generator serves every pickRandom call, and java.util.Random is safe to call from
     * several threads.
     */
    private static final Random random = new Random();

    // ---- params

    public static ProfileRecord getAd(Map<String, Object> params) {
        // Null params, a missing item or a value of another type all give a new empty
        // ProfileRecord. The entry getters below therefore always call into a real record.
        Object item = params != null ? params.get(PARAM_ITEM) : null;
        return item instanceof ProfileRecord ? (ProfileRecord) item : new ProfileRecord();
    }

    public static void setAdItem(Map<String, Object> params, ProfileRecord item) {
        // Overwrites any earlier entry, so each waterfall step sees only the entry currently being
        // tried. Null params throw NullPointerException here.
        params.put(PARAM_ITEM, item);
    }

    public static AdSettings getZone(Map<String, Object> params) {
        // Unlike getAd, there is no fallback: this returns null when the key is absent and throws
        // ClassCastException for another type.
        return (AdSettings) params.get(PARAM_ZONE);
    }

    public static AdSlotList getAdGroup(Map<String, Object> params) {
        return (AdSlotList) params.get(PARAM_GROUP);
    }

    public static AdConfig getAdLoader(Map<String, Object> params) {
        return (AdConfig) params.get(PARAM_REPORTER);
    }

    public static long getZoneTimeout(Map<String, Object> params) {
        Object timeout = params.get(PARAM_ZONE_TIMEOUT);
        // Only a boxed Long counts, so a stored Integer of 5000 reads as 0. getAdTimeout then has
        // no zone limit to fall back to.
        return timeout instanceof Long ? (Long) timeout : 0;
    }

    public static String getPlacement(Map<String, Object> params) {
        return (String) params.get(PARAM_PLACEMENT);
    }

    public static int getPosition(Map<String, Object> params) {
        Object position = params.get(PARAM_POSITION);
        return position instanceof Integer ? (Integer) position : 0;
    }

    public static AdManager.AdRequest2 getPolicy(Map<String, Object> params) {
        return (AdManager.AdRequest2) params.get(PARAM_POLICY);
    }

    public static SyncSettings getSettings(Map<String, Object> params) {
        Object settings = params.get(PARAM_SETTINGS);
        // A missing or mistyped value gives fresh default settings rather than null.
        return settings instanceof SyncSettings ? (SyncSettings) settings : new SyncSettings();
    }

    public static AdEventHandler getEventHandler(Map<String, Object> params) {
        return (AdEventHandler) params.get(PARAM_EVENTS);
    }

    public static String getAdPlacementId(Map<String, Object> params) {
        return getAd(params).getUnitId();
    }

    /** The entry's own time limit, else the zone's. */
    public static long getAdTimeout(Map<String, Object> params) {
        long timeout = getAd(params).getTimeout();
        // Any value of zero or below falls through. For example, an entry timeout of 0 with a zone
        // timeout of 5000 gives 5000, and an entry timeout of 3000 gives 3000 whatever the zone
        // holds.
        return timeout > 0 ? timeout : getZoneTimeout(params);
    }

    public static int getAdWeight(Map<String, Object> params) {
        return getAd(params).getWeight();
    }

    /** The entry's size key, else the request's size as "WxH"; null when neither is set. */
    public static String getResolvedRequestId(Map<String, Object> params) {
        String key = getAd(params).getSizeKey();
        // An empty size key counts as unset, so the request size is used in its place.
        if (key != null && !key.isEmpty()) {
            return key;
        }
        AdManager.AdRequest2 policy = getPolicy(params);
        // A request of width 320 and height 50 gives "320x50". A zero width or height, or no
        // request at all, gives null.
        return policy != null && policy.width > 0 && policy.height > 0 ? policy.width + "x" + policy.height : null;
    }

    public static String getPrefix(Map<String, Object> params) {
        return getAd(params).getTestDevice();
    }

    public static boolean isAdAllowed(Map<String, Object> params) {
        return getAd(params).isTrack();
    }

    public static boolean isAdEnabled(Map<String, Object> params) {
        return getAd(params).isMedia();
    }

    public static boolean isAutoLoad(Map<String, Object> params) {
        return getAd(params).isAppRequired();
    }

    public static boolean isEnabled(Map<String, Object> params) {
        return getAd(params).isTesting();
    }

    public static boolean isVideoEnabled(Map<String, Object> params) {
        return getAd(params).isCache();
    }

    public static String getAdTargetOrZoneName(Map<String, Object> params) {
        return getAd(params).getClickable();
    }

    public static String getAdName(Map<String, Object> params) {
        return getAd(params).getNetwork();
    }

    public static String getAdName(Ad2 ad) {
        // For an AdData with a profile this returns the entry's network key, such as
        // "mopub.banner". For any other ad it returns the simple class name, and for a null ad it
        // returns null.
        if (ad instanceof AdData && ((AdData) ad).getProfile() != null) {
            return ((AdData) ad).getProfile().getNetwork();
        }
        return ad != null ? ad.getClass().getSimpleName() : null;
    }

    /** The creative server of an own-server entry; a relative one is taken under the ad server. */
    public static String getAppName(Map<String, Object> params) {
        // The entry's app name is resolved against the server stored in params. A null server
        // leaves it exactly as the entry holds it.
        return resolveUrl((String) params.get(PARAM_SERVER), getAd(params).getAppName());
    }

    public static String getAppUrl(Map<String, Object> params) {
        return getAd(params).getAppUrl();
    }

    public static String getAppSecret(Map<String, Object> params) {
        return getAd(params).getAppSecret();
    }

    public static long getAppExpireMillis(Map<String, Object> params) {
        return getAd(params).getAppExpire();
    }

    public static int getAppLimit(Map<String, Object> params) {
        return getAd(params).getAppLimit();
    }

    public static String getOrderMode(Map<String, Object> params) {
        return getAd(params).getOrder();
    }

    /** A URL as given when absolute, else under the ad server's base URL (see AdManager.Request). */
    public static String resolveUrl(Context context, String url) {
        return resolveUrl(AdManager.getInstance(context).getServerUrl(), url);
    }

    static String resolveUrl(String base, String url) {
        // A null URL, any URL containing "://", or a null or empty base is returned unchanged.
        if (url == null || url.contains("://") || base == null || base.isEmpty()) {
            return url;
        }
        // This step drops the duplicate slash when both sides have one, so base "srv/" and url
        // "/x" give "srv/x".
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        // One slash is added only when neither side has it, so base "srv" and url "x" give
        // "srv/x", while "srv/" with "x" is simply joined.
        return base.endsWith("/") || url.startsWith("/") ? base + url : base + "/" + url;
    }

    // ---- waterfall

    /** One entry of a tier: a random one among those given. */
    public static ProfileRecord selectAdItem(String selector, Vector<ProfileRecord> tier) {
        // The selector plays no part in the choice. Every entry of the tier is equally likely, so
        // with three entries each has a one in three chance. An empty or null tier gives null.
        return tier == null || tier.isEmpty() ? null : (ProfileRecord) pickRandom(tier);
    }

    /** The adapter of an entry's network; null for a network this part does not know. */
    public static Ad2 createAd(ProfileRecord item) {
        String network = item != null ? item.getNetwork() : null;
        // This return comes before the switch because switching on a null String throws
        // NullPointerException.
        if (network == null) {
            return null;
        }
        // Each call builds a new adapter, so two entries with the same network never share one
        // instance. Callers must handle the null returned for unknown keys.
        switch (network) {
            case ADMOB_BANNER: return new BannerAdAdapter();
            case ADMOB_INTERSTITIAL: return new InterstitialAdAdapter();
            case ADCEL_BANNER: return new BannerAd();
            case ADCEL_INTERSTITIAL: return new InterstitialAd2();
            // The two NativeAd2 classes share a simple name in different packages, hence the fully
            // qualified names.
            case ADCEL_NATIVE: return new com.lorratec.ad.adcel.NativeAd2();
            case APPLOVIN_BANNER: return new AppLovinBannerAd();
            case APPNEXT_INTERSTITIAL: return new AppnextInterstitialAd();
            case APPNEXT_NATIVE: return new AppnextNativeAd();
            case APPNEXT_NATIVE_LIST: return new AppnextNativeListAd();
            case APPNEXT_VIDEO: return new AppnextVideoAd();
            case DISPLAYIO_SDK: return new InterstitialPresenter();
            case DISPLAYIO_FEED: return new InterstitialLoader();
            case FACEBOOK_NATIVE: return new FacebookNativeAd();
            case FACEBOOK_NATIVE_LIST: return new FacebookNativeAdsLoader();
            case FACEBOOK_REWARDED: return new FacebookRewardedVideoAd();
            case MOPUB_BANNER: return new MoPubBannerAd();
            case MOPUB_INTERSTITIAL: return new MoPubInterstitialAd();
            case MOPUB_NATIVE: return new MoPubNativeAd();
            case OWN_NATIVE: return new com.lorratec.ad.nativead.NativeAd2();
            default: return null;
        }
    }

    /** Destroys a waterfall entry that did not win. */
    public static void postAction(Handler handler, final Ad2 ad) {
        // destroy runs later on the handler's thread rather than on the caller's, so the ad must
        // be non-null when the runnable runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ad.destroy();
            }
        });
    }

    // ---- reporting

    /** The reporter of one adapter: the load's reporter, naming the adapter's network. */
    public static AdConfig chainParams(AdConfig config, Ad2 ad) {
        // The copy keeps the load's listener and placement and only replaces the ad name. A null
        // config stays null, which makes reportAdEvent do nothing.
        return config == null ? null : new AdConfig(config.listener, config.placement, getAdName(ad));
    }

    public static void reportAdEvent(AdConfig config, String event, AdInfo info) {
        if (config != null) {
            Map<String, Object> params = new java.util.HashMap<>();
            // The info is written into a JSON object by its b method and stored as a string under
            // the event's own id as key. Without info, the map carries only the placement and ad
            // keys that report adds.
            if (info != null) {
                org.json.JSONObject json = new org.json.JSONObject();
                info.b(json);
                params.put(event, json.toString());
            }
            config.report(event, params);
        }
    }

    public static AdInfo createRequest() {
        return new AdInfo();
    }

    /** An ad info holding the raw data it was read from. */
    public static AdInfo createRequestWithId(String raw) {
        // The raw text ends up in the info's summary field via fillRequest; nothing else is filled
        // in.
        AdInfo info = createRequest();
        fillRequest(info, raw);
        return info;
    }

    public static void fillRequest(AdInfo info, String raw) {
        if (info != null) {
            info.setSummary(raw);
        }
    }

    /**
     * Returns a new random UUID string on every call, so two calls never give the same value in
     * practice.
     */
    public static String createRequestWithId() {
        return generateId();
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    // ---- networks present

    static boolean hasClass(String name) {
        try {
            // Class.forName also initialises the class, so its static initialiser runs on the
            // first successful check.
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isAdMobAvailable() {
        // Each network check below tests one class of that network's SDK in the same way.
        return hasClass("com.google.android.gms.ads.AdView");
    }

    public static boolean isAdCelAvailable() {
        return hasClass("co.adcel.init.AdCel");
    }

    public static boolean isAppLovinAvailable() {
        return hasClass("com.applovin.adview.AppLovinAdView");
    }

    public static boolean isAppnextAvailable() {
        return hasClass("com.appnext.base.Appnext");
    }

    public static boolean isFacebookAvailable() {
        return hasClass("com.facebook.ads.NativeAd");
    }

    public static boolean isMoPubAvailable() {
        return hasClass("com.mopub.mobileads.MoPubView");
    }

    public static boolean isSdkAvailable() {
        return hasClass("io.display.sdk.a_2");
    }

    // ---- posted callbacks

    public static void postCallbackWithArgs(Handler handler, final AdCallback callback, final Ad2 ad, final int code, final String message, final Object extra) {
        // The callback is not null-checked here. It must be non-null, or the posted runnable fails
        // on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailed(ad, code, message, extra);
            }
        });
    }

    /**
     * The callback must be non-null for the same reason. onAdLoaded runs on the handler's thread,
     * after the caller has returned.
     */
    public static void postCallback(Handler handler, final AdCallback callback, final Ad2 ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(ad);
            }
        });
    }

    public static void postOnClick(Handler handler, final AdCallback callback, final Ad2 ad) {
        // A null callback posts nothing.
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAdClicked(ad);
                }
            });
        }
    }

    /** A native ad's view was built: it opens (the closed event is left to the ad's own close). */
    public static void postOnDismiss(Handler handler, final AdCallback callback, final Ad2 ad) {
        // Despite the name, this posts onAdOpened, exactly like notifyShown, and skips a null
        // callback.
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAdOpened(ad);
                }
            });
        }
    }

    public static void notifyShown(Handler handler, final AdCallback callback, final Ad2 ad) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAdOpened(ad);
                }
            });
        }
    }

    public static void notifyImpression(Handler handler, final AdCallback callback, final Ad2 ad) {
        // There is no null check here. bindAdToViewWithListener only registers this path when the
        // callback is non-null.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdImpression(ad);
            }
        });
    }

    public static void notifyDismissed(Handler handler, final AdCallback callback, final Ad2 ad) {
        // The callback must be non-null, since nothing checks it before the post.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdClosed(ad);
            }
        });
    }

    // ---- views

    /** With track on, the ad's view reports an impression each time it is attached to a window. */
    public static void bindAdToView(Logger log, Handler handler, View view, Ad2 ad, AdCallback callback, boolean track) {
        // Passes no extra attach listener, so only impression tracking is set up.
        bindAdToViewWithListener(log, handler, view, ad, callback, track, null);
    }

    public static void bindAdToViewWithListener(Logger log, final Handler handler, View view, final Ad2 ad, final AdCallback callback, boolean track, View.OnAttachStateChangeListener listener) {
        // A null view adds neither the tracking listener nor the caller's listener.
        if (view == null) {
            return;
        }
        if (track && callback != null) {
            // The listener is never removed, so a view that is detached and attached again reports
            // one impression per attach.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    notifyImpression(handler, callback, ad);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        // The caller's listener is added whether or not tracking is on.
        if (listener != null) {
            view.addOnAttachStateChangeListener(listener);
        }
    }

    /** Shows one view and gives the other the visibility given. */
    public static void setViewsVisibility(View shown, int visibility, View other) {
        // When both arguments are the same view, this step is skipped so the view is not given the
        // other visibility before being shown. For example, passing view a, GONE and view b hides
        // b and shows a.
        if (other != null && other != shown) {
            other.setVisibility(visibility);
        }
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
    }

    /** The panel closes the activity. */
    public static void setupSkipButtons(final Activity activity, View panel, StatusFlags flags) {
        if (panel != null) {
            // A click anywhere on the panel finishes the activity, and a null panel gets no
            // handler.
            panel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    // ---- small helpers

    /** "WxH" as a point; null when it is not that. */
    public static Point parseSize(String size) {
        // "320x50" and " 320 x 50 " both give the point (320, 50), because each part is trimmed.
        // "320X50", "320x" and null give one part or none, and so null.
        String[] parts = size != null ? size.split("x") : new String[0];
        try {
            return parts.length == 2 ? new Point(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String[] trimAll(String[] values) {
        // Null elements stay null in the new array, which has the same length. A null array throws
        // NullPointerException.
        String[] trimmed = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            trimmed[i] = values[i] != null ? values[i].trim() : null;
        }
        return trimmed;
    }

    public static Object pickRandom(List list) {
        // The index is uniform over 0 to size minus 1. Null or empty lists give null.
        return list == null || list.isEmpty() ? null : list.get(random.nextInt(list.size()));
    }

    /** Unescapes {@code \xNN} hex escapes. */
    public static class HexEscapeTranslator extends CharSequenceTranslator {
        @Override
        public int translate(CharSequence input, int index, Writer out) throws IOException {
            // The check needs all four characters present: a backslash, an x and two more. For
            // example, "\x2f" at index 0 writes the character with code 47 and consumes 4
            // characters.
            if (index + 3 < input.length() && input.charAt(index) == '\\' && input.charAt(index + 1) == 'x') {
                try {
                    out.write(Integer.parseInt(input.subSequence(index + 2, index + 4).toString(), 16));
                    return 4;
                } catch (NumberFormatException ignore) {
                }
            }
            // Returning 0 tells the CharSequenceTranslator base that nothing was consumed, so the
            // character is copied as it is. This covers text that is not an escape and escapes
            // whose two characters are not hex.
            return 0;
        }
    }
}
