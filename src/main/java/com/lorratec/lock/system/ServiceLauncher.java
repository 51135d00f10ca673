package com.lorratec.lock.system;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.model.DeviceInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the lock service, and scans the Wi-Fi network for the devices on it.
 */
public class ServiceLauncher {
    private static final int NETBIOS_PORT = 137;
    /** A NetBIOS node status request for the name "*": it makes a host answer with its names. */
    private static final byte[] NBSTAT_QUERY = {
            0x12, 0x34, 0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x20,
            0x43, 0x4b, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41,
            0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41, 0x41,
            0x00, 0x00, 0x21, 0x00, 0x01};

    /** Starts the service of the given intent unless the user switched the lock off. */
    public static void launch(Intent intent) {
        if (LockPreferences.getInstance().isServiceEnabled()) {
            App.getContext().startService(intent);
        }
    }

    /**
     * Sends a NetBIOS status request from the lock part's socket to every address of the Wi-Fi
     * subnet, which fills the ARP table, then lists the ARP table's devices with the NetBIOS names
     * that came back. Null when the ARP table cannot be read.
     */
    public static ArrayList<DeviceInfo> getConnectedDevices(Context context) {
        Map<String, String> names = probe(context);
        List<String[]> table = SecurityChecker.readArpTable();
        if (table == null) {
            return null;
        }
        ArrayList<DeviceInfo> devices = new ArrayList<>();
        for (String[] entry : table) {
            DeviceInfo device = new DeviceInfo();
            device.setIp(entry[0]);
            device.setMac(entry[1]);
            device.setBiosName(names.get(entry[0]));
            device.setPort(NETBIOS_PORT);
            devices.add(device);
        }
        return devices;
    }

    private static Map<String, String> probe(Context context) {
        Map<String, String> names = new HashMap<>();
        DatagramSocket socket = App.getInstance().getSocket();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (socket == null || dhcp == null || dhcp.ipAddress == 0) {
            return names;
        }
        try {
            // DhcpInfo holds addresses in little-endian order; the scan covers at most a /24
            int ip = Integer.reverseBytes(dhcp.ipAddress);
            int mask = dhcp.netmask == 0 ? 0xffffff00 : Integer.reverseBytes(dhcp.netmask) | 0xffffff00;
            int network = ip & mask;
            for (int host = 1; host < ~mask; host++) {
                int address = network | host;
                if (address != ip) {
                    socket.send(new DatagramPacket(NBSTAT_QUERY, NBSTAT_QUERY.length, toAddress(address), NETBIOS_PORT));
                }
            }
            socket.setSoTimeout(500);
            byte[] buffer = new byte[1024];
            while (true) {
                DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                socket.receive(answer);
                // the first name of the answer starts after the 57-byte header and name count
                if (answer.getLength() >= 72) {
                    names.put(answer.getAddress().getHostAddress(), new String(buffer, 57, 15, "US-ASCII").trim());
                }
            }
        } catch (Exception timeout) {
            return names;
        }
    }

    private static InetAddress toAddress(int address) throws Exception {
        return InetAddress.getByAddress(new byte[]{(byte) (address >>> 24), (byte) (address >>> 16), (byte) (address >>> 8), (byte) address});
    }
}
