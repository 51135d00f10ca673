/*
 * Declares the abstract native ad whose text, images and image URLs are read one by one so a
 * custom layout can be filled, or turned into a ready view through createView. It keeps the
 * profile and info fields that its AdData getters return unchanged.
 */
package com.lorratec.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorratec.ad.model.AdInfo;
import com.lorratec.ad.model.ProfileRecord;
import com.lorratec.ad.view.NativeAdViewBinder;

/**
 * Native ad exposing raw fields for custom layouts; createView builds its view from a
 * NativeAdViewBinder.
 */
public abstract class ActivityAd implements AdData<ActivityAd> {
    protected ProfileRecord profile;
    protected AdInfo info;
    public abstract String format(Object value);
    public abstract Object getIcon();
    public abstract Object getCoverImage();
    public abstract String getCallToAction();
    public abstract String getTitle();
    public abstract String getBody();
    public abstract String getIconUrl();
    public abstract String getImageUrl();

    /**
     * Builds the ad's view from the layout description held by the binder; how listViewRoot is
     * used is left to each implementation.
     */
    public abstract View createView(Context context, NativeAdViewBinder binder, ViewGroup listViewRoot);

    @Override
    public ProfileRecord getProfile() {
        return profile;
    }

    @Override
    public AdInfo getInfo() {
        return info;
    }

}
