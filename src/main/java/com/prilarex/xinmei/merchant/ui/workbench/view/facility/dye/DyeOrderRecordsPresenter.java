/*
 * Builds a filtered, paged query for dye order records and passes the returned DyeRecordPage list,
 * or the failure message, to a DyeOrderRecordsView. Each optional filter goes into the request map
 * only when it holds a value, so an empty filter is left out rather than sent blank. The page
 * number, page size, stored store id and search type are always sent.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DyeRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.DyeOrderRecordsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DyeOrderRecordsPresenter extends PresenterHolder<DyeOrderRecordsView> {

    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    public void dyeOrderRecords(List<String> deviceCode, int pageNum, int searchType, String nickName, List<String> employeeId, String status, String startTime, String endTime) {

        Map<String, Object> params = new HashMap<>();
        // The device code and employee id lists are added only when TextFormatUtils.listIsNotEmpty
        // accepts them, and each is put in as a whole list, not joined into a string.
        if (TextFormatUtils.listIsNotEmpty(deviceCode)) {
            params.put("deviceCode", deviceCode);
        }
        params.put("pageNum", pageNum);
        if (TextFormatUtils.listIsNotEmpty(employeeId)) {
            params.put("employeeId", employeeId);
        }

        // Ten records per page here, while the other record presenters in this package use 8.
        params.put("pageSize", 10);

        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }

        // startTime and endTime are checked independently, so either may be sent alone, and both
        // strings go through without reformatting.
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }

        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("searchType", searchType);

        repository.dyeOrderRecords(params, new HttpResultObserver<BaseModel<List<DyeRecordPage>>>() {
            @Override
            protected void onFailure(String msg) {
                if(view != null) view.dyeOrderRecordsFail(msg);
            }

            @Override
            protected void onSuccess(BaseModel<List<DyeRecordPage>> data) {
                if(view != null) view.dyeOrderRecordsSucc(data.getResult());
            }
        });
    }

}
