// Stand-in for Appnext's OnAdClosed (outside code not served by a registry): told when an ad was closed.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
