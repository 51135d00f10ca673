/*
 * Declares a view-based ad that a host places into a container with attach and then drives through
 * resume, pause and destroy; its getters return the stored profile and info.
 */
package com.lorratec.ads;

import android.view.View;
import android.view.ViewGroup;

import com.lorratec.ad.model.AdInfo;
import com.lorratec.ad.model.ProfileRecord;

public abstract class AdSource implements AdData<AdSource> {
    protected ProfileRecord profile;
    protected AdInfo info;

    @Override
    public abstract void destroy();
    public abstract View getView();
    public abstract void resume();
    public abstract void pause();

    /**
     * Adds the ad's view only when the ad, the container and the view are all non-null and the
     * view has no parent; a view already attached anywhere is left in place, which avoids the
     * IllegalStateException addView throws for a child that already has a parent.
     */
    public static void attach(AdSource nativeAd, ViewGroup container){
        if(nativeAd == null || container == null){
            return;
        }
        final View root = nativeAd.getView();
        if(root != null && root.getParent() == null){
            container.addView(root);
        }
    }

    @Override
    public ProfileRecord getProfile() {
        return profile;
    }

    @Override
    public AdInfo getInfo() {
        return info;
    }
}
