/*
 * Implements every AdCallback method with an empty body, so a listener can extend it and override
 * only the events it cares about; AdCallbackWrapper extends it to broadcast events to many
 * listeners.
 */
package com.lorratec.ads;

public class AdListener2<T> implements AdCallback<T> {

    @Override
    public void onAdLoaded(T ad) {}

    @Override
    public void onAdFailed(T ad, int code, String message, Object data) {}

    @Override
    public void onAdError(T ad, AdError2 error) {}

    @Override
    public void onAdOpened(T ad) {}

    @Override
    public void onAdClosed(T ad) {}

    @Override
    public void onAdClicked(T ad) {}

    @Override
    public void onAdImpression(T ad) {}

    @Override
    public void onAdReward(T ad) {}

    @Override
    public void onAdStart(T ad) {}

    @Override
    public void onAdComplete(T ad) {}

    @Override
    public void onAdExpired(T ad) {}

}
