/*
 * Serializable record of one network device: its IP address, host name, vendor, BIOS name, MAC
 * address, port and an integer category. Each setter stores its value unchanged and each getter
 * returns it. Nothing is validated, so until set the strings stay null and the ints stay 0.
 */
package com.lorratec.lock.model;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    private String ip;
    private String hostName;
    private String vendor;
    private String biosName;
    private String mac;

    public String getMac() {
        return mac;
    }

    /**
     * Port of the device; stays 0 until setPort is called.
     */
    private int port;

    public void setPort(int port) {
        this.port = port;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getPort() {
        return port;
    }

    public void setBiosName(String biosName) {
        this.biosName = biosName;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getBiosName() {
        return biosName;
    }

    /**
     * Numeric category code, stored and returned unchanged; stays 0 until set.
     */
    private int category;
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getVendor() {
        return vendor;
    }

    public int getCategory() {
        return category;
    }

    /**
     * Debug text labelled DeviceBean with ip, vendor, hostName, biosName and category; mac and
     * port are left out, so two devices that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "DeviceBean{" +
                "ip='" + ip + '\'' +
                ", vendor='" + vendor + '\'' +
                ", hostName='" + hostName + '\'' +
                ", biosName='" + biosName + '\'' +
                ", category=" + category +
                '}';
    }
}
