/*
 * Fetches one page of coupons from the merchant API and passes the list, or the error message, to
 * the attached CouponListCallback. Each call to getCouponList builds a new parameter map, sends it
 * through the presenter's own MerchantApi, and answers through getCouponListSucc or
 * getCouponListFail. Calls are not tracked, so overlapping calls each answer separately.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CouponListCallback;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountedCouponPresenter extends PresenterHolder<CouponListCallback> {
    private final MerchantApi api;

    public CountedCouponPresenter() {
        api = new MerchantApi(ApiUrls.API_HOST);
    }

    /**
     * 获取优惠券列表
     */
    public void getCouponList(boolean counted,
                              int pageNum, int pageSize, String storeId, int couponType) {
        // Every key is sent on every call, including storeId when it is null or empty; appId is
        // the same fixed literal used by the other coupon presenters.
        Map<String, Object> params = new HashMap<>();
        params.put("counted", counted);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("couponType", couponType);
        params.put("storeId", storeId);
        params.put("appId", "YOUR_WECHAT_APP_ID");

        api.getCouponList(params, new HttpResultObserver<BaseModel<List<Coupon>>>() {
            @Override
            protected void onFailure(String msg) {
                // A response that arrives after the view has gone is dropped, so callers should
                // not rely on getting a callback.
                if (view != null) {
                    view.getCouponListFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<Coupon>> listBaseModel) {
                if (view != null) {
                    // The result list is passed on exactly as the response model holds it; no null
                    // or empty check happens here.
                    view.getCouponListSucc(listBaseModel.getResult());
                }
            }
        });
    }
}
