/*
 * Declares an ad type that the host drives through its own create, pause and resume calls, each
 * given a Context, and that is shown on demand; its AdData getters return the stored profile and
 * info unchanged.
 */
package com.lorratec.ads;

import android.content.Context;

import com.lorratec.ad.model.AdInfo;
import com.lorratec.ad.model.ProfileRecord;

public abstract class AdLifecycleHook implements AdData<AdLifecycleHook> {

    protected ProfileRecord profile;
    protected AdInfo info;

    public abstract void onCreate(Context context);

    public abstract void onPause(Context context);

    public abstract void onResume(Context context);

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
