/*
 * Backs the staff management screen with three backend calls: loading the stores for a picker,
 * loading the staff of one store, and switching a staff member on or off. Each method builds its
 * request and passes it to MerchantApi with a result observer. The observer reports success or the
 * failure message to the attached StaffManagementView and skips the callback when no view is
 * attached. Only the store call reshapes data; the other two pass the payload through, or pass
 * nothing.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.presenter2;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffManagementView;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffListPresenter extends PresenterHolder<StaffManagementView> {
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * 店铺下拉列表
     * */
    public void getStoreList(String storesId) {
        api.getStoreList(storesId, new HttpResultObserver<BaseModel<List<StoreInfo>>>() {
            @Override
            protected void onSuccess(BaseModel<List<StoreInfo>> result) {
                // Store records become picker entries, with the name taken from the store name and
                // the value from the store id, in server order; two stores give two items in the
                // same order.
                List<PickerItem> pickItems = new ArrayList<>();
                List<StoreInfo> storeInfo = result.getResult();
                // A null or empty payload is not treated as a failure: the view gets the success
                // callback with an empty list.
                if (storeInfo != null && !storeInfo.isEmpty()){
                    for (int i=0;i<storeInfo.size();i++){
                        PickerItem item = new PickerItem();
                        item.setName(storeInfo.get(i).getStoreName());
                        item.setVal(storeInfo.get(i).getStoreId());
                        pickItems.add(item);
                    }
                }
                if (view != null){
                    view.getCommonStoreListSucc(pickItems);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.getCommonStoreListFail(msg);
                }
            }
        });
    }

    /**
     * 获取员工管理列表
     * */
    public void getStaffMangmentList(String storeId) {
        api.getStaffMangmentList(storeId, new HttpResultObserver<BaseModel<List<StaffSummary>>>() {
            @Override
            protected void onSuccess(BaseModel<List<StaffSummary>> result) {
                if (view != null){
                    // The staff list is forwarded as returned, null included.
                    view.getStaffMangmentListSucc(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.getStaffMangmentListFail(msg);
                }
            }
        });
    }

    /**
     * 启用或禁用员工
     * */
    public void getUpDownStaff(String storeId, String employeeId, int state){
        // The state integer is sent unchanged under the state key, next to the store and employee
        // ids; the success callback carries no data back to the view.
        Map<String, Object> param = new HashMap<>();
        param.put("storeId" , storeId);
        param.put("employeeId", employeeId);
        param.put("state", state);
        api.getUpDownStaff(param, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> result) {
                if (view != null){
                    view.getUpDownStaffSucc();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.getUpDownStaffFail(msg);
                }
            }
        });
    }
}
