/*
 * Callbacks that hand a view a loaded list of operation records, or an error message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.OperateInfo;

import java.util.List;

public interface CalibrationRecordView {
    void calibrationOrChangeRecordSucc(List<OperateInfo> records);
    void calibrationOrChangeRecordFail(String msg);
}
