/*
 * Drives a payment screen through three requests to MerchantApi: loading the list of purchasable
 * goods, placing a payment, and checking a payment's result by order id. Each method issues one
 * asynchronous call and forwards either the result or the failure message to the matching
 * PaymentView success or failure method. When no view is held, the response is dropped.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.CartGoods;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.PaymentView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyPresenter extends PresenterHolder<PaymentView> {

    /**
     * One MerchantApi instance per presenter, built on ApiUrls.apiHost and shared by all three
     * requests.
     */
    private final MerchantApi service = new MerchantApi(ApiUrls.apiHost);

    public void getBuyList() {
        service.buyList(new HttpResultObserver<BaseModel<List<CartGoods>>>() {
            @Override
            protected void onSuccess(BaseModel<List<CartGoods>> data) {
                if(null != view)
                    view.getBuyListSucc(data.getResult());
            }

            @Override
            protected void onFailure(String msg) {
                if(null != view)
                    view.getBuyListFail(msg);
            }
        });
    }

    /**
     * Sends payType as a string.
     */
    public void pay(String goodsId, int payType, String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);

        map.put("payType", String.valueOf(payType));
        map.put("storeId", storeId);
        service.pay(map, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> data) {
                // payType is captured from the call, so the view learns which type the returned
                // result and message belong to.
                if(null != view)
                    view.getPaySucc(payType, data.getResult(), data.getRetMsg());
            }

            @Override
            protected void onFailure(String msg) {
                if(null != view)
                    view.getPayFail(msg);
            }
        });
    }

    /**
     * 支付轮询结果
     * @param orderId
     */
    public void paymentPolling(String orderId) {
        // Each call makes a single request, so repeating it for polling is up to the caller, and
        // the whole BaseModel reaches the view rather than only its result.
        service.paymentPolling(orderId, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> data) {
                if(null != view)
                    view.getPaymentPollingSucc(data);
            }

            @Override
            protected void onFailure(String msg) {
                if(null != view)
                    view.getPaymentPollingFail(msg);
            }
        });
    }
}
