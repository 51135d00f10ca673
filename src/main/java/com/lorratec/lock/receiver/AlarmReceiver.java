/*
 * Runs a periodic upkeep pass over lock state. For each of the three sections whose DeviceUtils
 * enabled check passes, it calls that section's update, install and timer refreshes in that order.
 * It then recomputes the lock state through LockStateUpdater. Two dates stored in LockPreferences
 * are compared with DeviceUtils.getCurrentDate, and the second one limits the lock-mode analytics
 * event to one report per date.
 */
package com.lorratec.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.manager.LockStateUpdater;
import com.lorratec.lock.model.LockStrings;
import com.lorratec.lock.system.DeviceUtils;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The three section blocks are independent, so a disabled section skips only its own three
        // refresh calls.
        if (DeviceUtils.isSectionOneEnabled()) {
            DeviceUtils.refreshSectionOneUpdate();
            DeviceUtils.refreshSectionOneInstall();
            DeviceUtils.refreshSectionOneTimer();
        }

        if (DeviceUtils.isSectionTwoEnabled()) {
            DeviceUtils.refreshSectionTwoUpdate();
            DeviceUtils.refreshSectionTwoInstall();
            DeviceUtils.refreshSectionTwoTimer();
        }

        if (DeviceUtils.isSectionThreeEnabled()) {
            DeviceUtils.refreshSectionThreeUpdate();
            DeviceUtils.refreshSectionThreeInstall();
            DeviceUtils.refreshSectionThreeTimer();
        }

        LockStateUpdater.updateLockState();

        // setFirstDate takes no argument, so the value it records is chosen inside
        // LockPreferences; it is written only when the stored value differs from the current date.
        if (!DeviceUtils.getCurrentDate().equals(LockPreferences.getInstance().getFirstDate())) {
            LockPreferences.getInstance().setFirstDate();
        }

        // Report the lock mode once per day
        if (!DeviceUtils.getCurrentDate().equals(LockPreferences.getInstance().getSecondDate())) {
            // resolveMode is called up to twice and must return non-null each time. Mode 0 is
            // reported as status 1 and any other mode as status 2. The second date is still
            // written when config is null, so no report is sent on that date.
            if (LockModeResolver.config != null && LockModeResolver.config.resolveMode() != null) {
                if (LockModeResolver.config.resolveMode().getMode() == 0) {
                    App.getAnalytics().logEvent(LockStrings.statusEvent, "status", 1L);
                } else {
                    App.getAnalytics().logEvent(LockStrings.statusEvent, "status", 2L);
                }
            }
            LockPreferences.getInstance().setSecondDate();
        }
    }

}
