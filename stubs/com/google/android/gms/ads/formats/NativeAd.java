// Stand-in for Google Mobile Ads' formats.NativeAd (outside code not served by a registry): the native ad type and its Image; the project only tests and casts them.
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
    public abstract static class Image {
    }
}
