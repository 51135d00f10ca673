// Stand-in for MoPub's nativeads.NativeAd (outside code not served by a registry): one loaded native ad with the renderer that draws it.
package com.mopub.nativeads;

public class NativeAd {
    private final MoPubAdRenderer renderer;
    private final BaseNativeAd baseNativeAd;
    private boolean destroyed;

    NativeAd(MoPubAdRenderer renderer, BaseNativeAd baseNativeAd) {
        this.renderer = renderer;
        this.baseNativeAd = baseNativeAd;
    }

    public MoPubAdRenderer getMoPubAdRenderer() {
        return renderer;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
