/*
 * Reads two device facts for ad requests, the last known coordinates and whether a package is
 * installed, and answers null or false where the platform would throw.
 */
package com.lorratec.ad.helper;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.content.pm.PackageManager;

import java.util.Locale;

/** Device facts an ad request is checked or filled with. */
public class AdValidator {

    /** The last known position as an address holding only its coordinates; null when none. */
    public static Address getAddress(Context context) {
        // Any exception, for example a SecurityException when location permission is missing,
        // gives null just like having no fix.
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // The passive provider only hands back a fix that some other request already produced
            // and starts no lookup of its own.
            Location location = manager != null ? manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) : null;
            if (location == null) {
                return null;
            }
            Address address = new Address(Locale.getDefault());
            address.setLatitude(location.getLatitude());
            address.setLongitude(location.getLongitude());
            return address;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is absent, which maps
            // to false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
