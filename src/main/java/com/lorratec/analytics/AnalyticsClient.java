package com.lorratec.analytics;

import android.content.Context;
import android.util.Log;

import com.lorratec.analytics.model.EventEntry;
import com.lorratec.analytics.model.EventRecord2;
import com.lorratec.analytics.model.StringMap;

import g.a.b.a_2;
import g.a.b.b.c_2;
import g.a.b.e_2;
import g.a.b.f_2;

import java.util.Collections;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds the reported events as {@link EventEntry} structs and uploads them in batches
 * ({@link EventRecord2}, as JSON) to the report URL: when a batch is full, and otherwise every
 * flush interval. A failed upload keeps its events for the next batch. Nothing is recorded before
 * {@link #start} or while analytics is disabled.
 */
public class AnalyticsClient {

    private static final String TAG = "AnalyticsClient";

    /** The request header that carries the report key. */
    static final String REPORT_KEY_HEADER = "Report-Key";

    /** This many pending events are uploaded at once, without waiting for the interval. */
    static final int BATCH_SIZE = 20;

    static final long FLUSH_INTERVAL_MILLIS = 60 * 1000L;

    private static AnalyticsClient instance;

    private final Context context;
    private final Vector pending = new Vector();
    private final Object uploadLock = new Object();
    private ScheduledExecutorService executor;
    private volatile AnalyticsBuilder config;

    private AnalyticsClient(Context context) {
        this.context = context;
    }

    public static synchronized AnalyticsClient getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsClient(context.getApplicationContext());
        }
        return instance;
    }

    /** The started client, or null before the first {@link #getInstance}. */
    static synchronized AnalyticsClient peekInstance() {
        return instance;
    }

    /** Takes the settings; a later call replaces them and keeps the events still pending. */
    public synchronized void start(AnalyticsBuilder builder) {
        this.config = builder;
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, TAG);
                thread.setDaemon(true);
                return thread;
            });
            executor.scheduleWithFixedDelay(this::flush, FLUSH_INTERVAL_MILLIS, FLUSH_INTERVAL_MILLIS,
                    TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Records one event. At {@link AnalyticsLevel#BASIC} the user id and the parameters are left
     * out; a null level counts as {@link AnalyticsLevel#FULL}.
     */
    void report(String eventId, String label, String value, Map<String, Object> parameters) {
        AnalyticsBuilder config = this.config;
        if (config == null || !config.enabled) {
            return;
        }
        EventEntry entry = new EventEntry();
        entry.setName(eventId);
        entry.setLabel(label);
        entry.setValue(value);
        entry.setTimestamp(System.currentTimeMillis());
        entry.setSessionId(config.sessionId);
        if (config.level != AnalyticsLevel.BASIC) {
            entry.setUserId(config.userId);
            if (parameters != null) {
                StringMap map = new StringMap();
                for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
                    map.put(parameter.getKey(), String.valueOf(parameter.getValue()));
                }
                entry.setParameters(map);
            }
        }
        if (config.debugLog) {
            Log.d(TAG, "report " + eventId + " " + label + " " + value + " " + parameters);
        }
        int size;
        synchronized (pending) {
            pending.addElement(entry);
            size = pending.size();
        }
        if (size >= BATCH_SIZE) {
            executor.execute(this::flush);
        }
    }

    /** Uploads every pending event as one batch; if the upload fails they stay pending. */
    void flush() {
        synchronized (uploadLock) {
            AnalyticsBuilder config = this.config;
            if (config == null || !config.enabled || config.reportUrl == null) {
                return;
            }
            Vector events;
            synchronized (pending) {
                if (pending.isEmpty()) {
                    return;
                }
                events = new Vector(pending);
                pending.removeAllElements();
            }
            EventRecord2 batch = new EventRecord2();
            batch.setTimestamp(System.currentTimeMillis());
            batch.setCount(events.size());
            batch.setEvents(events);
            try {
                c_2 transport = new c_2(config.reportUrl, true, config.reportKey == null ? null
                        : Collections.singletonMap(REPORT_KEY_HEADER, config.reportKey));
                transport.a(f_2.a(batch));
                transport.b();
                a_2.a(transport, new g.a.b.c_2(64));
                if (config.debugLog) {
                    Log.d(TAG, "uploaded " + events.size() + " events");
                }
            } catch (e_2 e) {
                synchronized (pending) {
                    pending.addAll(0, events);
                }
                if (config.debugLog) {
                    Log.d(TAG, "upload failed, " + events.size() + " events kept", e);
                }
            }
        }
    }

    /** How much of an event is sent. */
    public enum AnalyticsLevel {
        /** The event without the user id and its parameters. */
        BASIC,
        /** The whole event. */
        FULL
    }

    /** The client's settings; unset values stay null or false. */
    public static class AnalyticsBuilder {
        final String appKey;
        final String channel;
        final String version;
        final String key;
        final AnalyticsLevel level;
        final String userId;
        final boolean enabled;
        final String reportUrl;
        final String reportKey;
        final String sessionId;
        final boolean debugLog;

        AnalyticsBuilder(Builder builder) {
            this.appKey = builder.appKey;
            this.channel = builder.channel;
            this.version = builder.version;
            this.key = builder.key;
            this.level = builder.level;
            this.userId = builder.userId;
            this.enabled = builder.enabled;
            this.reportUrl = builder.reportUrl;
            this.reportKey = builder.reportKey;
            this.sessionId = builder.sessionId;
            this.debugLog = builder.debugLog;
        }

        public static class Builder {
            private String appKey;
            private String channel;
            private String version;
            private String key;
            private AnalyticsLevel level;
            private String userId;
            private boolean enabled;
            private String reportUrl;
            private String reportKey;
            private String sessionId;
            private boolean debugLog;

            public Builder setAppKey(String appKey) {
                this.appKey = appKey;
                return this;
            }

            public Builder setChannel(String channel) {
                this.channel = channel;
                return this;
            }

            public Builder setVersion(String version) {
                this.version = version;
                return this;
            }

            public Builder setKey(String key) {
                this.key = key;
                return this;
            }

            public Builder setLevel(AnalyticsLevel level) {
                this.level = level;
                return this;
            }

            public Builder setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            public Builder setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public Builder setReportUrl(String reportUrl) {
                this.reportUrl = reportUrl;
                return this;
            }

            public Builder setReportKey(String reportKey) {
                this.reportKey = reportKey;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                this.sessionId = sessionId;
                return this;
            }

            public Builder setDebugLog(boolean debugLog) {
                this.debugLog = debugLog;
                return this;
            }

            public AnalyticsBuilder build() {
                return new AnalyticsBuilder(this);
            }
        }
    }
}
