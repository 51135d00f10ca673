/*
 * Collects the caller's identifiers and a parameter map into one flat JSON object and returns it
 * as text.
 */
package com.lorratec.util;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON request that asks the server for a remote value. */
public class PayloadBuilder {

    public static String buildEvent(Context context, String appKey, String publisher, String module, int version,
                                    String channel, String token, Map<String, Object> params) throws JSONException {
        JSONObject payload = new JSONObject();
        // org.json's put with a null value stores nothing under that key, so null arguments are
        // absent from the output.
        payload.put("appKey", appKey);
        payload.put("publisher", publisher);
        payload.put("module", module);
        payload.put("version", version);
        payload.put("channel", channel);
        payload.put("token", token);
        payload.put("params", new JSONObject(params));
        return payload.toString();
    }
}
