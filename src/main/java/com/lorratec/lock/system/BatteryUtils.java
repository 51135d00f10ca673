package com.lorratec.lock.system;

/**
 * The lock part's name for the app's battery helper (isCharging, getBatteryLevel).
 */
public class BatteryUtils extends com.fast.charge.pro.util.BatteryUtils {
}
