/*
 * Callbacks a coupon screen receives: the loaded coupon or a failure message, and whether adding a
 * coupon succeeded.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;

public interface CouponInfoView {

    void getCouponInfoSucc(Coupon data);

    void getCouponInfoFail(String message);

    void getAddCouponSucc();

    void getAddCouponFail(String message);
}
