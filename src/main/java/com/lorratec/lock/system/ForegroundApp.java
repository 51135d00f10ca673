package com.lorratec.lock.system;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.lorratec.lock.core.App;

public class ForegroundApp {

    /**
     * The package last moved to the foreground in the past minute, from the usage events; null
     * without usage access or when there was none.
     */
    public static String getForegroundPackage() {
        try {
            UsageStatsManager manager = (UsageStatsManager) App.getContext().getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            UsageEvents events = manager.queryEvents(now - 60 * 1000, now);
            String pkg = null;
            UsageEvents.Event event = new UsageEvents.Event();
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    pkg = event.getPackageName();
                }
            }
            return pkg;
        } catch (Throwable e) {
            return null;
        }
    }
}
