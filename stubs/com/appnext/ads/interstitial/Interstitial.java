// Stand-in for Appnext's Interstitial (outside code not served by a registry): the full-screen placeholder of core.Ad plus its eCPM lookup.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.ECPM;
import com.appnext.core.callbacks.OnECPMLoaded;

public class Interstitial extends Ad {
    public Interstitial(Context context, String placementId) {
        super(placementId);
    }

    /** A loaded placeholder was not bid for, so its eCPM is 0; before a load there is none. */
    public void getECPM(final OnECPMLoaded callback) {
        handler.post(() -> {
            if (isAdLoaded())
                callback.ecpm(new ECPM(0f));
            else
                callback.error(NO_ADS);
        });
    }
}
