package com.fast.charge.pro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fast.charge.pro.state.SettingsStore;
import com.simple.battery.saver.R;

/**
 * Dialog whose content is fixed at construction; the callers attach the button handlers.
 */
public class FastChargeDialog extends Dialog {
    private TextView secondaryButton; // 第二个按钮
    private TextView primaryButton; // 第一个按钮
    private TextView countdownText; // 显示包含充电目标的提示文本

    public FastChargeDialog(Context context) {
        super(context, R.style.eq);
        buildContent();
    }

    private void buildContent() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.c4, null);
        primaryButton = (TextView) inflate.findViewById(R.id.nn);
        secondaryButton = (TextView) inflate.findViewById(R.id.nm);
        countdownText = (TextView) inflate.findViewById(R.id.nl);
        // The stored charge target, 38 if never set, replaces the #time# placeholder in the prompt
        // string.
        int num = SettingsStore.getInstance().getChargeTarget();
        String phWarningText = getContext().getResources().getString(R.string.hv);
        phWarningText = phWarningText.replace("#time#", num + "");
        countdownText.setText(phWarningText);

        // 按钮的点击事件在外部设置

        // 设置对话框的内容视图
        super.setContentView(inflate);
    }

    /**
     * Call after construction; the buttons exist once buildContent has run.
     */
    public void setPrimaryClickListener(View.OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
    }

    public void setSecondaryClickListener(View.OnClickListener listener) {
        secondaryButton.setOnClickListener(listener);
    }

    // 重写setContentView(int)使其无效
    @Override
    public void setContentView(int layoutResID) {
        // 不执行任何操作
    }

    // 重写setContentView(View)使其无效
    @Override
    public void setContentView(View view) {
        // 不执行任何操作
    }

    // 重写setContentView(View, LayoutParams)使其无效
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // 不执行任何操作
    }
}
