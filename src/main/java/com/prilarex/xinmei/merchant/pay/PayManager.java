/*
 * Starts Alipay or WeChat payments from an activity and reports one integer result (0 success, 1
 * error, 2 cancel) to a stored callback. Alipay runs on a worker thread and its result comes back
 * through payHandler. WeChat results arrive as broadcasts caught by payReceiver, which the
 * constructor registers. Both paths end in notifyPayResult, which delivers once and then clears
 * the callback. release must be called when done, to unregister the WeChat app and the receiver
 * and to drop any pending Alipay message.
 */
package com.prilarex.xinmei.merchant.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilarex.xinmei.merchant.config.AppConfig;

import java.util.Map;

public class PayManager {

    private static final String WEIXIN_PAY_ERROR_ACTION = "prilarex.xinmei.action.erro.wxpay";
    private static final String WEIXIN_PAY_CANCEL_ACTION = "prilarex.xinmei.action.cance.wxpay";
    private static final String WEIXIN_PAY_SUCCESS_ACTION = "prilarex.xinmei.action.sucess.wxpay";

    /**
     * Result codes handed to PayCallback; PayPlugin passes them unchanged to its own caller.
     */
    private static final int RESUT_SUCCESS = 0;
    private static final int RESUT_ERROR = 1;
    private static final int RESUT_CANCEL = 2;

    /**
     * Values callers pass as payType to callClientPay.
     */
    private static final int PAY_TYPE_ALIPAY = 0;
    private static final int PAY_TYPE_WECHAT = 1;

    private final Activity activity;
    private IWXAPI wxApi;

    private PayCallback callback;


    public PayManager(Activity activity) {
        this.activity = activity;
        wxApi = WXAPIFactory.createWXAPI(activity, AppConfig.wxAppId, false); // 不携带校验的
        wxApi.registerApp(AppConfig.wxAppId);
        registerPayReceiver();
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted as message 100, which makes notifyPayResult run on payHandler's thread rather than on
     * the worker.
     */
    private void startAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WEIXIN_PAY_ERROR_ACTION);
        filter.addAction(WEIXIN_PAY_CANCEL_ACTION);
        filter.addAction(WEIXIN_PAY_SUCCESS_ACTION);
        // The flags overload exists from API 33; RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering these actions. Below it, ContextCompat does the same through the app's
        // signature permission declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(payReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(activity, payReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * 通知支付结果
     *
     * @param payType
     * @param resultCode
     */
    private void notifyPayResult(int payType, int resultCode) {
        // A null callback means the result was already delivered or none is pending, so the result
        // is dropped.
        if (callback == null) {
            return;
        }

        // A throwing callback is only logged, so the callback is still cleared below.
        try {
            callback.onPayCallback(resultCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing makes delivery one-shot: a later duplicate broadcast or message finds null and
        // returns.
        callback = null;
    }

    private final BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Starts as error, so an intent carrying none of the three actions is reported as a
            // failure.
            int result = RESUT_ERROR;
            if (WEIXIN_PAY_ERROR_ACTION.equals(intent.getAction())) {
                result = RESUT_ERROR;
            } else if (WEIXIN_PAY_CANCEL_ACTION.equals(intent.getAction())) {
                result = RESUT_CANCEL;
            } else if (WEIXIN_PAY_SUCCESS_ACTION.equals(intent.getAction())) {
                result = RESUT_SUCCESS;
            }

            notifyPayResult(PAY_TYPE_WECHAT /*wechat pay type*/, result);
        }
    };

    /**
     * Built with the no-argument constructor, so it handles messages on the Looper of the thread
     * that constructs PayManager.
     */
    @SuppressLint("HandlerLeak")
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // The result map is serialized and parsed again to read resultStatus as a
                    // string. Only exactly "9000" counts as success; any other value, including an
                    // empty or missing one, is reported as cancel.
                    String json = JSON.toJSONString(msg.obj);
                    JSONObject jObj = JSON.parseObject(json);
                    String resultStatus = jObj.getString("resultStatus");
                    int result;
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("9000")) {
                        result = RESUT_SUCCESS;
                    } else {
                        result = RESUT_CANCEL;
                    }
                    notifyPayResult(PAY_TYPE_ALIPAY /*alipay pay type*/, result);
                    break;
            }
        }

    };

    /**
     * 调微信客户端支付
     */
    private void startWechatPay(String params) {
        // Copies the server-supplied fields into a PayReq, and a missing key leaves its field
        // null. sendReq only hands the request over, and this path reports a result only through
        // payReceiver.
        JSONObject obj = JSON.parseObject(params);

        PayReq req = new PayReq();
        req.appId           = obj.getString("appid");
        req.partnerId       = obj.getString("partnerid");
        req.prepayId        = obj.getString("prepayid");
        req.nonceStr        = obj.getString("noncestr");
        req.timeStamp       = obj.getString("timestamp");
        req.packageValue    = obj.getString("package");
        req.sign            = obj.getString("sign");
        req.extData			= "android data";
        wxApi.sendReq(req);
    }

    /**
     * 支付调用
     * @param payType
     * @param params
     * @param payCallback
     */
    public void callClientPay(int payType,
                              String params,
                              PayCallback payCallback) {

        // Empty params fail at once with RESUT_ERROR, without storing the callback.
        if (TextUtils.isEmpty(params)) {
            System.out.println("=========支付调起失败，参数为空！,params=" + params);
            payCallback.onPayCallback(RESUT_ERROR);
            return;
        }

        try {
            // Stored before either flow starts, because the Alipay thread or the receiver may
            // report as soon as the flow begins.
            this.callback = payCallback;
            if (PAY_TYPE_ALIPAY == payType) { // 是支付宝支付
                startAlipay(params);
            } else if (PAY_TYPE_WECHAT == payType){ // 微信支付
                startWechatPay(params);
            }
        } catch (Exception e) {
            // A throw while starting, such as WeChat params that fastjson cannot parse, reports an
            // error through the stored callback.
            callback.onPayCallback(RESUT_ERROR);
        }

        return;
    }

    /**
     * 资源释放
     */
    public void release() {
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        // Dropping all messages discards an Alipay result not yet handled, so the callback does
        // not fire after release.
        payHandler.removeCallbacksAndMessages(null);
        try {
            // Unregistering throws if the receiver is not registered, for example on a second
            // release, and that exception is ignored.
            activity.unregisterReceiver(payReceiver);
        } catch (Exception e) {
        }
    }


    /**
     * Receives one of the RESUT_* codes.
     */
    interface PayCallback {
        void onPayCallback(int result);
    }

}
