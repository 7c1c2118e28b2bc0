/*
 * Callbacks a customer card list screen implements to receive coupons, VIP cards as CardPayment
 * items, time cards and privilege cards, plus a failure message and notice of a completed card
 * deduction.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.view;

import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;
import com.prilarex.xinmei.merchant.ui.order.model.CardPayment;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;

import java.util.List;

public interface CustomerCardListView {
    void fail(String msg);

    void getCouponListSuccess(List<CouponBean> couponList);

    void getVipCardListSuccess(List<CardPayment> cardPaymentList);

    void getTimeCardListSuccess(List<CardInfoBean> timeCardList);

    void getPrivilegeCardListSuccess(List<PrivilegeCardInfo> privilegeCardList);

    /**
     * Takes no arguments, so a deduction's outcome arrives without any updated card data.
     */
    void deductCardSuccess();
}
