/*
 * Callbacks that the live-order presenter uses to deliver the craftsman's order list and order
 * statistics, each as a success or a failure message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import com.prilarex.xinmei.merchant.ui.workbench.model.CraftsmanStatisticsResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.OrderDetail;

import java.util.List;

public interface RealTimeOrderView {
    void getRealTimeOrderListForCraftsmanSucc(List<OrderDetail> list);
    void getRealTimeOrderListForCraftsmanFail(String msg);

    void getRealTimeOrderStatisticsSucc(CraftsmanStatisticsResult result);
    void getRealTimeOrderStatisticsFail(String msg);
}
