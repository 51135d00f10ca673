package com.lorratec.lock.manager;

import com.lorratec.lock.model.LockProfile;

/**
 * Holds the lock configuration (page delays, the clean and Wi-Fi rules) once it has arrived;
 * null until then, which keeps the ad loads and the pages after unlock off (RefreshGate).
 */
public class LockModeResolver {
    public static volatile LockProfile config;
}
