package com.renrovik;

import android.content.Context;

import com.renrovik.model.Counter;
import com.renrovik.model.Record;
import com.renrovik.model.ServiceStubs;

import g.a.b.b.c_2;
import g.a.b.e_2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;

/**
 * Public entry point of the Eval SDK: tells the Eval server that the app started and reports its
 * answer through the listener.
 */
public class EvalStarter {

    private static final Logger LOG = LoggerFactory.getLogger(EvalStarter.class.getSimpleName());

    /** The Eval server's address is not part of this code; this is its placeholder. */
    private static final String EVAL_SERVER_URL = "EVAL_SERVER_URL";

    private static volatile String serverUrl = EVAL_SERVER_URL;

    /** Points the SDK at another Eval server, e.g. a replacement on this machine. */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    /**
     * Sends the start on a background thread, as the network may not be used on the caller's
     * (main) thread. The listener is called on that thread; a failed call is logged and reports
     * nothing.
     */
    public static void start(Context context, String evalKey, String channel, String version,
                             final Listener listener) {
        final Record record = new Record();
        record.setKey(evalKey);
        record.setChannel(channel);
        record.setVersion(version);
        final String url = serverUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Counter counter;
                try {
                    counter = new ServiceStubs.ServiceClient(new c_2(url, true, null)).sendAction(record);
                } catch (e_2 e) {
                    LOG.warn("Eval server not reached", e);
                    return;
                }
                listener.onEvent(counter.getName(), counter.getLabel(), counter.getCount(), null);
            }
        }, "EvalStarter").start();
    }

    /**
     * Callback for the events of the Eval SDK.
     */
    public interface Listener {
        void onEvent(String eventId, String label, Long value, Map<String, Object> parameters);
    }
}
