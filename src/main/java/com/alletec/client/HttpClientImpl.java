package com.alletec.client;

import android.content.Context;

import com.alletec.model.ProfileRecord;
import com.alletec.model.Rpc;

import g.a.b.b.c_2;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The one HTTP client of the Probe SDK. Every call it opens goes to the Probe server and carries
 * the app's profile given to setConfig.
 */
public class HttpClientImpl {

    /** The Probe server's address is not part of this code; this is its placeholder. */
    private static final String PROBE_SERVER_URL = "PROBE_SERVER_URL";

    private static HttpClientImpl instance;

    private String serverUrl = PROBE_SERVER_URL;
    private ProfileRecord config;

    private HttpClientImpl() {
    }

    public static synchronized HttpClientImpl getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClientImpl();
        }
        return instance;
    }

    public synchronized void setConfig(ProfileRecord config) {
        this.config = config;
    }

    /** Points the client at another Probe server, e.g. a replacement on this machine. */
    public synchronized void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * A client for one exchange at a time. The profile goes along as request headers, one a field,
     * named and valued as in its JSON form.
     */
    public synchronized Rpc.Client newClient() {
        JSONObject fields = new JSONObject();
        config.b(fields);
        Map<String, String> headers = new HashMap<>();
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            headers.put(key, fields.optString(key));
        }
        return new Rpc.Client(new c_2(serverUrl, true, headers));
    }
}
