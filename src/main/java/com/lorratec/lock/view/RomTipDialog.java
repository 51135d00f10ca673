package com.lorratec.lock.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorratec.lock.LockResources;
import com.lorratec.lock.manager.DisableTipWindow;

/**
 * The disable question of DisableTipWindow as a dialog over the lock page, for ROMs where the
 * lock is an activity.
 */
public class RomTipDialog extends Dialog {

    public RomTipDialog(Context context) {
        super(context, LockResources.StyleIds.ThemeDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LockResources.LayoutIds.disable_tip);
        DisableTipWindow.bindButtons(findViewById(LockResources.WidgetIds.rlRoot), this::dismiss);
    }
}
