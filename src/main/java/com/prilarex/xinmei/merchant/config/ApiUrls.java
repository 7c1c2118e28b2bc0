/*
 * Holds the server base address as mutable static strings, each set from one string resource when
 * the class is first loaded.
 */
package com.prilarex.xinmei.merchant.config;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.BaseApplication;

/**
 * 服务器地址。所有名字都指向同一个设置: 字符串资源 api_host (res/values/foundation.xml)。
 * apiHost/wxHost/shopHost 可被 prefs IP/WX/SHOP 覆盖 (BaseApplication 启动时恢复，登录页切换环境时写入)。
 * 地址不带结尾的 "/"，调用处直接拼接路径。
 */
public class ApiUrls {

    /**
     * Read during class initialisation through BaseApplication's context, so the class must not be
     * touched before that context is available.
     */
    private static final String HOST = BaseApplication.getmContext().getString(R.string.api_host);

    /**
     * Each field holds its own reference: assigning a new host to apiHost leaves API_HOST,
     * BASE_URL and the rest at the old value.
     */
    public static String apiHost = HOST;
    public static String wxHost = HOST;
    public static String shopHost = HOST;

    public static String API_HOST = HOST;
    public static String BASE_URL = HOST;
    public static String opHost = HOST;
    public static String H5_HOST = HOST;
    public static String HOST_WX_URL = HOST;

    public static String releaseApiHost = HOST;
    public static String RELEASE_API_HOST = HOST;
    public static String releaseWxHost = HOST;
    public static String RELEASE_WX = HOST;
    public static String releaseShopHost = HOST;

    public static String devApiHost = HOST;
    public static String devWxHost = HOST;
    public static String devShopHost = HOST;
    public static String testApiHost = HOST;
    public static String testWxHost = HOST;
    public static String testShopHost = HOST;
    public static String prodApiHost = HOST;
    public static String stagingApiHost = HOST;
}
