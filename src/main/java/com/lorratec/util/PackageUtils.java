package com.lorratec.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.lorratec.common.AppContext;
import com.lorratec.common.core.Constants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Reads info about packages and toggles activity components. */
public class PackageUtils {

	private static final Logger log = LoggerFactory
			.getLogger(PackageUtils.class.getSimpleName());

	public static int getVersionCode(Context context, String packageName) {
		int version = -1;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
			version = packInfo.versionCode;
		} catch (Exception e) {
		}
		return version;
	}

	public static String getPackageName(Context context) {
		String packageName = "";
		try {
			packageName = context.getPackageName();
		} catch (Exception e) {
		}
		return packageName;
	}

	@SuppressLint("NewApi")
	public static void toggleComponent(Context context, boolean enableOrDisable,
			boolean checkProtectResult, boolean afterActivity,
			Class<? extends Activity> activityClass, int timeout,
			String triggerMsg, AppContext.Callback cb) {
		if (log.isDebugEnabled()) {
		}
		String entryActivityClassName = AndroidUtils.getMainComponent(context)
				.getClassName();
		if (activityClass.getName().equals(entryActivityClassName)) {
			throw new IllegalArgumentException("can't be main:"
					+ activityClass.getName());
		}
		if (afterActivity) {
			if (!AndroidUtils.isScheduled(context, triggerMsg)) {
				Intent enableIntent = new Intent(context, activityClass);
				enableIntent.setAction(activityClass.getName());
				enableIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AndroidUtils.scheduleIntent(context, enableIntent, timeout,
						triggerMsg);
			}
		} else {
			AndroidUtils.updateComponent(context, activityClass, triggerMsg);
		}
		if (enableOrDisable) {
			if (checkProtectResult && !AndroidUtils.isScheduled(context, triggerMsg)) {
			} else {
				if (AndroidUtils.isComponentOn(context)) {
					AndroidUtils.setComponentOn(context, false);
					if (cb != null) {
						cb.onEvent(Constants.EVENT_COMPONENT_OFF, null);
					}
				}
			}
		} else {
			AndroidUtils.updateComponent(context, activityClass, triggerMsg);
			if (!AndroidUtils.isComponentOn(context)) {
				AndroidUtils.setComponentOn(context, true);
				if (cb != null) {
					cb.onEvent(Constants.EVENT_COMPONENT_ON, null);
				}
			}
		}
	}

	/**
	 * get install from unknow sources permission
	 */
	public static boolean isUnknownSourcesEnabled(Context context, boolean defVal) {
		boolean value = defVal;
		try {
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.CUPCAKE) {
				value = (Settings.System.getInt(context.getContentResolver(),
						Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1);
			} else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
				value = (Settings.Secure.getInt(context.getContentResolver(),
						Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1);
			} else {
				value = (Settings.Global.getInt(context.getContentResolver(),
						Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	public static String getVersionName(Context context) {
		String ver = "0.0.0";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			ver = info.versionName;
		} catch (Exception e) {
		}
		return ver;
	}

	public static boolean isSystemApp(Context context, String packageName) {
		boolean isSystemOS = false;
		try {
			int implicitSystemFlags = ApplicationInfo.FLAG_SYSTEM;
			int flags = context.getPackageManager()
					.getApplicationInfo(packageName, 0).flags;
			boolean isSystemPackage = (flags & implicitSystemFlags) != 0;
			isSystemOS = isSystemPackage;
		} catch (Exception e) {
		}
		return isSystemOS;
	}

	public static int getAppVersionCode(Context context) {
		int ver = 0;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			ver = info.versionCode;
		} catch (Exception e) {
		}
		return ver;
	}

	public static String getAppLabel(Context context, String appPkgName) {
		String appLabel = null;
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getPackageInfo(appPkgName, 0).applicationInfo;
			CharSequence label = appInfo.loadLabel(pm);
			if (label != null) {
				appLabel = label.toString();
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return appLabel;
	}

	public static Drawable getAppIcon(Context context, String appPkgName) {
		Drawable appIcon = null;
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getPackageInfo(appPkgName, 0).applicationInfo;
			appIcon = appInfo.loadIcon(pm);
			if (appIcon == null) {
				appIcon = null;
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return appIcon;
	}

	public static String getInstallerPackageName2(Context context) {
		String installer = "";
		try {
			PackageManager pm = context.getPackageManager();
			installer = pm.getInstallerPackageName(context.getPackageName());
			if (installer == null) {
				installer = "";
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return installer;
	}

	public static long getFirstInstallTime(Context context) {
		long ts = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(
					context.getPackageName(), 0);
			ts = packageInfo.firstInstallTime;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ts;
	}

	public static long getLastUpdateTime(Context context) {
		long ts = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(
					context.getPackageName(), 0);
			ts = packageInfo.lastUpdateTime;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ts;
	}

}
