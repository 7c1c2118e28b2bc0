/*
 * Requests satisfaction statistics for a store, optionally narrowed to one employee. It hands the
 * single EvaluationStatistics result, or the error message, to the attached
 * PlatformSatisfactionView.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.presenter;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.EvaluationStatistics;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.view.PlatformSatisfactionView;

import java.util.HashMap;
import java.util.Map;

public class PlatformSatisfactionPresenter extends PresenterHolder<PlatformSatisfactionView> {

    /**
     * This presenter uses its own client on the configured host and shares no state with the other
     * presenters.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * Unlike the other presenters here, this sends no date or paging. An empty employeeId leaves
     * out employeeId, so the statistics cover the whole store.
     */
    public void statPlatformSatisfaction(String employeeId, String storeId) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(employeeId))
            params.put("employeeId", employeeId);
        // storeId is put even when null or empty; only employeeId is optional.
        params.put("storeId", storeId);

        api.statPlatformSatisfaction(params, new HttpResultObserver<BaseModel<EvaluationStatistics>>() {

            @Override
            protected void onSuccess(BaseModel<EvaluationStatistics> result) {
                // A null view means nobody receives the result, so both callbacks return without
                // doing anything.
                PlatformSatisfactionView view = PlatformSatisfactionPresenter.this.view;
                if (view == null) return;
                // The result is forwarded unchecked, so a null body reaches the view as null.
                view.statPlatformSatisfactionSucc(result.getResult());
            }

            @Override
            protected void onFailure(String errorMessage) {
                PlatformSatisfactionView view = PlatformSatisfactionPresenter.this.view;
                if (view == null) return;
                view.statPlatformSatisfactionFail(errorMessage);
            }
        });
    }

}
