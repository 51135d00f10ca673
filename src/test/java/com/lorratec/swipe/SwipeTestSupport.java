/*
 * Prepares the Robolectric process for the swipe tests and lets them look at it afterwards.
 * resetProcess wipes static caches and singletons and restarts the image loader, so nothing left
 * by an earlier test is seen. installLauncherApps and useApp fill the shadow package manager and
 * usage stats. idle moves the main looper's clock so posted work runs, and windows() then lists
 * the views added through the WindowManager.
 */
package com.lorratec.swipe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lorratec.swipe.tools.SwipeToolUtils;
import com.lorratec.util.image.ImageLoaderConfig;
import com.lorratec.util.settings.SystemSettings;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the swipe tests: a fresh process state, installed apps, overlay windows. */
final class SwipeTestSupport {
    static final String[] APPS = {"com.example.alpha", "com.example.beta", "com.example.gamma"};

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears the per-process state (static fields) that a real process would start without. */
    static void resetProcess() {
        // The fields are set by name through reflection, so renaming one of them in its class
        // makes this call fail at run time rather than at compile time.
        ReflectionHelpers.setStaticField(SwipeManager2.class, "config", null);
        ReflectionHelpers.setStaticField(SwipeManager2.class, "settings", null);
        ReflectionHelpers.setStaticField(SwipeManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SwipeToolUtils.class, "launcherAppCache", null);
        ReflectionHelpers.setStaticField(SwipeToolUtils.class, "defaultToolCache", null);
        ReflectionHelpers.setStaticField(SystemSettings.class, "changeSource", null);
        // Destroying the singleton first lets initImageLoader configure it again for this test's
        // Application, which the test runner creates anew for each test.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        ImageLoaderConfig.initImageLoader(app());
    }

    /**
     * Each package in APPS gets a 48x48 icon and an activity pkg + ".Main" with an ACTION_MAIN,
     * CATEGORY_LAUNCHER filter, so a launcher intent query finds it; com.example.beta, for
     * example, resolves to com.example.beta/com.example.beta.Main.
     */
    static void installLauncherApps() {
        for (String pkg : APPS) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app().getPackageManager()).installPackage(info);
            shadowOf(app().getPackageManager()).setApplicationIcon(pkg,
                    new BitmapDrawable(app().getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
            ComponentName cn = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app().getPackageManager()).addActivityIfNotPresent(cn);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(cn, filter);
        }
    }

    /**
     * Records one usage interval for pkg that ends at time and starts 1000 ms earlier; time 5000
     * gives first 4000, and last and last-used 5000.
     */
    static void useApp(String pkg, long time) {
        ShadowUsageStatsManager usm = shadowOf((UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE));
        usm.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(pkg).setFirstTimeStamp(time - 1000).setLastTimeStamp(time).setLastTimeUsed(time).build());
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due in that span,
     * so delayed posts fire without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Filters windows() to the instances of cls and keeps their order; the list is empty when none
     * match.
     */
    static <T extends View> List<T> windows(Class<T> cls) {
        List<T> found = new ArrayList<>();
        for (View v : windows()) {
            if (cls.isInstance(v)) {
                found.add(cls.cast(v));
            }
        }
        return found;
    }

    static List<View> children(ViewGroup group) {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            list.add(group.getChildAt(i));
        }
        return list;
    }

    private SwipeTestSupport() {
    }
}
