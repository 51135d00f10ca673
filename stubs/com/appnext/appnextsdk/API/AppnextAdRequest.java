// Stand-in for Appnext's AppnextAdRequest (outside code not served by a registry): how many native ads to load.
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {
    int count = 1;

    public AppnextAdRequest setCount(int count) {
        this.count = count;
        return this;
    }
}
