/*
 * Requests one page of calibration or change records for a dye code and hands the resulting
 * OperateInfo list, or the failure message, to the attached view. The request map combines the
 * caller's arguments, a fixed page size and, depending on the stored role type, the stored
 * craftsman id. The reply arrives through an observer whose callbacks each check that a view is
 * still attached before using it.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.OperateInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.CalibrationRecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalibrationRecordPresenter extends PresenterHolder<CalibrationRecordView> {

    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    public void calibrationOrChangeRecord(String dyeCode, int pageNum, int recType) {

        Map<String, Object> params = new HashMap<>();
        params.put("dyeCode", dyeCode);
        params.put("pageNum", pageNum);
        // Page size is fixed at 8 rather than taken from the caller, so pageNum counts pages of
        // that size.
        params.put("pageSize", 8);
        params.put("recType", recType);
        int roleType = PreferenceUtils.getInt("roleType");
        // Only when the stored roleType is not -1 is employeeId added, set to the stored
        // craftsmanId; with -1 the key is left out of the request entirely.
        if (roleType != -1) {
            params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        }

        repository.calibrationOrChangeRecord(params, new HttpResultObserver<BaseModel<List<OperateInfo>>>() {
            @Override
            protected void onFailure(String msg) {
                if(view != null) view.calibrationOrChangeRecordFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<List<OperateInfo>> data) {
                if(view != null) view.calibrationOrChangeRecordSucc(data.getResult());
            }
        });
    }

}
