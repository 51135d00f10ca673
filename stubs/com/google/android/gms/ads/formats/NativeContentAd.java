// Stand-in for Google Mobile Ads' formats.NativeContentAd (outside code not served by a registry): the content native ad type; the project only tests and casts it.
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {
}
