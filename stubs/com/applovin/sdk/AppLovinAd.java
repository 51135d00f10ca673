// Stand-in for AppLovin's AppLovinAd (outside code not served by a registry): the type of an ad passed to the AppLovin listeners.
package com.applovin.sdk;

public interface AppLovinAd {
}
