// Stand-in for Google Mobile Ads' AdView (outside code not served by a registry): the banner view; all its work is in BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
