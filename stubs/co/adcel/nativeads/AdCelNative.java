// Stand-in for AdCel's AdCelNative (outside code not served by a registry): holds the native load listener.
package co.adcel.nativeads;

public final class AdCelNative {
    private AdCelNative() {
    }

    public interface AdLoadListener {
        void onAppInstallAdLoadSuccess(NativeAd ad);

        void onContentAdLoadSuccess(NativeAd ad);

        void onAdLoadFailed();
    }
}
