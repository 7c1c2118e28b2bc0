/*
 * Callbacks for a card-order list: each page of income orders, load failures, and the result of a
 * commission update.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_order.page;

import com.prilarex.xinmei.merchant.ui.workbench.view.statement.model.OrderIncome;

import java.util.List;

public interface CardOrderListView {
    void getOrderDatasSuccess(List<OrderIncome> data);
    void getOrderDatasFail(String msg);
    void updateFail(String message);
    void updateSuccess(String message);
}
