/*
 * Submits a change or calibration operation for a machine code and separately fetches that
 * machine's dye surplus report, routing each reply to its own success or failure method on the
 * attached view. Both calls share one MerchantApi built from ApiUrls.apiHost and are independent,
 * so neither has to run before the other. The operator id, store id and operator type come from
 * stored preferences, not from the caller.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.ReportResponse;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.ChangeOrCalibrationView;

import java.util.HashMap;
import java.util.Map;

public class ChangeOrCalibrationPresenter extends PresenterHolder<ChangeOrCalibrationView> {

    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    public void changeOrCalibration(String macCode, int recType) {

        Map<String, Object> params = new HashMap<>();
        params.put("macCode", macCode);
        params.put("operateid", PreferenceUtils.getString("craftsmanId"));
        int roleType = PreferenceUtils.getInt("roleType");
        // operatetype is 1 when the stored roleType is anything but -1, and 0 when it is -1;
        // ChangeOrCalibrationReversePresenter sends the opposite value for the same stored role.
        params.put("operatetype", roleType != -1 ? 1 : 0);
        params.put("recType", recType);
        params.put("storeId", PreferenceUtils.getString("storeId"));

        repository.changeOrCalibration(params, new HttpResultObserver<BaseModel<JSONObject>>() {
            @Override
            protected void onFailure(String msg) {
                if(view != null) view.changeOrCalibrationFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<JSONObject> data) {
                if(view != null) view.changeOrCalibrationSucc(data.getResult());
            }
        });
    }

    /**
     * Makes the same getDyeSurplus request as DyeSurplusPresenter, but reports the result through
     * ChangeOrCalibrationView.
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
