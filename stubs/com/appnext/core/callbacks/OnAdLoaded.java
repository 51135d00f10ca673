// Stand-in for Appnext's OnAdLoaded (outside code not served by a registry): told when an ad finished loading.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String placementId);
}
