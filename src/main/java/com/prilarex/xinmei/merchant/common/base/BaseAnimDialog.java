package com.prilarex.xinmei.merchant.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prilarex.xinmei.merchant.R;

/**
 * 对话框基类: 内容为 getLayoutResId() 的布局，建好后调用 initViews()。
 * 布局中 id 为 confirm 的控件点击时调用 onConfirmClick()，id 为 close 的控件关闭对话框。
 */
public abstract class BaseAnimDialog extends Dialog implements View.OnClickListener {

    public BaseAnimDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initViews();
        View confirm = findViewById(R.id.confirm);
        if (confirm != null) {
            confirm.setOnClickListener(this);
        }
        View close = findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            onConfirmClick();
        } else if (v.getId() == R.id.close) {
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
