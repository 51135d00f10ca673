/*
 * Plain holder of four strings and an Android PendingIntent, without any behavior or checks.
 */
package com.lorratec.lock.model;

import android.app.PendingIntent;

public class NotificationAction {
    public String title;
    public String label;
    public String url;
    public PendingIntent pendingIntent;
    public String body;
}
