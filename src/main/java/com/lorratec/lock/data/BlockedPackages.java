/*
 * Keeps a set of package names in the "lock_blocked" preferences under a single key. Each call
 * reads the stored set anew, and block and unblock write a changed copy back.
 */
package com.lorratec.lock.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorratec.lock.core.App;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The apps whose notifications the style 3 lock screen leaves out, kept in preferences.
 */
public class BlockedPackages {
    private static final String KEY = "packages";
    private static BlockedPackages instance;

    public static synchronized BlockedPackages getInstance() {
        if (instance == null) {
            instance = new BlockedPackages();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("lock_blocked", Context.MODE_PRIVATE);
    }

    public Collection<String> getPackages() {
        // Copies the set, because the set that getStringSet returns must not be modified.
        return new HashSet<>(prefs().getStringSet(KEY, new HashSet<>()));
    }

    public boolean isBlocked(String pkg) {
        // Reads the whole set on every call.
        return getPackages().contains(pkg);
    }

    public void block(String pkg) {
        Set<String> packages = new HashSet<>(getPackages());
        packages.add(pkg);
        // apply updates the in-memory value at once, so a later isBlocked sees the change.
        // Blocking a package twice leaves the set as it was.
        prefs().edit().putStringSet(KEY, packages).apply();
    }

    public void unblock(String pkg) {
        Set<String> packages = new HashSet<>(getPackages());
        packages.remove(pkg);
        prefs().edit().putStringSet(KEY, packages).apply();
    }
}
