/*
 * Implements the Flutter platform handler hooks: it supplies the API host and the locally stored
 * user ids, and it runs payments through one lazily created PayManager. That manager's integer
 * results go straight to the Flutter-side callback. release tears the manager down, so the next
 * pay creates a new one.
 */
package com.prilarex.xinmei.merchant.pay;

import android.app.Activity;

import com.prilarex.flutter_platform_mixin.FlutterPlatformHandler;
import com.prilarex.flutter_platform_mixin.ResultCallback;
import com.prilarex.flutter_platform_mixin.UserInfo;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;

public class PayPlugin implements FlutterPlatformHandler {

    private PayManager payManager;

    @Override
    public void getApiBaseHost(ResultCallback<String> callback) {
        String host = ApiUrls.apiHost;
        // Ensures a trailing slash, so "api" becomes "api/", while a host that already ends in "/"
        // is left unchanged.
        if (!host.endsWith("/")) {
            host += "/";
        }
        callback.setResult(host);
    }

    @Override
    public void getLocalUserInfo(ResultCallback<UserInfo> callback) {
        // Both ids come from preferences and are wrapped in a UserInfo as they are.
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        String storeId = PreferenceUtils.getString("storeId");
        UserInfo localUserInfo = new UserInfo(craftsmanId, storeId);
        callback.setResult(localUserInfo);
    }

    @Override
    public void pay(Activity activity, int payType, String params, ResultCallback<Integer> callback) {
        try {
            // The manager is built from the first activity passed in and reused afterwards. If its
            // constructor throws, 1 is reported, matching PayManager's error code.
            if (payManager == null) {
                payManager = new PayManager(activity);
            }
        } catch (Exception e) {
            callback.setResult(1);
            return;
        }

        payManager.callClientPay(payType, params,
                new PayManager.PayCallback() {
                    @Override
                    public void onPayCallback(int result) {
                        callback.setResult(result);
                    }
                });
    }

    @Override
    public void release() {
        if (payManager != null) {
            payManager.release();
            payManager = null;
        }
    }

}
