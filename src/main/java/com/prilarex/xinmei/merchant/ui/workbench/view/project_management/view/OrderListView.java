/*
 * Callbacks for an order list screen: a loaded page with its page number, status-update and
 * amortization results, and a general failure message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderModel;

import java.util.List;

public interface OrderListView {
    void getOrderListSuccess(int pageNum, List<OrderModel> data);


    void fail(String error);

    void updateStatusFail(String msg);

    void updateStatusSuccess();

    void setAmortizationSuccess();
}
