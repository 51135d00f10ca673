package com.lorratec.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorratec.lock.activity.LockActivity;
import com.lorratec.lock.system.RomChecker;
import com.lorratec.lock.view.LockView;

/**
 * Home and recent-apps presses close the system dialogs. Where the lock is a page, such a press
 * would leave it behind the launcher, so the lock page is brought back to the front.
 */
public class CloseDialogsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if (("homekey".equals(reason) || "recentapps".equals(reason))
                && RomChecker.isRestrictiveRom() && LockView.getInstance().isShowing()) {
            Intent launchIntent = new Intent(context, LockActivity.class);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(launchIntent);
        }
    }
}
