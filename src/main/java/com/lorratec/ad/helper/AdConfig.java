/*
 * Adapts the ad callback interface to a single analytics listener. Each callback is turned into an
 * event id and passed to one of two report overloads. The plain overload sends the id with
 * placement and ad name, and the map overload adds both under fixed keys. A missing listener turns
 * every callback into a no-op.
 */
package com.lorratec.ad.helper;

import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each event of one load to the listener of {@link AdManager.Request}: the event's id, the
 * placement as label and the ad's name as value (no name for the whole waterfall). A failure goes
 * with its code and message in the map form.
 */
public class AdConfig<T> implements AdCallback<T> {
    public static final String EVENT_LOADED = "EVENT_LOADED";
    public static final String EVENT_FAILED = "EVENT_FAILED";
    public static final String EVENT_ERROR = "EVENT_ERROR";
    public static final String EVENT_OPENED = "EVENT_OPENED";
    public static final String EVENT_CLOSED = "EVENT_CLOSED";
    public static final String EVENT_CLICKED = "EVENT_CLICKED";
    public static final String EVENT_IMPRESSION = "EVENT_IMPRESSION";
    public static final String EVENT_REWARD = "EVENT_REWARD";
    public static final String EVENT_START = "EVENT_START";
    public static final String EVENT_COMPLETE = "EVENT_COMPLETE";
    public static final String EVENT_EXPIRED = "EVENT_EXPIRED";
    public static final String KEY_PLACEMENT = "KEY_PLACEMENT";
    public static final String KEY_AD = "KEY_AD";
    public static final String KEY_CODE = "KEY_CODE";
    public static final String KEY_MESSAGE = "KEY_MESSAGE";

    /**
     * May be null; both report overloads check it before sending anything.
     */
    final AdManager.Listener listener;
    final String placement;
    /**
     * This is null for a load-wide reporter. AdHelper.chainParams makes a copy per adapter that
     * carries the adapter's network name here.
     */
    final String adName;

    public AdConfig(AdManager.Listener listener, String placement, String adName) {
        this.listener = listener;
        this.placement = placement;
        this.adName = adName;
    }

    void report(String id) {
        if (listener != null) {
            listener.onEvent(id, placement, adName);
        }
    }

    /**
     * Writes KEY_PLACEMENT and KEY_AD into the caller's own map, replacing any values already
     * under those keys. With no listener the map is left as it was.
     */
    void report(String id, Map<String, Object> params) {
        if (listener != null) {
            params.put(KEY_PLACEMENT, placement);
            params.put(KEY_AD, adName);
            listener.onEvent(id, params);
        }
    }

    @Override
    public void onAdFailed(T ad, int code, String message, Object data) {
        // A fresh map per failure carries the numeric code and message. Placement and ad name are
        // added by report, so the listener receives four entries.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_CODE, code);
        params.put(KEY_MESSAGE, message);
        report(EVENT_FAILED, params);
    }

    @Override
    public void onAdError(T ad, AdError2 error) {
        // Only the event id is sent. The error object's details are not passed on to the listener.
        report(EVENT_ERROR);
    }

    @Override
    public void onAdOpened(T ad) {
        report(EVENT_OPENED);
    }

    @Override
    public void onAdClosed(T ad) {
        report(EVENT_CLOSED);
    }

    @Override
    public void onAdClicked(T ad) {
        report(EVENT_CLICKED);
    }

    @Override
    public void onAdImpression(T ad) {
        report(EVENT_IMPRESSION);
    }

    @Override
    public void onAdReward(T ad) {
        report(EVENT_REWARD);
    }

    @Override
    public void onAdStart(T ad) {
        report(EVENT_START);
    }

    @Override
    public void onAdComplete(T ad) {
        report(EVENT_COMPLETE);
    }

    @Override
    public void onAdLoaded(T ad) {
        report(EVENT_LOADED);
    }

    @Override
    public void onAdExpired(T ad) {
        report(EVENT_EXPIRED);
    }
}
