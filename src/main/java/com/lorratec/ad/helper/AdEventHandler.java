package com.lorratec.ad.helper;

import android.content.Context;

import com.lorratec.util.AndroidUtils;
import com.lorratec.util.HttpFetcher;
import com.lorratec.util.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends tracking requests in the background and forgets them: a creative's tracking URL, and the
 * impression of a feed ad to the impression URL (its id as the {@code id} parameter).
 */
public class AdEventHandler {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final String impressionUrl;
    private final String userAgent;

    public AdEventHandler(Context context, String impressionUrl) {
        this.impressionUrl = impressionUrl;
        this.userAgent = AndroidUtils.getUserAgent(context);
    }

    public void track(final String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpFetcher.fetchString(url, userAgent);
                } catch (Exception ignore) {
                }
            }
        });
    }

    public void reportImpression(String adId) {
        if (!StringUtils.isEmpty(impressionUrl) && !StringUtils.isEmpty(adId)) {
            track(impressionUrl + (impressionUrl.contains("?") ? "&" : "?") + "id=" + adId);
        }
    }
}
