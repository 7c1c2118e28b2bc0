/*
 * Fetches the dye surplus report for one machine code and hands the ReportResponse, or the failure
 * message, to a DyeSurplusView, skipping the callback if no view is attached.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.ReportResponse;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.DyeSurplusView;

public class DyeSurplusPresenter extends PresenterHolder<DyeSurplusView> {

    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    /**
     * Nothing is read from preferences here; the machine code goes to MerchantApi.getDyeSurplus
     * exactly as given, the same call ChangeOrCalibrationPresenter makes.
     */
    public void getDyeSurplus(String macCode) {

        repository.getDyeSurplus(macCode, new HttpResultObserver<BaseModel<ReportResponse>>() {
            @Override
            protected void onFailure(String msg) {
                if(view != null) view.getDyeSurplusFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<ReportResponse> data) {
                if(view != null) view.getDyeSurplusSucc(data.getResult());
            }
        });
    }

}
