package com.fast.charge.pro.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.fast.charge.pro.MyApp;
import com.fast.charge.pro.model.EncodedStrings;
import com.fast.charge.pro.state.SettingsStore;
import com.lorratec.common.AppContext;
import com.fast.charge.pro.util.DeviceUtil;
import com.simple.battery.saver.R;

/**
 * Asks the user to grant usage access and opens the system settings screen for it.
 */
public class UsageAccessDialog extends Dialog {
    private View dialogView; // 用于存放对话框布局的视图
    private TextView confirmButton; // 确认按钮，用于启动使用情况访问设置
    private TextView cancelButton; // 取消按钮，用于关闭对话框
    private Activity activity; // 传入的上下文，这里应该是Activity类型

    // 构造函数，接收上下文参数
    public UsageAccessDialog(Context context) {
        super(context, R.style.h7); // 使用指定的样式初始化Dialog
        // The context must be an Activity, or this cast throws.
        this.activity = (Activity) context; // 将上下文转换为Activity类型以供后续使用
    }

    // 静态方法，用于检查是否需要显示该对话框
    public static boolean shouldShow() {
        if (Build.VERSION.SDK_INT < 21)
            return false; // 如果API级别低于21，则不显示
        if (!DeviceUtil.isUsageAccessSettingsAvailable())
            return false; // 如果不支持使用情况访问设置，则不显示
        if (DeviceUtil.hasUsageStats())
            return false; // 如果用户已经开启了使用情况访问权限，则不显示
        // Once show has marked the card as shown, this stays false, so the dialog appears at most
        // once.
        return !SettingsStore.getInstance().isInfoCardShown(); // 仅当信息卡片未展示过时才显示

    }

    // 初始化对话框内的视图组件
    private void bindViews() {
        cancelButton = (TextView) dialogView.findViewById(R.id.d_); // 获取取消按钮实例
        confirmButton = (TextView) dialogView.findViewById(R.id.nr); // 获取确认按钮实例

        // 设置确认按钮的点击事件监听器，打开使用情况访问设置
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.logEvent(EncodedStrings.encodedString73, (String) null, (Long) null);
                openUsageAccessSettings();
                UsageAccessDialog.this.dismiss();
            }
        });

        // 设置取消按钮的点击事件监听器，直接关闭对话框
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsageAccessDialog.this.dismiss();
            }
        });
    }

    private void openUsageAccessSettings() {
        try {
            // Uses the application context, so NEW_TASK is needed; NO_HISTORY drops the settings
            // screen from the back stack once it is left.
            Intent packageUri = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            packageUri.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            packageUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(packageUri);
            // The overlay is shown on top of the settings screen; any failure here is ignored and
            // the dialog still closes.
            FloatWindow.getInstance().show();
        } catch (Throwable e) {
        }
    }

    // 重写onCreate方法，用于初始化对话框视图
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialogView is set in show before super.show, which triggers onCreate, so this order must
        // be kept.
        setContentView(dialogView); // 设置对话框的内容视图
    }

    // 重写show方法，控制对话框显示逻辑
    @Override
    public void show() {
        // Showing a dialog for a finishing Activity would fail with a bad window token.
        if (activity == null || activity.isFinishing())
            return; // 如果Activity已经结束，则不继续执行
        dialogView = View.inflate(getContext(), R.layout.c7, null); // 加载对话框布局
        bindViews(); // 绑定视图并设置事件监听器
        super.show(); // 调用父类show方法显示对话框

        MyApp.logEvent(EncodedStrings.encodedString72, (String) null, (Long) null);
        // Marked only after a successful show, so a skipped show can be retried later.
        SettingsStore.getInstance().markInfoCardShown(); // 标记信息卡片已展示
    }
}
