/*
 * Supplies the app's Retrofit API interface for the default host or a given host through
 * RetrofitClient, plus a fresh JSONObject for each request's parameters.
 */
package com.prilarex.xinmei.merchant.common.base;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.api.MerchantApiService;
import com.prilarex.xinmei.merchant.api.RetrofitClient;
import com.prilarex.xinmei.merchant.config.ApiUrls;

/**
 * 通用接口 (getCommonGETNet/getCommonPOSTNet...) 的入口
 */
public class ApiHelper {

    public static MerchantApiService getApiInstance() {
        return getApiInstance(ApiUrls.apiHost);
    }

    public static MerchantApiService getApiInstance(String host) {
        return RetrofitClient.getSingleInstance(host).getApiInterface();
    }

    /**
     * 请求参数对象，每次一个新的
     */
    public static JSONObject getSingleJSON() {
        return new JSONObject();
    }
}
