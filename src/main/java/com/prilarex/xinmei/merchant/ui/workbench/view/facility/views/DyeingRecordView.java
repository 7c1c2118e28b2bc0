/*
 * Callbacks through which a presenter hands its view one page of customer dye records or an error
 * message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DyeRecordPage;

import java.util.List;

public interface DyeingRecordView {
    void getCustomerDyeSucc(List<DyeRecordPage.DyeRecord> dyeRecords);

    void getCustomerDyeFail(String msg);
}
