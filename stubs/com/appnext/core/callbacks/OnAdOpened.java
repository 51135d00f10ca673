// Stand-in for Appnext's OnAdOpened (outside code not served by a registry): told when an ad was opened.
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
