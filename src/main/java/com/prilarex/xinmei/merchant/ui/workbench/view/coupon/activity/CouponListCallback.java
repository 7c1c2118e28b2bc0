/*
 * Callback pair for a coupon list request: the failure path gets a message, and the success path
 * gets the loaded coupons.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;

import java.util.List;

/**
 * 优惠券列表回调
 */
public interface CouponListCallback {

    void getCouponListFail(String message);

    void getCouponListSucc(List<Coupon> datasList);
}
