package com.lorratec.lock.system;

import com.lorratec.lock.manager.LockModeResolver;

/**
 * Gate of the lock part's ad loads and pages: they run once the lock configuration has arrived.
 */
public class RefreshGate {

    public static boolean needsRefresh() {
        return LockModeResolver.config != null;
    }
}
