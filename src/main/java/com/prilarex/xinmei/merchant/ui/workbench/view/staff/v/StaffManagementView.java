/*
 * Callbacks for the staff management screen: the store list callbacks it inherits from
 * CommonStoreListView, the staff list result, and the result of switching a staff member online or
 * offline.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.CommonStoreListView;

import java.util.List;

public interface StaffManagementView extends CommonStoreListView {
    @Override
    void getCommonStoreListFail(String msg);
    @Override
    void getCommonStoreListSucc(List<PickerItem> data);
    void getStaffMangmentListFail(String msg);
    void getStaffMangmentListSucc(List<StaffSummary> data);
    void getUpDownStaffFail(String msg);
    void getUpDownStaffSucc();
}
