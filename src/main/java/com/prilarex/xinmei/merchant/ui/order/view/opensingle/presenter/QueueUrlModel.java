/*
 * Sends two store queue requests through MerchantApi and forwards each outcome to the matching
 * success or failure method of the attached FastQueueCallback view. A reply that arrives with no
 * view attached is dropped. Unlike OrderModel, both methods take the store id from the caller.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.callback.FastQueueCallback;

import java.util.HashMap;
import java.util.Map;

public class QueueUrlModel extends PresenterHolder<FastQueueCallback> {
    private final MerchantApi api = new MerchantApi(ApiUrls.API_HOST);

    /**
     * Requests a string result for the given store, employee and takeType and passes it to
     * fastAddQueuedUrlSucc. takeType is sent unchanged, with no 2-to-1 remap.
     */
    public void fastAddQueuedUrl(String storeId, String employeeId, int takeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("employeeId", employeeId);
        params.put("takeType", takeType);
        api.fastAddQueuedUrl(params, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) view.fastAddQueuedUrlFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<String> data) {
                if (null != view) view.fastAddQueuedUrlSucc(data.getResult());
            }
        });
    }

    /**
     * activeStatus is added only when it is non-empty; for null or an empty string the request
     * carries only storeId. On success the whole response object is forwarded, not just its
     * result.
     */
    public void queryChangeBarber(String storeId, String activeStatus) {
        JSONObject params = new JSONObject();
        params.put("storeId", storeId);
        if (!TextUtils.isEmpty(activeStatus))
            params.put("activeStatus", activeStatus);
        api.queryChangeBarber(params, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) view.queryChangeBarberFail(msg);
            }

            @Override
            protected void onSuccess(JSONObject data) {
                if (null != view) view.queryChangeBarberSucc(data);
            }
        });
    }
}
