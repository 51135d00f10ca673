/*
 * Asks whether to turn off the call-end screen and stores the choice in SdkState: yes sets the
 * using flag to false, no sets it to true, and either choice dismisses. show inflates and wires
 * the view before calling super.show, which triggers onCreate on first display, and onCreate then
 * installs that view. The dialog cannot be cancelled with back or an outside tap, so one of the
 * two buttons must be pressed.
 */
package com.lorratec.callend.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorratec.callend.AppResources.IdIds;
import com.lorratec.callend.AppResources.LayoutIds;
import com.lorratec.callend.AppResources.StyleIds;
import com.lorratec.callend.manager.SdkState;

public class DisableDialog extends Dialog {

    private View dialogView;
    private TextView noText;
    private TextView yesText;

    /**
     * Kept so show can skip display when the owning activity is gone or finishing.
     */
    private Activity hostActivity;

    public DisableDialog(Activity activity) {
        this(activity, StyleIds.ThemeDialog);
    }

    public DisableDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        hostActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(dialogView);
        setCancelable(false);
    }

    @Override
    public void show() {
        // Skips display when there is no host or it is finishing, where attaching a dialog window
        // can throw.
        if (hostActivity == null || hostActivity.isFinishing()) {
            return;
        }

        // Inflated here rather than in onCreate because onCreate runs inside super.show and reads
        // dialogView, so it must already be set.
        dialogView = View.inflate(hostActivity, LayoutIds.disable_layout, null);

        yesText = (TextView) dialogView.findViewById(IdIds.tvYes);
        noText = (TextView) dialogView.findViewById(IdIds.tvNo);

        yesText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SdkState.getInstance().setUsingCallEnd(false);
                        DisableDialog.this.dismiss();
                    }
                });

        noText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SdkState.getInstance().setUsingCallEnd(true);
                        DisableDialog.this.dismiss();
                    }
                });

        super.show();
    }
}
