package com.fast.charge.pro.state;

import com.fast.charge.pro.model.EncodedStrings;
import com.fast.charge.pro.util.DeviceUtil;
import com.fast.charge.pro.util.PrefsHelper;

/**
 * Typed access to stored settings through PrefsHelper, with defaults for unset keys.
 */
public class SettingsStore {
    private static SettingsStore instance;

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    // 设置模式
    public void setMode(int mode) {
        // Read back by getMode, which defaults to 2.
        PrefsHelper.putInt2(EncodedStrings.encodedString03, mode);
    }

    // 设置监控状态
    public void setMonitorEnabled(boolean enabled) {
        PrefsHelper.putBoolean2(EncodedStrings.encodedString43, enabled);
    }

    // 设置充电目标
    public void setChargeTarget(int target) {
        // Read by getChargeTarget, which defaults to 38; FastChargeDialog shows this value.
        PrefsHelper.putInt2(EncodedStrings.encodedString04, target);
    }

    // 设置引导显示
    public void setGuideShown(boolean shown) {
        PrefsHelper.putBoolean2(EncodedStrings.encodedString42, shown);
    }

    // 获取监控状态
    public boolean isMonitorEnabled() {
        return PrefsHelper.getBoolean2(EncodedStrings.encodedString43, false);
    }

    // 设置启动次数
    public void setLaunchCount(int count) {
        PrefsHelper.putInt2(EncodedStrings.encodedString06, count);
    }

    // 获取引导显示状态
    public boolean isGuideShown() {
        return PrefsHelper.getBoolean2(EncodedStrings.encodedString42, false);
    }

    // 设置上次恢复时间
    public void setLastRestoreTime() {
        PrefsHelper.putLong2(EncodedStrings.encodedString44, System.currentTimeMillis());
    }

    // 获取上次恢复时间
    public long getLastRestoreTime() {
        // Returns 0 when no restore has been recorded.
        return PrefsHelper.getLong2(EncodedStrings.encodedString44, 0L);
    }

    // 获取模式
    public int getMode() {
        return PrefsHelper.getInt2(EncodedStrings.encodedString03, 2);
    }

    // 获取充电目标
    public int getChargeTarget() {
        return PrefsHelper.getInt2(EncodedStrings.encodedString04, 38);
    }

    // 设置上次充电时间
    public void setLastChargeTime() {
        PrefsHelper.putLong2(EncodedStrings.encodedString05, System.currentTimeMillis());
    }

    // 获取上次充电时间
    public long getLastChargeTime() {
        // Returns 0 when no charge has been recorded.
        return PrefsHelper.getLong2(EncodedStrings.encodedString05, 0L);
    }

    // 获取启动次数
    public int getLaunchCount() {
        return PrefsHelper.getInt2(EncodedStrings.encodedString06, 0);
    }

    // 获取存储时间
    public long getStoredTime() {
        // Defaults to -1 when unset; no method in this class writes this key.
        return PrefsHelper.getLong2(EncodedStrings.encodedString07, -1L);
    }

    // 保存启动计数的日期
    public void saveLaunchCountDate() {
        // Stores the current date from DeviceUtil.
        PrefsHelper.putString2(EncodedStrings.encodedString08, DeviceUtil.getCurrentDate());
    }

    // 获取启动计数的日期
    public String getLaunchCountDate() {
        // Returns an empty string when nothing has been saved.
        return PrefsHelper.getString2(EncodedStrings.encodedString08, "");
    }

    // 保存状态上报的日期
    public void saveStatusReportDate() {
        // Also stores the current date.
        PrefsHelper.putString2(EncodedStrings.encodedString09, DeviceUtil.getCurrentDate());
    }

    // 获取状态上报的日期
    public String getStatusReportDate() {
        return PrefsHelper.getString2(EncodedStrings.encodedString09, "");
    }

    // 标记信息卡片显示
    public void markInfoCardShown() {
        // Once set, UsageAccessDialog.shouldShow returns false from then on.
        PrefsHelper.putBoolean2(EncodedStrings.encodedString10, true);
    }

    // 检查信息卡片是否已显示
    public boolean isInfoCardShown() {
        return PrefsHelper.getBoolean2(EncodedStrings.encodedString10, false);
    }
}
