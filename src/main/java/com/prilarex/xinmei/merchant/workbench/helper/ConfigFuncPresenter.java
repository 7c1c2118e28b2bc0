/*
 * Fetches a store's configuration function groups for the list view: getConfigFunc passes type and
 * storeId unchanged to MerchantApi, and the observer hands either the unwrapped result list or the
 * failure message to the view.
 */
package com.prilarex.xinmei.merchant.workbench.helper;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.model.CommissionPlanGroup;
import com.prilarex.xinmei.merchant.ui.workbench.view.PypttoolListView;

import java.util.List;

public class ConfigFuncPresenter extends PresenterHolder<PypttoolListView> {
    /**
     * Built once in the constructor against ApiUrls.apiHost and reused for every request.
     */
    private MerchantApi api;


    public ConfigFuncPresenter() {
        api = new MerchantApi(ApiUrls.apiHost);
    }

    /**
     * 查询设置模块
     * */
    public void getConfigFunc(int type,String storeId){
        api.getConfigFunc(type,storeId, new HttpResultObserver<BaseModel<List<CommissionPlanGroup>>>() {
            @Override
            protected void onSuccess(BaseModel<List<CommissionPlanGroup>> dataBaseModel) {
                // The view is read only when the response arrives, so if it is null by then the
                // result is dropped without any callback.
                if (view!=null){
                    view.getConfigFuncSucc(dataBaseModel.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null){
                    view.getConfigFuncFail(msg);
                }
            }
        });
    }
}
