package com.fast.charge.pro.state;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fast.charge.pro.receiver.AlarmReceiver;
import com.lorratec.common.AppContext;

/**
 * Schedules a repeating broadcast to AlarmReceiver.
 */
public class AlarmScheduler {
    private static AlarmScheduler instance;
    private static final Context appContext = AppContext.getContext();

    private AlarmScheduler() {
    }

    public static AlarmScheduler getInstance() {
        if (instance == null) {
            instance = new AlarmScheduler();
        }
        return instance;
    }

    // 检查是否已经安排了闹钟
    private boolean isScheduled(Context context, Intent intent) {
        // FLAG_NO_CREATE returns null when no matching intent exists, so this checks without
        // creating one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_NO_CREATE);
        return pendingIntent != null;
    }

    public void schedule() {
        Intent intent = new Intent(appContext, AlarmReceiver.class);
        if (!isScheduled(appContext, intent)) {
            long now = System.currentTimeMillis();
            // Request code 1 must match the one in isScheduled, or the check never sees this
            // alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 1, intent, 0);
            AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            // 每 12 小时重复一次
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, now, 43200000L, pendingIntent);
        }
    }
}
