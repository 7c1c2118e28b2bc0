/*
 * Receives the results of a member lookup, a queued order addition, and category and craftsman
 * list loads. Only delivery category loading has its own failure method; every other failure is
 * reported through fail with a message.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.callback;

import com.alibaba.fastjson.JSONArray;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import java.util.List;

public interface OrderDataCallback {

    void getMemberInfoSuccess(UserInfo userInfo);

    void addQueuedOrderSuccess(QueueInfo queueInfo);

    void getCategoryList(JSONArray jsonArray);

    void getCraftsmanList(List<StaffSummary> staffSummary);

    void getDeliveryCategoryList(JSONArray jsonArray);

    void getDeliveryCategoryListFail(String message);

    void fail(String message);
}
