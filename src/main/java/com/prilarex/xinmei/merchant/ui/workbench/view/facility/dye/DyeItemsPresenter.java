/*
 * Loads the devices for the stored store id and hands the DeviceInfo list, or the failure message,
 * to a DyeItemsView. Whether the request carries a craftsman id depends on the stored role type.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.DyeItemsView;

import java.util.List;

public class DyeItemsPresenter extends PresenterHolder<DyeItemsView> {

    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    public void queryDyeItemsByStoreId() {
        int roleType = PreferenceUtils.getInt("roleType");
        // TextUtils.isEmpty treats null and the empty string alike, so a missing craftsmanId
        // becomes "" instead of null.
        String craftsmanId = TextUtils.isEmpty(PreferenceUtils.getString("craftsmanId")) ? "" : PreferenceUtils.getString("craftsmanId");

        // When roleType is -1, an empty string is sent in place of the craftsman id, whatever
        // value is stored.
        repository.queryDyeItemsByStoreId(PreferenceUtils.getString("storeId"), roleType != -1 ? craftsmanId : "", new HttpResultObserver<BaseModel<List<DeviceInfo>>>() {
            @Override
            protected void onFailure(String msg) {
                if(view != null) view.dyeItemsFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<List<DeviceInfo>> data) {
                if(view != null) view.dyeItemsSucc(data.getResult());
            }
        });
    }

}
