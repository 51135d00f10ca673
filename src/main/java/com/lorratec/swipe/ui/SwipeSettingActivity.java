/*
 * Settings screen for the swipe feature. It shows an enable switch that mirrors
 * SwipeManager2.isEnabled(), links to the setup and advanced screens, and on low-memory devices
 * without usage access asks the user to grant it. Turning the switch off can first show one of two
 * confirmation dialogs, chosen from SwipeManager2 and SwipePrefs flags. Each dialog clears its
 * SwipePrefs flag before it is shown, so that branch is skipped while the flag stays false.
 * updateSwitch re-syncs the switch with the manager after each change, at the end of onCreate and
 * on resume. pollingTimer runs only after the user is sent to usage-access settings, and onDestroy
 * stops it.
 */
package com.lorratec.swipe.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorratec.common.Common;
import com.lorratec.swipe.R;
import com.lorratec.swipe.SwipeLogger;
import com.lorratec.swipe.SwipeManager2;
import com.lorratec.swipe.config.ConfigKeys;
import com.lorratec.swipe.prefs.SwipePrefs;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.PollingTask;

public class SwipeSettingActivity extends AppCompatActivity {
    /**
     * Tied to the main looper, so work posted through it runs on the UI thread; it is handed to
     * pollingTimer.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    // Polls until usage access has been granted
    final PollingTask pollingTimer = new PollingTask(handler, new PollingTask.PollCondition() {
        @Override
        public boolean isSatisfied() {
            // The side effect runs inside the check itself, on the first poll that sees access
            // granted; returning true reports the condition as met to PollingTask.
            boolean granted = AndroidUtils.hasUsageAccess(SwipeSettingActivity.this);

            if (granted) {
                onUsageAccessGranted();
            }
            return granted;
        }
    }, 400L);

    /**
     * Re-syncs the switch with the manager. A real change goes through setChecked, which fires the
     * switch's listener just as a user toggle would. The null check covers calls made before a
     * layout holding the switch is set.
     */
    private void updateSwitch() {
        CompoundButton enableSwitch = (CompoundButton) findViewById(R.id.swipe_setting_enable_switch);

        if (enableSwitch != null && enableSwitch.isChecked() != SwipeManager2.isEnabled()) {
            enableSwitch.setChecked(SwipeManager2.isEnabled());
        }
    }

