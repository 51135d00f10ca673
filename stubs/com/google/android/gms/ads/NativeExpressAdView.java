// Stand-in for Google Mobile Ads' NativeExpressAdView (outside code not served by a registry): the native-express banner view; all its work is in BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public final class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
