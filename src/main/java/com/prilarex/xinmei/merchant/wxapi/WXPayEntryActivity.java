/*
 * Receives callbacks from the WeChat SDK. Each launching intent, whether the first or a new one,
 * goes to IWXAPI.handleIntent, which calls back onReq or onResp on this activity. A pay response
 * is turned into one of three broadcasts according to its error code. Any response finishes the
 * activity, pay or not, so the activity never stays on screen after a result.
 */
package com.prilarex.xinmei.merchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prilarex.xinmei.merchant.config.AppConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：把支付结果以广播发给等待结果的页面（PayManager、短信包购买等），然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the latest intent when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String action;
            // Only OK and user-cancel have their own actions; every other error code takes the
            // error action.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                action = "prilarex.xinmei.action.sucess.wxpay";
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                action = "prilarex.xinmei.action.cance.wxpay";
            } else {
                action = "prilarex.xinmei.action.erro.wxpay";
            }
            // setPackage limits delivery of the broadcast to receivers inside this app.
            sendBroadcast(new Intent(action).setPackage(getPackageName()));
        }
        finish();
    }
}
