/*
 * Reports an outcome: onCreateSuccess carries no data, and onFail carries a message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v;

// 创建活动页面回调
public interface CreateActivityCallback {
    void onCreateSuccess();
    void onFail(String message);
}
