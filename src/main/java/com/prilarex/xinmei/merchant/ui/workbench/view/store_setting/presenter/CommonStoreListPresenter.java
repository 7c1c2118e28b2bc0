/*
 * Loads the stores for an account, converts each StoreInfo into a PickerItem carrying the store's
 * name, id, address and version type, and hands the list to a CommonStoreListView.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.CommonStoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用型Paresent
 */
public class CommonStoreListPresenter extends PresenterHolder<CommonStoreListView> {
    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    /**
     * 获取门店列表
     */
    public void getStoreList(String accountId) {
        repository.getStoreList(accountId, new HttpResultObserver<BaseModel<List<StoreInfo>>>() {
            @Override
            protected void onSuccess(BaseModel<List<StoreInfo>> result) {
                // The list is created before the null check, so a null or empty result still
                // reaches the view as an empty list rather than null.
                List<PickerItem> pickerItems = new ArrayList<>();
                List<StoreInfo> storeInfoList = result.getResult();
                if (storeInfoList != null && !storeInfoList.isEmpty()) {
                    for (int i = 0; i < storeInfoList.size(); i++) {
                        PickerItem item = new PickerItem();
                        item.setName(storeInfoList.get(i).getStoreName());
                        // Items keep the server's order; unlike the picker list built in
                        // StoreSettingPresenter, address and version type are copied as well.
                        item.setVal(storeInfoList.get(i).getStoreId());
                        item.setStoreAddress(storeInfoList.get(i).getStoreAddress());
                        item.setVersionType(storeInfoList.get(i).getVersionType());
                        pickerItems.add(item);
                    }
                }
                if (view != null) {
                    view.getCommonStoreListSucc(pickerItems);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Failures go to a separate view method, so the success method never receives an
                // error message.
                if (view != null) {
                    view.getCommonStoreListFail(msg);
                }
            }
        });
    }

}
