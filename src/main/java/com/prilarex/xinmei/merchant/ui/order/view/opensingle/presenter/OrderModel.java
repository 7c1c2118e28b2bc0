/*
 * Builds request parameters for the order-opening screen, sends them through MerchantApi and
 * passes each result or failure message to the attached OrderDataCallback view. Every request
 * reads the store id from PreferenceUtils instead of taking it as an argument. Each response
 * handler checks the view for null first, so a reply that arrives while no view is attached is
 * dropped.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.callback.OrderDataCallback;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderModel extends PresenterHolder<OrderDataCallback> {
    private final MerchantApi api = new MerchantApi(ApiUrls.API_HOST);

    /**
     * Places a queued order with the fixed values channel 2 and isProxy 1, together with the
     * amount, craftsman, items and book time. The uid key is left out entirely when uid is null or
     * empty.
     */
    public void addQueuedOrder(String actualAmount, String craftsmanId, List<JSONObject> labels,
                               String bookTime, int netType, String uid) {
        // type 2 is sent to the server as type 1
        netType = netType == 2 ? 1 : netType;

        Map<String, Object> params = new HashMap<>();
        params.put("actualAmount", actualAmount);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        params.put("bookTime", bookTime);
        params.put("channel", 2);
        params.put("craftsmanId", craftsmanId);
        params.put("isProxy", 1);
        params.put("items", labels);
        // Carries the remapped netType: for example, 2 reaches the server as 1, while 0 or 3 pass
        // through unchanged.
        params.put("queuedType", netType);
        params.put("storeId", PreferenceUtils.getString("storeId"));
        if (!TextUtils.isEmpty(uid)) params.put("uid", uid);

        api.addQueuedOrder(params, new HttpResultObserver<BaseModel<QueueInfo>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) view.fail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<QueueInfo> data) {
                // Only the QueueInfo inside the BaseModel wrapper is forwarded.
                if (null != view) view.addQueuedOrderSuccess(data.getResult());
            }
        });
    }

    /**
     * Loads categories for an employee. takeType gets the same 2-to-1 remap as addQueuedOrder, so
     * 2 becomes 1 and 0 stays 0, and the result array is forwarded without conversion.
     */
    public void getCategoryEmployee(String employeeId, int takeType) {
        JSONObject params = new JSONObject()
                .fluentPut("storeId", PreferenceUtils.getString("storeId"))
                .fluentPut("employeeId", employeeId)
                .fluentPut("takeType", takeType == 2 ? 1 : takeType);

        api.getCategoryEmployee(params, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) view.fail(msg);
            }

            @Override
            protected void onSuccess(JSONObject data) {
                if (null != view) view.getCategoryList(data.getJSONArray("result"));
            }
        });
    }

    public void getCraftsmanList() {
        // A roleType of -1 leaves out employeeId, and the request then carries only storeId. Any
        // other value adds the craftsman id saved in preferences as employeeId.
        int roleType = PreferenceUtils.getInt("roleType");
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        if (roleType != -1)
            params.put("employeeId", PreferenceUtils.getString("craftsmanId"));

        api.getStoreHairdressersSort(params, new HttpResultObserver<BaseModel<List<StaffSummary>>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) view.fail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<List<StaffSummary>> data) {
                if (null != view) view.getCraftsmanList(data.getResult());
            }
        });
    }

    /**
     * Calls the same endpoint as getCategoryEmployee, but with no employeeId and a fixed netType
     * of 1, and queuedType is sent as takeType without remapping. Failures go to
     * getDeliveryCategoryListFail rather than to the shared fail callback.
     */
    public void getDeliveryCategory(int queuedType) {
        JSONObject params = new JSONObject()
                .fluentPut("storeId", PreferenceUtils.getString("storeId"))
                .fluentPut("netType", 1)
                .fluentPut("takeType", queuedType);

        api.getCategoryEmployee(params, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) view.getDeliveryCategoryListFail(msg);
            }

            @Override
            protected void onSuccess(JSONObject data) {
                if (null != view) view.getDeliveryCategoryList(data.getJSONArray("result"));
            }
        });
    }

    /**
     * Looks up a member by mobile number in the current store. The UserInfo result goes to
     * getMemberInfoSuccess and errors go to the shared fail callback.
     */
    public void getMemberInfo(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("storeId", PreferenceUtils.getString("storeId"));
        api.getMemberInfo(params, new HttpResultObserver<BaseModel<UserInfo>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) view.fail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<UserInfo> data) {
                if (null != view) view.getMemberInfoSuccess(data.getResult());
            }
        });
    }
}
