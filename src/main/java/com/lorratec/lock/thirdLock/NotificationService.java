/*
 * Receives system notification events and forwards created, destroyed, connected, posted and
 * removed events to the App's listener when one is registered. For each posted notification it
 * also builds a NotificationAction and stores it in NotificationCache under a grouping key. This
 * happens only while LockView is showing in style 3 and the posting package is not blocked, and
 * the lock view's list is refreshed afterwards.
 */
package com.lorratec.lock.thirdLock;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lorratec.lock.core.App;
import com.lorratec.lock.data.BlockedPackages;
import com.lorratec.lock.model.NotificationAction;
import com.lorratec.lock.view.LockView;

import java.util.Objects;

@SuppressLint("NewApi")
public class NotificationService extends NotificationListenerService {

    @Override
    public void onCreate() {
        super.onCreate();
        if(App.getInstance().getListener() != null) {
            App.getInstance().getListener().attach(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(App.getInstance().getListener() != null) {
            App.getInstance().getListener().detach();
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        if(App.getInstance().getListener() != null) {
            App.getInstance().getListener().onConnected();
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        if(App.getInstance().getListener() != null) {
            App.getInstance().getListener().onPosted(sbn);
        }
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        sbn.getId();
        String sbnPackage = sbn.getPackageName();
        // Objects.toString with a null default turns a missing title or text into null rather than
        // the string "null".
        String notiTitle = Objects.toString(extras.getCharSequence(Notification.EXTRA_TITLE), null);
        String notiText = Objects.toString(extras.getCharSequence(Notification.EXTRA_TEXT), null);
        // Group by the ticker text prefix, falling back to the package name
        String keyName = sbnPackage;
        try {
            // For example, a ticker of "Team: hello" gives the key "Team". A null ticker throws
            // here, the error is caught, and the package name is kept as the key.
            keyName = notification.tickerText.toString().split(":")[0];
        } catch (Throwable e) {
        }

        // Notifications that arrive while the lock view is hidden or in another style are not
        // cached at all.
        if (LockView.getInstance().isShowing() && LockView.lockStyle == 3) {
            if (!BlockedPackages.getInstance().getPackages().contains(sbnPackage)) {
                NotificationAction action = new NotificationAction();
                // The fields are reused: title holds the package, body the notification title, and
                // url the notification text.
                action.title = sbnPackage;
                action.body = notiTitle;
                action.url = notiText;
                action.pendingIntent = notification.contentIntent;
                if (notification.tickerText == null) {
                    // A missing ticker is stored as an empty label so label is never null.
                    action.label = "";
                } else {
                    action.label = notification.tickerText.toString();
                }
                NotificationCache.getInstance().add(keyName, action);
                LockView.getInstance().refreshNotiList();
            }
        }

        super.onNotificationPosted(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        if(App.getInstance().getListener() != null) {
            App.getInstance().getListener().onRemoved(sbn);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationRemoved(sbn, rankingMap);
        if(App.getInstance().getListener() != null) {
            App.getInstance().getListener().onRemoved(sbn, rankingMap);
        }
    }

}
