/*
 * Delivers a dye surplus report or a failure message; DeviceDetailFragment turns the report into
 * allowance rows.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.ReportResponse;

public interface DyeSurplusView {
    void getDyeSurplusSucc(ReportResponse response);
    void getDyeSurplusFail(String msg);
}
