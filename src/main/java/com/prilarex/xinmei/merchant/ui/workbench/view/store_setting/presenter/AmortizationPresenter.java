/*
 * Builds request maps for commission-plan queries and sends them through one MerchantApi
 * repository bound to ApiUrls.apiHost, reporting each answer to the DiscountCallback view.
 * getAmortizationList loads the plans for an item, and getOrderPercentSelected loads the plan
 * already chosen on an order. getPercentAchievementAmount turns a chosen plan's process list into
 * a request for the amount. Each method is asynchronous and returns nothing; results come back
 * only through the view, and every callback skips the view when it is null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.order.model.PercentInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.DiscountCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmortizationPresenter extends PresenterHolder<DiscountCallback> {

    /**
     * One repository per presenter, built when the presenter is constructed with the
     * ApiUrls.apiHost value current at that moment.
     */
    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);


    /**
     * storeId is read from saved preferences rather than passed in; the three flags ask for
     * associated employee ids and employee info but not item info.
     */
    public void getAmortizationList(int percentType, String itemId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("storeId", PreferenceUtils.getString("storeId"));
        data.put("percentType", percentType);
        data.put("needAssociateEmpId", true);
        data.put("needAssociateItemInfo", false);
        data.put("needAssociateEmpInfo", true);
        data.put("itemId", itemId);
        repository.queryCommissionPlanList(data, new HttpResultObserver<BaseModel<List<ProcessItem>>>() {
            @Override
            protected void onSuccess(BaseModel<List<ProcessItem>> result) {
                if (view != null) {
                    view.getAmortizationListSuccess(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.fail(msg);
                }
            }
        });
    }

    /**
     * 获取订单已选提成方案
     */
    public void getOrderPercentSelected(int percentType, String itemId, String orderId, String percentId) {
        Map<String, Object> data = new HashMap<>();
        data.put("percentType", percentType);
        data.put("itemId", itemId);
        data.put("orderId", orderId);
        data.put("percentId", percentId);
        repository.getOrderPercentSelected(data, new HttpResultObserver<BaseModel<ProcessItem>>() {
            @Override
            protected void onSuccess(BaseModel<ProcessItem> result) {
                if (view != null) {
                    view.getOrderPercentSelected(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.fail(msg);
                }
            }
        });
    }

    /**
     * 获取提成金额，有订单号时按单项查询，否则按记录查询
     */
    public void getPercentAchievementAmount(String orderId, String itemId, int percentType, ProcessItem processItem) {
        // TextUtils.isEmpty is true for both null and "", so either one marks a record query:
        // orderId is then left out of the map and the record endpoint is called below.
        boolean isRecord = TextUtils.isEmpty(orderId);
        Map<String, Object> data = new HashMap<>();
        if (!isRecord) {
            data.put("orderId", orderId);
        }
        data.put("itemId", itemId);
        data.put("percentType", percentType);
        // processItem and its process list must both be non-null, since they are read here and in
        // the loop without checks.
        data.put("percentPlanId", processItem.getId());
        List<ProcessItem.PercentProcess> percentProcessList = processItem.getPercentProcessList();
        JSONArray jsonArray = new JSONArray();
        // Entries with an empty employeeId are skipped, so a plan with three processes of which
        // one has no employee sends an array of two objects.
        for (ProcessItem.PercentProcess percentProcess : percentProcessList) {
            String employeeId = percentProcess.getEmployeeId();
            if (!TextUtils.isEmpty(employeeId)) {
                JSONObject processItems = new JSONObject();
                processItems.put("employeeId", employeeId);
                processItems.put("isEarmark", percentProcess.getIsEarmark());
                processItems.put("isMain", percentProcess.getIsMain());
                processItems.put("percentProcessId", percentProcess.getProcessId());
                jsonArray.add(processItems);
            }
        }
        data.put("processInfoList", jsonArray);

        // One observer serves both endpoints, so the view receives the amount through
        // getPercentAmountSuccess whichever endpoint answers.
        HttpResultObserver<BaseModel<PercentInfo>> resultObserver = new HttpResultObserver<BaseModel<PercentInfo>>() {
            @Override
            protected void onSuccess(BaseModel<PercentInfo> result) {
                if (view != null) {
                    view.getPercentAmountSuccess(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.fail(msg);
                }
            }
        };
        if (!isRecord) {
            repository.getSingleItemPercentAmount(data, resultObserver);
        } else {
            repository.getRecordItemPercentAmount(data, resultObserver);
        }

    }


}