    /**
     * Runs from the polling condition, on the UI thread, once access is detected.
     */
    void onUsageAccessGranted() {
        AndroidUtils.clearUsageAccessPrompt(this);
        SwipeLogger.logUsageAccessGranted();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeLogger.logSwipeOpen();
        setContentView(R.layout.swipe_activity_setting);

        ((ImageView) findViewById(R.id.swipe_icon)).setImageDrawable(AndroidUtils.getAppIcon(this, getPackageName()));
        // Enable switch
        final CompoundButton enableSwitch = (CompoundButton) findViewById(R.id.swipe_setting_enable_switch);
        // The initial state is set before the listener is attached, so restoring it does not count
        // as a toggle.
        enableSwitch.setChecked(SwipeManager2.isEnabled());
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Logged for every state change, including the programmatic ones from updateSwitch
                // and the dialog buttons.
                SwipeLogger.logLabelFlag(isChecked);
                final Context context = getApplicationContext();

                // First branch: the user turns the switch off while both vibrate flags are set.
                // The pref flag is cleared up front, so the next turn-off skips this dialog.
                if (!isChecked && SwipeManager2.isVibrate() && SwipePrefs.isVibrate(context)) {
                    SwipePrefs.setVibrate(context, false);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(SwipeSettingActivity.this);
                    builder.setView(R.layout.swipe_dialog_common);
                    final AlertDialog dialog = builder.create();
                    // Touches outside the dialog are ignored, but the dialog stays cancelable, so
                    // Back and the negative button both reach onCancel.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // In this dialog, cancel means accepting the turn-off: isChecked is
                            // false here, so the manager is disabled and the switch re-synced.
                            SwipeManager2.setEnabled(isChecked);
                            updateSwitch();
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(final DialogInterface ddlg) {
                            // The views are looked up in onShow because AlertDialog installs the
                            // view from setView only when it is shown, so earlier lookups return
                            // null.
                            final TextView titleTextView = (TextView) dialog.findViewById(R.id.swipe_title);
                            final TextView contentTextView = (TextView) dialog.findViewById(R.id.swipe_content);
                            final TextView negativeTextView = (TextView) dialog.findViewById(R.id.swipe_btn_negative);
                            final TextView positiveTextView = (TextView) dialog.findViewById(R.id.swipe_btn_positive);

                            // Only the title and content are set here; the button labels come from
                            // the layout.
                            titleTextView.setText(ConfigKeys.vibrateDialogTitle);
                            contentTextView.setText(ConfigKeys.vibrateDialogContent);
                            negativeTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                    SwipeLogger.logAction();
                                }
                            });
                            positiveTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // setChecked(true) re-enters the listener with isChecked true,
                                    // which takes the plain else branch and enables the manager.
                                    // The feature then moves from vibrate to animated mode instead
                                    // of turning off.
                                    enableSwitch.setChecked(true);
                                    SwipeManager2.setVibrate(false);
                                    SwipeManager2.setAnimated(true);
                                    dialog.dismiss();
                                    SwipeLogger.logKeepEnabledClick();
                                }
                            });
                        }
                    });
                    dialog.show();
                } else if (!isChecked && SwipeManager2.isAnimated() && SwipePrefs.isEnabled(context)) {
                    SwipePrefs.setEnabled(context, false);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(SwipeSettingActivity.this);
                    builder.setView(R.layout.swipe_dialog_common);
                    final AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Here cancelling has the opposite meaning to the first dialog. The
                            // switch goes back on, and its listener re-enables the manager through
                            // the else branch.
                            enableSwitch.setChecked(true);
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(final DialogInterface ddlg) {
                            final TextView titleTextView = (TextView) dialog.findViewById(R.id.swipe_title);
                            final TextView contentTextView = (TextView) dialog.findViewById(R.id.swipe_content);
                            final TextView negativeTextView = (TextView) dialog.findViewById(R.id.swipe_btn_negative);
                            final TextView positiveTextView = (TextView) dialog.findViewById(R.id.swipe_btn_positive);

                            titleTextView.setText(ConfigKeys.secondaryDialogTitle);
                            contentTextView.setText(ConfigKeys.secondaryDialogContent);
                            negativeTextView.setText(ConfigKeys.secondaryDialogNegative);
                            positiveTextView.setText(ConfigKeys.secondaryDialogPositive);
                            negativeTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Goes through onCancel, so the negative button keeps the
                                    // feature on.
                                    dialog.cancel();
                                    SwipeLogger.logSwipeClose();
                                }
                            });
                            positiveTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The positive button confirms the turn-off; isChecked is
                                    // false.
                                    SwipeManager2.setEnabled(isChecked);
                                    updateSwitch();
                                    dialog.dismiss();
                                    SwipeLogger.logSideChange();
                                }
                            });
                        }
                    });
                    dialog.show();
                } else {
                    // No dialog applies, so the toggle is applied directly.
                    SwipeManager2.setEnabled(isChecked);
                    updateSwitch();
                }
            }
        });

        // The setup entry is shown only on the device brands for which SwipeSetupActivity knows
        // extra screens.
        findViewById(R.id.swipe_setting_setup).setVisibility(
                SwipeSetupActivity.isVendorSpecific() ? View.VISIBLE : View.GONE);
        findViewById(R.id.swipe_setting_setup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwipeSettingActivity.this, SwipeSetupActivity.class));
                SwipeLogger.logSetupClick();
            }
        });

        findViewById(R.id.swipe_setting_advanced_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SwipeSettingActivity.this, SwipeAdvancedSettingActivity.class));
                SwipeLogger.logAdvancedSettingClick();
            }
        });

        // The prompt appears only on low-memory devices that lack usage access. It is built
        // non-cancelable, so Back does not close it and the enable button is the only way out.
        if (Common.isLowMemory(this) && !AndroidUtils.hasUsageAccess(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.SwipeDialog);
            builder.setView(R.layout.swipe_dialog_usage_stats);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface ddlg) {
                    dialog
                            .findViewById(R.id.swipe_usage_stats_btn_enable)
                            .setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Closes the prompt, sends the user to system
                                            // settings, then starts polling so the grant is
                                            // noticed when the user returns.
                                            ddlg.dismiss();
                                            AndroidUtils.openUsageAccessSettings(SwipeSettingActivity.this);
                                            pollingTimer.start(0L);
                                            SwipeLogger.logUsageStatsEnableClick();
                                        }
                                    });
                }
            });
            dialog.show();
        }

        // Final sync after all views are wired.
        updateSwitch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so the condition no longer runs against a destroyed activity.
        pollingTimer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up enable-state changes made while this screen was in the background.
        updateSwitch();
    }
}
