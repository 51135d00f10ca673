package com.lorratec.swipe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorratec.swipe.config.SwipeSettings;
import com.lorratec.swipe.service.SwipeService;

import org.json.JSONObject;

/**
 * Carries SwipeSettings from SwipeManager2 to the panel: stores them (when asked to persist),
 * broadcasts them under the status action and hands them to SwipeService, which shows or hides the
 * triggers accordingly. Settings travel as the struct's own JSON form.
 */
public class Swipe {
    static final String STATUS_ACTION_SUFFIX = ".STATUS_ACTION_SUFFIX";
    public static final String EXTRA_SETTINGS = "EXTRA_SETTINGS";
    static final String KEY_SETTINGS = "KEY_SETTINGS";

    public static String getStatusAction(Context context) {
        return context.getPackageName() + STATUS_ACTION_SUFFIX;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SwipeManager2.getStorageKey(context), Context.MODE_PRIVATE);
    }

    /**
     * The stored settings, or a new SwipeSettings with its defaults when none are stored or they
     * cannot be read. Never null.
     */
    public static SwipeSettings getConfig(Context context) {
        String json = prefs(context).getString(KEY_SETTINGS, null);
        SwipeSettings settings = json != null ? fromJson(json) : null;
        return settings != null ? settings : new SwipeSettings();
    }

    public static SwipeSettings getConfigFromIntentOrDefault(Intent intent, SwipeSettings defaultSettings) {
        String json = intent != null ? intent.getStringExtra(EXTRA_SETTINGS) : null;
        SwipeSettings settings = json != null ? fromJson(json) : null;
        return settings != null ? settings : defaultSettings;
    }

    static SwipeSettings fromJson(String json) {
        try {
            SwipeSettings settings = new SwipeSettings();
            settings.a(new JSONObject(json));
            return settings;
        } catch (Exception e) {
            return null;
        }
    }

    static String toJson(SwipeSettings settings) {
        JSONObject json = new JSONObject();
        settings.b(json);
        return json.toString();
    }

    static void send(Context context, SwipeSettings settings, boolean persist) {
        String json = toJson(settings);
        if (persist) {
            prefs(context).edit().putString(KEY_SETTINGS, json).apply();
        }
        Intent status = new Intent(getStatusAction(context));
        status.setPackage(context.getPackageName());
        status.putExtra(EXTRA_SETTINGS, json);
        context.sendBroadcast(status);
        try {
            context.startService(new Intent(context, SwipeService.class).putExtra(EXTRA_SETTINGS, json));
        } catch (Exception e) {
            // not allowed to start a service from the background: it applies the stored
            // settings on its next start
        }
    }

    public static void sendShow(Context context, SwipeSettings settings, boolean persist) {
        send(context, settings, persist);
    }

    public static void sendStyle(Context context, SwipeSettings settings, boolean persist) {
        send(context, settings, persist);
    }

    public static void sendHide(Context context, SwipeSettings settings, boolean persist) {
        send(context, settings, persist);
    }

    public static void sendReset(Context context, SwipeSettings settings, boolean persist) {
        send(context, settings, persist);
    }

    public static void sendLabel(Context context, SwipeSettings settings, boolean persist) {
        send(context, settings, persist);
    }

    public static void sendSwitch(Context context, SwipeSettings settings, boolean persist) {
        send(context, settings, persist);
    }

    public static void sendSize(Context context, SwipeSettings settings, boolean persist) {
        send(context, settings, persist);
    }

    /**
     * Carries only the texts (title, subtitle, footer) of the given settings: they are merged
     * into the stored settings, whose other fields stay as they are.
     */
    public static void sendUpdate(Context context, SwipeSettings texts, boolean persist) {
        SwipeSettings merged = new SwipeSettings(getConfig(context));
        merged.setTitle(texts.getTitle());
        merged.setSubtitle(texts.getSubtitle());
        merged.setFooter(texts.getFooter());
        send(context, merged, persist);
    }
}
