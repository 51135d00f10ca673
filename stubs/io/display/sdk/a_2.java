// Stand-in for display.io's a_2 (outside code not served by a registry): the SDK controller (obfuscated name kept); starts the SDK, fetches a placement's placeholder ad and shows it, reporting to the e_2 listener on the main looper.
package io.display.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    private static final a_2 instance = new a_2();

    private final Set<String> ready = new HashSet<>();
    private e_2 listener;
    private boolean initialised;

    private a_2() {
    }

    /** The one controller. */
    public static a_2 b() {
        return instance;
    }

    /** Whether the SDK has started. */
    public boolean c() {
        return initialised;
    }

    /** Sets the event listener. */
    public void a(e_2 listener) {
        this.listener = listener;
    }

    /** Starts the SDK for an app id. */
    public void a(Context context, final String appId) {
        post(() -> {
            initialised = appId != null;
            if (listener == null)
                return;
            if (initialised)
                listener.a();
            else
                listener.a("no app id");
        });
    }

    /**
     * Fetches an ad for a placement (the project calls it again after a close); a placement id that
     * is missing or starts with "nofill" gets no ad.
     */
    public void b(final String placementId) {
        post(() -> {
            boolean filled = initialised && placementId != null && !placementId.startsWith("nofill");
            if (filled)
                ready.add(placementId);
            if (listener == null)
                return;
            if (filled)
                listener.g(placementId);
            else
                listener.d(placementId);
        });
    }

    /** Shows a ready placement once: an impression, then the close as soon as it is shown. */
    public void c(Context context, final String placementId) {
        if (!ready.remove(placementId))
            return;
        post(() -> {
            if (listener != null)
                listener.f(placementId);
        });
        post(() -> {
            if (listener != null)
                listener.e(placementId);
        });
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
