// Stand-in for Appnext's OnAdClicked (outside code not served by a registry): told when an ad was tapped.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
