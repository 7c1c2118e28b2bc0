/*
 * Loads a store's schedule settings and one employee's schedule for a given date for an
 * EmployeeScheduleView, through one shared MerchantApi. Each request has its own success and
 * failure callbacks, which are called only when a view is set.
 */
package com.prilarex.xinmei.merchant.presenter.mine;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.mine.view.EmployeeScheduleView;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffSchedulePresenter extends PresenterHolder<EmployeeScheduleView> {
    private final MerchantApi api = new MerchantApi(ApiUrls.API_HOST);

    /**
     * 获取排班设置
     */
    public void getEmployeeClassesList(String storeId) {
        // The store id is passed straight through, and the ScheduleModel list reaches the view as
        // returned.
        api.getEmployeeClassesList(storeId, new HttpResultObserver<BaseModel<List<ScheduleModel>>>() {
            @Override
            protected void onSuccess(BaseModel<List<ScheduleModel>> model) {
                if (view != null)
                    view.getEmployeeClassesListSucc(model.getResult());
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null)
                    view.getEmployeeClassesListFail(errorMsg);
            }
        });
    }

    public void getEmployeeScheduleResp(String employeeId, String storeId, String date) {
        // All three values are strings sent unchanged, so ("e1", "s1", d) sends {employeeId=e1,
        // storeId=s1, date=d}; the date is neither parsed nor checked here.
        Map<String, Object> map = new HashMap<>();
        map.put("employeeId", employeeId);
        map.put("storeId", storeId);
        map.put("date", date);
        api.getEmployeeScheduleResp(map, new HttpResultObserver<BaseModel<ScheduleModel>>() {
            @Override
            protected void onSuccess(BaseModel<ScheduleModel> model) {
                // Here the result is a single ScheduleModel rather than a list.
                if (view != null)
                    view.getEmployeeScheduleRespSucc(model.getResult());
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null)
                    view.getEmployeeScheduleRespFail(errorMsg);
            }
        });
    }
}
