// Stand-in for MoPub's MoPubAdRenderer (outside code not served by a registry): makes the view of a native ad and fills it with the ad's assets.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface MoPubAdRenderer {
    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, BaseNativeAd ad);
}
