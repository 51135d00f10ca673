/*
 * Reports through KeyguardManager whether the system keyguard is showing. A missing service reads
 * as unlocked.
 */
package com.lorratec.lock.system;

import android.app.KeyguardManager;
import android.content.Context;

import com.lorratec.lock.core.App;

public class KeyguardUtils {

    /** True while the system keyguard is up. */
    public static boolean isKeyguardLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) App.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }
}
