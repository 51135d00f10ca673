// Stand-in for MoPub's MoPubNative (outside code not served by a registry): answers a native request with a placeholder NativeAd drawn by the registered renderer, on the main looper.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private MoPubAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        this.renderer = renderer;
    }

    /** A unit id that is missing or starts with "nofill" gets no ad. */
    public void makeRequest(final RequestParameters parameters) {
        final MoPubAdRenderer adRenderer = renderer;
        handler.post(() -> {
            if (adUnitId == null || adUnitId.startsWith("nofill"))
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            else
                listener.onNativeLoad(new NativeAd(adRenderer, new BaseNativeAd(adUnitId, parameters.desiredAssets)));
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
