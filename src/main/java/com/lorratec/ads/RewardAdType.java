/*
 * Declares a rewarded ad type displayed through showReward, holding the profile and info its
 * AdData getters return unchanged.
 */
package com.lorratec.ads;

import com.lorratec.ad.model.AdInfo;
import com.lorratec.ad.model.ProfileRecord;

public abstract class RewardAdType implements AdData<RewardAdType> {
    protected ProfileRecord profile;
    protected AdInfo info;

    public abstract void showReward();

    @Override
    public ProfileRecord getProfile() {
        return profile;
    }

    @Override
    public AdInfo getInfo() {
        return info;
    }
}
