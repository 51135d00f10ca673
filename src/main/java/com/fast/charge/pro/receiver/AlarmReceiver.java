package com.fast.charge.pro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fast.charge.pro.MyApp;
import com.fast.charge.pro.model.EncodedStrings;
import com.fast.charge.pro.state.SettingsStore;
import com.fast.charge.pro.util.DeviceUtil;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs its work only when the stored report date differs from the current date string. A
        // null stored date counts as different.
        String date = DeviceUtil.getCurrentDate();
        String reportDate = SettingsStore.getInstance().getStatusReportDate();
        if (!date.equals(reportDate)) {
            SettingsStore.getInstance().saveStatusReportDate();
            int value = SettingsStore.getInstance().getMode();
            MyApp.logEvent(EncodedStrings.encodedString35, "status", Long.valueOf(value));
        }
    }
}
