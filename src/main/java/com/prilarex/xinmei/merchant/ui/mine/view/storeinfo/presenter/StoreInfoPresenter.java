/*
 * Loads one store's details over the network and passes the outcome to the attached view.
 * getStoreDetailsInfo sends the store id as the storeId parameter through MerchantApi. The
 * anonymous HttpResultObserver sends failures to getStoreDetailsInfoFail and successes to
 * getStoreDetailsInfoSucc with the unwrapped result.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.contract.StoreInfoView;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.bean.StoreDetailsInfo;

import java.util.HashMap;
import java.util.Map;

public class StoreInfoPresenter extends PresenterHolder<StoreInfoView> {
    /**
     * Each presenter has its own API client, built for the configured API host.
     */
    private final MerchantApi merchantApi = new MerchantApi(ApiUrls.API_HOST);

    public void getStoreDetailsInfo(String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        this.merchantApi.getStoreDetailsInfo(params, new HttpResultObserver<BaseModel<StoreDetailsInfo>>() {
            @Override
            protected void onFailure(String tip) {
                // The view may be detached by the time the response arrives, so each callback
                // checks it first and drops the result when it is null.
                if (StoreInfoPresenter.this.view != null)
                    StoreInfoPresenter.this.view.getStoreDetailsInfoFail(tip);
            }

            @Override
            protected void onSuccess(BaseModel<StoreDetailsInfo> result) {
                if (StoreInfoPresenter.this.view != null) {
                    StoreInfoPresenter.this.view.getStoreDetailsInfoSucc(result.getResult());
                }
            }
        });
    }

}
