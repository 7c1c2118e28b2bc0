/*
 * Loads the data behind the service order statistics: the account's store list, converted to
 * picker entries, and the order count and total for a month, store, optional craftsman and type.
 * Each request reports to the attached view through a success or failure callback. When no view is
 * held, the result is dropped.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order.presenter;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.callback.ServiceOrderNumCallback;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderStatsPresenter extends PresenterHolder<ServiceOrderNumCallback> {
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * 获取门店列表
     */
    public void getStoreList(String accountId) {
        // Loads the stores of the given account and turns them into picker entries for the view.
        api.getStoreList(accountId, new HttpResultObserver<BaseModel<List<StoreInfo>>>() {
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.getCommonStoreListFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<StoreInfo>> baseModel) {
                // The list is built before the null check, so the view receives an empty list
                // rather than null when the server returns no stores.
                List<PickerItem> list = new ArrayList<>();
                List<StoreInfo> storeList = baseModel.getResult();
                if(storeList != null && !storeList.isEmpty()) {
                    // Each store becomes one PickerItem in server order, with its name as the
                    // label and its id as the value; for example, two stores give two items.
                    for (int i = 0; i < storeList.size(); i++) {
                        PickerItem pickerItem = new PickerItem();
                        pickerItem.setName(storeList.get(i).getStoreName());
                        pickerItem.setVal(storeList.get(i).getStoreId());
                        list.add(pickerItem);
                    }
                }

                if(view != null){
                    view.getCommonStoreListSucc(list);
                }
            }
        });
    }

    /**
     * 查询服务单数量和总金额
     *
     * @param storeId 门店id
     * @param dateMonth 统计月份
     * @param craftsmanId 匠人id，为空时不传
     * @param type 类型
     */
    public void queryServiceOrderNum(String dateMonth, String storeId, String craftsmanId, int type) {
        // Uses the same filters as the list query, without paging; dateMonth comes before storeId
        // in the signature, unlike the Javadoc order.
        Map<String, Object> params = new HashMap<>();

        params.put("dateMonth", dateMonth);
        params.put("storeId", storeId);
        // A null or empty craftsmanId omits the key rather than sending an empty value.
        if (!TextUtils.isEmpty(craftsmanId)) {
            params.put("craftsmanId", craftsmanId);
        }
        params.put("type", type);

        api.queryServiceOrderNum(params, new HttpResultObserver<BaseModel<ServiceOrderStats>>() {
            @Override
            protected void onFailure(String msg) {
                if(view != null){
                    view.queryServiceOrderNumFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<ServiceOrderStats> result) {
                if(view != null){
                    // The stats object is passed on unchecked, so the view must handle a null
                    // result.
                    view.queryServiceOrderNumSucc(result.getResult());
                }
            }
        });
    }
}
