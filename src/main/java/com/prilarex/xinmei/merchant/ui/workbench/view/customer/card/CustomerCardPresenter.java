/*
 * Loads and sells cards for one customer through one MerchantApi instance: open-card activities,
 * offline member cards, privilege cards and card sale lists, plus buying, recharging, opening
 * activities and updating cards. Each request builds a map from its arguments and from operator
 * identity read from PreferenceUtils. The three write calls that take a ProcessItem pass it
 * through putPercentList to attach employee commission entries. Replies go to
 * CustomerMarketingView: those three write calls share updateSucc and updateFail, while
 * getActivityList, openActivity and saleList all report errors through saleListFail.
 * transferItemData converts a member card's gift items into the item beans that update accepts.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.card;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.view.CustomerMarketingView;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerCardPresenter extends PresenterHolder<CustomerMarketingView> {
    /**
     * Built once in the constructor against ApiUrls.apiHost and shared by all calls.
     */
    private final MerchantApi api;

    public CustomerCardPresenter() {
        this.api = new MerchantApi(ApiUrls.apiHost);
    }

    // Adds the commission entries of every process that has an employee assigned
    private void putPercentList(Map<String, Object> hashMap, ProcessItem processItem) {
        // A null processItem leaves out the goodsOrderPercentList key entirely. Otherwise the key
        // is always set, and it holds an empty array when no process has an employee.
        if (processItem != null) {
            JSONArray percentList = new JSONArray();
            for (ProcessItem.PercentProcess process : processItem.getPercentProcessList()) {
                // TextUtils.isEmpty treats both null and "" as empty, so both kinds of process are
                // skipped.
                if (TextUtils.isEmpty(process.getEmployeeId())) {
                    continue;
                }
                JSONObject perData = new JSONObject();
                perData.put("employeeId", process.getEmployeeId());
                perData.put("percentProcessId", process.getProcessId());
                // percentId and percentName come from the parent ProcessItem, so every entry in
                // the array repeats the same pair.
                perData.put("percentId", processItem.getId());
                perData.put("percentName", processItem.getName());
                percentList.add(perData);
            }
            hashMap.put("goodsOrderPercentList", percentList);
        }
    }

    /**
     * getType, actType and isProgress are sent with the same fixed values on every call; only
     * storeId (from preferences) and uid change.
     */
    public void getActivityList(String uid) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", PreferenceUtils.getString("storeId"));
        hashMap.put("uid", uid);
        hashMap.put("getType", 1);
        hashMap.put("actType", 0);
        hashMap.put("isProgress", 1);
        api.getOpenCardActivityList(hashMap, new HttpResultObserver<BaseModel<List<ActivityDetail>>>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.saleListFail(error);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<ActivityDetail>> result) {
                if (view != null) {
                    view.getActivityListSuccess(result.getResult());
                }
            }
        });
    }

    /**
     * queryType 2 looks the customer up by mobile only; any other value, such as 1, sends uid
     * only. The two keys are never sent together.
     */
    public void getOfflineMemberCard(int queryType, String storeId, String mobile, String uid) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", storeId);
        if (queryType == 2) {
            hashMap.put("mobile", mobile);
        } else {
            hashMap.put("uid", uid);
        }
        api.getOfflineMemberCard(hashMap, new HttpResultObserver<BaseModel<List<MemberCardItem>>>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.getOfflineMemberCardFail(error);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<MemberCardItem>> result) {
                if (view != null) {
                    // Passes the whole BaseModel rather than its result, so the view unwraps it.
                    view.getOfflineMemberCardSucc(result);
                }
            }
        });
    }

    /**
     * Builds the same fields as rechargeCard, including the commission list, but posts them to the
     * privilege-card endpoint. The observer is typed to a raw JSONObject rather than a BaseModel.
     */
    public void offLineAddPrivilegeCardUser(String goodsId, String cardId, String employeeId, String mobile, String nickname, ProcessItem processItem, String storeId, int payType) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("cardId", cardId);
        hashMap.put("employeeId", employeeId);
        hashMap.put("goodsId", goodsId);
        hashMap.put("mobile", mobile);
        hashMap.put("nickname", nickname);
        hashMap.put("operator", PreferenceUtils.getString("craftsmanId"));
        hashMap.put("operatorName", PreferenceUtils.getString("realname"));
        hashMap.put("storeId", storeId);
        hashMap.put("payType", payType);
        putPercentList(hashMap, processItem);
        api.offLineAddPrivilegeCardUser(hashMap, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.updateFail(error);
                }
            }

            @Override
            protected void onSuccess(JSONObject result) {
                if (view != null) {
                    view.updateSucc(result);
                }
            }
        });
    }

    /**
     * The store id comes from preferences rather than from a parameter, unlike
     * offLineAddPrivilegeCardUser and rechargeCard. On success the view gets the unwrapped result.
     */
    public void openActivity(int payType, String activityId, String mobile, String nickname) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", PreferenceUtils.getString("storeId"));
        hashMap.put("activityId", activityId);
        hashMap.put("mobile", mobile);
        hashMap.put("payType", payType);
        hashMap.put("nickname", nickname);
        hashMap.put("operator", PreferenceUtils.getString("craftsmanId"));
        hashMap.put("operatorName", PreferenceUtils.getString("realname"));
        api.openActivity(hashMap, new HttpResultObserver<BaseModel<JSONObject>>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.saleListFail(error);
                }
            }

            @Override
            protected void onSuccess(BaseModel<JSONObject> result) {
                if (view != null) {
                    view.getActivityOpenInfoSuccess(result.getResult());
                }
            }
        });
    }

    /**
     * status and uid are added only when non-empty, so omitting them leaves the filter out. mobile
     * is always sent, even when null. orderType is fixed at 0.
     */
    public void queryPrivilegeCardList(String storeId, List<Integer> statusList, String mobile, String uid) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("appId", "YOUR_WECHAT_APP_ID");
        if (TextFormatUtils.listIsNotEmpty(statusList)) {
            hashMap.put("status", statusList);
        }
        hashMap.put("storeId", storeId);
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        hashMap.put("mobile", mobile);
        hashMap.put("orderType", 0);
        api.queryPrivilegeCardList(hashMap, new HttpResultObserver<BaseModel<List<PrivilegeCardInfo>>>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.queryPrivilegeCardListFail(error);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<PrivilegeCardInfo>> result) {
                if (view != null) {
                    // Like getOfflineMemberCard, hands over the whole BaseModel rather than its
                    // result.
                    view.queryPrivilegeCardListSucc(result);
                }
            }
        });
    }

    /**
     * storeId is taken from the argument rather than from preferences. The commission entries are
     * added last through putPercentList.
     */
    public void rechargeCard(String goodsId, String cardId, String employeeId, String mobile,
                             String nickname, ProcessItem processItem, String storeId, int payType) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("cardId", cardId);
        hashMap.put("employeeId", employeeId);
        hashMap.put("goodsId", goodsId);
        hashMap.put("mobile", mobile);
        hashMap.put("nickname", nickname);
        hashMap.put("operator", PreferenceUtils.getString("craftsmanId"));
        hashMap.put("operatorName", PreferenceUtils.getString("realname"));
        hashMap.put("storeId", storeId);
        hashMap.put("payType", payType);
        putPercentList(hashMap, processItem);
        api.rechargeCard(hashMap, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.updateFail(error);
                }
            }

            @Override
            protected void onSuccess(JSONObject result) {
                if (view != null) {
                    view.updateSucc(result);
                }
            }
        });
    }

    /**
     * Requests only page 1 with a size of 100, so anything past the first 100 cards is never
     * loaded. cardId, itemIds and uid are each left out when empty, which widens the query.
     */
    public void saleList(String storeId, String cardId, List<Integer> itemIdList, String uid) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("appId", "YOUR_WECHAT_APP_ID");
        if (!TextUtils.isEmpty(cardId)) {
            hashMap.put("cardId", cardId);
        }
        if (TextFormatUtils.listIsNotEmpty(itemIdList)) {
            hashMap.put("itemIds", itemIdList);
        }
        hashMap.put("pageNum", 1);
        hashMap.put("pageSize", 100);
        hashMap.put("storeId", storeId);
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        api.saleList(hashMap, new HttpResultObserver<BaseModel<List<CardDetail>>>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.saleListFail(error);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<CardDetail>> result) {
                if (view != null) {
                    view.saleListSucc(result);
                }
            }
        });
    }

    /**
     * Returns null rather than an empty list when TextFormatUtils.listIsNotEmpty rejects the
     * input. update treats that null the same as having no gift items.
     */
    public List<StoreBasicItemModel.ItemsBean> transferItemData(List<MemberCardItem.GiftItem> itemList) {
        if (!TextFormatUtils.listIsNotEmpty(itemList)) {
            return null;
        }
        List<StoreBasicItemModel.ItemsBean> itemsList = new ArrayList<>();

        // Copies fields one to one: a gift with itemId 5 and total 2 becomes a bean with id 5 and
        // total 2, along with its name and rechargeGiftType.
        for (MemberCardItem.GiftItem item : itemList) {
            StoreBasicItemModel.ItemsBean bean = new StoreBasicItemModel.ItemsBean();
            bean.setId(item.getItemId());
            bean.setName(item.getItemName());
            bean.setTotal(item.getTotal());
            bean.setRechargeGiftType(item.getRechargeGiftType());
            itemsList.add(bean);
        }
        return itemsList;
    }

    /**
     * balance is sent as the caller's string, and giftAmount is put in the map as is, even when
     * null. The gift-card and gift-coupon arrays are added only when their lists are non-empty.
     */
    public void update(String balance, Float giftAmount, List<StoreBasicItemModel.ItemsBean> giftItems, List<CouponInfo> giftCoupons, String cardId, String employeeId, String mobile, String nickname, ProcessItem processItem, String storeId, int payType) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("balance", balance);
        hashMap.put("cardId", cardId);
        hashMap.put("employeeId", employeeId);
        hashMap.put("mobile", mobile);
        hashMap.put("nickname", nickname);
        hashMap.put("operator", PreferenceUtils.getString("craftsmanId"));
        hashMap.put("operatorName", PreferenceUtils.getString("realname"));
        hashMap.put("storeId", storeId);
        hashMap.put("payType", payType);
        hashMap.put("giftAmount", giftAmount);
        if (TextFormatUtils.listIsNotEmpty(giftItems)) {
            JSONArray cardArr = new JSONArray();
            for (StoreBasicItemModel.ItemsBean item : giftItems) {
                JSONObject obj = new JSONObject();
                // Only total, sent as count, and id, sent as itemId, go to the server. The name
                // and rechargeGiftType that transferItemData copied are not sent.
                obj.put("count", item.getTotal());
                obj.put("itemId", item.getId());
                cardArr.add(obj);
            }
            hashMap.put("giftCardList", cardArr);
        }
        if (TextFormatUtils.listIsNotEmpty(giftCoupons)) {
            JSONArray couponArr = new JSONArray();
            for (CouponInfo info : giftCoupons) {
                JSONObject couponObj = new JSONObject();
                // Each coupon is sent as its id plus a count, mirroring the item entries above.
                couponObj.put("count", info.getCount());
                couponObj.put("couponId", info.getCouponId());
                couponArr.add(couponObj);
            }
            hashMap.put("giftCouponList", couponArr);
        }
        // Added after the gift lists. Because it uses its own key, goodsOrderPercentList, the
        // order relative to the gift entries does not matter.
        putPercentList(hashMap, processItem);
        api.update(hashMap, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String error) {
                if (view != null) {
                    view.updateFail(error);
                }
            }

            @Override
            protected void onSuccess(JSONObject result) {
                if (view != null) {
                    view.updateSucc(result);
                }
            }
        });
    }
}
