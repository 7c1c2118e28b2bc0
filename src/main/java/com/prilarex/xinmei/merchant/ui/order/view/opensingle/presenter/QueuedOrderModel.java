/*
 * Submits queued orders and member lookups for a caller that supplies the store id itself,
 * reporting each outcome to the attached QueuedOrderCallback view through separate success and
 * failure methods. Replies that arrive with no view attached are dropped. The order parameters
 * match those of OrderModel.addQueuedOrder, except that queuedType is sent as given.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.callback.QueuedOrderCallback;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueuedOrderModel extends PresenterHolder<QueuedOrderCallback> {
    private final MerchantApi api = new MerchantApi(ApiUrls.API_HOST);

    /**
     * Sends channel 2 and isProxy 1 with every order. queuedType is not remapped, so passing 2
     * sends 2, whereas OrderModel would send 1.
     */
    public void addQueuedOrder(String actualAmount, String craftsmanId, List<JSONObject> items,
                               String bookTime, String storeId, int queuedType, String uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("actualAmount", actualAmount);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        params.put("bookTime", bookTime);
        params.put("channel", 2);
        params.put("craftsmanId", craftsmanId);
        params.put("isProxy", 1);
        params.put("items", items);
        params.put("queuedType", queuedType);
        params.put("storeId", storeId);
        // The uid key is left out when uid is null or empty.
        if (!TextUtils.isEmpty(uid)) params.put("uid", uid);
        api.addQueuedOrder(params, new HttpResultObserver<BaseModel<QueueInfo>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) view.addQueuedOrderFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<QueueInfo> data) {
                // Only the QueueInfo inside the BaseModel wrapper is forwarded.
                if (null != view) view.addQueuedOrderSucc(data.getResult());
            }
        });
    }

    /**
     * Looks up member info by mobile number in the given store. The UserInfo result goes to
     * getMemberInfoSucc and errors go to getMemberInfoFail.
     */
    public void getMemberInfo(String mobile, String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("storeId", storeId);
        api.getMemberInfo(params, new HttpResultObserver<BaseModel<UserInfo>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) view.getMemberInfoFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<UserInfo> data) {
                if (null != view) view.getMemberInfoSucc(data.getResult());
            }
        });
    }
}
