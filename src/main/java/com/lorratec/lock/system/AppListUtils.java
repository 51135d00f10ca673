package com.lorratec.lock.system;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.lorratec.lock.core.App;
import com.lorratec.lock.model.AppInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The installed apps as the lock part shows them: title, icon, and the package name as summary.
 */
public class AppListUtils {
    private static final int SAMPLE_SIZE = 8;

    /** Every launchable app that is not part of the system image, this app excepted. */
    public static ArrayList<AppInfo> getAllUserApps() {
        ArrayList<AppInfo> apps = new ArrayList<>();
        PackageManager pm = App.getContext().getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(App.getContext().getPackageName())
                    || pm.getLaunchIntentForPackage(info.packageName) == null) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.setTitle(info.loadLabel(pm).toString());
            app.setIcon(info.loadIcon(pm));
            app.setSummary(info.packageName);
            apps.add(app);
        }
        return apps;
    }

    /** Up to eight user apps in random order, for the clean animation. */
    public static ArrayList<AppInfo> getSampleApps() {
        ArrayList<AppInfo> apps = getAllUserApps();
        Collections.shuffle(apps);
        return apps.size() > SAMPLE_SIZE ? new ArrayList<>(apps.subList(0, SAMPLE_SIZE)) : apps;
    }

    public static Drawable getAppIcon(String pkg) {
        try {
            return App.getContext().getPackageManager().getApplicationIcon(pkg);
        } catch (Exception e) {
            return null;
        }
    }

    public static void launchApp(String pkg) {
        Intent intent = App.getContext().getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        }
    }
}
