package com.lorratec.lock.system;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.lorratec.lock.core.App;

public class WifiUtils {

    /** True when Wi-Fi is connected and DHCP gave it a gateway. */
    public static boolean isConnectedToRouter() {
        WifiManager wifiManager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        return SystemSettings.isWifiConnected() && dhcp != null && dhcp.gateway != 0;
    }
}
