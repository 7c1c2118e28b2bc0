/*
 * Runs a customer's card and coupon queries and a member-card deduction against the merchant API,
 * and passes each reply to the attached CustomerCardListView. Each public method builds a request
 * map from its arguments and from values read out of PreferenceUtils, such as the store id and the
 * operator's craftsmanId and realname. It then hands the map to the shared MerchantApi with an
 * anonymous HttpResultObserver. On success the unwrapped result goes to a view method for that
 * call, and every failure goes to view.fail. Both callbacks do nothing when view is null, and the
 * calls are independent of each other.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.card;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;
import com.prilarex.xinmei.merchant.ui.order.model.CardPayment;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.view.CustomerCardListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerCardListPresenter extends PresenterHolder<CustomerCardListView> {
    /**
     * Created once in the constructor against ApiUrls.apiHost and used by every request in this
     * presenter.
     */
    private final MerchantApi api;

    public CustomerCardListPresenter() {
        this.api = new MerchantApi(ApiUrls.apiHost);
    }

    /**
     * Sends deductionQuota and remark as given, with no parsing or checks. The operator fields
     * come from stored preferences, not from the caller. The BaseModel<String> reply body is
     * ignored, and the view only learns that the deduction succeeded.
     */
    public void deductCard(String cardId, String uid, String deductionQuota, String remark, boolean notify) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("cardId", cardId);
        hashMap.put("uid", uid);
        hashMap.put("deductionQuota", deductionQuota);
        // The server receives a number rather than a boolean: true becomes 1 and false becomes 0.
        hashMap.put("isNotify", notify ? 1 : 0);
        hashMap.put("remark", remark);
        hashMap.put("operator", PreferenceUtils.getString("craftsmanId"));
        hashMap.put("operatorName", PreferenceUtils.getString("realname"));
        api.deductionMemberCard(hashMap, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.fail(error);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> result) {
                if (view != null) {
                    view.deductCardSuccess();
                }
            }
        });
    }

    /**
     * The page size is fixed at 8, so pageNum only picks which block of 8 coupons comes back.
     */
    public void getCouponList(int pageNum, String uid, String statusList) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 8);
        hashMap.put("storeId", PreferenceUtils.getString("storeId"));
        hashMap.put("uid", uid);
        // The comma-separated statusList is sent as an array, so "0,1" goes out as ["0","1"]. A
        // null statusList throws a NullPointerException here, before any request is made.
        hashMap.put("statusList", statusList.split(","));
        api.queryCouponUserList(hashMap, new HttpResultObserver<BaseModel<List<CouponBean>>>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.fail(error);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<CouponBean>> result) {
                if (view != null) {
                    view.getCouponListSuccess(result.getResult());
                }
            }
        });
    }

    /**
     * Builds a fastjson JSONObject rather than a HashMap. statusList is passed through as the raw
     * string, unlike getCouponList, which splits it.
     */
    public void getMemberCardList(String uid, String statusList) {
        JSONObject params = new JSONObject();
        params.put("uid", uid);
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("statusList", statusList);
        api.queryVipCardList(params, new HttpResultObserver<BaseModel<List<CardPayment>>>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.fail(error);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<CardPayment>> result) {
                if (view != null) {
                    view.getVipCardListSuccess(result.getResult());
                }
            }
        });
    }

    /**
     * statusList is sent unsplit here as well. The list comes from the storeId stored in
     * preferences, not from a caller argument.
     */
    public void getPrivilegeCardUserByUid(String uid, String statusList) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", PreferenceUtils.getString("storeId"));
        hashMap.put("uid", uid);
        hashMap.put("statusList", statusList);
        api.getPrivilegeCardUserByUid(hashMap, new HttpResultObserver<BaseModel<List<PrivilegeCardInfo>>>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.fail(error);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<PrivilegeCardInfo>> result) {
                if (view != null) {
                    view.getPrivilegeCardListSuccess(result.getResult());
                }
            }
        });
    }

    /**
     * Uses the same paging fields as getCouponList, with a fixed page size of 8.
     */
    public void getTimeCardList(int pageNum, String uid, boolean isHistory) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 8);
        hashMap.put("storeId", PreferenceUtils.getString("storeId"));
        hashMap.put("uid", uid);
        // A single observer serves both endpoints, so history and current cards both arrive at
        // getTimeCardListSuccess. The view must remember which kind it asked for.
        HttpResultObserver<BaseModel<List<CardInfoBean>>> observer = new HttpResultObserver<BaseModel<List<CardInfoBean>>>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.fail(error);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<CardInfoBean>> result) {
                if (view != null) {
                    view.getTimeCardListSuccess(result.getResult());
                }
            }
        };

        // isHistory only chooses the endpoint; the request map is identical in both cases.
        if (isHistory) {
            api.getHistoryCardList(hashMap, observer);
        } else {
            api.getMyCardList(hashMap, observer);
        }
    }
}
