/*
 * Connectivity checks: general availability is delegated to DeviceUtil, and the Wi-Fi check reads
 * the active network from ConnectivityManager.
 */
package com.lorratec.lock.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fast.charge.pro.util.DeviceUtil;
import com.lorratec.lock.core.App;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return DeviceUtil.isNetworkAvailable();
    }

    /** True when the active network is a connected Wi-Fi. */
    public static boolean isWifiAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is checked, so a Wi-Fi connection that is not the active network
        // reads as false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
