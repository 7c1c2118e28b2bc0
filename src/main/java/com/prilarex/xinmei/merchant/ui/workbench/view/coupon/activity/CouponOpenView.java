package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationTemplate;

import java.util.List;

/**
 * Results for opening a notification template and for listing coupons as CouponInfo items.
 */
public interface CouponOpenView {

    void getOpenSucc(NotificationTemplate data);

    void getOpenFail(String message);

    void getCouponListSucc(List<CouponInfo> list);

    void getCouponListFail(String message);
}
