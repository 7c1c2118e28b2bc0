/*
 * Project management menu with two panels: the left panel opens ServeProjectActivity and the right
 * panel opens DeliveryGoodsActivity. initData registers both panels for clicks and sets the
 * toolbar title, and onClick dispatches taps by view id.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.SectionListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

public class ProjectManagementActivity extends BaseActivity<SectionListBinding> {

    /**
     * Registers both panels with this activity, so their taps reach onClick.
     */
    private void initViews() {
        TextView leftTV = binding.secondText;
        TextView secondTV = binding.firstText;

        binding.rightPanel.setOnClickListener(this);
        binding.leftPanel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "项目管理");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tap that comes too soon after the previous one, as judged by
        // CommonUtils.isButtonFastDoubleClick, is ignored, so one quick double tap opens only one
        // screen.
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.leftPanel:
                startActivity(new Intent(this, ServeProjectActivity.class));
                break;
            case R.id.rightPanel:
                startActivity(new Intent(this, DeliveryGoodsActivity.class));
                break;
        }
    }
}
