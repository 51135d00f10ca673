/*
 * Shows the same app grid as a system overlay window attached through WindowManager with the
 * application context, so it can appear without an activity and over the lock screen. A single
 * shared instance holds the inflated view, and a non-null view means the overlay is attached.
 * Calling show() again while attached does nothing. A press outside the grid items removes the
 * window and clears the view, so the next show() inflates it again. Taps on items toggle the
 * package in BlockedPackages, as in the dialog version.
 */
package com.lorratec.lock.thirdLock;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorratec.lock.R;
import com.lorratec.lock.core.App;
import com.lorratec.lock.data.BlockedPackages;
import com.lorratec.lock.model.AppInfo;
import com.lorratec.lock.system.AppListUtils;
import com.lorratec.lock.system.ImmersiveMode;

import java.util.ArrayList;

public class FilterWindow {
    /**
     * Created lazily without synchronization, so getInstance is expected to be called from one
     * thread.
     */
    private static FilterWindow instance;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Serves as the "currently shown" flag: it is set when the overlay is built and cleared by
     * removeView.
     */
    private View view;
    private RelativeLayout rootLayout;
    private RecyclerView recyclerView;
    private FilterWindowAdapter adapter;
    private GridLayoutManager gridManager;
    private TextView laterText;
    private TextView rateText;

    private FilterWindow() {

    }

    public static FilterWindow getInstance() {
        if (instance == null) {
            instance = new FilterWindow();
        }
        return instance;
    }

    /**
     * Safe to call repeatedly, because it clears view after removal and so a second call does
     * nothing.
     */
    private void removeView() {
        if (view != null) {
            windowManager.removeView(view);
            view = null;
        }
    }

    /**
     * Creates the window manager and layout parameters once and reuses them for every later
     * show().
     */
    private void initLayoutParams() {
        if (windowManager == null) {
            windowManager = (WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        }
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // A system-level window type, which places the overlay above ordinary app windows and
            // the keyguard.
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // These flags let the window show and take input while the device is locked, laid out
            // across the whole screen.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    public void show() {
        try {
            // Guards against adding a second copy of the overlay while one is already attached.
            if (view == null) {
                initLayoutParams();

                view = View.inflate(App.getAppContext(), R.layout.noti_filter_dialog, null);
                rootLayout = (RelativeLayout) view.findViewById(R.id.rlRoot);
                recyclerView = (RecyclerView) view.findViewById(R.id.recycler);

                gridManager = new GridLayoutManager(App.getAppContext(), 4);
                adapter = new FilterWindowAdapter();

                ArrayList<AppInfo> data = AppListUtils.getAllUserApps();
                adapter.setItems(data);
                recyclerView.setLayoutManager(gridManager);
                recyclerView.setAdapter(adapter);

                laterText = (TextView) view.findViewById(R.id.tvLater);
                rateText = (TextView) view.findViewById(R.id.tvRate);

                // As in the dialog, only presses that no grid item consumed reach this listener,
                // and a press removes the whole overlay.
                rootLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            removeView();
                        }
                        return true;
                    }
                });
                // Applied before addView so the overlay is laid out immersive from its first
                // frame.
                ImmersiveMode.setImmersiveMode(view);
                windowManager.addView(view,layoutParams);
            }
        } catch (Throwable e) {
            // On any failure the overlay is removed if it was attached, or dropped otherwise, so
            // the next show starts clean.
            if (view != null && view.getParent() == null) {
                view = null;
            }
            removeView();
        }
    }

    private class FilterWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<AppInfo> items;

        public void setItems(ArrayList<AppInfo> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // An empty grid stands in for a list that has not been set yet.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FilterWindowItemHolder h = (FilterWindowItemHolder) holder;
            AppInfo info = items.get(position);
            h.iconView.setImageDrawable(info.getIcon());
            // The summary field carries the package name used as the block key.
            final String packageName = info.getSummary();
            if (BlockedPackages.getInstance().isBlocked(packageName)) {
                h.tickView.setImageResource(R.drawable.tick_btn_notification_pressed);
            } else {
                h.tickView.setImageResource(R.drawable.tick_btn_notification_default);
            }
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
                    // Rebinds all items so every tick reflects the toggled state.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.noti_filter_item, parent, false);
            return new FilterWindowItemHolder(view);
        }

        private class FilterWindowItemHolder extends RecyclerView.ViewHolder {

            private RelativeLayout rootLayout;
            private ImageView iconView;
            private ImageView tickView;

            public FilterWindowItemHolder(View itemView) {
                super(itemView);
                rootLayout = (RelativeLayout) itemView.findViewById(R.id.rlRoot);
                iconView = (ImageView) itemView.findViewById(R.id.ivIcon);
                tickView = (ImageView) itemView.findViewById(R.id.ivTick);
            }
        }
    }
}
