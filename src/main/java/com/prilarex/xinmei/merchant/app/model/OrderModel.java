/*
 * Forwards each order request unchanged to a MerchantApi built for one server address. Results
 * reach the caller through the given ResponseCallback.
 */
package com.prilarex.xinmei.merchant.app.model;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.ResponseCallback;

/**
 * 结算核对页面的订单请求: 应收金额、是否显示支付宝收款、重新结算。
 * 请求经 MerchantApi 发往构造时给出的服务器地址。
 */
public class OrderModel {

    private final MerchantApi api;

    public OrderModel(String urlKey) {
        // Each OrderModel builds its own MerchantApi from the urlKey.
        api = new MerchantApi(urlKey);
    }

    /**
     * 订单详情, 回调拿到整个返回的 JSON (result 在其中)
     */
    public void queryOrderDetail(String orderId, int reOrder, ResponseCallback<JSONObject> callback) {
        api.queryOrderDetail(orderId, reOrder, callback);
    }

    public void getIsShowAlipay(String storeId, ResponseCallback<BaseModel<Boolean>> callback) {
        api.getIsShowAlipay(storeId, callback);
    }

    public void reStandbySettle(String orderId, ResponseCallback<BaseModel<String>> callback) {
        api.reStandbySettle(orderId, callback);
    }
}
