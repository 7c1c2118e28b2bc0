/*
 * Static helpers for hair-photo network calls. Each one checks connectivity, builds a relative URL
 * with query parameters, logs it against ApiUrls.apiHost, and sends it through ApiHelper and
 * RetrofitClient. It then routes the HttpResultObserver's onSuccess and onFailure to the caller's
 * ResultCallback. When offline, no request is made and the callback gets the error_network string
 * instead. The query strings read shared values from PreferenceUtils, namely the int storeDateType
 * and the string craftsmanId.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.RetrofitClient;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.base.ApiHelper;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.net.nethelper.ResultCallback;
import com.prilarex.xinmei.merchant.common.net.nethelper.NetworkUtils;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.UploadHairBean;

public class HairPhotoRequests {

    public static void deleteHairPhoto(Context context, String id,String orderId, ResultCallback<JSONObject> callback) {
        if (NetworkUtils.isNetworkConnected(context)) {
            String url ;
            // An orderId of "-1" selects the opus service, which deletes by opusId alone. Any
            // other orderId deletes a customer hairstyle and sends both ids. For example, id 7
            // with order 12 gives
            // "/base/customerHairstyle/deleteCustomerHairstyle?hstyleId=7&orderId=12".
            if ("-1".equals(orderId)) {
                url= "/gc/opusService/deleteOpus?opusId="+id;
            }else {
                url= "/base/customerHairstyle/deleteCustomerHairstyle?hstyleId="+id + "&orderId=" + orderId;
            }
            Logger.d("deleteHairPhoto url--->"+ApiUrls.apiHost+url);
            RetrofitClient.requestHandler(ApiHelper.getApiInstance().getCommonPOSTNet(url)).subscribe(new HttpResultObserver<Object>() {
                @Override
                protected void onSuccess(Object response) {
                    Logger.d("deleteHairPhoto response--->"+response);
                    // A successful delete carries no payload to the caller; the response body is
                    // only logged.
                    callback.onSuccess(null);
                }

                @Override
                protected void onFailure(String error) {
                    Logger.d("deleteHairPhoto response fail--->"+error);
                    callback.onFailed(error);
                }
            });
        } else {
            // When offline, the failure is reported only if a callback was given.
            if (callback != null) {
                callback.onFailed(context.getString(R.string.error_network));
            }
        }
    }

    public static void getServiceStatusPhotoCount(Context context, String orderId, ResultCallback<JSONArray> callback) {
        if (NetworkUtils.isNetworkConnected(context)) {
            // The app parameter is the stored int preference storeDateType, read at call time.
            String url= "/base/customerHairstyle/photoCountForServiceStatus?orderId="+orderId + "&app=" + PreferenceUtils.getInt("storeDateType");
            Logger.d("getServiceStatusPhotoCount url--->"+ApiUrls.apiHost+url);
            RetrofitClient.requestHandler(ApiHelper.getApiInstance().getCommonGETNet(url)).subscribe(new HttpResultObserver<Object>() {
                @Override
                protected void onSuccess(Object response) {
                    Logger.d("getServiceStatusPhotoCount response--->"+response);
                    // The response is cast to a fastjson JSONObject, and only its "result" array
                    // is passed to the callback.
                    JSONObject result = (JSONObject) response;
                    callback.onSuccess(result.getJSONArray("result"));
                }

                @Override
                protected void onFailure(String error) {
                    Logger.d("getServiceStatusPhotoCount response fail--->"+error);
                    callback.onFailed(error);
                }
            });
        } else {
            if (callback != null) {
                callback.onFailed(context.getString(R.string.error_network));
            }
        }
    }

    //上传发照片
    public static void uploadHairPhoto(Context context, FileUploadRequest request, ResultCallback<CustomerHairstylesBean> callback) {
        if (NetworkUtils.isNetworkConnected(context)) {
            String url;
            // A positive serviceStatus selects the status-specific upload endpoint, which also
            // carries serviceStatus and app. Zero or a negative value uses the plain upload
            // endpoint. Each prefix already ends in "?" or "&", so the shared parameters below can
            // be appended directly.
            if (request.getServiceStatus() > 0) {
                url= "/base/customerHairstyle/uploadHairstylePhoto?serviceStatus=" + request.getServiceStatus() + "&app=" + PreferenceUtils.getInt("storeDateType") + "&";
            } else {
                url="/base/customerHairstyle/uploadHairstyle?";
            }
            // This adds craftsmanId from preferences plus uid and orderId, and adds hairStyleId
            // only when it is non-empty. For example, with serviceStatus 2, the result is
            // "...uploadHairstylePhoto?serviceStatus=2&app=N&craftsmanId=C&uid=U&orderId=O".
            url = url + "craftsmanId=" + PreferenceUtils.getString("craftsmanId") + "&uid=" + request.getUid() + "&orderId=" + request.getOrderId() + (TextUtils.isEmpty(request.getHairStyleId()) ? "" : ("&hairStyleId=" + request.getHairStyleId()));
            Logger.d("uploadHairPhoto url--->"+ApiUrls.apiHost+url);
            // The multipart body comes from request.getPart(); the URL holds only the query
            // parameters.
            RetrofitClient.requestHandler(ApiHelper.getApiInstance().getCommonPOSTNetUpLoad(url,request.getPart())).subscribe(new HttpResultObserver<Object>() {
                @Override
                protected void onSuccess(Object response) {
                    Logger.d("uploadHairPhoto response--->"+response);
                    JSONObject jsonObject=(JSONObject)response;
                    // The body is mapped to UploadHairBean. A false success flag sends its retMsg
                    // to onFailed even though the HTTP call itself completed.
                    UploadHairBean bean = JSON.toJavaObject(jsonObject, UploadHairBean.class);
                    if (bean.isSuccess()) {
                        callback.onSuccess(bean.getResult());
                    } else {
                        callback.onFailed(bean.getRetMsg());
                    }
                }

                @Override
                protected void onFailure(String error) {
                    Logger.d("uploadHairPhoto response fail--->"+error);
                    callback.onFailed(error);
                }
            });
        } else {
            if (callback != null) {
                callback.onFailed(context.getString(R.string.error_network));
            }
        }
    }

    /**
     * 上传我的作品集中的照片
     */
    public static void uploadMyProductionPhoto(Context context, FileUploadRequest request, ResultCallback<JSONObject> callback) {
        if (NetworkUtils.isNetworkConnected(context)) {
            String url = "/base/oss/upload";
            // A serviceType of 1 switches the upload to the "/mgt" OSS endpoint; every other value
            // keeps the "/base" one.
            if (request.getServiceType() == 1) {
                url = "/mgt/oss/upload";
            }
            // bucketNameType and returnType are always appended, whatever endpoint was chosen.
            url = url + "?bucketNameType=" + request.getBucketNameType() + "&returnType=" + request.getReturnType();
            Logger.d("uploadMyProductionPhoto url--->"+ApiUrls.apiHost+url);
            RetrofitClient.requestHandler(ApiHelper.getApiInstance().getCommonPOSTNetUpLoad(url,request.getPart())).subscribe(new HttpResultObserver<Object>() {
                @Override
                protected void onSuccess(Object response) {
                    Logger.d("getMyProductionDetail response--->"+response);
                    JSONObject result = (JSONObject) response;
                    // Only the "result" object of the response reaches the callback.
                    callback.onSuccess(result.getJSONObject("result"));
                }

                @Override
                protected void onFailure(String error) {
                    Logger.d("getMyProductionDetail response fail--->"+error);
                    callback.onFailed(error);
                }
            });
        } else {
            if (callback != null) {
                callback.onFailed(context.getString(R.string.error_network));
            }
        }

    }

}
