/*
 * An Ad2 that also exposes an AdData through getExtendedAd.
 */
package com.lorratec.ad.chain;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdData;

public interface ExtendedAd<T> extends Ad2<T> {

	AdData getExtendedAd();
}
