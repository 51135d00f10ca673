/*
 * Static helpers that read device and environment facts through the process-wide context returned
 * by AppContext.getContext(): screen size and density conversions, main-thread detection,
 * usage-statistics access, network state, two permission checks and today's date. Each method
 * looks up its resources or system service afresh on every call, so nothing is cached and each
 * result reflects the state at that moment. Only isNetworkAvailable checks the context for null,
 * so the other methods need it set before they are called.
 */
package com.fast.charge.pro.util;

import android.annotation.SuppressLint;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.fast.charge.pro.model.EncodedStrings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import com.lorratec.common.AppContext;

public final class DeviceUtil {
    /**
     * Fills a fresh DisplayMetrics from the default display and returns its width in physical
     * pixels, which getScreenWidthDp then converts.
     */
    public static int getScreenWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Looks up the platform's own status_bar_height dimension by name, and returns 0 below API 19
     * or when getIdentifier finds no such resource and returns 0.
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            int resourceId = AppContext.getContext().getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = AppContext.getContext().getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    public static int dpToPx(float dp) {
        float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: at density
        // 2.75, 10dp is 27.5 and becomes 28 px instead of the truncated 27.
        return (int) ((dp * scale) + 0.5f);
    }

    public static int getScreenWidthDp() {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Inverse of dpToPx with the same rounding: 1080 px at density 2.75 is 392.7, which plus
        // 0.5 casts to 393 dp.
        return (int) ((getScreenWidth() / scale) + 0.5f);
    }


    /**
     * 是否在主线程
     *
     * @param curThread 当前线程
     */
    public static boolean isMainThread(Thread curThread) {
        // Matches by thread identity against the main Looper's thread, and a null argument gives
        // false.
        return curThread != null && curThread == Looper.getMainLooper().getThread();
    }

    @SuppressLint("NewApi")
    public static boolean hasUsageStats() {
        // A non-empty usage list for the span from the epoch to now is taken as the sign that
        // usage statistics can be read, and any exception on the way falls through to false.
        try {
            long time = System.currentTimeMillis();
            List<UsageStats> queryUsageStats = ((UsageStatsManager) AppContext.getContext()
                    .getSystemService(Context.USAGE_STATS_SERVICE))
                    .queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, time);
            return queryUsageStats != null && !queryUsageStats.isEmpty();
        } catch (Exception e) {
        }

        return false;
    }

    @SuppressLint("NewApi")
    public static boolean isUsageAccessSettingsAvailable() {
        try {
            PackageManager packageManager = AppContext.getContext().getPackageManager();
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // True when at least one activity can handle the usage-access settings intent, so
            // callers can check before launching it, and a failed query reports false.
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            return (list.size() > 0);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable() {
        if (AppContext.getContext() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Only the currently active network is considered, and having none counts as
            // unavailable.
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * @return 网络类型 0 无可用网络， 1 wifi , 2 移动网络，其他为系统网络类型值
     */
    public static int getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        int type = 0;
        // The remap matters because the platform's TYPE_MOBILE is 0, which would otherwise read
        // the same as the 0 used for no network.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            type = activeNetworkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                type = 1;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                type = 2;
            }
        }
        return type;
    }

    /**
     * Returns 1 when both checks pass, 3 when only the first does, 2 when only the second does,
     * else 0.
     */
    public static int getPermissionState() {
        // Both strings come from EncodedStrings and are passed to Permissions.isGranted as they
        // are, and the result codes are not bit flags, so first-only gives 3 rather than 1.
        boolean b1 = com.lorratec.analytics.Permissions.isGranted(AppContext.getContext(), EncodedStrings.encodedString45);
        boolean b2 = com.lorratec.analytics.Permissions.isGranted(AppContext.getContext(), EncodedStrings.encodedString46);
        if (b1) {
            if (b2)
                return 1;
            return 3;
        } else {
            if (b2)
                return 2;
            return 0;
        }
    }

    public static String getCurrentDate() {
        // A new SimpleDateFormat is built on each call because instances are not thread-safe, and
        // it formats today in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(new Date());
        return currentDate;
    }


}
