/*
 * Requests one page of service orders for a month and store, optionally narrowed to a craftsman.
 * It hands the resulting list or error message to the attached view callback.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order.presenter;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.callback.ServiceOrderListCallback;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderListPresenter extends PresenterHolder<ServiceOrderListCallback> {
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * 查询服务单列表
     *
     * @param storeId 门店id
     * @param dateMonth 统计月份
     * @param craftsmanId 匠人id，为空时不传
     * @param type 类型
     * @param pageSize 每页数量
     * @param pageNum 页码
     *
     */
    public void queryServiceOrderList(String dateMonth, String storeId, String craftsmanId, int type, int pageNum, int pageSize) {
        // Arguments arrive as dateMonth, storeId, craftsmanId, type, pageNum, pageSize, which
        // differs from the order the Javadoc lists them, so callers must follow the signature.
        Map<String, Object> params = new HashMap<>();

        params.put("dateMonth", dateMonth);
        params.put("storeId", storeId);
        // TextUtils.isEmpty covers both null and "", so the craftsmanId key is left out entirely
        // rather than sent empty.
        if (!TextUtils.isEmpty(craftsmanId)) {
            params.put("craftsmanId", craftsmanId);
        }
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        api.queryServiceOrderList(params, new HttpResultObserver<BaseModel<List<ServiceOrderInfo>>>() {
            @Override
            protected void onFailure(String msg) {
                // When no view callback is held, the failure message is dropped.
                if(view != null){
                    view.queryServiceOrderListFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<ServiceOrderInfo>> result) {
                if(view != null){
                    // getResult is forwarded unchecked, so the view must accept a null list.
                    view.queryServiceOrderListSucc(result.getResult());
                }
            }
        });
    }
}
