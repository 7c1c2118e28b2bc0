/*
 * Declares the two outcomes of a service-order list query: the loaded orders on success, or a
 * message on failure.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order.callback;

import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderInfo;

import java.util.List;

public interface ServiceOrderListCallback {
    void queryServiceOrderListSucc(List<ServiceOrderInfo> orders);
    void queryServiceOrderListFail(String msg);
}
