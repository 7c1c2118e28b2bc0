/*
 * Saves a store's banner settings: the seven arguments become keys of one map sent through
 * MerchantApi.saveStoreBanner, and the outcome goes to a SaveStoreBannerView.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.SaveStoreBannerView;

import java.util.HashMap;
import java.util.Map;

public class StoreBannerPresenter extends PresenterHolder<SaveStoreBannerView> {
    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    /**
     * 保存门店横幅
     */
    public void saveStoreBanner(String bannerPic, String managerId, String managerMobile,
                                String managerName, String storeId, String storeName,
                                String templateId) {
        // Every argument is put as given, so a null argument still appears in the map as a key
        // with a null value, which HashMap allows.
        Map<String, Object> params = new HashMap<>();
        params.put("bannerPic", bannerPic);
        params.put("managerId", managerId);
        params.put("managerMobile", managerMobile);
        params.put("managerName", managerName);
        params.put("storeId", storeId);
        params.put("storeName", storeName);
        params.put("templateId", templateId);
        repository.saveStoreBanner(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> result) {
                if (view != null) {
                    // The view gets the raw result, typed Object and not inspected here.
                    view.saveStoreBannerSucc(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Same map and callbacks as StoreSettingPresenter.saveStoreBanner, so both screens
                // send identical requests.
                if (view != null) {
                    view.saveStoreBannerFail(msg);
                }
            }
        });
    }
}
