/*
 * Delivers a loaded list of dye record pages, or a failure message, back to the requesting view.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DyeRecordPage;

import java.util.List;

public interface DyeOrderRecordsView {
    void dyeOrderRecordsSucc(List<DyeRecordPage> records);
    void dyeOrderRecordsFail(String msg);
}
