/*
 * Declares an ad type that adds nothing beyond AdData, holding the profile and info fields its
 * getters return for subclasses to fill.
 */
package com.lorratec.ads;

import com.lorratec.ad.model.AdInfo;
import com.lorratec.ad.model.ProfileRecord;

public abstract class CustomAdType implements AdData<CustomAdType> {
    protected ProfileRecord profile;
    protected AdInfo info;

    @Override
    public ProfileRecord getProfile() {
        return profile;
    }

    @Override
    public AdInfo getInfo() {
        return info;
    }
}
