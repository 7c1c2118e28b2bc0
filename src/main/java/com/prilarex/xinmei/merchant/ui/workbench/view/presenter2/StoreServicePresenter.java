/*
 * Loads the service projects of one store, filtered by a type number, and passes them to a
 * StoreServiceProjectView. The request map goes to MerchantApi with an observer that forwards
 * either the list or the failure message while a view is attached.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.presenter2;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.RelevanceStaffModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StoreServiceProjectView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreServicePresenter extends PresenterHolder<StoreServiceProjectView> {
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * 店铺项目
     * */
    public void getStoreServiceProject(String storeId, int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("storeId", storeId);
        // The type argument is sent under the plural key types, as a single integer.
        param.put("types", type);
        api.getStoreServiceProject(param, new HttpResultObserver<BaseModel<List<RelevanceStaffModel>>>() {
            @Override
            protected void onSuccess(BaseModel<List<RelevanceStaffModel>> result) {
                if (view != null){
                    // The list is forwarded as returned, with no null or empty check.
                    view.getStoreServiceProjectSucc(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.getStoreServiceProjectFail(msg);
                }
            }
        });
    }
}
