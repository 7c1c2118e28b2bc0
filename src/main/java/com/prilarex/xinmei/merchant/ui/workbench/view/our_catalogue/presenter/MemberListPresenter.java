/*
 * Searches a store's members by keyword and hands the matches to the attached MemberView.
 * getUserListKeyword builds the request map and sends it through the shared MerchantApi. The
 * HttpResultObserver callbacks then pass either the result list or the failure message to the
 * view.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.view.MemberView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberListPresenter extends PresenterHolder<MemberView> {
    /**
     * One client per presenter, built against ApiUrls.apiHost and reused for every search.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    public void getUserListKeyword(String storeId, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        // The keyword is sent under the mobile key, so the search text goes to the server as the
        // mobile field.
        map.put("mobile", keyword);
        this.api.getUserListKeyword(map, new HttpResultObserver<BaseModel<List<UserInfo.UserInfoAlt>>>() {
            @Override
            protected void onFailure(String msg) {
                // Both callbacks check view first, so a response that arrives while no view is
                // attached is dropped instead of dereferencing null.
                if (MemberListPresenter.this.view != null) {
                    MemberListPresenter.this.view.getMemberInfoFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<UserInfo.UserInfoAlt>> data) {
                if (MemberListPresenter.this.view != null) {
                    MemberListPresenter.this.view.getMemberInfoSucc(data.getResult());
                }
            }
        });
    }
}
