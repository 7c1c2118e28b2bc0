/*
 * Fetches one page of satisfaction survey records and passes the list, or the error message, to
 * the attached SatisfactionSurveyView. The month, store, paging and the optional employee and
 * result filters all come from the caller. The presenter keeps no paging state of its own.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.presenter;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Survey;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.view.SatisfactionSurveyView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 满意度调查
 */

public class SatisfactionSurveyPresenter extends PresenterHolder<SatisfactionSurveyView> {
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * Loads one page of survey records for a month. An empty employeeId sends no employeeId filter,
     * and a status of 0 sends no "result" filter, so all outcomes are returned.
     */
    public void satisfactionSurveyRecords(String employeeId, String date, String storeId, final int pageNum, final int pageSize, final int status) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(employeeId))
            params.put("employeeId", employeeId);
        // The date argument is sent under the key month, not under date as in
        // ManageCommentPresenter.
        params.put("month", date);
        params.put("storeId", storeId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The status value is sent as the result filter unchanged. For example, status 2 puts
        // result=2, while status 0 leaves the key out.
        if (status != 0) params.put("result", status);

        api.satisfactionSurveyRecords(params, new HttpResultObserver<BaseModel<List<Survey>>>() {

            @Override
            protected void onSuccess(BaseModel<List<Survey>> entity) {
                // The result is dropped when no view is attached; otherwise the list is forwarded
                // exactly as the server returned it.
                SatisfactionSurveyView view = SatisfactionSurveyPresenter.this.view;
                if (view == null) return;
                view.satisfactionSurveyRecordsSucc(entity.getResult());
            }

            @Override
            protected void onFailure(String errorMessage) {
                SatisfactionSurveyView view = SatisfactionSurveyPresenter.this.view;
                if (view == null) return;
                view.satisfactionSurveyRecordsFail(errorMessage);
            }
        });

    }
}
