/*
 * Loads a store's coupons for a given set of ids and changes a single coupon's status through
 * MerchantApi, reporting each outcome to the attached CouponView. Both methods build a parameter
 * map from fixed values and values saved in PreferenceUtils, pass it to the repository with an
 * HttpResultObserver, and forward the result in its callbacks. Every callback first checks the
 * inherited view field, so a response that arrives after the view has been detached is dropped.
 * Apart from the repository, no state is kept between calls.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.view.CouponView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponPresenter extends PresenterHolder<CouponView> {

    /**
     * One client per presenter, built against ApiUrls.apiHost and shared by both requests.
     */
    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    /**
     * The couponIds string is passed through unchanged as "ids". The store is read from the saved
     * "storeId" preference, and type 3 and status 1 are fixed filters on every query.
     */
    public void getCouponList(String couponIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("ids", couponIds);
        params.put("type", 3);
        params.put("status", 1);
        params.put("appId", "YOUR_WX_APP_ID");
        repository.queryCouponListByStoreId(params,
                new HttpResultObserver<BaseModel<List<CouponInfo>>>() {
                    @Override
                    protected void onFailure(String msg) {
                        if (view != null) {
                            view.fail(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<CouponInfo>> model) {
                        if (view != null) {
                            view.getCouponListSuccess(model.getResult());
                        }
                    }
                });

    }

    /**
     * The editor fields come from the "craftsmanId" and "realname" preferences, read at call time,
     * so they reflect whatever was last saved.
     */
    public void getUpdateCouponState(String couponId, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("status", status);
        params.put("modifyId", PreferenceUtils.getString("craftsmanId"));
        params.put("modifyName", PreferenceUtils.getString("realname"));
        params.put("appId", "YOUR_WX_APP_ID");
        repository.getUpdateCouponState(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.fail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> model) {
                if (view != null) {
                    // The success callback reports the couponId that was requested rather than
                    // anything read from the response, so the view can locate the row it changed.
                    view.updateCouponStateSuccess(couponId);
                }
            }
        });
    }
}
