/*
 * Confirmation page shown after an activity is submitted, where the first label closes it and
 * opens the create-activity screen with type 3, and the second label just closes it.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v;

import android.view.View;

import com.prilarex.xinmei.merchant.binding.ShopFooterBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.CreateActivitiesActivity;

// 活动审核中页面
public class ActivitiesAuditActivity extends BaseActivity<ShopFooterBinding> {

    @Override
    public void initData() {
        initToolbar(this,"已提交");
        binding.firstLabel.setOnClickListener(v -> onCreateClick(v));
        binding.secondLabel.setOnClickListener(v -> onCloseClick(v));
    }

    // 继续添加
    private void onCreateClick(View v){
        // finish() does not stop this method, so the create screen below still opens and replaces
        // this page rather than stacking above it.
        finish();
        CreateActivitiesActivity.go(this,3);
    }

    // 关闭当前页
    private void onCloseClick(View v){
        finish();
    }
}
