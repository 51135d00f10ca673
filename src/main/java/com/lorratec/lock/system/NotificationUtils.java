/*
 * Checks and requests notification listener access through the secure setting and the system's
 * settings page.
 */
package com.lorratec.lock.system;

import android.content.Intent;
import android.provider.Settings;

import com.lorratec.lock.core.App;

public class NotificationUtils {

    /** True once the user has granted this app notification access. */
    public static boolean isNotificationListenerEnabled() {
        // The setting lists the enabled listener components. A substring match on the package name
        // finds any of this app's listeners. A null setting means none are enabled.
        String listeners = Settings.Secure.getString(App.getContext().getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(App.getContext().getPackageName());
    }

    public static void openNotificationListenerSettings() {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // NEW_TASK is required because the app context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }
}
