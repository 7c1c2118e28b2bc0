/*
 * Loads one coupon, creates a coupon, or updates a coupon through the merchant API, and reports
 * back to a CouponInfoView. The two write methods build the same two-level body: optional item
 * prices under "ciList", and the coupon fields in a nested map under "coupon". Both report back
 * through getAddCouponSucc and getAddCouponFail, so the view cannot tell from the callback alone
 * whether a create or an update finished. No state is kept between calls apart from the shared
 * MerchantApi instance.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CouponInfoView;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.PriceItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponEditPresenter extends PresenterHolder<CouponInfoView> {
    private final MerchantApi api;

    public CouponEditPresenter() {
        api = new MerchantApi(ApiUrls.API_HOST);
    }

    /**
     * Sends only couponId and the fixed appId, and passes the returned Coupon to getCouponInfoSucc
     * without changing it.
     */
    public void getCouponInfo(String couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        api.getCouponInfo(params, new HttpResultObserver<BaseModel<Coupon>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getCouponInfoFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Coupon> couponBaseModel) {
                if (view != null) {
                    view.getCouponInfoSucc(couponBaseModel.getResult());
                }
            }
        });
    }

    /**
     * Money and time values such as discount, fullCutMoney, startTime and endTime are passed as
     * strings, unchanged, and no field is checked here. Range and format rules are left to the
     * caller or the server. Unlike the update, there is no getCount, and the status is worked out
     * from couponType instead of being passed in.
     */
    public void getAddCoupon(List<PriceItem> itemList, String couponId, int couponType,
                             String discount, String fullCutMoney, int discountType, String startTime,
                             String endTime, int isShare, int isSharePrivilege,
                             int itemType, int limitGet, int limitTotal,
                             int limitUser, String modifyId,
                             String modifyName, String name, int quantity,
                             String storeId, int validType, int validDay) {

        Map<String, Object> params = new HashMap<>();
        // The "ciList" key is left out completely when the list is empty or null, rather than
        // being sent as an empty list.
        if (TextFormatUtils.listIsNotEmpty(itemList)) {
            params.put("ciList", itemList);
        }
        // Holds the coupon fields nested under "coupon"; appId and id go in this inner map, not in
        // the top-level params.
        Map<String, Object> map = new HashMap<>();
        map.put("couponType", couponType);
        map.put("discount", discount);
        map.put("discountType", discountType);
        map.put("endTime", endTime);
        map.put("isShare", isShare);
        map.put("isSharePrivilege", isSharePrivilege);
        map.put("itemType", itemType);
        map.put("limitGet", limitGet);
        map.put("limitTotal", limitTotal);
        map.put("limitUser", limitUser);
        map.put("modifyId", modifyId);
        map.put("modifyName", modifyName);
        map.put("name", name);
        map.put("quantity", quantity);
        map.put("startTime", startTime);
        map.put("storeId", storeId);
        map.put("validDay", validDay);
        map.put("validType", validType);

        // The inner map is placed in params before its last keys are added. Those later keys still
        // reach the request because params holds the same map object, and all of them are set
        // before the API call.
        params.put("coupon", map);

        map.put("fullCutMoney", fullCutMoney);
        map.put("id", couponId);
        map.put("appId", "YOUR_WECHAT_APP_ID");
        // coupon types 3 and 6 are created with status 0, all others with status 1
        map.put("status", couponType == 6 || couponType == 3 ? 0 : 1);

        // On success the response body is ignored; the view only learns that the create worked.
        api.getAddCoupon(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getAddCouponFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> objectBaseModel) {
                if (view != null) {
                    view.getAddCouponSucc();
                }
            }
        });
    }

    /**
     * Builds the same body as getAddCoupon, plus getCount and an explicit status supplied by the
     * caller. With this method, coupon types 3 and 6 are not forced to status 0.
     */
    public void getUpdateCoupon(List<PriceItem> ciList, String couponId, int couponType,
                                String discount, String fullCutMoney, int discountType, String startTime,
                                String endTime, int isShare, int isSharePrivilege,
                                int itemType, int limitGet, int limitTotal,
                                int limitUser, String modifyId, String modifyName, String name,
                                int quantity, String storeId, int validType,
                                int validDay, int getCount, int status) {

        Map<String, Object> params = new HashMap<>();
        // As in getAddCoupon, a null or empty ciList leaves the key out, so this body carries no
        // item list at all.
        if (TextFormatUtils.listIsNotEmpty(ciList)) {
            params.put("ciList", ciList);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("couponType", couponType);
        map.put("discount", discount);
        map.put("discountType", discountType);
        map.put("endTime", endTime);
        map.put("isShare", isShare);
        map.put("isSharePrivilege", isSharePrivilege);
        map.put("itemType", itemType);
        map.put("limitGet", limitGet);
        map.put("limitTotal", limitTotal);
        map.put("limitUser", limitUser);
        map.put("modifyId", modifyId);
        map.put("modifyName", modifyName);
        map.put("name", name);
        map.put("quantity", quantity);
        map.put("startTime", startTime);
        map.put("storeId", storeId);
        map.put("validDay", validDay);
        map.put("validType", validType);

        params.put("coupon", map);

        // These keys are added to the inner map after it is already stored under "coupon", which
        // still works because it is the same object.
        map.put("fullCutMoney", fullCutMoney);
        map.put("getCount", getCount);
        map.put("id", couponId);
        map.put("appId", "YOUR_WECHAT_APP_ID");
        // The caller's status is sent as given, with no check against couponType.
        map.put("status", status);

        // Failures and successes go to the add-coupon callbacks on the view.
        api.getUpdateCoupon(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getAddCouponFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> objectBaseModel) {
                if (view != null) {
                    view.getAddCouponSucc();
                }
            }
        });
    }
}
