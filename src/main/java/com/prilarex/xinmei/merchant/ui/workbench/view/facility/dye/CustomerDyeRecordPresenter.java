/*
 * Fetches one page of a customer's dye records for a uid and passes the DyeRecord list, or the
 * failure message, to a DyeingRecordView. It reads nothing from stored preferences, so the request
 * depends only on its two arguments and a fixed page size.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DyeRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.DyeingRecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerDyeRecordPresenter extends PresenterHolder<DyeingRecordView> {

    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    public void getCustomerDyeRecord(int pageNum, String uid) {

        Map<String, Object> params = new HashMap<>();
        // Eight records per page, the same size CalibrationRecordPresenter uses; pageNum and uid
        // are passed through without checks.
        params.put("pageSize", 8);
        params.put("pageNum", pageNum);
        params.put("uid", uid);

        repository.getCustomerDye(params, new HttpResultObserver<BaseModel<List<DyeRecordPage.DyeRecord>>>() {
            @Override
            protected void onFailure(String msg) {
                if(view != null) view.getCustomerDyeFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<List<DyeRecordPage.DyeRecord>> data) {
                if(view != null) view.getCustomerDyeSucc(data.getResult());
            }
        });
    }

}
