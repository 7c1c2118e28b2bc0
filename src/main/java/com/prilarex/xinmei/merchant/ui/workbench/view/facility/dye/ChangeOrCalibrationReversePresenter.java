/*
 * Submits the same change or calibration request as ChangeOrCalibrationPresenter, with the machine
 * code, stored operator id, record type and stored store id. It reports the JSON result or the
 * failure message to a ChangeOrCalibrationView. The operatetype value is the only difference
 * between the two request maps.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.ChangeOrCalibrationView;

import java.util.HashMap;
import java.util.Map;

public class ChangeOrCalibrationReversePresenter extends PresenterHolder<ChangeOrCalibrationView> {

    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    public void changeOrCalibration(String macCode, int recType) {

        Map<String, Object> params = new HashMap<>();
        params.put("macCode", macCode);
        params.put("operateid", PreferenceUtils.getString("craftsmanId"));
        int roleType = PreferenceUtils.getInt("roleType");
        // operatetype is the inverse of ChangeOrCalibrationPresenter's
        params.put("operatetype", roleType == -1 ? 1 : 0);
        params.put("recType", recType);
        params.put("storeId", PreferenceUtils.getString("storeId"));

        repository.changeOrCalibration(params, new HttpResultObserver<BaseModel<JSONObject>>() {
            @Override
            protected void onFailure(String msg) {
                // Each callback checks view for null, so a reply that arrives after the view is
                // detached is dropped.
                if(view != null) view.changeOrCalibrationFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<JSONObject> data) {
                if(view != null) view.changeOrCalibrationSucc(data.getResult());
            }
        });
    }

}
