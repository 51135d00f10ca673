/*
 * Setup screen that helps the user exempt the app from system restrictions. Tapping the
 * trusted-app row builds an ordered list of candidate screens: vendor auto-start or protection
 * activities on two specific brands, then the standard app-details settings page as the last
 * fallback. It launches the first one that starts without throwing. isVendorSpecific is also used
 * by the settings screen to decide whether to show the entry to this screen.
 */
package com.lorratec.swipe.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lorratec.swipe.R;
import com.lorratec.swipe.SwipeLogger;

import java.util.ArrayList;

public class SwipeSetupActivity extends AppCompatActivity {
    // Starts the first intent that can be launched
    private void launchFirstAvailable(Intent... intents) {
        // Tries the intents in order and stops at the first that starts. An exception, such as a
        // missing component, moves on to the next; if all fail, nothing is launched.
        for (Intent intent : intents) {
            try {
                // Changes the caller's Intent object in place.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isVendorSpecific() {
        return Build.BRAND.equalsIgnoreCase("xiaomi") ||
                Build.BRAND.equalsIgnoreCase("huawei");
    }

    /**
     * Explicit component intent that carries this app's package name under four different extra
     * keys.
     */
    Intent createAutoStartIntent(String packageName, String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        intent.putExtra("android.intent.extra.PACKAGE_NAME", getPackageName());
        intent.putExtra("package", getPackageName());
        intent.putExtra("extra_pkgname", getPackageName());
        intent.putExtra("extra_package", getPackageName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swipe_activity_setup);
        findViewById(R.id.swipe_title_panel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        findViewById(R.id.swipe_setting_add_trusted_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeLogger.logAddTrustedAppClick();
                ArrayList<Intent> ia = new ArrayList<>();

                // The two brand checks are independent. On the first brand, a protection screen
                // from the other brand is queued as the second choice.
                if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
                    ia.add(createAutoStartIntent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    ia.add(createAutoStartIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                }

                if (Build.BRAND.equalsIgnoreCase("huawei")) {
                    ia.add(createAutoStartIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"));
                    ia.add(createAutoStartIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                }

                // Always appended last, so the standard app-details page is tried only after every
                // vendor screen has failed.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                ia.add(intent);

                launchFirstAvailable(ia.toArray(new Intent[ia.size()]));
            }
        });
    }
}
