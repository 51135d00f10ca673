package com.lorratec.lock.core;

import android.content.Context;
import android.content.Intent;

import com.lorratec.lock.activity.GiftActivity;

/**
 * The lock part's entry object: holds the host's context and opens the lock part's pages for it.
 */
public class App {
    private static App instance;
    private Context context;

    private App() {
    }

    public static App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    public static Context getAppContext() {
        return getInstance().context;
    }

    public App setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    /**
     * Opens the gift page for an ad slot: the spinner in the given colour, and an ad that arrives
     * later than timeoutMillis is dropped.
     */
    public void showOverlay(String slotId, int color, int timeoutMillis) {
        Intent intent = new Intent(context, GiftActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", slotId);
        intent.putExtra("color", color);
        intent.putExtra("timeout", timeoutMillis);
        context.startActivity(intent);
    }
}
