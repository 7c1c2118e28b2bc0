/*
 * Base dialog whose onCreate sets the subclass layout, lets initViews prepare it, and only then
 * looks up the buttons, taking the first id found in each pair. Both buttons report back to this
 * dialog's own onClick.
 */
package com.prilarex.xinmei.merchant.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;

/**
 * 对话框基类: 内容为 getLayoutResId() 的布局，建好后调用 initViews()。
 * 布局中 id 为 confirm (或 tv_confirm) 的按钮 confirmButton 点击时调用 onConfirmClick()，
 * id 为 close (或 tv_cancel) 的按钮 closeButton 关闭对话框。
 */
public abstract class BaseAnimDialog extends Dialog implements View.OnClickListener {

    protected TextView confirmButton;
    protected TextView closeButton;

    public BaseAnimDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // initViews runs before the button lookup below, so confirmButton and closeButton are
        // still null inside it on first creation.
        initViews();
        confirmButton = findViewById(R.id.confirm);
        if (confirmButton == null) {
            confirmButton = findViewById(R.id.tv_confirm);
        }
        // If the layout has neither id, the field stays null and no listener is set.
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this);
        }
        closeButton = findViewById(R.id.close);
        if (closeButton == null) {
            closeButton = findViewById(R.id.tv_cancel);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    /**
     * 确认按钮点击，默认关闭对话框
     */
    protected void onConfirmClick() {
        dismissWithAnimation();
    }

    /**
     * A subclass that overrides onClick must call super to keep both buttons working; other views
     * given this listener match neither check and are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            onConfirmClick();
        } else if (v == closeButton) {
            dismissWithAnimation();
        }
    }

    /**
     * 关闭对话框 (使用窗口的退出动画)
     */
    public void dismissWithAnimation() {
        dismiss();
    }
}
