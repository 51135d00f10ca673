package com.lorratec.lock.manager;

import com.lorratec.lock.activity.LockActivity;

import java.util.ArrayList;

/**
 * Names of the lock part's pages that were opened since the list was last cleared.
 */
public class LockActivityTracker {
    private static final ArrayList<String> activities = new ArrayList<>();

    public static synchronized void addActivity(String className) {
        activities.add(className);
    }

    public static synchronized void clearActivities() {
        activities.clear();
    }

    public static synchronized boolean containsLockActivity() {
        return activities.contains(LockActivity.class.getName());
    }
}
