package com.alletec.web;

/**
 * Cleans keys typed or pasted into the app's setup before they are sent to the Probe server.
 */
public class InputSanitizer {

    /**
     * Drops the spaces, line breaks and other control characters around the value. A null value
     * stays null.
     */
    public static String sanitize(String value) {
        return value == null ? null : value.trim();
    }
}
