/*
 * Shows dialog_store_setting in an animated dialog. getLayoutResId supplies the layout, and
 * initViews wires the iv_close icon to onCloseClick, which closes the dialog through the animated
 * dismissal instead of an immediate dismiss.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.dialog;

import android.content.Context;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;

/**
 * <b>类描述：门店设置弹窗</b>
 */
public class StoreSettingDialog extends BaseAnimDialog {

    public StoreSettingDialog(Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismissWithAnimation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_store_setting;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

}
