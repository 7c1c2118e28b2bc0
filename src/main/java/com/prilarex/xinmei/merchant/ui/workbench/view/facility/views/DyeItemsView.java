/*
 * Delivers a loaded device list, or a failure message, back to the requesting view.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo;

import java.util.List;

public interface DyeItemsView {
    void dyeItemsSucc(List<DeviceInfo> records);
    void dyeItemsFail(String msg);
}
