// Stand-in for Appnext's OnVideoEnded (outside code not served by a registry): told when a video ad played to its end.
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
