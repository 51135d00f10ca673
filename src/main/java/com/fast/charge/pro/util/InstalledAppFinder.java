package com.fast.charge.pro.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 查找已安装的应用程序
 */
public class InstalledAppFinder {
    private List<ApplicationInfo> installedApps;

    /**
     * Reads the installed application list once; on failure the list stays null and every lookup
     * returns null.
     */
    public InstalledAppFinder(Context context) {
        try {
            installedApps = context.getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first app whose processName matches exactly, or null.
     */
    public ApplicationInfo findByProcessName(String processName) {
        if (processName == null || installedApps == null) {
            return null;
        }

        for (ApplicationInfo app : installedApps) {
            if (processName.equals(app.processName)) {
                return app;
            }
        }

        return null;
    }
}
