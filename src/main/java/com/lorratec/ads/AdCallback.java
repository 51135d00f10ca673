/*
 * Lists the events an ad reports to its listener, each passing the ad itself as T so one listener
 * can tell several ads apart.
 */
package com.lorratec.ads;

public interface AdCallback<T> {
    /**
     * Marker type with no members; onAdError carries it, while onAdFailed carries a code, a
     * message and extra data instead.
     */
    interface AdError2 {}

    void onAdFailed(T ad, int code, String message, Object data);

    void onAdError(T ad, AdError2 error);

    void onAdOpened(T ad);

    void onAdClosed(T ad);

    void onAdClicked(T ad);

    void onAdImpression(T ad);

    void onAdReward(T ad);

    void onAdStart(T ad);

    void onAdComplete(T ad);

    void onAdLoaded(T ad);

    void onAdExpired(T ad);

}
