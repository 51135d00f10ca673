/*
 * Keeps the latest notification per grouping key, newest first, in two parallel lists that share
 * an index, plus a running count of all additions. add() moves a repeated key to the front with
 * its new action, so each key appears at most once in the lists.
 */
package com.lorratec.lock.thirdLock;

import com.lorratec.lock.model.NotificationAction;
import com.lorratec.lock.system.NotificationUtils;

import java.util.ArrayList;

public class NotificationCache {
    private static NotificationCache instance;

    private ArrayList<String> packageNames;
    private ArrayList<NotificationAction> notifications;
    /**
     * Counts every add since the last clear, including repeated keys. So it can exceed the list
     * size: adding A, B, then A leaves two entries but a count of 3.
     */
    private int count;

    private NotificationCache() {
        packageNames = new ArrayList<>();
        notifications = new ArrayList<>();
    }

    public static NotificationCache getInstance() {
        if (instance == null) {
            instance = new NotificationCache();
        }
        return instance;
    }

    public void add(String packageName, NotificationAction notificationAction) {
        count = count + 1;
        int position = 0;
        boolean exist = false;
        // The loop keeps the last match. Since each key is stored at most once, at most one index
        // can match.
        for(int i = 0; i < packageNames.size(); i ++) {
            if(packageName.equals(packageNames.get(i))) {
                exist = true;
                position = i;
            }
        }
        if(exist) {
            // Both lists are trimmed at the same index to keep them aligned.
            packageNames.remove(position);
            notifications.remove(position);
        }
        packageNames.add(0, packageName);
        notifications.add(0, notificationAction);
    }

    public void clear() {
        count = 0;
        notifications.clear();
        packageNames.clear();
    }

    public ArrayList<NotificationAction> getNotifications() {
        return notifications;
    }

    public int getCount() {
        // Reports 1 instead of the real count whenever notification access is off.
        return NotificationUtils.isNotificationListenerEnabled()
                ? count
                : 1;
    }
}
