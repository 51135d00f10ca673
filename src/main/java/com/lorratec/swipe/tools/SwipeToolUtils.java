/*
 * Builds, caches, stores and acts on the item lists of a swipe panel, where each AppIcon is either
 * an installed app or a built-in tool, and its packageName field serves as the lookup key for both
 * kinds. Candidate lists come from a PackageManager launcher query or from createDefaultItems, and
 * are held in two static caches. User selections are saved as a JSON array of keys in
 * SharedPreferences and later matched back against a current candidate list. Recent apps are read
 * from usage stats, or from recent tasks as a fallback, and are matched the same way. When an item
 * is shown, bindItemIcon ties its icon level to setting changes; when it is tapped,
 * performItemAction starts its intent or toggles the matching setting.
 */
package com.lorratec.swipe.tools;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.view.WindowManager;

import com.lorratec.swipe.R2;
import com.lorratec.swipe.SwipeManager2;
import com.lorratec.swipe.app.AppIcon;
import com.lorratec.swipe.config.ConfigKeys;
import com.lorratec.swipe.ui.SwipeSettingActivity;
import com.lorratec.swipe.view.SwipeItemView;
import com.lorratec.util.StringUtils;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.settings.SystemSettings;
import com.lorratec.util.settings.ValueBinder;
import com.lorratec.util.torch.TorchPanel;
import com.lorratec.util.torch.TorchState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;

public class SwipeToolUtils {
    /**
     * Filled lazily by getLauncherApps and kept for the life of the process. addLauncherApp and
     * removeLauncherApp replace it with a new list rather than editing it, so a list handed out
     * earlier does not change under its holder.
     */
    private static List<AppIcon> launcherAppCache;
    /**
     * Built once by getDefaultToolItems; later calls get the same list, including the intents that
     * were resolved on the first call.
     */
    private static List<AppIcon> defaultToolCache;
    public static final String internalPrefix = ConfigKeys.internalPrefix;
    public static final String internalPrefixFirst = internalPrefix + ConfigKeys.internalFirstSuffix;
    public static final String internalPrefixSecond = internalPrefix + ConfigKeys.internalSecondSuffix;
    public static final String toolPrefix = ConfigKeys.toolPrefix;
    public static final String bluetoothKey = toolPrefix + ConfigKeys.bluetoothSuffix;
    public static final String calculatorKey = toolPrefix + ConfigKeys.calculatorSuffix;
    public static final String screenOffTimeoutKey = toolPrefix + ConfigKeys.screenOffTimeoutSuffix;
    public static final String rotationKey = toolPrefix + ConfigKeys.rotationSuffix;
    public static final String wifiKey = toolPrefix + ConfigKeys.wifiSuffix;
    public static final String cameraKey = toolPrefix + ConfigKeys.cameraSuffix;
    public static final String ringerModeKey = toolPrefix + ConfigKeys.ringerModeSuffix;
    public static final String musicVolumeKey = toolPrefix + ConfigKeys.musicVolumeSuffix;
    public static final String flashlightKey = toolPrefix + ConfigKeys.flashlightSuffix;
    public static final String swipeSettingKey = toolPrefix + ConfigKeys.swipeSettingSuffix;
    public static final String mobileDataKey = toolPrefix + ConfigKeys.mobileDataSuffix;
    public static final String brightnessKey = toolPrefix + ConfigKeys.brightnessSuffix;
    public static final String alarmKey = toolPrefix + ConfigKeys.alarmSuffix;
    public static final String airplaneModeKey = toolPrefix + ConfigKeys.airplaneModeSuffix;
    public static final String settingKey = toolPrefix + ConfigKeys.settingSuffix;
    public static final String calendarKey = toolPrefix + ConfigKeys.calendarSuffix;
    /**
     * Timeouts in milliseconds: 30 s, 1 min, 2 min, 5 min, 10 min and 24 h (1000*60*60*24 =
     * 86,400,000). The toggle and the icon step through these in this order.
     */
    static final long[] screenOffTimeouts = new long[]{1000 * 30, 1000 * 60, 1000 * 60 * 2, 1000 * 60 * 5, 1000 * 60 * 10, 1000 * 60 * 60 * 24};
    /**
     * Four brightness steps spaced 85 apart across 0 to 255, which is the range of the system
     * brightness setting.
     */
    static final int[] brightnessLevels = new int[]{0, 85, 170, 255};
    /**
     * Music volume steps as fractions of the maximum. nextVolumeLevel walks them in this ascending
     * order, so the order must stay sorted.
     */
    static final float[] volumeLevels = new float[]{0.0F, 0.33F, 0.66F, 1.0F};

