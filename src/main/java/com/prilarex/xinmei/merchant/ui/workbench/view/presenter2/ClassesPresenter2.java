/*
 * Loads and deletes work shifts for a WorkClassesView. Each public method sends one request
 * through a MerchantApi bound to ApiUrls.apiHost. The outcome goes to a matching success or
 * failure method on the view, through an anonymous HttpResultObserver whose callbacks first check
 * that a view is still held.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.presenter2;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.WorkClassesView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassesPresenter2 extends PresenterHolder<WorkClassesView> {

    /**
     * Each presenter instance builds its own client against ApiUrls.apiHost, and the final field
     * keeps every request from this presenter on that one host.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);


    /**
     * 获取所有班级信息
     * @param storeId
     */
    public void getEmployeeClassesList(String storeId) {
        api.getEmployeeClassesList(storeId, new HttpResultObserver<BaseModel<List<ScheduleModel>>>() {
            @Override
            protected void onSuccess(BaseModel<List<ScheduleModel>> dataModel) {
                // The view inherited from PresenterHolder may be null when the response arrives,
                // so delivery is skipped then rather than dereferencing null.
                if (view != null) {
                    view.getEmployeeClassesListSucc(dataModel.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getEmployeeClassesListFail(msg);
                }
            }
        });
    }

    /**
     * 删除班次 网络请求
     * @param classId
     */
    public void deleteClasses(String classId) {
        // The shift id goes into the map under the key classesId, not the parameter's name
        // classId, and the whole map is passed to api.deleteClasses.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("classesId",classId);

        api.deleteClasses(requestMap, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> dataModel) {
                if (view != null) {
                    // A delete reply carries nothing the view needs, so only the fact of success
                    // is reported.
                    view.deleteClassesSucc();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.deleteClassesFail(msg);
                }
            }
        });
    }

}
