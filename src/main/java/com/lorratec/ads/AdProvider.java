/*
 * Declares an ad type shown on demand, keeping its profile, info and a name in protected fields
 * for subclasses to fill; the getters return the first two unchanged.
 */
package com.lorratec.ads;

import com.lorratec.ad.model.AdInfo;
import com.lorratec.ad.model.ProfileRecord;

public abstract class AdProvider implements AdData<AdProvider> {
    protected ProfileRecord profile;
    protected AdInfo info;
    protected String adName;
    public abstract void show();

    @Override
    public ProfileRecord getProfile() {
        return profile;
    }

    @Override
    public AdInfo getInfo() {
        return info;
    }
}
