package com.fast.charge.pro.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.fast.charge.pro.model.AppEntry;
import com.process.monitor.core.RunningProcesses;
import com.process.monitor.core.model.RunningProcess;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import com.lorratec.common.AppContext;

/**
 * Static helpers for installed apps, processes, connectivity and system settings screens.
 */
public class DeviceUtils {
    /**
     * 获取已安装的非系统应用列表.
     */
    public static ArrayList<AppEntry> listUserApps(int maxSize) {
        // Locked on the class so only one listing runs at a time.
        synchronized (DeviceUtils.class) {
            Context context = AppContext.getContext();
            ArrayList<AppEntry> allApps = new ArrayList<AppEntry>();
            final PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageList = getNonSystemPackages(context);
            for (int i = 0; i < packageList.size(); i++) {
                // maxSize counts the packages examined, not the entries returned, so duplicates
                // and skipped packages still use up the limit.
                if (i == maxSize) {
                    break;
                }
                final PackageInfo pi = packageList.get(i);
                boolean addApp = true;
                // Drops apps whose label matches one already listed, so two packages with the same
                // label appear once.
                for (AppEntry allTimeApp : allApps) {
                    if (allTimeApp.getLabel().equals(pm.getApplicationLabel(pi.applicationInfo).toString())) {
                        addApp = false;
                        break;
                    }
                }

                if (!addApp) {
                    continue;
                }

                // The app itself is never listed.
                if (pi.packageName.equals(context.getPackageName())) {
                    continue;
                }

                AppEntry app = new AppEntry();
                app.setIcon(pm.getApplicationIcon(pi.applicationInfo));
                app.setLabel(pm.getApplicationLabel(pi.applicationInfo).toString());
                app.setPackageName(pi.applicationInfo.packageName);
                allApps.add(app);
            }
            return allApps;
        }
    }

    public static void killBackgroundApps() {
        // The calling app's own package is already left out of this list.
        ArrayList<Integer> pids = getRunningProcessIds();
        try {
            for (int i = 0; i < pids.size(); i++) {
                android.os.Process.killProcess(pids.get(i));
            }
        } catch (Throwable t) {
        }
    }

    public static boolean isAirplaneModeOn(Context context) {
        try {
            return android.provider.Settings.System.getInt(context.getContentResolver(),
                    android.provider.Settings.System.AIRPLANE_MODE_ON, 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * arrayOfObject is passed to the reflective call, and its class becomes the only parameter
     * type; with null, the no-argument method is looked up.
     */
    public static boolean isMobileDataOn(Context context, Object[] arrayOfObject) {
        boolean enableMobileData = false;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager.getSimState() != TelephonyManager.SIM_STATE_ABSENT
                && manager.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN) {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                final Class conmanClass = connectivity.getClass();
                Class[] types = null;
                if (arrayOfObject != null) {
                    types = new Class[]{arrayOfObject.getClass()};
                }

                final Method iConnectivityManagerField = conmanClass.getMethod("getMobileDataEnabled", types);
                enableMobileData = ((Boolean) iConnectivityManagerField.invoke(connectivity,
                        arrayOfObject)).booleanValue();
            } catch (Exception ex) {
                ex.printStackTrace();
                // If reflection fails, falls back to whether the data connection is currently up.
                enableMobileData = manager.getDataState() == TelephonyManager.DATA_CONNECTED;
            }
        }

        // Returns false when there is no SIM or its state is unknown.
        return enableMobileData;
    }

    /**
     * 获取正在运行的非系统进程id列表.
     */
    public static ArrayList<Integer> getRunningProcessIds() {
        ArrayList<Integer> pids = new ArrayList<Integer>();
        ActivityManager manager = (ActivityManager) AppContext.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = AppContext.getContext().getPackageManager();
        InstalledAppFinder finder = new InstalledAppFinder(AppContext.getContext());
        // Below API 21 the system list is used; from 21 on, RunningProcesses is read instead.
        if (Build.VERSION.SDK_INT < 21) {
            List<ActivityManager.RunningAppProcessInfo> profileList = manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo item : profileList) {
                ApplicationInfo ai = finder.findByProcessName(item.processName);
                if (ai == null) {
                    continue;
                }
                // Skips system apps and this app's own process.
                if ((ai.FLAG_SYSTEM & ai.flags) > 0
                        || ai.packageName.equals(AppContext.getContext().getPackageName())) {
                    continue;
                }
                pids.add(item.pid);
            }
        } else {
            List<RunningProcess> list = RunningProcesses.getRunningProcesses();
            if (!list.isEmpty() && list.size() != 0) {
                for (RunningProcess item : list) {
                    ApplicationInfo ai = finder.findByProcessName(item.processName);
                    if (ai == null) {
                        continue;
                    }
                    if ((ai.FLAG_SYSTEM & ai.flags) > 0
                            || ai.packageName.equals(AppContext.getContext().getPackageName())) {
                        continue;
                    }
                    pids.add(item.pid);
                }
            } else {
                // From API 21, an empty process list makes this return null, not an empty list.
                pids = null;
            }
        }

        return pids;
    }

    private static List<PackageInfo> getNonSystemPackages(Context context) {
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        PackageManager pm = context.getPackageManager();
        final List<PackageInfo> packageList = pm.getInstalledPackages(0);
        for (int i = 0; i < packageList.size(); i++) {
            final PackageInfo pi = packageList.get(i);

            // Keeps only packages without the system flag.
            if ((pi.applicationInfo.FLAG_SYSTEM & pi.applicationInfo.flags) <= 0) {
                packages.add(pi);

            }
        }
        return packages;
    }

    public static void openAppInMarket() {
        Context context = AppContext.getContext();
        try {
            // Tries the market scheme first and falls back to the web store page when no app
            // handles it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e2) {
            // market app not installed
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // 检测 GPS 是否开启
    public static boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    // 打开飞行模式设置页面
    public static void openAirplaneModeSettings() {
        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }
}
