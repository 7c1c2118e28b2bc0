/*
 * Looks up coupons for a store and loads the store's notification template of a given type,
 * reporting both to a CouponOpenView. The two requests are independent and each has its own pair
 * of success and failure callbacks, so they can be issued in any order.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CouponOpenView;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponNoticePresenter extends PresenterHolder<CouponOpenView> {
    private final MerchantApi api;

    public CouponNoticePresenter() {
        api = new MerchantApi(ApiUrls.API_HOST);
    }

    public void getCouponList(String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // The type and status filters are fixed at 6 and 1; only storeId comes from the caller.
        params.put("type", 6);
        params.put("status", 1);
        params.put("appId", "YOUR_WECHAT_APP_ID");

        // This uses queryCouponListByStoreId, which returns CouponInfo items, not the paged
        // getCouponList used by the other presenters.
        api.queryCouponListByStoreId(params, new HttpResultObserver<BaseModel<List<CouponInfo>>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getCouponListFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<CouponInfo>> baseModel) {
                if (view != null) {
                    view.getCouponListSucc(baseModel.getResult());
                }
            }
        });

    }

    public void getTypeStoreOpenNoticeResp(String storeId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // Only storeId and type are sent; unlike the other requests in these presenters, no appId
        // is added.
        params.put("type", type);
        api.getTypeStoreOpenNoticeResp(params, new HttpResultObserver<BaseModel<NotificationTemplate>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getOpenFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<NotificationTemplate> baseModel) {
                if (view != null) {
                    // The NotificationTemplate from the response is passed on as is, and a dropped
                    // response leaves the view with no callback.
                    view.getOpenSucc(baseModel.getResult());
                }
            }
        });
    }
}
