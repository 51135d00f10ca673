/*
 * Adds access to the profile record and ad info on top of the load and destroy contract of Ad2.
 */
package com.lorratec.ads;

import com.lorratec.ad.model.AdInfo;
import com.lorratec.ad.model.ProfileRecord;

public interface AdData<T> extends Ad2<T> {

    ProfileRecord getProfile();

    AdInfo getInfo();
}
