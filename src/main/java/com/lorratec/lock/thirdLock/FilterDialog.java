/*
 * Shows a full-screen dialog that lists the user's installed apps in a four-column grid, where
 * tapping an app toggles whether its package is in the shared BlockedPackages set. All views are
 * built in show(), and the dialog itself is shown last, so that onCreate can use the already
 * inflated root view. A press that no child view handles dismisses the dialog, and any failure
 * while building it dismisses it as well.
 */
package com.lorratec.lock.thirdLock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorratec.lock.R;
import com.lorratec.lock.data.BlockedPackages;
import com.lorratec.lock.model.AppInfo;
import com.lorratec.lock.system.AppListUtils;

import java.util.ArrayList;

public class FilterDialog extends Dialog {
    private Activity activity;

    private RelativeLayout rootLayout;
    private RecyclerView recyclerView;
    private FilterDialogAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    private TextView laterText;
    private TextView rateText;

    private View rootView;

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException here.
     */
    public FilterDialog(Context context) {
        super(context, R.style.ThemeDialog);
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootView is assigned in show() before super.show(), and super.show() is what triggers
        // onCreate on first display, so this line depends on that order.
        setContentView(rootView);
    }

    @Override
    public void show() {
        try {
            // Skips showing for a finishing activity, because a dialog cannot be attached to a
            // window that is going away.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            rootView = View.inflate(activity, R.layout.noti_filter_dialog, null);
            rootLayout = (RelativeLayout) rootView.findViewById(R.id.rlRoot);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);

            // Four columns, so for example ten apps fill three rows: four, four and two.
            gridLayoutManager = new GridLayoutManager(activity, 4);

            adapter = new FilterDialogAdapter();

            ArrayList<AppInfo> apps = AppListUtils.getAllUserApps();

            adapter.setItems(apps);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);

            laterText = (TextView) rootView.findViewById(R.id.tvLater);
            rateText = (TextView) rootView.findViewById(R.id.tvRate);

            // The root's listener only receives a press that no child consumed, so taps on grid
            // items keep working and only presses elsewhere close the dialog.
            rootLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        FilterDialog.this.dismiss();
                    }
                    // Returning true consumes every touch on the root, including moves and ups
                    // after the down that dismissed it.
                    return true;
                }
            });
            super.show();
        } catch (Throwable e) {
            // Any error while inflating, loading the app list or showing falls back to dismissing,
            // so the failure goes no further than this method.
            dismiss();
        }
    }

    private class FilterDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<AppInfo> items;

        public void setItems(ArrayList<AppInfo> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null list, as before setItems is called, shows an empty grid instead of throwing.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FilterItemHolder h = (FilterItemHolder) holder;
            AppInfo info = items.get(position);
            h.iconView.setImageDrawable(info.getIcon());
            // The AppInfo summary field is used as the package name for every BlockedPackages
            // lookup.
            final String packageName = info.getSummary();
            if (BlockedPackages.getInstance().isBlocked(packageName)) {
                h.tickView.setImageResource(R.drawable.tick_btn_notification_pressed);
            } else {
                h.tickView.setImageResource(R.drawable.tick_btn_notification_default);
            }
            // The click handler reads the current blocked state again instead of the state at bind
            // time, so repeated taps alternate between block and unblock.
            h.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (BlockedPackages.getInstance().isBlocked(packageName)) {
                        BlockedPackages.getInstance().unblock(packageName);
                        h.tickView.setImageResource(R.drawable.tick_btn_notification_default);
                    } else {
                        BlockedPackages.getInstance().block(packageName);
                        h.tickView.setImageResource(R.drawable.tick_btn_notification_pressed);
                    }
                    // Rebinds every item so that all visible ticks match BlockedPackages after the
                    // toggle.
                    FilterDialogAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.noti_filter_item, parent, false);
            return new FilterItemHolder(view);
        }

        private class FilterItemHolder extends RecyclerView.ViewHolder {

            private RelativeLayout rootLayout;
            private ImageView iconView;
            private ImageView tickView;

            public FilterItemHolder(View itemView) {
                super(itemView);
                rootLayout = (RelativeLayout) itemView.findViewById(R.id.rlRoot);
                iconView = (ImageView) itemView.findViewById(R.id.ivIcon);
                tickView = (ImageView) itemView.findViewById(R.id.ivTick);
            }
        }
    }
}
