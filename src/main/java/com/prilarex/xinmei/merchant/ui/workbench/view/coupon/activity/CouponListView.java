package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;

import java.util.List;

/**
 * Implemented by CouponListFragment to receive list-load and status-change results.
 */
public interface CouponListView {

    void getCouponListSucc(List<Coupon> datasList);

    void getCouponListFail(String message);

    void getUpdateCouponStateSucc();

    void getUpdateCouponStateFail(String message);
}
