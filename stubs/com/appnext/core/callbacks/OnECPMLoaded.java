// Stand-in for Appnext's OnECPMLoaded (outside code not served by a registry): the answer of an eCPM lookup.
package com.appnext.core.callbacks;

import com.appnext.core.ECPM;

public interface OnECPMLoaded {
    void ecpm(ECPM ecpm);

    void error(String error);
}
