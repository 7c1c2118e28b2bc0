/*
 * Sends the user's chosen workbench menu ids to the server and reports the outcome to the attached
 * DiyMenusView. The account and store ids are read from saved preferences at call time, not at
 * construction. Both callbacks do nothing when no view is attached.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.presenter;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views.DiyMenusView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiyMenuPresenter extends PresenterHolder<DiyMenusView> {

    private final MerchantApi api;

    public DiyMenuPresenter() {
        this.api = new MerchantApi(ApiUrls.opHost);
    }

    /**
     * 设置diy菜单
     */
    public void saveWorkbenchDIYMenus(List<Integer> ids) {
        // The ids list goes into the request map as passed, so its order and any duplicates are
        // kept; accountId takes the stored craftsmanId value.
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", PreferenceUtils.getString("craftsmanId"));
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("ids", ids);
        api.saveWorkbenchDIYMenus(params, new HttpResultObserver<BaseModel<Boolean>>() {
            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.saveWorkbenchDIYMenusFail(message);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Boolean> response) {
                if (view != null) {
                    // Forwards the Boolean result unchanged; the view decides how to treat false.
                    view.saveWorkbenchDIYMenusSuccess(response.getResult());
                }
            }
        });
    }
}
