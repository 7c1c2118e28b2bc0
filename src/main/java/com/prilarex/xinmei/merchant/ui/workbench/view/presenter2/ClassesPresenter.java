/*
 * Sends a request to create or update a work shift on the merchant backend and reports the outcome
 * to an AddEmployeeClassesView. The single method packs its arguments into a key-value map and
 * hands it to MerchantApi with a result observer. The observer passes either success or the
 * failure message to the attached view, and only while a view is attached.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.presenter2;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.AddEmployeeClassesView;

import java.util.HashMap;
import java.util.Map;

public class ClassesPresenter  extends PresenterHolder<AddEmployeeClassesView> {
    /**
     * Each presenter instance builds its own MerchantApi against the configured host.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * 添加排班
     * */
    public void addEmployeeClasses(String classesName, String startTime, String endTime, String operator, String operatorId,
                                   String storeId, int color, String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", classesName);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("operator", operator);
        param.put("operatorId", operatorId);
        param.put("storeId", storeId);
        param.put("color", color);
        // TextUtils.isEmpty treats null and an empty string alike, so the id key is sent only for
        // a non-empty id; otherwise the request carries no id key at all.
        if (!TextUtils.isEmpty(id)){
            param.put("id", id);
        }
        api.addEmployeeClasses(param, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> result) {
                // The view can be null by the time the response arrives, so each callback checks
                // it before calling it.
                if (view != null){
                    view.addEmployeeClassesSucc();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.addEmployeeClassesFail(msg);
                }
            }
        });
    }
}
