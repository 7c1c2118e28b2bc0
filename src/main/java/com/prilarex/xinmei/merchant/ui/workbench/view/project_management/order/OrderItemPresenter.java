/*
 * Sends a batch of employee-to-item assignments in one API call and passes the outcome to the
 * attached AddEmployeeItemView. The result object from the response is handed to the view as is.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.order;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.ServiceItemWithEmployees;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.view.AddEmployeeItemView;

import java.util.List;

public class OrderItemPresenter extends PresenterHolder<AddEmployeeItemView> {
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * The list is passed to the API unchanged; this method does no filtering or validation of the
     * entries.
     */
    public void addEmployeeItem(List<ServiceItemWithEmployees.EmployeeItem> params) {
        api.addEmployeeItem(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errorMsg) {
                // The view is checked because the response can arrive after the presenter has lost
                // its view.
                if (view != null) {
                    view.getAddEmployeeItemFail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> model) {
                if (view != null) {
                    view.getAddEmployeeItemSucc(model.getResult());
                }
            }
        });
    }
}
