/*
 * Pairs a success and a failure method for each of two operations; failures carry only a message
 * string.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.callback;

import com.alibaba.fastjson.JSONObject;

public interface FastQueueCallback {

    void queryChangeBarberSucc(JSONObject object);

    void queryChangeBarberFail(String msg);

    void fastAddQueuedUrlSucc(String url);

    void fastAddQueuedUrlFail(String msg);
}
