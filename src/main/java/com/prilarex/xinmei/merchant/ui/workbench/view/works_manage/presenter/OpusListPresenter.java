/*
 * Fetches one page of works for the current store and employee, both read from saved preferences.
 * It hands the list to OpusListView together with the page number that was requested.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.presenter;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model.Opus;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views.OpusListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpusListPresenter extends PresenterHolder<OpusListView> {

    private final MerchantApi api;

    public OpusListPresenter() {
        this.api = new MerchantApi(ApiUrls.opHost);
    }

    /**
     * page is sent as pageNum unchanged, so the caller decides whether numbering starts at 0 or 1.
     */
    public void getWorksList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("empId", PreferenceUtils.getString("craftsmanId"));
        params.put("pageNum", page);
        // Every request asks for 8 items per page.
        params.put("pageSize", 8);
        api.getOpusListByEmpId(params, new HttpResultObserver<BaseModel<List<Opus>>>() {
            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.onFail(message);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<Opus>> response) {
                if (view != null) {
                    // Returning the requested page with the list lets the view tell a first-page
                    // reload from a later page, even when responses arrive out of order.
                    view.getWorksListSuccess(page, response.getResult());
                }
            }
        });
    }
}
