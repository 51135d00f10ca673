// Stand-in for Google Mobile Ads' formats.NativeAppInstallAd (outside code not served by a registry): the app-install native ad type; the project only tests and casts it.
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {
}
