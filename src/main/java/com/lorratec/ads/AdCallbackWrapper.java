/*
 * Fans every AdCallback event out to a list of listeners, so one ad can notify several observers
 * through the single callback that load accepts. Each override walks the list in insertion order,
 * skipping null entries. It extends AdListener2 but overrides all eleven of its methods, so none
 * of the empty defaults is reached through this class.
 */
package com.lorratec.ads;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdCallbackWrapper<T> extends AdListener2<T> implements AdCallback<T> {
    /**
     * CopyOnWriteArrayList lets addCallback run while an event is being dispatched; a loop
     * iterates the snapshot taken when it began, so a listener added mid-dispatch first hears the
     * next event.
     */
    final List<AdCallback<T>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Null entries passed here are kept in the list and skipped at dispatch; passing no callbacks
     * gives an empty list that dispatches to nobody until addCallback is used.
     */
    public AdCallbackWrapper(AdCallback<T>... callbacks){
        listeners.addAll(Arrays.asList(callbacks));
    }
    /**
     * Duplicates are not filtered, so a callback added twice receives each event twice.
     */
    public void addCallback(AdCallback<T> callback){
        listeners.add(callback);
    }

    @Override
    public void onAdLoaded(T ad) {
        // A listener that throws ends the loop, so listeners after it miss this event; the same
        // holds in every method below.
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdLoaded(ad);
            }
        }
    }

    @Override
    public void onAdFailed(T ad, int errorCode, String errorMessage, Object errorInfo) {
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdFailed(ad, errorCode, errorMessage, errorInfo);
            }
        }
    }

    @Override
    public void onAdError(T ad, AdCallback.AdError2 error) {
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdError(ad, error);
            }
        }
    }

    @Override
    public void onAdOpened(T ad) {
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdOpened(ad);
            }
        }
    }

    @Override
    public void onAdClosed(T ad) {
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdClosed(ad);
            }
        }
    }

    @Override
    public void onAdClicked(T ad) {
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdClicked(ad);
            }
        }
    }

    @Override
    public void onAdImpression(T ad) {
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdImpression(ad);
            }
        }
    }

    @Override
    public void onAdReward(T ad) {
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdReward(ad);
            }
        }
    }

    @Override
    public void onAdStart(T ad) {
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdStart(ad);
            }
        }
    }

    @Override
    public void onAdComplete(T ad) {
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdComplete(ad);
            }
        }
    }

    @Override
    public void onAdExpired(T ad) {
        for (AdCallback<T> c : listeners) {
            if(c != null){
                c.onAdExpired(ad);
            }
        }
    }
}
