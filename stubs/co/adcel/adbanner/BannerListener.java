// Stand-in for AdCel's BannerListener (outside code not served by a registry): the load, pause and resume events of a banner.
package co.adcel.adbanner;

public interface BannerListener {
    void onBannerLoadSuccess(String zone);

    void onBannerPaused();

    void onBannerResumed();

    void onBannerLoadFailed();
}
