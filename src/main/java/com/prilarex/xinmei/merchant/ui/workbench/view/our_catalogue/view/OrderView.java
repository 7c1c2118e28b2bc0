/*
 * Callbacks an order screen receives from its data layer. Most come in success/fail pairs: member
 * lookup, settlement, order detail, offline-order cancel, offline-order edit check and queued
 * orders. The others deliver single results, such as plan descriptions, percent plans,
 * per-employee amounts keyed by string, the store-newness flag and a card total.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.view;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.ui.order.model.PercentInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.EmployeeAmount;

import java.util.List;
import java.util.Map;

public interface OrderView {
    void getUserInfoAndListSucc(MemberDetail result);

    void getUserInfoAndListFail(String info);

    /**
     * isPreview passes along whether the settlement was requested as a preview, so one callback
     * serves both cases.
     */
    void orderSettlementV2Success(JSONObject result, boolean isPreview);

    void orderSettlementV2Fail(String info);

    void queryOrderDetailSucc(JSONObject result);

    void queryOrderDetailFail(String info);

    void getItemPlanDesc(List<JSONObject> data);

    void getRecommendPlanSuccess(List<PercentInfo> infos);

    void createPercentSuccess();

    void getRecordItemPercentAmount(PercentInfo data);

    void getItemPercentListSuccess(Map<String, List<EmployeeAmount>> employees);

    void cancelOfflineOrderSucc(Object result);

    void cancelOfflineOrderFail(String info);

    void getIsNewStore(int isNewStore);

    void getCardDetailSuccess(float totalAmount);

    void addQueuedOrderFail(String info);

    void addQueuedOrderSucc(QueueInfo info);

    void checkOffLineOrderAllowEditSucc(Object result);

    void checkOffLineOrderAllowEditFail(String info);
}
