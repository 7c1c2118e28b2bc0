/*
 * Reads and updates assistant subscription settings for an employee or for the store. Both methods
 * build the same base parameter map: accountId only for a non-empty empId, jobLevel from helpType,
 * and storeId from the stored preference. Each then calls the matching MerchantApi endpoint and
 * forwards the outcome to the attached view.
 */
package com.prilarex.xinmei.merchant.workbench.helper;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelpResult;
import com.prilarex.xinmei.merchant.ui.workbench.view.HelperSubscribeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelperSubscribePresenter extends PresenterHolder<HelperSubscribeView> {

    private MerchantApi api;



    public HelperSubscribePresenter() {
        api = new MerchantApi(ApiUrls.apiHost);
    }

    /**
     * 查询小助手订阅设置
     * */
    public void getHelperSubscribe(String empId, int helpType){
        Map<String,Object> param = new HashMap<>();
        // TextUtils.isEmpty treats null and an empty string alike, so in either case accountId is
        // left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(empId)){
            param.put("accountId",empId);
        }
        param.put("jobLevel",helpType);
        param.put("storeId",PreferenceUtils.getString("storeId"));
        api.getHelperSubscribe(param, new HttpResultObserver<BaseModel<List<HelpResult.HelpEntry>>>() {
            @Override
            protected void onSuccess(BaseModel<List<HelpResult.HelpEntry>> dataBaseModel) {
                if(view!=null){
                    // The whole BaseModel is passed on, not just its result, so the view sees the
                    // response wrapper itself.
                    view.helperSubscribeSuccess(dataBaseModel);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null){
                    view.helperSubscribeFail(msg);
                }
            }
        });
    }
    /**
     * 修改小助手订阅设置
     * */
    public void helperSubscribeChange(String empId,
                                      String helperId,
                                      int helpType,
                                      int status,final boolean compoundButtonb) {
        // compoundButtonb is never sent to the server; it is final so the success callback can
        // capture it and hand it back to the view unchanged.
        Map<String,Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(empId)){
            param.put("accountId",empId);
        }
        param.put("helperId",helperId);
        param.put("jobLevel",helpType);
        param.put("status",status);
        param.put("storeId",PreferenceUtils.getString("storeId"));
        api.helperSubscribeChange(param, new HttpResultObserver<BaseModel<Boolean>>() {
            @Override
            protected void onSuccess(BaseModel<Boolean> dataBaseModel) {
                if(view!=null){
                    view.helperSubscribeChangeSuccess(dataBaseModel,compoundButtonb);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if(view!=null){
                    // The failure callback receives only the message, without compoundButtonb.
                    view.helperSubscribeChangeFail(msg);
                }
            }
        });

    }

}
