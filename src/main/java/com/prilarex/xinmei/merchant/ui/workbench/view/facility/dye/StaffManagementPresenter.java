package com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.StaffManagementView;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import java.util.List;

/**
 * Loads the staff list for a store id through getClassesWorkList and passes it to the view.
 */
public class StaffManagementPresenter extends PresenterHolder<StaffManagementView> {

    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    public void getStaffMangmentList(String storeId) {

        // storeId is passed through unchanged. The result list reaches the view exactly as
        // returned, with no sorting or filtering here.
        repository.getClassesWorkList(storeId, new HttpResultObserver<BaseModel<List<StaffSummary>>>() {
            @Override
            protected void onFailure(String msg) {
                if(view != null) view.getStaffMangmentListFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<List<StaffSummary>> data) {
                if(view != null) view.getStaffMangmentListSucc(data.getResult());
            }
        });
    }

}
