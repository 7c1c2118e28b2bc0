/*
 * Success and failure callbacks for two requests: a change-or-calibration submission returning raw
 * JSON, and a dye surplus report.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.ReportResponse;

public interface ChangeOrCalibrationView {
    void changeOrCalibrationSucc(JSONObject data);
    void changeOrCalibrationFail(String msg);
    void getDyeSurplusSucc(ReportResponse response);
    void getDyeSurplusFail(String msg);
}
