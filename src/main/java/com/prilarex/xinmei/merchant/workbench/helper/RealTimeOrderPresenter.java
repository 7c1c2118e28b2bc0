/*
 * Requests real-time order data for a store: a craftsman's live order list, and summary statistics
 * for one craftsman or for the whole store. Each method puts its parameters into a map, calls
 * MerchantApi, and passes the unwrapped result or the failure message to the view if one is
 * attached.
 */
package com.prilarex.xinmei.merchant.workbench.helper;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.model.CraftsmanStatisticsResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.OrderDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.RealTimeOrderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealTimeOrderPresenter extends PresenterHolder<RealTimeOrderView> {

    /**
     * Used by getRealTimeOrderStatistics; the order-list method builds its own instance with the
     * same host.
     */
    private MerchantApi api;
    public RealTimeOrderPresenter() {
        api = new MerchantApi(ApiUrls.apiHost);
    }

    /**
     * 查询技师实时订单
     * @param storeId  门店id
     * @param craftsmanId    技师id
     */
    public void getRealTimeOrderListForCraftsman(String storeId, String craftsmanId){
        Map<String,Object> params = new HashMap<>();
        // Both ids come from the caller and are put into the map as given, even when null or
        // empty.
        params.put("storeId",storeId);
        params.put("craftsmanId",craftsmanId);
        new MerchantApi(ApiUrls.apiHost).getRealTimeOrderListForCraftsman(params, new HttpResultObserver<BaseModel<List<OrderDetail>>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.getRealTimeOrderListForCraftsmanFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<OrderDetail>> regionBaseModel) {
                if (null != view) {
                    // The view gets the unwrapped list from getResult(), not the BaseModel.
                    view.getRealTimeOrderListForCraftsmanSucc(regionBaseModel.getResult());
                }
            }
        });
    }

    /**
     * 查询实时订单统计数据
     * @param craftsmanId 技师id，为空时查询整个门店
     */
    public void getRealTimeOrderStatistics(String craftsmanId) {
        Map<String, Object> parms = new HashMap<>();
        // Unlike the order-list call, the store id here comes from the stored storeId preference
        // rather than from an argument.
        parms.put("storeId", PreferenceUtils.getString("storeId"));
        // Null and empty craftsmanId both omit the key, so passing "" produces the same request as
        // passing null.
        if (!TextUtils.isEmpty(craftsmanId)) {
            parms.put("craftsmanId", craftsmanId);
        }
        api.getRealTimeOrderStatistics(parms, new HttpResultObserver<BaseModel<CraftsmanStatisticsResult>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.getRealTimeOrderStatisticsFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<CraftsmanStatisticsResult> regionBaseModel) {
                if (null != view) {
                    view.getRealTimeOrderStatisticsSucc(regionBaseModel.getResult());
                }
            }
        });
    }
}
