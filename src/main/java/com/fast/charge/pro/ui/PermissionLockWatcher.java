package com.fast.charge.pro.ui;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.fast.charge.pro.util.DeviceUtil;

/**
 * Process-wide singleton that polls on a background thread and notifies a listener once usage
 * access has been granted.
 */
public class PermissionLockWatcher {
    /**
     * Static, so at most one poll thread runs across the process; startMonitoring checks it under
     * the lock.
     */
    private static volatile boolean running = false;
    private static PermissionLockWatcher instance;
    private static int defaultIntervalMs = 200;
    /**
     * Set on the first notification and never reset, so the listener fires at most once per
     * instance.
     */
    private boolean notified;
    private int intervalMs = defaultIntervalMs;
    private Listener listener;
    private Context appContext;
    public static final String lockFilePath = Environment.getExternalStorageDirectory() + "/.permissionlock"; //$NON-NLS-1$

    // 构造函数
    private PermissionLockWatcher(Context context) {
        // Keeps the application context rather than the caller's, so a passed Activity is not
        // retained by the singleton.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * The first caller's context wins; later contexts are ignored.
     */
    public static synchronized PermissionLockWatcher getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionLockWatcher(context);
        }
        return instance;
    }

    // 通知处理
    private void notifyIfReady() {
        // Usage access needs API 21 or higher and a settings screen for it; otherwise there is
        // nothing to wait for.
        if (Build.VERSION.SDK_INT < 21 || !DeviceUtil.isUsageAccessSettingsAvailable()) {
            return;
        }

        if (!DeviceUtil.hasUsageStats()) {
            return;
        }
        if (!notified) {
            notified = true;
            if (listener != null) {
                // Result code 1 is the only value this class ever sends.
                listener.onResult(1);
            }
        }
    }

    // 启动监听
    public synchronized void startMonitoring() {
        // A second start while running would spawn a duplicate poll thread.
        if (running) return;
        running = true;
        (new PollThread()).start();
    }

    public void setListener(Listener listener) {
        // A null argument leaves the current listener in place; use clearListener to remove it.
        if (listener != null) {
            this.listener = listener;
        }
    }

    // 停止监听
    public void stopMonitoring() {
        // The thread sees this only on its next loop check, so it may poll once more after this
        // returns.
        running = false;
    }

    // 清理监听器
    public void clearListener() {
        listener = null;
    }

    public interface Listener {
        void onResult(int resultCode);
    }

    // 私有线程类，负责轮询检查
    private class PollThread extends Thread {
        private void sleepForInterval() {
            try {
                sleep(intervalMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            // Polls every intervalMs, 200 ms by default, until stopMonitoring clears the flag.
            while (running) {
                notifyIfReady();
                sleepForInterval();
            }
        }
    }
}
