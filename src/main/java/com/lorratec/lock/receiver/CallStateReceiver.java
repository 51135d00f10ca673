/*
 * Keeps the lock view's ignore-ad flag in step with the phone's call state. It sets the flag and
 * dismisses a showing lock view when a call rings or is active, and clears the flag once the phone
 * is idle.
 */
package com.lorratec.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.lorratec.lock.core.App;
import com.lorratec.lock.view.LockView;

public class CallStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is read from TelephonyManager rather than from the broadcast's extras, so it
        // reflects the call state at the moment of handling.
        TelephonyManager telephonyManager = (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        boolean viewShown = LockView.getInstance().isShowing();
        boolean ignoreAd = LockView.getInstance().isIgnoreAd();
        // Ringing and off-hook are handled identically. PowerReceiver and LockService's screen
        // handler skip showing the lock view while the flag is set, so no lock view appears during
        // a call. Any other state value matches no case and changes nothing.
        switch (telephonyManager.getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (ignoreAd) {
                    LockView.getInstance().setIgnoreAd(false);
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (!ignoreAd) {
                    LockView.getInstance().setIgnoreAd(true);
                }
                if (viewShown) {
                    LockView.getInstance().dismiss();
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                if (!ignoreAd) {
                    LockView.getInstance().setIgnoreAd(true);
                }
                if (viewShown) {
                    LockView.getInstance().dismiss();
                }
                break;
        }
    }
}
