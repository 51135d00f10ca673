// Stand-in for Appnext's OnAdError (outside code not served by a registry): told when an ad failed to load.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
