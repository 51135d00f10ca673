// Stand-in for Appnext's ECPM (outside code not served by a registry): the eCPM of a loaded ad.
package com.appnext.core;

public class ECPM {
    private final float ecpm;

    public ECPM(float ecpm) {
        this.ecpm = ecpm;
    }

    public float getEcpm() {
        return ecpm;
    }
}
