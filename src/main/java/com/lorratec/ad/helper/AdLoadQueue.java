package com.lorratec.ad.helper;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdCallback;
import com.lorratec.ads.AdListener2;

import org.slf4j.Logger;

/**
 * Time limit of one load. It is set up with the ad, the limit and the callback, started once the
 * request is out, and ended by the first loaded or failed event it sees (it sits first in the ad's
 * callback list). When the limit passes first, the callback gets a failure with code 3.
 */
public class AdLoadQueue<T> extends AdListener2<T> {
    private T ad;
    private long timeout;
    private AdCallback<T> callback;
    private boolean done;

    private final Runnable expire = new Runnable() {
        @Override
        public void run() {
            if (!done && callback != null) {
                callback.onAdFailed(ad, 3, "timeout", null);
            }
        }
    };

    public void init(Ad2 ad, long timeout, AdCallback callback, Logger log) {
        this.ad = (T) ad;
        this.timeout = timeout;
        this.callback = callback;
    }

    public void start() {
        if (callback != null && !done && timeout > 0) {
            Ad2.handler.removeCallbacks(expire);
            Ad2.handler.postDelayed(expire, timeout);
        }
    }

    private void end() {
        done = true;
        Ad2.handler.removeCallbacks(expire);
    }

    @Override
    public void onAdLoaded(T ad) {
        end();
    }

    @Override
    public void onAdFailed(T ad, int code, String message, Object data) {
        end();
    }
}
