/*
 * Presenter for delivery orders. It sends list, commission and status requests through MerchantApi
 * and reports each result to the attached OrderListView. Every request builds its parameters,
 * calls the API with an HttpResultObserver, and forwards success or failure to a view method. Each
 * callback first checks that the view is still present, since the response can return after the
 * view is detached.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.order;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.view.OrderListView;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外送订单
 */
public class DeliveryOrderPresenter extends PresenterHolder<OrderListView> {
    /**
     * Each presenter instance creates its own API client bound to the configured host.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * 获取订单列表
     */
    public void getDeliveryOrderList(int pageNum, int[] status) {
        // The list request always asks for 8 orders per page with counted set to false. The store
        // comes from the storeId saved in preferences, so that value must be stored before this is
        // called.
        Map<String, Object> params = new HashMap<>();
        params.put("counted", false);
        params.put("pageSize", 8);
        params.put("storeId", PreferenceUtils.getString("storeId"));
        // The status array is sent as one parameter, so several statuses can be requested in a
        // single page query.
        params.put("status", status);
        params.put("pageNum", pageNum);
        api.getDeliveryOrderList(params, new HttpResultObserver<BaseModel<List<OrderModel>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.fail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<OrderModel>> model) {
                if (view != null) {
                    // The requested page number is passed back with the result so the view can
                    // tell which page the data belongs to.
                    view.getOrderListSuccess(pageNum, model.getResult());
                }
            }
        });
    }

    /**
     * 提成分配
     */
    public void updateGoodsOrderEmployeePercent(String goodsOrderId, String goodsId, ProcessItem percentModel) {
        // type is fixed at 0 for this call. The whole assignment goes in one request with the
        // entries under dtoList.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsOrderId", goodsOrderId);
        params.put("type", 0);
        JSONArray jsonArr = new JSONArray();
        for (ProcessItem.PercentProcess item : percentModel.getPercentProcessList()) {
            // Processes with an empty employee id are skipped, so only steps that have an assigned
            // employee are sent. If none are assigned, dtoList is empty and the request is still
            // made.
            if (!TextUtils.isEmpty(item.getEmployeeId())) {
                JSONObject obj = new JSONObject();
                obj.put("employeeId", item.getEmployeeId());
                // Every entry repeats the percent scheme's id and name from percentModel. Each
                // entry adds its own employee and process id, all tied to the same goodsId.
                obj.put("percentId", percentModel.getId());
                obj.put("percentName", percentModel.getName());
                obj.put("goodsId", goodsId);
                obj.put("percentProcessId", item.getProcessId());
                jsonArr.add(obj);
            }
        }
        params.put("dtoList", jsonArr);

        api.updateGoodsOrderEmployeePercent(params, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.fail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                if (view != null) {
                    view.setAmortizationSuccess();
                }
            }
        });
    }

    /**
     * 修改订单状态
     */
    public void updateOrderStatus(String orderId, int status) {
        // Status changes use their own failure callback, updateStatusFail, rather than the general
        // fail used by the other requests. The view can then handle a failed status change apart
        // from a failed load.
        api.updateDeliveryOrderStatus(orderId, status, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.updateStatusFail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                if (view != null) {
                    view.updateStatusSuccess();
                }
            }
        });
    }
}
