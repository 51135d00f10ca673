/*
 * Settings screen for swipe behaviour with three rows: the trigger method, the active corner
 * positions with the trigger-area size, and which screens swipe works on. Each row opens an
 * AlertDialog whose choices write straight into the static SwipeManager2 settings, and
 * refreshSummaries reads those settings back into the row hints when a dialog closes and at
 * lifecycle steps. Two corner preview views are created the first time the position dialog opens
 * and kept in fields for later openings. They are shown while that dialog is open and hidden on
 * dismiss, pause and destroy.
 */
package com.lorratec.swipe.ui;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorratec.swipe.R2;
import com.lorratec.swipe.SwipeLogger;
import com.lorratec.swipe.SwipeManager2;
import com.lorratec.swipe.config.ConfigKeys;
import com.lorratec.swipe.config.SwipeFlag;
import com.lorratec.swipe.config.SwipeLevel;
import com.lorratec.swipe.view.MinimizedCornerView;
import com.lorratec.swipe.view.SwipePageItemSelector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwipeAdvancedSettingActivity extends android.support.v7.app.AppCompatActivity {

    private static final Logger LOG = LoggerFactory.getLogger(SwipeAdvancedSettingActivity.class.getSimpleName());

    /**
     * The hint fields are assigned at the end of onCreate. refreshSummaries dereferences them, so
     * it must not run before that point.
     */
    TextView triggerMethodHint;

    TextView activeAreaHint;

    TextView enableSwipeForHint;

    /**
     * These stay null until the position dialog is first opened, which is why the lifecycle
     * methods check for null.
     */
    MinimizedCornerView leftCornerView;
    MinimizedCornerView rightCornerView;

    /**
     * Reads every value from SwipeManager2 on each call instead of caching it, so it can run after
     * any dialog or lifecycle step.
     */
    final void refreshSummaries() {
        triggerMethodHint.setText(SwipeManager2.isAnimated() ? ConfigKeys.animatedTriggerLabel : ConfigKeys.nonAnimatedTriggerLabel);

        // Pages is a bitmask: FIRST marks the bottom-left corner and SECOND the bottom-right. With
        // both set the hint shows the two labels joined by a comma; with neither set it is empty.
        boolean left = (SwipeManager2.getPages() & SwipeFlag.FIRST.a()) != 0;
        boolean right = (SwipeManager2.getPages() & SwipeFlag.SECOND.a()) != 0;

        if (left) {
            if (right) {
                activeAreaHint.setText(ConfigKeys.bottomLeftLabel + "," + ConfigKeys.bottomRightLabel);
            } else {
                activeAreaHint.setText(ConfigKeys.bottomLeftLabel);
            }
        } else {
            if (right) {
                activeAreaHint.setText(ConfigKeys.bottomRightLabel);
            } else {
                activeAreaHint.setText("");
            }
        }

        // A threshold that matches none of the three levels leaves the previous hint text in
        // place.
        if (SwipeManager2.getThreshold() == SwipeLevel.LEVEL_LOW.a()) {
            enableSwipeForHint.setText(ConfigKeys.desktopOnlyLabel);
        } else if (SwipeManager2.getThreshold() == SwipeLevel.LEVEL_MID.a()) {
            enableSwipeForHint.setText(ConfigKeys.desktopAndNonFullscreenLabel);
        } else if (SwipeManager2.getThreshold() == SwipeLevel.LEVEL_HIGH.a()) {
            enableSwipeForHint.setText(ConfigKeys.desktopAndAllAppsLabel);
        }

        // The position row, its title and its hint are disabled unless the animated trigger is
        // chosen.
        findViewById(R2.Id.swipe_advanced_setting_active_area_position)
                .setEnabled(SwipeManager2.isAnimated());
        findViewById(R2.Id.swipe_advanced_setting_active_area_position_title)
                .setEnabled(SwipeManager2.isAnimated());
        findViewById(R2.Id.swipe_advanced_setting_active_area_position_hint)
                .setEnabled(SwipeManager2.isAnimated());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.swipe_activity_advanced_setting);

        // Tapping the title panel closes the screen.
        findViewById(R2.Id.swipe_title_panel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SwipeAdvancedSettingActivity.this.finish();
            }
        });

        final LayoutInflater inflater = getLayoutInflater();
        // The order matters: index 0 means animated and 1 means non-animated, both for the
        // preselected item and for the chosen which.
        final String[] triggerItems = new String[]{ConfigKeys.animatedTriggerLabel, ConfigKeys.nonAnimatedTriggerLabel};

        findViewById(R2.Id.swipe_advanced_setting_trigger_method).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SwipeLogger.logTriggerMethodClick();
                // The current setting is captured when the dialog opens, so the icon highlight
                // shows the setting as it was before this choice.
                int checked = SwipeManager2.isAnimated() ? 0 : 1;
                AlertDialog.Builder builder = new AlertDialog.Builder(SwipeAdvancedSettingActivity.this, R2.Style.SwipeChooseDialog);
                builder.setCustomTitle(inflater.inflate(R2.Layout.swipe_dialog_title_trigger_method, null));

                final int checkedIndex = checked;
                // The adapter serves the two labels by position, and each item id is simply its
                // position.
                builder.setSingleChoiceItems(new BaseAdapter() {

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A new row view is inflated on every call; convertView is ignored.
                        View itemView = inflater.inflate(R2.Layout.swipe_dialog_item_trigger_method, parent, false);
                        ImageView thumbnailView = (ImageView) itemView.findViewById(R2.Id.swipe_trigger_method_icon);
                        thumbnailView.setSelected(position == checkedIndex);
                        TextView titleView = (TextView) itemView.findViewById(R2.Id.swipe_trigger_method_text);
                        titleView.setText(triggerItems[position]);
                        return itemView;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public Object getItem(int position) {
                        return triggerItems[position];
                    }

                    @Override
                    public int getCount() {
                        return triggerItems.length;
                    }
                }, checked, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Picking either item enables swipe. Animated and vibrate are set as
                        // opposites, so exactly one of them ends up on.
                        SwipeManager2.setEnabled(true);
                        SwipeManager2.setAnimated(which == 0);
                        SwipeManager2.setVibrate(which == 1);
                        // The hints are refreshed here because this dialog has no dismiss
                        // listener.
                        refreshSummaries();
                        SwipeLogger.logLabel(which == 0 ? ConfigKeys.animatedTriggerEvent : ConfigKeys.nonAnimatedTriggerEvent);

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        findViewById(R2.Id.swipe_advanced_setting_active_area_position).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SwipeLogger.logActiveAreaPositionClick();
                AlertDialog.Builder builder = new AlertDialog.Builder(SwipeAdvancedSettingActivity.this, R2.Style.SwipeDialog);
                builder.setView(R2.Layout.swipe_dialog_active_area_position);
                final AlertDialog dialog = builder.create();

                Resources resources = getResources();

                // The corner views use the application context and are built only once per
                // activity instance. Later openings reuse them with their colour and auto-minimize
                // settings intact.
                if (leftCornerView == null) {

                    leftCornerView = new MinimizedCornerView(getApplicationContext(), true);
                    leftCornerView.setBackgroundColor(resources.getColor(R2.Color.swipe_corner_show_color));
                    leftCornerView.setAutoMinimize(false);
                }
                if (rightCornerView == null) {
                    rightCornerView = new MinimizedCornerView(getApplicationContext(), false);
                    rightCornerView.setBackgroundColor(resources.getColor(R2.Color.swipe_corner_show_color));
                    rightCornerView.setAutoMinimize(false);
                }
                // The dialog's content is looked up in onShow, once the dialog has been shown and
                // its layout is in place.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    void showOrHide(MinimizedCornerView cornerView, boolean show) {
                        if (show) {
                            cornerView.show();
                        } else {
                            cornerView.hide();
                        }
                    }

                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                        // Both previews open shown at the stored scale; showOrHide below then
                        // hides any corner whose flag is off.
                        double sensitivity = SwipeManager2.getSensitivity();
                        leftCornerView.show();
                        leftCornerView.setScale((float) sensitivity);
                        rightCornerView.show();
                        rightCornerView.setScale((float) sensitivity);
                        //调整触发区域的Seekbar
                        final SeekBar seekBar = (SeekBar) dialog.findViewById(R2.Id.swipe_area_scale);
                        final double minSensitivity = SwipeManager2.getMinSensitivity();
                        final double range = SwipeManager2.getMaxSensitivity() - minSensitivity;
                        // Maps the sensitivity linearly onto 0 to 100. Example: with min 0.5, max
                        // 1.5 and sensitivity 1.0, the range is 1.0 and progress is 50. The int
                        // cast truncates.
                        final int progress = (int) ((sensitivity - minSensitivity) * 100 / range);
                        seekBar.setProgress(progress);
                        // The listener is attached after setProgress, so setting the initial
                        // position does not write a sensitivity back.
                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // The inverse mapping runs in double arithmetic: progress 50 gives
                                // 0.5 + 1.0 * 50 / 100 = 1.0. Each change is stored at once and
                                // rescales both previews, with no confirm step.
                                double scale = minSensitivity + range * progress / 100;
                                leftCornerView.setScale((float) scale);
                                rightCornerView.setScale((float) scale);
                                SwipeManager2.setSensitivity(scale);
                            }
                        });
                        //选择靠左
                        final ViewGroup bottomLeft = (ViewGroup) dialog.findViewById(R2.Id.swipe_layout_position_bottom_left);
                        // The row's selection comes from the stored FIRST bit and decides whether
                        // the left preview stays shown.
                        bottomLeft.setSelected((SwipeManager2.getPages() & SwipeFlag.FIRST.a()) != 0);
                        showOrHide(leftCornerView, bottomLeft.isSelected());
                        bottomLeft.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The log receives the state the click asks for. It is written
                                // before the check below, so refused clicks are logged too.
                                SwipeLogger.logLabelFlagSecond(!v.isSelected());
                                int flag = SwipeManager2.getPages();
                                boolean selected = v.isSelected();
                                // Selected means the bit is currently set, so a click clears it;
                                // otherwise the click sets it.
                                flag = selected ? (flag & ~SwipeFlag.FIRST.a()) : flag | SwipeFlag.FIRST.a();

                                // A click that would clear the last remaining corner bit is
                                // ignored, so at least one corner stays active. Example: with only
                                // FIRST set, turning left off yields 0 and nothing changes.
                                if (flag != 0) {
                                    SwipeManager2.setPages(flag);

                                    // The row state and the preview change only after the new mask
                                    // has been stored.
                                    v.setSelected(!selected);
                                    showOrHide(leftCornerView, v.isSelected());
                                }
                            }
                        });
                        //选择靠右
                        final ViewGroup bottomRight = (ViewGroup) dialog.findViewById(R2.Id.swipe_layout_position_bottom_right);
                        // The same toggle as the left corner, applied to the SECOND bit and the
                        // right preview.
                        bottomRight.setSelected((SwipeManager2.getPages() & SwipeFlag.SECOND.a()) != 0);
                        showOrHide(rightCornerView, bottomRight.isSelected());
                        bottomRight.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                SwipeLogger.logBottomRightToggle(!v.isSelected());
                                int flag = SwipeManager2.getPages();
                                boolean selected = v.isSelected();
                                flag = selected ? (flag & ~SwipeFlag.SECOND.a()) : flag | SwipeFlag.SECOND.a();
                                if (flag != 0) {
                                    SwipeManager2.setPages(flag);
                                    v.setSelected(!selected);
                                    showOrHide(rightCornerView, v.isSelected());
                                }
                            }
                        });
                    }
                });
                //该dialog消失时关闭角落的提示界面
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        // Closing the dialog hides both previews, and refreshSummaries then picks
                        // up the corner flags changed in the dialog.
                        leftCornerView.hide();
                        rightCornerView.hide();
                        refreshSummaries();
                    }
                });

                dialog.show();
            }
        });

        findViewById(R2.Id.swipe_advanced_setting_enable_swipe_for).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SwipeLogger.logEnableSwipeForClick();
                AlertDialog.Builder builder = new AlertDialog.Builder(SwipeAdvancedSettingActivity.this, R2.Style.SwipeDialog);
                builder.setView(R2.Layout.swipe_dialog_enable_swipe_for);
                final AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    // These are assigned in onShow and read by the click listener and by
                    // updateSelectionStates, so both work only after the dialog is shown.
                    View optionDesktopOnly;
                    View optionDesktopAndNonFullscreen;
                    View optionDesktopAndAllApps;

                    // Each option is marked only when the stored threshold equals its level.
                    void updateSelectionStates() {
                        optionDesktopOnly.setSelected(SwipeManager2.getThreshold() == SwipeLevel.LEVEL_LOW.a());
                        optionDesktopAndNonFullscreen.setSelected(SwipeManager2.getThreshold() == SwipeLevel.LEVEL_MID.a());
                        optionDesktopAndAllApps.setSelected(SwipeManager2.getThreshold() == SwipeLevel.LEVEL_HIGH.a());
                    }

                    @Override
                    public void onShow(DialogInterface arg0) {
                        // The three level options are kept in fields. The add-exception view is
                        // looked up only to attach the listener.
                        optionDesktopOnly = dialog.findViewById(R2.Id.swipe_enable_swipe_for_desktop_only);
                        optionDesktopAndNonFullscreen = dialog.findViewById(R2.Id.swipe_enable_swipe_for_swipe_for_desktop_and_non_fullscreen_apps);
                        optionDesktopAndAllApps = dialog.findViewById(R2.Id.swipe_enable_swipe_for_desktop_and_all_apps);
                        View.OnClickListener listener = new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // One listener serves all four views. A level option stores the
                                // threshold, logs it and dismisses the dialog, which triggers the
                                // dismiss listener's hint refresh.
                                if (v == optionDesktopOnly) {
                                    SwipeManager2.setThreshold(SwipeLevel.LEVEL_LOW.a());
                                    SwipeLogger.logPageCount(SwipeLevel.LEVEL_LOW.a());
                                    dialog.dismiss();
                                }
                                if (v == optionDesktopAndNonFullscreen) {
                                    SwipeManager2.setThreshold(SwipeLevel.LEVEL_MID.a());
                                    SwipeLogger.logPageCount(SwipeLevel.LEVEL_MID.a());
                                    dialog.dismiss();
                                }
                                if (v == optionDesktopAndAllApps) {
                                    SwipeManager2.setThreshold(SwipeLevel.LEVEL_HIGH.a());
                                    SwipeLogger.logPageCount(SwipeLevel.LEVEL_HIGH.a());
                                    dialog.dismiss();
                                }
                                // The add-exception entry opens a separate selector panel and
                                // leaves this dialog open.
                                if (v.getId() == R2.Id.swipe_enable_swipe_for_add_exception) {
                                    SwipeLogger.logAddExceptionClick();
                                    SwipePageItemSelector selector = (SwipePageItemSelector) inflater.inflate(
                                            R2.Layout.swipe_layout_item_select_panel, null);
                                    selector.showInWindow(100, null);
                                }
                                // Runs after every click, including after a dismiss, and re-reads
                                // the marks from stored state.
                                updateSelectionStates();
                            }
                        };
                        optionDesktopOnly.setOnClickListener(listener);
                        optionDesktopAndNonFullscreen.setOnClickListener(listener);
                        optionDesktopAndAllApps.setOnClickListener(listener);
                        dialog.findViewById(R2.Id.swipe_enable_swipe_for_add_exception).setOnClickListener(listener);

                        // Marks the current level as the dialog opens.
                        updateSelectionStates();
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        // The hints refresh on every dismissal, whether the user chose a level or
                        // left the dialog some other way.
                        refreshSummaries();
                    }
                });
                dialog.show();
            }

        });

        // These lookups come after the listener setup but before the first refreshSummaries, which
        // needs them. The listeners cannot fire until onCreate returns.
        triggerMethodHint = (TextView) findViewById(R2.Id.swipe_advanced_setting_trigger_method_hint);
        activeAreaHint = (TextView) findViewById(R2.Id.swipe_advanced_setting_active_area_position_hint);
        enableSwipeForHint = (TextView) findViewById(R2.Id.swipe_advanced_setting_enable_swipe_for_hint);
        refreshSummaries();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any previews still shown when the activity goes away, for example if it is
        // destroyed while the position dialog is open.
        if (leftCornerView != null) {
            leftCornerView.hide();
        }
        if (rightCornerView != null) {
            rightCornerView.hide();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While the activity is paused, the previews are set to GONE rather than hidden, and
        // onResume makes them visible again.
        if (leftCornerView != null) {
            leftCornerView.setVisibility(View.GONE);
        }
        if (rightCornerView != null) {
            rightCornerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hints are rebuilt each time the activity returns to the foreground, so they match
        // the stored settings.
        refreshSummaries();
        if (leftCornerView != null) {
            leftCornerView.setVisibility(View.VISIBLE);
        }
        if (rightCornerView != null) {
            rightCornerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onStop also refresh the hints, so the stored state is re-read at each
        // visibility change.
        refreshSummaries();
    }

    @Override
    protected void onStop() {
        super.onStop();
        refreshSummaries();

    }
}
