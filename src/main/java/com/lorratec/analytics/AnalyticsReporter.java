package com.lorratec.analytics;

import java.util.Map;

/**
 * The static entry every part reports its events through; they go to the {@link AnalyticsClient}
 * and are dropped while there is none yet.
 */
public class AnalyticsReporter {

    public static void report(String eventId, String label, String value) {
        AnalyticsClient client = AnalyticsClient.peekInstance();
        if (client != null) {
            client.report(eventId, label, value, null);
        }
    }

    public static void report(String eventId, String label, Long value, Map<String, Object> parameters) {
        AnalyticsClient client = AnalyticsClient.peekInstance();
        if (client != null) {
            client.report(eventId, label, value == null ? null : String.valueOf(value), parameters);
        }
    }

    public static void sendEvent(String eventId, String label, long value) {
        report(eventId, label, Long.valueOf(value), null);
    }
}
