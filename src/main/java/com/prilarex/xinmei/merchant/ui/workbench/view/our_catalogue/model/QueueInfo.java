/*
 * Carries one order id, stored and returned exactly as given.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model;

/**
 * 开单/取号结果: 生成的订单 id
 */
public class QueueInfo {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
