package com.lorratec.ads;

import com.lorratec.ad.model.AdInfo;
import com.lorratec.ad.model.ProfileRecord;

import java.util.List;

/**
 * Native list ad data holder; profile and info start null until a subclass sets them.
 */
public abstract class NativeListAd implements AdData<NativeListAd> {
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

    /** The ads of the latest successful load, one per item; null before one. */
    public abstract List<ActivityAd> getAds();
}