    // TYPE_APPLICATION_OVERLAY is the only overlay type allowed from API 26 on.
    public static int getOverlayWindowType() {
        // TYPE_TOAST is used only on API 19 to 23 and never on "vivo" brands, whatever the SDK
        // level; everywhere else the method falls back to TYPE_SYSTEM_ALERT.
        // getLegacyOverlayWindowType applies the same SDK range without the brand check.
        boolean type = android.os.Build.VERSION.SDK_INT >= 19
                && android.os.Build.VERSION.SDK_INT < 24
                && !Build.BRAND.equalsIgnoreCase("vivo");
        // Examples: on API 22 a non-vivo device gets TYPE_TOAST and a vivo device gets
        // TYPE_SYSTEM_ALERT; API 24 and 25 get TYPE_SYSTEM_ALERT; API 26 and later get
        // TYPE_APPLICATION_OVERLAY.
        return Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : (type ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    public static Intent copyIntentWithNewTask(Intent i, boolean newTask) {
        Intent copy = new Intent(i);
        if (newTask) {
            // startActivity needs NEW_TASK when the Context is not an Activity. The flag is added
            // to the copy, so the caller's Intent is left unchanged.
            copy.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return copy;
    }

    public static Intent createComponentIntent(String pkg, String cls) {
        Intent i = new Intent();
        i.setComponent(new ComponentName(pkg, cls));
        return i;
    }

    /**
     * The Resources argument is not read; the item keeps only its key, label, drawable id and
     * intent. A null intent is what makes performItemAction treat the item as a tool toggle
     * instead of something to launch.
     */
    public static AppIcon createItem(Resources res, String key, String label, int resId, Intent i) {
        AppIcon item = new AppIcon();
        item.setPackageName(key);
        item.setLabel(label);
        item.setResourceId(resId);
        item.setIntent(i);
        return item;
    }

    /**
     * Linear scan that returns the first element whose key equals the given one. A null list, a
     * null key or no match all yield null, and null elements are skipped. Nearly every lookup in
     * this class goes through it, so a list that holds duplicate keys only ever resolves to the
     * first of them.
     */
    public static AppIcon findItem(List<AppIcon> list, String key) {
        if ((list != null) && (key != null)) {
            for (AppIcon i : list) {
                if ((i != null) && key.equals(i.getPackageName())) {
                    return i;
                }
            }
        }

        return null;
    }

    /**
     * Queries every MAIN/LAUNCHER activity, sorts the results by display label, and drops the
     * app's own package. It returns an empty list, never null, when nothing resolves.
     */
    public static List<AppIcon> loadLauncherApps(Context c) {
        PackageManager pm = c.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, 0);
        List<AppIcon> items = new ArrayList<>();
        if ((list != null) && (list.size() > 0)) {
            String pkgName = c.getPackageName();
            // Sorting happens before the loop, so the result comes out in label order. A package
            // with several launcher activities appears once per activity.
            Collections.sort(list, new ResolveInfo.DisplayNameComparator(pm));
            for (ResolveInfo r : list) {
                String packageName = r.activityInfo.packageName;
                if (!pkgName.equals(packageName)) {
                    String label = StringUtils.asString(r.loadLabel(pm));
                    // The package's preferred launch intent is used first; if the package has
                    // none, an explicit component intent for the resolved activity is built
                    // instead.
                    Intent i = pm.getLaunchIntentForPackage(packageName);
                    if (i == null) {
                        i = createComponentIntent(packageName, r.activityInfo.name);
                    }

                    AppIcon appIcon = new AppIcon();
                    appIcon.setLabel(label);
                    appIcon.setPackageName(packageName);
                    appIcon.setIntent(i);
                    items.add(appIcon);
                }
            }
        }

        return items;
    }

    /**
     * Returns null only when the key has never been stored, which lets callers tell "no saved
     * choice" apart from a saved empty list. Stored keys that no longer match anything in curItems
     * are dropped, and the stored order is kept. Example: stored ["a","b","c"] with curItems
     * holding only b and c gives [b, c].
     */
    public static List<AppIcon> loadItemsFromPrefs(Context c, String storeName, String key, List<AppIcon> curItems) {
        List<AppIcon> items = new ArrayList<>();
        SharedPreferences sp = c.getSharedPreferences(storeName, 0);
        try {
            String json = sp.getString(key, null);
            if (json != null) {
                JSONArray ja = new JSONArray(json);
                for (int i = 0; i < ja.length(); ++i) {
                    String name = ja.optString(i);
                    AppIcon item = findItem(curItems, name);
                    if (item != null) {
                        items.add(item);
                    }
                }
            } else {
                // items becomes null here, so a caller that gets null should fall back to its
                // defaults.
                items = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }

    /**
     * Returns up to 12 apps used in the last 24 hours, newest first, each taken from initialItems
     * so the result reuses the caller's objects. The result is null below API 21, when no stats
     * come back or when any Throwable is raised. It can be empty when no usage data is visible,
     * and loadItemsWithFallback treats that the same as null.
     */
    public static List<AppIcon> loadRecentApps(Context c, List<AppIcon> initialItems) {
        if (android.os.Build.VERSION.SDK_INT < 21) {
            return null;
        }

        List<AppIcon> items = new ArrayList<>();
        try {
            UsageStatsManager usm = (UsageStatsManager) c.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            // 1000*60*60*24 = 86,400,000 ms, one day back from now.
            long oneDayBefore = now - (1000 * 60 * 60 * 24);
            List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, oneDayBefore, now);
            if (stats != null) {
                Collections.sort(stats, new Comparator<UsageStats>() {
                    // Sorts newest first. Comparing the long difference to zero, instead of
                    // casting it to int, keeps large time gaps from flipping the sign. Example: a
                    // last used at 2000 and b at 1000 gives diff 1000, which returns -1, so a
                    // sorts first.
                    int compareByLastUsed(UsageStats a, UsageStats b) {
                        long diff = a.getLastTimeUsed() - b.getLastTimeUsed();
                        return diff > 0L ? -1 : diff < 0L ? 1 : 0;
                    }

                    @Override
                    public int compare(UsageStats lhs, UsageStats rhs) {
                        return compareByLastUsed(lhs, rhs);
                    }
                });
                String pkgName = c.getPackageName();
                for (UsageStats statsItem : stats) {
                    String pn = statsItem.getPackageName();
                    if (!pkgName.equals(pn)) {
                        // One package can appear in several stats entries; because the list is
                        // already sorted, only the first (most recent) entry for each package is
                        // used.
                        AppIcon duplicatedItem = findItem(items, pn);
                        if (duplicatedItem == null) {
                            AppIcon foundItem = findItem(initialItems, pn);
                            if (foundItem != null) {
                                items.add(foundItem);
                            }

                            // The cap is checked only after a new package has been considered, so
                            // the loop stops as soon as 12 matched items are held.
                            if (items.size() >= 12) {
                                break;
                            }
                        }
                    }
                }

                return items;
            }
        } catch (Throwable e) {
            return null;
        }

        return null;
    }

    /**
     * Works on a copy of the list with internal items removed, then appends the "add" entry only
     * if there is still room. Example: maxCount 9 with 9 remaining items returns 9 items and no
     * add entry; with 5 remaining it returns 6. Any internal entries in the input, such as an
     * earlier add entry, are gone from the result.
     */
    public static List<AppIcon> appendAddItem(Context c, List<AppIcon> list, int maxCount, String packageName) {
        list = removeInternalItems(new ArrayList<>(list));
        if (list.size() < maxCount) {
            AppIcon item = new AppIcon(packageName, R2.Drawable2.swipe_item_edit_add, ConfigKeys.editAddLabel);
            list.add(item);
        }

        return list;
    }

    /**
     * Keeps the first occurrence of each key in the original order and drops nulls. Each element
     * is checked against the new list with findItem, so the cost grows with the square of the
     * size.
     */
    public static List<AppIcon> removeDuplicateItems(List<AppIcon> items) {
        List<AppIcon> newItems = new ArrayList<>(items.size());
        for (AppIcon i : items) {
            if ((i != null) && (findItem(newItems, i.getPackageName()) == null)) {
                newItems.add(i);
            }
        }

        return newItems;
    }

    public static List<AppIcon> takeFirstItems(List<AppIcon> i, int count) {
        // subList gives a view backed by the input list, not a copy, so later changes to either
        // list show through the other. A count larger than the size just returns the whole list.
        return (i == null) ? null : i.subList(0, Math.min(count, i.size()));
    }

    /**
     * The inverse of extractItemKeys: it maps saved keys back to current items in key order and
     * silently drops keys with no match. If either argument is null the result is null.
     */
    public static List<AppIcon> resolveItemKeys(List<AppIcon> allItems, List<String> curKeys) {
        List<AppIcon> newItems = null;
        if ((allItems != null) && (curKeys != null)) {
            newItems = new ArrayList<>(curKeys.size());
            for (String key : curKeys) {
                AppIcon i = findItem(allItems, key);
                if (i != null) {
                    newItems.add(i);
                }
            }
        }

        return newItems;
    }

    /**
     * Tool keys with a branch here bind the view to a change source, so the icon level is set
     * again on each update. Except for the flashlight, the binders ignore newValue and re-read the
     * live setting. The calculator key, app items and tools without a branch (camera, alarm,
     * settings, calendar, swipe settings) get no binding.
     */
    public static void bindItemIcon(Context c, SwipeItemView itemView, AppIcon item, TorchPanel tp) {
        String key = item.getPackageName();
        if (flashlightKey.equals(key)) {
            if (tp != null) {
                ValueBinder.bind(itemView, tp.getTorchState(), new ValueBinder.Binder<SwipeItemView, TorchState.Info>() {
                    @Override
                    public void bind(SwipeItemView view, TorchState.Info newValue) {
                        // Level 1 shows the torch as on and 0 as off, taken directly from the
                        // torch state that was pushed. When tp is null the flashlight icon is left
                        // unbound.
                        itemView.setIconLevel(newValue.enabled ? 1 : 0);
                    }
                });
            }
        } else if (calculatorKey.equals(key)) {
        } else if (rotationKey.equals(key)) {
            ValueBinder.bind(itemView, SystemSettings.getChangeSource(c), new ValueBinder.Binder<SwipeItemView, SystemSettings.SettingValue>() {
                @Override
                public void bind(SwipeItemView view, SystemSettings.SettingValue newValue) {
                    // Any nonzero auto-rotation value is shown as level 1.
                    itemView.setIconLevel((SystemSettings.getAutoRotation(c) == 0) ? 0 : 1);
                }
            });
        } else if (screenOffTimeoutKey.equals(key)) {
            ValueBinder.bind(itemView, SystemSettings.getChangeSource(c), new ValueBinder.Binder<SwipeItemView, SystemSettings.SettingValue>() {
                @Override
                public void bind(SwipeItemView view, SystemSettings.SettingValue newValue) {
                    // The icon level comes from where the current timeout falls among
                    // screenOffTimeouts, so the icon drawable needs to match the order of that
                    // array.
                    itemView.setIconLevel(SystemSettings.getScreenOffTimeoutLevel(c, screenOffTimeouts));
                }
            });
        } else if (brightnessKey.equals(key)) {
            ValueBinder.bind(itemView, SystemSettings.getChangeSource(c), new ValueBinder.Binder<SwipeItemView, SystemSettings.SettingValue>() {
                @Override
                public void bind(SwipeItemView view, SystemSettings.SettingValue newValue) {
                    itemView.setIconLevel(SystemSettings.getBrightnessLevel(c, brightnessLevels));
                }
            });
        } else if (bluetoothKey.equals(key)) {
            ValueBinder.bind(itemView, SystemSettings.getChangeSource(c), new ValueBinder.Binder<SwipeItemView, SystemSettings.SettingValue>() {
                @Override
                public void bind(SwipeItemView view, SystemSettings.SettingValue newValue) {
                    itemView.setIconLevel(SystemSettings.isBluetoothEnabled(c) ? 1 : 0);
                }
            });
        } else if (wifiKey.equals(key)) {
            ValueBinder.bind(itemView, SystemSettings.getChangeSource(c), new ValueBinder.Binder<SwipeItemView, SystemSettings.SettingValue>() {
                @Override
                public void bind(SwipeItemView view, SystemSettings.SettingValue newValue) {
                    itemView.setIconLevel(SystemSettings.isWifiEnabled(c) ? 1 : 0);
                }
            });
        } else if (ringerModeKey.equals(key)) {
            ValueBinder.bind(itemView, SystemSettings.getChangeSource(c), new ValueBinder.Binder<SwipeItemView, SystemSettings.SettingValue>() {
                @Override
                public void bind(SwipeItemView view, SystemSettings.SettingValue newValue) {
                    itemView.setIconLevel(SystemSettings.getRingerModeLevel(c));
                }
            });
        } else if (musicVolumeKey.equals(key)) {
            ValueBinder.bind(itemView, SystemSettings.getChangeSource(c), new ValueBinder.Binder<SwipeItemView, SystemSettings.SettingValue>() {
                @Override
                public void bind(SwipeItemView view, SystemSettings.SettingValue newValue) {
                    // The raw music volume is first snapped to one of volumeLevels, and that step
                    // is then turned into an icon level. This keeps the icon in line with the
                    // steps that performItemAction cycles through.
                    itemView.setIconLevel(SystemSettings.getVolumeIconLevel(c, SystemSettings.findVolumeLevel(volumeLevels, SystemSettings.getMusicVolume(c))));
                }
            });
        } else if (airplaneModeKey.equals(key)) {
            ValueBinder.bind(itemView, SystemSettings.getChangeSource(c), new ValueBinder.Binder<SwipeItemView, SystemSettings.SettingValue>() {
                @Override
                public void bind(SwipeItemView view, SystemSettings.SettingValue newValue) {
                    itemView.setIconLevel(SystemSettings.isAirplaneModeOn(c) ? 1 : 0);
                }
            });
        } else if (mobileDataKey.equals(key)) {
            ValueBinder.bind(itemView, SystemSettings.getChangeSource(c), new ValueBinder.Binder<SwipeItemView, SystemSettings.SettingValue>() {
                @Override
                public void bind(SwipeItemView view, SystemSettings.SettingValue newValue) {
                    itemView.setIconLevel(SystemSettings.isMobileDataEnabled(c) ? 1 : 0);
                }
            });
        }
    }

    /**
     * Does nothing until getLauncherApps has filled the cache. Any older entry for the package is
     * removed first so that a reinstalled or updated app is not listed twice, and the new entry
     * goes to the front rather than into label order.
     */
    public static void addLauncherApp(Context c, String pkgName) {
        if (launcherAppCache != null) {
            try {
                List<AppIcon> items = removeItemByKey(launcherAppCache, pkgName);
                PackageManager pm = c.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
                String label = StringUtils.asString(info.loadLabel(pm));
                Intent i = pm.getLaunchIntentForPackage(pkgName);
                // Without a launch intent the cache is left exactly as it was, including any old
                // entry for this package, because the filtered list is assigned only inside this
                // branch.
                if (i != null) {
                    AppIcon item = new AppIcon();
                    item.setLabel(label);
                    item.setPackageName(pkgName);
                    item.setIntent(i);
                    items.add(0, item);
                    launcherAppCache = items;
                }
            } catch (Exception e) {
            }
        }
    }

    public static void removeLauncherApp(String packageName) {
        if (launcherAppCache != null) {
            launcherAppCache = removeItemByKey(launcherAppCache, packageName);
        }
    }

    /**
     * Returns true when an activity was started, so the caller can hide the panel. In-place
     * toggles return false so the panel stays open and the bound icon updates. An item's intent
     * always takes priority: the tool keys below are checked only for items whose intent is null.
     */
    public static boolean performItemAction(Context c, AppIcon item, TorchPanel tp) {
        boolean hidePanel = false;
        if (item != null) {
            if (item.getIntent() != null) {
                c.startActivity(copyIntentWithNewTask(item.getIntent(), true));
                hidePanel = true;
            } else {
                String key = item.getPackageName();
                if (flashlightKey.equals(key)) {
                    if (tp != null) {
                        tp.toggleTorch();
                    }
                } else if (calculatorKey.equals(key)) {
                    AndroidUtils.openCalculator(c);
                    hidePanel = true;
                } else if (rotationKey.equals(key)) {
                    // Toggles between 0 and 1; any nonzero current value counts as on.
                    SystemSettings.setAutoRotation(c, SystemSettings.getAutoRotation(c) != 0 ? 0 : 1);
                } else if (screenOffTimeoutKey.equals(key)) {
                    SystemSettings.cycleScreenOffTimeout(c, screenOffTimeouts);
                } else if (brightnessKey.equals(key)) {
                    SystemSettings.cycleBrightness(c, brightnessLevels);
                } else if (bluetoothKey.equals(key)) {
                    SystemSettings.setBluetoothEnabled(c, !SystemSettings.isBluetoothEnabled(c));
                } else if (wifiKey.equals(key)) {
                    SystemSettings.setWifiEnabled(c, !SystemSettings.isWifiOn(c));
                } else if (ringerModeKey.equals(key)) {
                    SystemSettings.cycleRingerMode(c);
                } else if (musicVolumeKey.equals(key)) {
                    // Example: a current volume that snaps to 0.33 moves to 0.66, and one that
                    // snaps to 1.0 wraps round to 0.0.
                    SystemSettings.setMusicVolume(c, nextVolumeLevel(SystemSettings.findVolumeLevel(volumeLevels, SystemSettings.getMusicVolume(c))));
                } else if (mobileDataKey.equals(key)) {
                    // If mobile data cannot be switched directly, the system settings screen is
                    // opened instead, and the panel hides only if that screen actually opened.
                    boolean ok = SystemSettings.setMobileDataEnabled(c, !SystemSettings.isMobileDataEnabled(c));
                    if (!ok) {
                        hidePanel = SystemSettings.openMobileDataSettings(c);
                    }
                } else if (calendarKey.equals(key)) {
                    // CalendarContract.CONTENT_URI with the path "time" followed by the current
                    // epoch milliseconds makes a VIEW intent that opens the calendar at the
                    // present moment.
                    Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
                    builder.appendPath("time");
                    ContentUris.appendId(builder, System.currentTimeMillis());
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(builder.build());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    c.startActivity(intent);
                    hidePanel = true;
                }
            }
        }

        return hidePanel;
    }

    /**
     * Returns the first step strictly above current, and wraps to the lowest step when there is
     * none. Example: 0.0 gives 0.33, and 1.0 (or anything above it) gives 0.0.
     */
    private static float nextVolumeLevel(float current) {
        for (float level : volumeLevels) {
            if (level > current) {
                return level;
            }
        }

        return volumeLevels[0];
    }

    public static boolean isInternalItem(AppIcon item) {
        // Uses the same prefix test as removeInternalItems. Items that match are left out of saved
        // lists and are stripped by appendAddItem.
        return (item != null) && (item.getPackageName() != null) && item.getPackageName().startsWith(internalPrefix);
    }

    /**
     * Example: API 23 gives TYPE_TOAST on every brand, including vivo, while getOverlayWindowType
     * would give TYPE_SYSTEM_ALERT there.
     */
    public static int getLegacyOverlayWindowType() {
        boolean isLegacy = android.os.Build.VERSION.SDK_INT >= 19
                && android.os.Build.VERSION.SDK_INT < 24;
        return Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : (isLegacy ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    public static List<AppIcon> getLauncherApps(Context c) {
        // The first call scans installed apps; later calls return the same cached list until
        // addLauncherApp or removeLauncherApp replaces it.
        return (launcherAppCache != null) ? launcherAppCache : (launcherAppCache = loadLauncherApps(c));
    }

    /**
     * Asks for at most 12 recent tasks and keeps those whose base package is in initialItems,
     * skipping the app's own package. Unlike loadRecentApps, it does not check for duplicates, so
     * two tasks from the same package both appear. On an exception it returns the items gathered
     * so far, never null.
     */
    public static List<AppIcon> loadRecentTaskApps(Context c, List<AppIcon> initialItems) {
        List<AppIcon> items = new ArrayList<>();
        try {
            ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RecentTaskInfo> tasks = am.getRecentTasks(12, 1);
            if (tasks != null) {
                String pkgName = c.getPackageName();
                for (ActivityManager.RecentTaskInfo task : tasks) {
                    String packageName = task.baseIntent.getComponent().getPackageName();
                    if (!pkgName.equals(packageName)) {
                        AppIcon foundItem = findItem(initialItems, packageName);
                        if (foundItem != null) {
                            items.add(foundItem);
                        }
                    }
                }
            }

            return items;
        } catch (Exception e) {
            e.printStackTrace();
            return items;
        }
    }

    /**
     * Drops null items, items with a null key and items whose key starts with internalPrefix. A
     * null input gives null; otherwise a new list is returned and the input is left untouched.
     */
    public static List<AppIcon> removeInternalItems(List<AppIcon> items) {
        if (items == null) {
            return null;
        }

        List<AppIcon> newItems = new ArrayList<>();
        for (AppIcon i : items) {
            if ((i != null) && (i.getPackageName() != null) && !i.getPackageName().startsWith(internalPrefix)) {
                newItems.add(i);
            }
        }

        return newItems;
    }

    /**
     * Returns a new list without the given key. Null items and items with a null key are dropped
     * as well, so the result can be shorter by more than one even when the key is absent.
     */
    public static List<AppIcon> removeItemByKey(List<AppIcon> items, String key) {
        if (items == null) {
            return null;
        }

        List<AppIcon> newItems = new ArrayList<>();
        for (AppIcon i : items) {
            if ((i != null) && (i.getPackageName() != null) && !i.getPackageName().equals(key)) {
                newItems.add(i);
            }
        }

        return newItems;
    }

    /**
     * Internal items are removed before saving, so they never come back from loadItemsFromPrefs.
     * When items is null the stored string is null, and SharedPreferences treats putString with
     * null as removing the key; the next load then returns null.
     */
    public static void saveItemsToPrefs(Context c, String storeName, String key, List<AppIcon> items) {
        SharedPreferences p = c.getSharedPreferences(storeName, 0);
        String json = itemsToJson(removeInternalItems(items));
        p.edit().putString(key, json).apply();
    }

    /**
     * Writes only the keys, in list order, and skips null items and null keys. Labels, icons and
     * intents are rebuilt on load by matching the keys against a current list.
     */
    public static String itemsToJson(List<AppIcon> items) {
        if (items == null) {
            return null;
        }

        JSONArray ja = new JSONArray();
        for (AppIcon item : items) {
            if ((item != null) && (item.getPackageName() != null)) {
                ja.put(item.getPackageName());
            }
        }

        return ja.toString();
    }

    /**
     * Builds the fixed set of tool items in display order. Entries with an intent are launched
     * when tapped; those with a null intent are handled as toggles by performItemAction.
     */
    public static List<AppIcon> createDefaultItems(Context c) {
        List<AppIcon> items = new ArrayList<>();
        Resources res = c.getResources();
        Intent swipeIntent = null;
        try {
            // Looks for an activity in this app's own package that handles the action string from
            // SwipeManager2.getStorageKey, and uses the first match.
            Intent i = new Intent(SwipeManager2.getStorageKey(c));
            i.setPackage(c.getPackageName());
            List<ResolveInfo> rs = c.getPackageManager().queryIntentActivities(i, 0);
            if ((rs != null) && (rs.size() > 0)) {
                ResolveInfo r = rs.get(0);
                swipeIntent = new Intent();
                swipeIntent.setComponent(new ComponentName(r.activityInfo.packageName, r.activityInfo.name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If nothing resolved, or the lookup threw, the settings item opens SwipeSettingActivity
        // directly.
        if (swipeIntent == null) {
            swipeIntent = new Intent(c, SwipeSettingActivity.class);
        }

        items.add(createItem(res, swipeSettingKey, ConfigKeys.swipeSettingLabel, R2.Drawable2.swipe_tool_swipe_setting, swipeIntent));
        items.add(createItem(res, flashlightKey, ConfigKeys.flashlightLabel, R2.Drawable2.swipe_tool_flashlight, null));
        items.add(createItem(res, calculatorKey, ConfigKeys.calculatorLabel, R2.Drawable2.swipe_tool_calculator, null));
        items.add(createItem(res, rotationKey, ConfigKeys.rotationLabel, R2.Drawable2.swipe_tool_rotation_status, null));
        items.add(createItem(res, screenOffTimeoutKey, ConfigKeys.screenOffTimeoutLabel, R2.Drawable2.swipe_tool_screen_off_timeout, null));
        items.add(createItem(res, brightnessKey, ConfigKeys.brightnessLabel, R2.Drawable2.swipe_tool_brightness, null));
        Intent alarmIntent = new Intent("android.intent.action.SET_ALARM");
        items.add(createItem(res, alarmKey, ConfigKeys.alarmLabel, R2.Drawable2.swipe_tool_alarm, alarmIntent));
        items.add(createItem(res, bluetoothKey, ConfigKeys.bluetoothLabel, R2.Drawable2.swipe_tool_bluetooth, null));
        items.add(createItem(res, wifiKey, ConfigKeys.wifiLabel, R2.Drawable2.swipe_tool_wifi, null));
        Intent cameraIntent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
        items.add(createItem(res, cameraKey, ConfigKeys.cameraLabel, R2.Drawable2.swipe_tool_camera, cameraIntent));
        items.add(createItem(res, ringerModeKey, ConfigKeys.ringerModeLabel, R2.Drawable2.swipe_tool_ringer_mode, null));
        items.add(createItem(res, musicVolumeKey, ConfigKeys.musicVolumeLabel, R2.Drawable2.swipe_tool_music_volume, null));
        Intent settingIntent = new Intent("android.settings.SETTINGS");
        items.add(createItem(res, settingKey, ConfigKeys.settingLabel, R2.Drawable2.swipe_tool_setting, settingIntent));
        Intent airplaneIntent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
        items.add(createItem(res, airplaneModeKey, ConfigKeys.airplaneModeLabel, R2.Drawable2.swipe_tool_airplane_mode, airplaneIntent));
        items.add(createItem(res, mobileDataKey, ConfigKeys.mobileDataLabel, R2.Drawable2.swipe_tool_mobile_data, null));
        items.add(createItem(res, calendarKey, ConfigKeys.calendarLabel, R2.Drawable2.swipe_tool_calendar, null));
        return items;
    }

    public static List<AppIcon> loadItemsWithFallback(Context c, List<AppIcon> initialItems) {
        List<AppIcon> items = loadRecentApps(c, initialItems);
        // Usage stats are tried first; the recent-task list is used when they give null or
        // nothing, for example below API 21 or when usage access is not granted.
        return ((items == null) || (items.size() <= 0)) ? loadRecentTaskApps(c, initialItems) : items;
    }

    public static List<AppIcon> getDefaultToolItems(Context c) {
        return (defaultToolCache != null) ? defaultToolCache : (defaultToolCache = createDefaultItems(c));
    }

    /**
     * Nine slots in a fixed order. A key missing from allItems leaves a null entry at its position
     * rather than shifting the others, so callers may need removeDuplicateItems or
     * removeInternalItems to drop those nulls.
     */
    public static List<AppIcon> buildDefaultSlots(Context c, List<AppIcon> allItems) {
        List<AppIcon> items = new ArrayList<>();
        items.add(findItem(allItems, brightnessKey));
        items.add(findItem(allItems, ringerModeKey));
        items.add(findItem(allItems, musicVolumeKey));
        items.add(findItem(allItems, cameraKey));
        items.add(findItem(allItems, rotationKey));
        items.add(findItem(allItems, flashlightKey));
        items.add(findItem(allItems, wifiKey));
        items.add(findItem(allItems, mobileDataKey));
        items.add(findItem(allItems, swipeSettingKey));
        return items;
    }

    /**
     * Collects each non-null key in order and skips null items and null keys. A null list gives
     * null, which matches what resolveItemKeys expects for its key list.
     */
    public static List<String> extractItemKeys(List<AppIcon> items) {
        if (items == null) {
            return null;
        }

        List<String> keys = new ArrayList<>();
        for (AppIcon item : items) {
            if ((item != null) && (item.getPackageName() != null)) {
                keys.add(item.getPackageName());
            }
        }

        return keys;
    }
}
