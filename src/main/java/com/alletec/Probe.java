/*
 * Sets up the SDK from a ProbeConfig and forwards events to one optional listener. initialize
 * copies the four config values into a new ProfileRecord, gives it to the HttpClientImpl instance
 * obtained for the application context, then passes the same record to
 * ProbeService.startWithConfig. The listener sits in a static field, so each initialize call
 * replaces it and deliver reaches whichever listener was set last.
 */
package com.alletec;

import android.content.Context;

import com.alletec.client.HttpClientImpl;
import com.alletec.model.ProfileRecord;
import com.alletec.web.InputSanitizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;

/**
 * Public entry point for the Probe SDK.
 */
public class Probe {

    private static final Logger LOG = LoggerFactory.getLogger(Probe.class.getSimpleName());

    private static ProbeListener listener = null;

    /**
     * Initialize the SDK with the given configuration.
     *
     * @param context context whose application context is used
     * @param config SDK configuration
     * @param probeListener optional event listener (may be null)
     */
    public static void initialize(Context context,
                                  ProbeConfig config,
                                  ProbeListener probeListener) {
        // Throws before anything, including the listener, is changed.
        if (config == null) throw new IllegalArgumentException("can not be null!");

        // Both the client and the service below get this application context, not the context
        // passed in.
        Context appContext = context.getApplicationContext();

        Probe.listener = probeListener;

        ProfileRecord profileRecord = new ProfileRecord();
        profileRecord.setApiKey(config.apiKey);
        profileRecord.setAppName(config.appName);
        profileRecord.setVersion(config.version);
        profileRecord.setSecret(config.secret);

        HttpClientImpl.getInstance(appContext).setConfig(profileRecord);

        ProbeService.startWithConfig(appContext, profileRecord);
    }

    /**
     * With no listener registered the event is dropped; package-private, so only code in
     * com.alletec can send events here.
     */
    static void deliver(String screen, String action, Long cat, Map<String, Object> others) {
        if (listener != null) listener.onEvent(screen, action, cat, others);
    }

    public interface ProbeListener {
        void onEvent(String screen, String action, Long cat, Map<String, Object> others);
    }

    /**
     * Immutable configuration for Probe SDK initialization.
     */
    public static class ProbeConfig {
        public final String apiKey;
        public final String appName;
        public final String version;
        public final String secret;

        public ProbeConfig(String apiKey, String appName, String version, String secret) {
            // Only apiKey and secret go through InputSanitizer.sanitize; appName and version are
            // kept as passed.
            this.apiKey = InputSanitizer.sanitize(apiKey);
            this.appName = appName;
            this.version = version;
            this.secret = InputSanitizer.sanitize(secret);
        }

        /**
         * Fields left unset reach the ProbeConfig constructor as null, and each build() makes a
         * new ProbeConfig from the current values.
         */
        public static class ProbeConfigBuilder {
            private String apiKey, appName, version, secret;

            public ProbeConfigBuilder setApiKey(String apiKey) {
                this.apiKey = apiKey;
                return this;
            }

            public ProbeConfig build() {
                return new ProbeConfig(apiKey, appName, version, secret);
            }

            public ProbeConfigBuilder setAppName(String appName) {
                this.appName = appName;
                return this;
            }

            public ProbeConfigBuilder setVersion(String version) {
                this.version = version;
                return this;
            }

            public ProbeConfigBuilder setSecret(String secret) {
                this.secret = secret;
                return this;
            }
        }
    }
}
