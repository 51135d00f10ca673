/*
 * Builds a themed dialog from a layout with a confirm and a cancel text view, and lets the caller
 * attach a click handler to each.
 */
package com.fast.charge.pro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.simple.battery.saver.R;

/**
 * Two-button dialog telling of a newer version; the caller attaches what each button does.
 */
public class ConfirmDialog extends Dialog {
    private TextView confirmButton;
    private TextView cancelButton;

    public ConfirmDialog(Context context) {
        super(context, R.style.eq);
        // The layout is inflated with no parent, so its root's layout params are not applied.
        // setContentView then gives the dialog's window the whole view.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.app_confirm_dialog, null);
        confirmButton = (TextView) content.findViewById(R.id.app_confirm_ok);
        cancelButton = (TextView) content.findViewById(R.id.app_confirm_cancel);
        setContentView(content);
    }

    /**
     * Replaces any earlier handler. Clicking only runs the listener: the dialog stays open unless
     * the listener dismisses it.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
