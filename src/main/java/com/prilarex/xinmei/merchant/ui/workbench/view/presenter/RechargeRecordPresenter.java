/*
 * Fetches one page of a store's message recharge records and hands the list, or the failure
 * message, to SmsPayRecordView.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.RechargeRecord;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.SmsPayRecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRecordPresenter extends PresenterHolder<SmsPayRecordView> {

    private final MerchantApi service = new MerchantApi(ApiUrls.apiHost);

    /**
     * pageNum and pageSize are sent as given, and no paging state is kept here, so the caller
     * tracks which page to ask for next. The records arrive as RechargeRecord objects whose amount
     * stays a String.
     */
    public void getStoreMsgRechargeRecord(int pageNum, int pageSize, String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("storeId", storeId);
        service.getStoreMsgRechargeRecord(map, new HttpResultObserver<BaseModel<List<RechargeRecord>>>() {
            @Override
            protected void onSuccess(BaseModel<List<RechargeRecord>> data) {
                // A response that arrives after the view is gone is skipped rather than delivered.
                if(null != view)
                    view.getRecordSucc(data.getResult());
            }

            @Override
            protected void onFailure(String msg) {
                if(null != view)
                    view.getRecordFail(msg);
            }
        });
    }
}
