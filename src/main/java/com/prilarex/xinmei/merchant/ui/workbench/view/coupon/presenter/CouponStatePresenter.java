/*
 * Lists coupons by status, and changes a coupon's status or total count, for a CouponListView. All
 * three methods send the fixed appId and answer through callbacks that are skipped when no view is
 * attached. Both update methods report through getUpdateCouponStateSucc and
 * getUpdateCouponStateFail, so a view that uses both cannot tell which one finished.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CouponListView;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponStatePresenter extends PresenterHolder<CouponListView> {
    private final MerchantApi api;

    public CouponStatePresenter() {
        api = new MerchantApi(ApiUrls.API_HOST);
    }

    /**
     * 获取优惠券列表
     *
     * @param status 为1时按状态0查询，否则按状态1查询
     */
    public void getCouponList(boolean counted, int pageNum,
                              int pageSize, int status, String storeId, int couponType) {
        Map<String, Object> params = new HashMap<>();
        params.put("counted", counted);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Example: status 1 sends 0, while 0, 2 or any other value sends 1.
        params.put("status", status == 1 ? 0 : 1);
        params.put("couponType", couponType);
        params.put("storeId", storeId);
        params.put("appId", "YOUR_WECHAT_APP_ID");

        api.getCouponList(params, new HttpResultObserver<BaseModel<List<Coupon>>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getCouponListFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<Coupon>> model) {
                if (view != null) {
                    view.getCouponListSucc(model.getResult());
                }
            }
        });
    }

    /**
     * 更新优惠券的状态
     *
     * @param couponId   优惠券Id
     * @param modifyName 修改人名称
     */
    public void getUpdateCouponState(String couponId, int status,
                                     String modifyId, String modifyName) {
        // Here status is sent exactly as given, without the inversion used by getCouponList,
        // together with the modifier's id and name.
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("status", status);
        params.put("modifyId", modifyId);
        params.put("modifyName", modifyName);
        params.put("appId", "YOUR_WECHAT_APP_ID");

        api.getUpdateCouponState(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getUpdateCouponStateFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> objectBaseModel) {
                if (view != null) {
                    view.getUpdateCouponStateSucc();
                }
            }
        });
    }

    /**
     * The new total is sent as a string, unchanged, with no number check here.
     */
    public void getUpdateCouponCount(String couponId, String total,
                                     String modifyId, String modifyName) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("total", total);
        params.put("modifyId", modifyId);
        params.put("modifyName", modifyName);
        params.put("appId", "YOUR_WECHAT_APP_ID");

        // This reuses the state-update callbacks, so a count change shows up on the view as a
        // state update.
        api.getUpdateCouponCount(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getUpdateCouponStateFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> objectBaseModel) {
                if (view != null) {
                    view.getUpdateCouponStateSucc();
                }
            }
        });
    }
}
