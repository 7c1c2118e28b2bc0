/*
 * Callbacks a screen implements to receive coupon list results, status-change results and error
 * messages.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.util.List;

public interface CouponView {

    void fail(String msg);

    void getCouponListSuccess(List<CouponInfo> couponInfoList);

    void updateCouponStateSuccess(String couponId);
}
