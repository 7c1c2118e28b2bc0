/*
 * Static wrappers for the merchant app's hair-care, commission and customer-file endpoints. Each
 * method first checks connectivity and, when offline, reports a localized error through the
 * callback without sending anything. Otherwise it builds a query string or a JSON body, partly
 * from values kept in PreferenceUtils such as craftsmanId, storeId and storeRoleType, logs it, and
 * sends it through RetrofitClient.requestHandler on either the shop-host instance or the default
 * instance from ApiHelper. Results reach callers only through ResultCallback: raw responses are
 * cut down to their result field, while typed endpoints are mapped to beans and split into success
 * or a retMsg failure. The class has no fields, so no state is shared between calls and no call
 * order is needed.
 */
package com.prilarex.xinmei.merchant.ui.order.view.api;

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
import com.prilarex.xinmei.merchant.common.net.nethelper.NetworkUtils;
import com.prilarex.xinmei.merchant.common.net.nethelper.ResultCallback;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerFileBean;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.CommitFileModule;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.CustomerFileMainBean;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.CustomerFileNewBean;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.FileEditHistoryBean;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.HairHistoryBean;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.LastServiceBean;

public class HairCareApi {
    /**
     * 商户后台查询技师佣金提现记录
     */
    public static void cashRecordList(Context context,int page, final ResultCallback<JSONArray> callback) {
        // The connectivity check comes before any URL or body is built, so when offline the
        // callback, if given, gets the error_008a text and no request goes out; every method below
        // starts with the same guard.
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
            // The craftsman id is read from stored preferences rather than taken as an argument,
            // so only the logged-in craftsman's records are requested; for page 3 the query ends
            // with pageNum=3&pageSize=8.
            String url = "/order/hairplant/commissionRecord" +"?craftsmanId="+PreferenceUtils.getString("craftsmanId")+"&pageNum="+page+"&pageSize="+ 8;
        Logger.d("cashRecordList url--->" + ApiUrls.shopHost+url);
        // getCommonGETNet gets only the path and query, and the host comes from passing
        // ApiUrls.shopHost to getApiInstance, which is why the log line prefixes that same host.
        RetrofitClient.requestHandler(ApiHelper.getApiInstance(ApiUrls.shopHost).getCommonGETNet(url))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("cashRecordList response fail--->" + data);
                        // The failure text from the observer is handed on unchanged, so the caller
                        // shows whatever message the network layer produced.
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("cashRecordList response--->" + data);
                        // The response is cast to a JSONObject and only its result field is passed
                        // on as an array; fastjson's getJSONArray yields null when that field is
                        // absent or null, and that null goes to the callback as a success.
                        callback.onSuccess(((JSONObject)data).getJSONArray("result"));

                    }

                });
    }

    public static void checkCashDetail(Context context, final ResultCallback<JSONObject> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        // roleType is the stored storeRoleType plus one, so a stored 0 is sent as 1 and a stored 1
        // as 2; getWithdraw derives the value the same way.
        String url = "/order/hairplant/commissionStatistics" +"?craftsmanId="+PreferenceUtils.getString("craftsmanId")+"&roleType="+(1+PreferenceUtils.getInt("storeRoleType"));
        Logger.d("checkCashDetail url--->" + ApiUrls.shopHost+url);
        RetrofitClient.requestHandler(ApiHelper.getApiInstance(ApiUrls.shopHost).getCommonGETNet(url))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("checkCashDetail response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("checkCashDetail response--->" + data);
                        // Only the result object is passed on, so callers never see the outer
                        // response fields.
                        callback.onSuccess(((JSONObject)data).getJSONObject("result"));

                    }

                });
    }

    public static void getWithdraw(Context context, final ResultCallback<JSONObject> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        Logger.d("getWithdraw url--->" + ApiUrls.shopHost+"/order/hairplant/applyWithdrawal");

        // Every body value comes from stored preferences: the login username is sent as mobile and
        // the nickname as craftsmanName, so callers supply only the context and callback.
        JSONObject params = ApiHelper.getSingleJSON();
        params.put("craftsmanId",PreferenceUtils.getString("craftsmanId"));
        params.put("craftsmanName",PreferenceUtils.getString("nickname"));
        params.put("mobile",PreferenceUtils.getString("username"));
        params.put("roleType",1+PreferenceUtils.getInt("storeRoleType"));
        params.put("storeId",PreferenceUtils.getString("storeId"));
        Logger.d("getWithdraw params--->" + params.toJSONString());
        // The path posted to is the same one written in the log line above.
        RetrofitClient.requestHandler(ApiHelper.getApiInstance(ApiUrls.shopHost).getCommonPOSTNet("/order/hairplant/applyWithdrawal",params))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("getWithdraw response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("getWithdraw response--->" + data);
                        // The response is only logged; callers receive null and read no fields
                        // from it.
                        callback.onSuccess(null);

                    }

                });
    }

    public static void getCommissionStatistic(Context context, int commissionRole, final ResultCallback<JSONObject> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        // commissionRole comes from the caller, while source is fixed at 1 and storeId is read
        // from preferences; the admin flag below then decides between isStoreView and craftsmanId,
        // and the body never carries both.
        JSONObject params = ApiHelper.getSingleJSON();
        params.put("commissionRole",commissionRole);
        params.put("source",1);
        params.put("storeId",PreferenceUtils.getString("storeId"));
        // store admins view the whole store, craftsmen only their own statistics
        if(PreferenceUtils.getBoolean("isAdiminLogin")){
            params.put("isStoreView",Boolean.TRUE);
        }else{
            params.put("craftsmanId",PreferenceUtils.getString("craftsmanId"));
        }
        RetrofitClient.requestHandler(ApiHelper.getApiInstance(ApiUrls.shopHost).getCommonPOSTNet("/order/hairplant/getCommissionStatistic",params))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("getWithdraw response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("getWithdraw response--->" + data);
                        // Only the result object is passed on, as in checkCashDetail.
                        callback.onSuccess(((JSONObject)data).getJSONObject("result"));

                    }

                });
    }

    public static void getCommentCount(Context context,String uid, final ResultCallback<JSONObject> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        // The uid goes into the query string even though the request is a POST with no body, and
        // it is sent on the default instance from getApiInstance(), which the log prints as
        // ApiUrls.apiHost.
        String url = "/comment/getCommentCountByUid" +"?uid="+uid ;
        Logger.d("getCommentCount url--->" + ApiUrls.apiHost+url);
        RetrofitClient.requestHandler(ApiHelper.getApiInstance().getCommonPOSTNet(url))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("getCommentCount response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("getCommentCount response--->" + data);
                        // Only the result object is passed on to the callback.
                        callback.onSuccess(((JSONObject)data).getJSONObject("result"));

                    }

                });
    }

    public static void chenckStoreCanCheckHair(Context context, final ResultCallback<JSONObject> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        // No store or craftsman id is put in the URL; the configuration object is read from result
        // on success.
        String url = "/user/haircare/craftsmanCheck/getCraftsmanCheckConf" ;
        Logger.d("chenckStoreCanCheckHair url--->" + ApiUrls.shopHost+url);
        RetrofitClient.requestHandler(ApiHelper.getApiInstance(ApiUrls.shopHost).getCommonGETNet(url))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("chenckStoreCanCheckHair response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("chenckStoreCanCheckHair response--->" + data);
                        callback.onSuccess(((JSONObject)data).getJSONObject("result"));

                    }

                });
    }

    /**
     * 商户后台查询技师报备记录
     */
    public static void checkHairHisReport(Context context, int page, String craftsmanId, String dealState, String storeId, final ResultCallback<JSONArray> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        String url = "/user/haircare/craftsmanCheck/getRegisterHistory" ;
        Logger.d("checkHairHisReport url--->" + ApiUrls.shopHost+url);
        // source is fixed at 1 and pageSize at 8, matching the page size of the other paged calls;
        // page 2 is sent as pageNum 2.
        JSONObject jsonParams = ApiHelper.getSingleJSON();
        jsonParams.put("source",1);
        jsonParams.put("pageNum",page);
        // An empty or null craftsmanId or dealState is left out of the body entirely instead of
        // being sent as a blank value.
        if (!TextUtils.isEmpty(craftsmanId)) {
            jsonParams.put("craftsmanId", craftsmanId);
        }
        if (!TextUtils.isEmpty(dealState))
            jsonParams.put("dealState", dealState);
        // storeId is sent only when the admin login flag is stored as true; for any other login
        // the storeId argument is ignored.
        if(PreferenceUtils.getBoolean("isAdiminLogin")){
            jsonParams.put("storeId",storeId);
        }
        jsonParams.put("pageSize",8);
        Logger.d("checkHairHisReport params--->" + jsonParams.toJSONString());

        RetrofitClient.requestHandler(ApiHelper.getApiInstance(ApiUrls.shopHost).getCommonPOSTNet(url,jsonParams))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("checkHairHisReport response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("checkHairHisReport response--->" + data);
                        // The result field is passed on as an array, as in cashRecordList.
                        callback.onSuccess(((JSONObject)data).getJSONArray("result"));

                    }

                });
    }

    public static void commitHairCheck(Context context, JSONObject jsonObject, final ResultCallback<JSONObject> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }

        // The endpoint is chosen from the caller's body: a missing or empty content field posts to
        // submit, any non-empty content posts to scanCodeReport, and the same object is sent
        // unchanged in both cases; jsonObject must not be null, since getString is called on it
        // before any request.
        String url;
        if(TextUtils.isEmpty(jsonObject.getString("content"))){
            url = "/user/haircare/craftsmanCheck/submit";
        }else{
            url = "/user/haircare/craftsmanCheck/scanCodeReport";
        }

        Logger.d("commitHairCheck url--->" + ApiUrls.shopHost+url);
        Logger.d("commitHairCheck jsonParams--->" + jsonObject);

        RetrofitClient.requestHandler(ApiHelper.getApiInstance(ApiUrls.shopHost).getCommonPOSTNet(url,jsonObject))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("commitHairCheck response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("commitHairCheck response--->" + data);
                        // The response is only logged; callers receive null.
                        callback.onSuccess(null);

                    }

                });
    }

    public static void getCurrentOrder(Context context, String customerId, final ResultCallback<LastServiceBean> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        // customerId goes into the query string and the request uses the default instance, not the
        // shop host.
        String url = "/order/getCustmrLastOrderCfm" +"?customerId="+customerId;
        Logger.d("getCurrentOrder url--->" + ApiUrls.apiHost+url);

        RetrofitClient.requestHandler(ApiHelper.getApiInstance().getCommonGETNet(url))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("getCurrentOrder response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("getCurrentOrder response--->" + data);
                        // The whole response, not just result, is mapped to LastServiceBean, so
                        // its success flag and retMsg can be read.
                        LastServiceBean bean = JSON.toJavaObject((JSONObject) data,LastServiceBean.class);
                        // A null bean fails with error_00f0 and a false success flag fails with
                        // the server's retMsg; on success with a null result a fresh empty bean is
                        // passed in place of the parsed one, so callers always get a non-null
                        // bean.
                        if (bean != null) {
                            if(bean.isSuccess()) {
                                callback.onSuccess(bean.getResult()==null?new LastServiceBean():bean);
                            } else callback.onFailed(bean.getRetMsg());
                        } else callback.onFailed(context.getString(R.string.error_00f0));

                    }
                });
    }

    public static void getFileLastDetailNew(Context context, int type, String recordId, String craftsmanId, String orderId,String mobile, final ResultCallback<CustomerFileNewBean> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }

        String url ;
        // Type 1 fetches one register record by recordId; any other type queries check questions
        // by craftsman, where a null or empty orderId or mobile is sent as an empty value, so
        // craftsmanId c1 with neither gives ?craftsmanId=c1&orderId=&mobile=&source=1.
        if(type == 1) {
            url = "/user/haircare/craftsmanCheck/viewRegisterRecord" +"?id="+recordId;
        }else{
            url = "/user/haircare/craftsmanCheck/queryCheckQuestions" +"?craftsmanId="+craftsmanId+"&orderId="+(TextUtils.isEmpty(orderId)?"":orderId)+"&mobile="+(TextUtils.isEmpty(mobile)?"":mobile)+"&source=1";
        }

        Logger.d("getFileLastDetailNew url--->" + ApiUrls.shopHost+url);

        // Both branches use the shop host, so only the path and query differ between types.
        RetrofitClient.requestHandler(ApiHelper.getApiInstance(ApiUrls.shopHost).getCommonGETNet(url))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("getFileLastDetailNew response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("getFileLastDetailNew response--->" + data);
                        // The response is mapped and split into success or failure the same way as
                        // in getCurrentOrder, with a fresh CustomerFileNewBean standing in when
                        // result is null.
                        CustomerFileNewBean bean = JSON.toJavaObject((JSONObject) data,CustomerFileNewBean.class);
                        if (bean != null) {
                            if(bean.isSuccess()) {
                                callback.onSuccess(bean.getResult()==null?new CustomerFileNewBean():bean);
                            } else callback.onFailed(bean.getRetMsg());
                        } else callback.onFailed(context.getString(R.string.error_00f0));

                    }
                });
    }

    public static void getFileDetail(Context context, String uid, final ResultCallback<CustomerFileMainBean> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        // The uid is sent in the query string on the default instance, which the log prints as
        // ApiUrls.apiHost.
        String url = "/base/customerPreference/getCustomerPreferenceDetailByUid" +"?uid="+uid;
        Logger.d("getFileDetail url--->" + ApiUrls.apiHost+url);

        RetrofitClient.requestHandler(ApiHelper.getApiInstance().getCommonGETNet(url))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("getFileDetail response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("getFileDetail response--->" + data);
                        // The response is mapped and split the same way as in getCurrentOrder,
                        // with a fresh CustomerFileMainBean standing in when result is null.
                        CustomerFileMainBean bean = JSON.toJavaObject((JSONObject) data,CustomerFileMainBean.class);
                        if (bean != null) {
                            if(bean.isSuccess()) {
                                callback.onSuccess(bean.getResult()==null?new CustomerFileMainBean():bean);
                            } else callback.onFailed(bean.getRetMsg());
                        } else callback.onFailed(context.getString(R.string.error_00f0));

                    }
                });
    }

    public static void commitCustomerFile(Context context, CommitFileModule commitModule, final ResultCallback<JSONObject> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        String url = "/base/customerPreference/addCustomerPreference" ;
        Logger.d("commitCustomerFile url--->" + ApiUrls.apiHost+url);
        // JSON.toJSON turns the module into a fastjson tree, and toString followed by parseObject
        // turns that into the JSONObject the POST helper takes; the body holds whatever properties
        // fastjson serializes from CommitFileModule.
        JSONObject jsonParams = JSON.parseObject(JSON.toJSON(commitModule).toString());
        Logger.d("commitCustomerFile jsonParams--->" + jsonParams);

        RetrofitClient.requestHandler(ApiHelper.getApiInstance().getCommonPOSTNet(url,jsonParams))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("commitCustomerFile response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("commitCustomerFile response--->" + data);
                        // The response is only logged; callers receive null.
                        callback.onSuccess(null);

                    }

                });
    }

    public static void getFileHistoryList(Context context, String uid, int pageNum, int app, final ResultCallback<FileEditHistoryBean> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        // app comes from the argument here, whereas getHairHistoryList reads it from the stored
        // storeDateType; uid u1, page 1 and app 2 give ?uid=u1&pageNum=1&pageSize=8&app=2.
        String url = "/base/customerPreference/getCustomerPreferenceHistoryByUid" +"?uid="+uid+"&pageNum="+pageNum+"&pageSize="+ 8+"&app="+app;
        Logger.d("getFileHistoryList url--->" + ApiUrls.apiHost+url);

        RetrofitClient.requestHandler(ApiHelper.getApiInstance().getCommonGETNet(url))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("getFileHistoryList response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("getFileHistoryList response--->" + data);
                        // The response is mapped and split the same way as in getCurrentOrder,
                        // with a fresh FileEditHistoryBean standing in when result is null.
                        FileEditHistoryBean bean = JSON.toJavaObject((JSONObject) data,FileEditHistoryBean.class);
                        if (bean != null) {
                            if(bean.isSuccess()) {
                                callback.onSuccess(bean.getResult()==null?new FileEditHistoryBean():bean);
                            } else callback.onFailed(bean.getRetMsg());
                        } else callback.onFailed(context.getString(R.string.error_00f0));

                    }
                });
    }

    public static void getHairHistoryList(Context context, String uid, int pageNum, int type, final ResultCallback<HairHistoryBean> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }
        // Type 1 selects the historical hairstyle list and any other value the per-uid hairstyle
        // list; both take the same query, with page size 8 and app read from the stored
        // storeDateType rather than from an argument.
        String url = (type==1? "/base/customerHairstyle/historicalHairstyle":
                "/base/customerHairstyle/getCustomerHairstyleListByUid") +"?uid="+uid+"&pageNum="+pageNum+"&pageSize="+ 8+"&app="+ PreferenceUtils.getInt("storeDateType");
        Logger.d("getHairHistoryList url--->" + ApiUrls.apiHost+url);

        RetrofitClient.requestHandler(ApiHelper.getApiInstance().getCommonGETNet(url))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("getHairHistoryList response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("getHairHistoryList response--->" + data);
                        // The response is mapped and split the same way as in getCurrentOrder,
                        // with a fresh HairHistoryBean standing in when result is null.
                        HairHistoryBean bean = JSON.toJavaObject((JSONObject) data,HairHistoryBean.class);
                        if (bean != null) {
                            if(bean.isSuccess()) {
                                callback.onSuccess(bean.getResult()==null?new HairHistoryBean():bean);
                            } else callback.onFailed(bean.getRetMsg());
                        } else callback.onFailed(context.getString(R.string.error_00f0));

                    }
                });
    }

    public static void getFileLastDetail(Context context, String uid, int app, final ResultCallback<CustomerFileBean> callback) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (callback != null)
                callback.onFailed(context.getString(R.string.error_008a));
            return;
        }

        String url;
        // An app value below 3 asks for the preference labels by uid and app; 3 or more uses
        // queryCheckQuestions with no query string, so uid and app are not sent in that case.
        if(app<3) {
            url = "/base/customerPreference/getCustomerPreferenceLabelByUid" + "?uid=" + uid+"&app="+ app;
        }else{
            url = "/user/haircare/craftsmanCheck/queryCheckQuestions";
        }

        Logger.d("getFileLastDetail url--->" + (app<3?ApiUrls.apiHost:ApiUrls.shopHost)+url);

        // The host repeats the app<3 test used for the path, so path and host always change
        // together: app 2 goes to ApiUrls.apiHost and app 3 to ApiUrls.shopHost.
        RetrofitClient.requestHandler(ApiHelper.getApiInstance(app<3?ApiUrls.apiHost:ApiUrls.shopHost).getCommonGETNet(url))
                .subscribe(new HttpResultObserver<Object>() {

                    @Override
                    protected void onFailure(String data) {
                        Logger.d("getFileLastDetail response fail--->" + data);
                        callback.onFailed(data);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Logger.d("getFileLastDetail response--->" + data);
                        // The response is mapped and split the same way as in getCurrentOrder,
                        // with a fresh CustomerFileBean standing in when result is null.
                        CustomerFileBean bean = JSON.toJavaObject((JSONObject) data,CustomerFileBean.class);
                        if (bean != null) {
                            if(bean.isSuccess()) {
                                callback.onSuccess(bean.getResult()==null?new CustomerFileBean():bean);
                            } else callback.onFailed(bean.getRetMsg());
                        } else callback.onFailed(context.getString(R.string.error_00f0));

                    }
                });
    }


}
