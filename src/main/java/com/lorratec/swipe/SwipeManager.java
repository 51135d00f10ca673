package com.lorratec.swipe;

import android.content.Context;
import android.view.LayoutInflater;

import com.lorratec.swipe.app.AppIcon;
import com.lorratec.swipe.tools.SwipeToolUtils;
import com.lorratec.swipe.view.SwipePageItemSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Item store of the panel pages: page 0 holds tools, page 1 favourite apps, page 2 recent apps.
 * Stored lists keep only item keys and are resolved against the shared tool and launcher-app
 * lists, so the items returned are the same AppIcon instances the selector works with.
 */
public class SwipeManager {
    static final String KEY_HIDDEN_ITEMS = "KEY_HIDDEN_ITEMS";
    static final String KEY_SWIPE_ITEMS = "KEY_SWIPE_ITEMS";
    static final int MAX_ITEMS = 9;

    private static SwipeManager instance;
    private final Context context;

    private SwipeManager(Context context) {
        this.context = context;
    }

    public static synchronized SwipeManager getInstance(Context context) {
        if (instance == null) {
            instance = new SwipeManager(context.getApplicationContext());
        }
        return instance;
    }

    private String storeName() {
        return SwipeManager2.getStorageKey(context);
    }

    /**
     * The chosen tools, or the default tool slots while nothing has been saved.
     */
    public List<AppIcon> loadHiddenItems() {
        List<AppIcon> tools = SwipeToolUtils.getDefaultToolItems(context);
        List<AppIcon> items = SwipeToolUtils.loadItemsFromPrefs(context, storeName(), KEY_HIDDEN_ITEMS, tools);
        if (items == null) {
            items = SwipeToolUtils.removeInternalItems(SwipeToolUtils.buildDefaultSlots(context, tools));
        }
        return items;
    }

    public void saveHiddenItems(List<AppIcon> items) {
        SwipeToolUtils.saveItemsToPrefs(context, storeName(), KEY_HIDDEN_ITEMS, items);
    }

    /**
     * The favourite apps, or the first launcher apps while nothing has been saved.
     */
    public List<AppIcon> loadSwipeItemsOrDefault() {
        List<AppIcon> apps = SwipeToolUtils.getLauncherApps(context);
        List<AppIcon> items = SwipeToolUtils.loadItemsFromPrefs(context, storeName(), KEY_SWIPE_ITEMS, apps);
        if (items == null) {
            items = new ArrayList<>(SwipeToolUtils.takeFirstItems(apps, MAX_ITEMS));
        }
        return items;
    }

    public void saveSwipeItems(List<AppIcon> items) {
        SwipeToolUtils.saveItemsToPrefs(context, storeName(), KEY_SWIPE_ITEMS, items);
    }

    /**
     * The recently used launcher apps (read-only page); empty when none can be found.
     */
    public List<AppIcon> loadSwipeItems() {
        List<AppIcon> recent = SwipeToolUtils.loadItemsWithFallback(context, SwipeToolUtils.getLauncherApps(context));
        return recent != null ? new ArrayList<>(SwipeToolUtils.takeFirstItems(recent, MAX_ITEMS)) : new ArrayList<AppIcon>();
    }

    /**
     * Opens the item selector for page 0 (tools) or 1 (apps) in its own window.
     */
    public void selectItem(int mode, SwipePageItemSelector.SelectCallback callback) {
        SwipePageItemSelector selector = (SwipePageItemSelector) LayoutInflater.from(context)
                .inflate(R.layout.swipe_layout_item_select_panel, null);
        selector.showInWindow(mode, callback);
    }
}
