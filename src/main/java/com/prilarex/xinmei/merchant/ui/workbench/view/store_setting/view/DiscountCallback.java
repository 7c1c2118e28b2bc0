/*
 * Callbacks for discount-related requests: one failure method taking a message, and three
 * delivering a PercentInfo, a ProcessItem list or one ProcessItem.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view;

import com.prilarex.xinmei.merchant.ui.order.model.PercentInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.List;

public interface DiscountCallback {
    void fail(String msg);

    void getPercentAmountSuccess(PercentInfo data);

    void getAmortizationListSuccess(List<ProcessItem> data);

    //获取攻单比例
    void getOrderPercentSelected(ProcessItem data);
}
