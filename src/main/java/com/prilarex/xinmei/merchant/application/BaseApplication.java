/*
 * On start, keeps the application Context in a static field and sets the three host fields of
 * ApiUrls from saved preferences. Each host falls back to ApiUrls.API_HOST.
 */
package com.prilarex.xinmei.merchant.application;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;

/**
 * 应用入口: 保存全局 Context，初始化本地存储，恢复上次选择的服务器地址。
 */
public class BaseApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Must run before restoreHost, which reads the preferences.
        PreferenceUtils.initPreferences(this);
        // 登录页切换环境时把地址写入 IP/WX/SHOP；没有写过时用默认设置
        ApiUrls.apiHost = restoreHost("IP", ApiUrls.API_HOST);
        ApiUrls.wxHost = restoreHost("WX", ApiUrls.API_HOST);
        ApiUrls.shopHost = restoreHost("SHOP", ApiUrls.API_HOST);
    }

    private static String restoreHost(String key, String defaultHost) {
        String host = PreferenceUtils.getString(key);
        // A stored value that is null or empty counts as unset.
        return TextUtils.isEmpty(host) ? defaultHost : host;
    }

    public static Context getmContext() {
        // Null until onCreate has run.
        return mContext;
    }
}
