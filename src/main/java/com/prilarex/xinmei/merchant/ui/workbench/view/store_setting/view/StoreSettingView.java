/*
 * Screen contract for store settings, with paired success and failure callbacks for loading and
 * saving store info, listing available banners, uploading a photo, checking in-service orders,
 * saving a banner and listing stores. It extends CommonStoreListView and redeclares two inherited
 * store-list callbacks.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view;

import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.CraftsmanQueue;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreSetting;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreTemplate;

import java.util.List;

public interface StoreSettingView extends CommonStoreListView {
    void getStoreInfoSucc(StoreSetting result);

    void getStoreInfoSuccFail(String errorMsg);

    void saveStoreSettingSucc();

    void saveStoreSettingFail(String message);

    void getAvailableStoreBannersSucc(List<StoreTemplate> storeTemplateList);

    void getAvailableStoreBannersFail(String message);

    void uploadPhotoFileSucc(String path);

    void uploadPhotoFileFail(String errMsg);

    void inServiceOrdersFail(String message);

    /**
     * Passes suspendType and suspendContent back so the screen can act on the same selection
     * that started the request.
     */
    void inServiceOrdersSucc(List<CraftsmanQueue> result, int suspendType, String suspendContent);

    /**
     * Single callback with no failure counterpart, carrying a check state and a list of info
     * strings.
     */
    void getCashierConditionCheck(int checkState, List<String> checkInfo);

    void saveStoreBannerSucc(Object result);

    void saveStoreBannerFail(String message);

    @Override
    void getCommonStoreListFail(String message);

    @Override
    void getCommonStoreListSucc(List<PickerItem> stores);
}
