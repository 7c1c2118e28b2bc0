/*
 * Callbacks for a payment flow, each as a success and failure pair: payment creation, listing
 * purchasable goods and polling the payment result.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity;

import com.prilarex.xinmei.merchant.ui.workbench.view.model.CartGoods;

import java.util.List;

/**
 * 支付回调
 */
public interface PaymentView {
    void getPaySucc(int type, String params, String orderNum);

    void getPayFail(String msg);

    void getBuyListSucc(List<CartGoods> records);

    void getBuyListFail(String msg);

    void getPaymentPollingSucc(Object response);

    void getPaymentPollingFail(String msg);
}
