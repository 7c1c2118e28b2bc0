/*
 * Fetches card income lists and saves employee commission assignments for an order, relaying each
 * outcome to the attached CardOrderListView. The three income queries differ only in which
 * MerchantApi endpoint they call, and all of them report through the same getOrderDatasSuccess and
 * getOrderDatasFail pair, so the view cannot tell which query answered. The commission update
 * builds its request body from a ProcessItem and reports through updateSuccess and updateFail.
 * Every callback checks the inherited view field first, so a response that arrives after the view
 * is detached is dropped.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_income;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_order.page.CardOrderListView;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.model.OrderIncome;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardIncomePresenter extends PresenterHolder<CardOrderListView> {

    /**
     * One API client, built against ApiUrls.apiHost in the constructor and shared by every request
     * this presenter sends.
     */
    private final MerchantApi cardApi;

    public CardIncomePresenter() {
        cardApi = new MerchantApi(ApiUrls.apiHost);
    }

    /**
     * 加载订单数据
     *
     * @param params 参数map
     */
    public void loadOrderDatas(Map<String, Object> params) {
        // The caller's map is passed through unchanged, so paging or filter keys must already be
        // in it.
        cardApi.queryMemberCardIncome(params, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                // view comes from PresenterHolder and may be null once detached; the result is
                // then discarded.
                if (view != null) {
                    view.getOrderDatasSuccess(result.getResult());
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.getOrderDatasFail(errorMsg);
                }
            }
        });
    }

    /**
     * 加载订单数据
     *
     * @param params 参数map
     */
    public void loadSecondOrderDatas(Map<String, Object> params) {
        // Uses the same view callbacks as loadOrderDatas, so the view receives this list exactly
        // as it would the first one.
        cardApi.querySecondCardIncome(params, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                if (view != null) {
                    view.getOrderDatasSuccess(result.getResult());
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.getOrderDatasFail(errorMsg);
                }
            }
        });
    }

    /**
     * 查询特权卡收益
     *
     * @param params 参数map
     */
    public void queryPrivilegeCardIncome(Map<String, Object> params) {
        // Again the same success and failure callbacks; only the endpoint differs from the two
        // loaders above.
        cardApi.queryPrivilegeCardIncome(params, new HttpResultObserver<BaseModel<List<OrderIncome>>>() {
            @Override
            protected void onSuccess(BaseModel<List<OrderIncome>> result) {
                if (view != null) {
                    view.getOrderDatasSuccess(result.getResult());
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.getOrderDatasFail(errorMsg);
                }
            }
        });
    }

    /**
     * 更新订单服务员工提成信息
     */
    public void updateGoodsOrderEmployeePercent(String id, int type, ProcessItem processItem) {
        // The request body holds goodsOrderId, type and dtoList, with one dtoList entry per
        // process that has an employee.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsOrderId", id);//订单id
        params.put("type", type);
        JSONArray processList = new JSONArray();
        for (ProcessItem.PercentProcess process : processItem.getPercentProcessList()) {
            // Processes with no employee are skipped; for example, two processes where one has a
            // blank employeeId give a dtoList with one object, and none assigned gives an empty
            // dtoList.
            if (TextUtils.isEmpty(process.getEmployeeId())) {
                continue;
            }
            JSONObject processBean = new JSONObject();

            processBean.put("employeeId", process.getEmployeeId());
            // percentId and percentName come from the parent item and repeat in every entry; only
            // employeeId and percentProcessId vary per process.
            processBean.put("percentId", processItem.getId());
            processBean.put("percentName", processItem.getName());
            processBean.put("percentProcessId", process.getProcessId());
            processList.add(processBean);
        }
        params.put("dtoList", processList);

        cardApi.updateGoodsOrderEmployeePercent(params, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> result) {
                if (view != null) {
                    // The view receives the server's string result as it came back.
                    view.updateSuccess(result.getResult());
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) {
                    view.updateFail(errorMsg);
                }
            }
        });
    }
}
