/*
 * Searches the current store's customers by keyword, one page at a time, and hands each page to a
 * UserListView. The store comes from saved preferences rather than from the caller, so the search
 * follows whatever store id is stored when the call is made.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.UserListView;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSearchPresenter extends PresenterHolder<UserListView> {
    private final MerchantApi api;

    public UserSearchPresenter() {
        api = new MerchantApi(ApiUrls.API_HOST);
    }

    public void getUserListInfoByKeyWord(int pageNum, String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The keyword is sent even when null or empty; no trimming or empty check happens here.
        params.put("keyWord", key);
        // The page size is fixed at 8, so callers page only by pageNum.
        params.put("pageSize", 8);
        // storeId is read from preferences on every call, so a store switch takes effect on the
        // next search without recreating the presenter.
        params.put("storeId", PreferenceUtils.getString("storeId"));

        api.getUserListInfoByKeyWord(params, new HttpResultObserver<BaseModel<List<CustomerBean>>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    // Failures go to the view's generic fail callback, and nothing is called when
                    // no view is attached.
                    view.fail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<CustomerBean>> listBaseModel) {
                if (view != null) {
                    view.getUserListSuccess(listBaseModel.getResult());
                }
            }
        });
    }
}
