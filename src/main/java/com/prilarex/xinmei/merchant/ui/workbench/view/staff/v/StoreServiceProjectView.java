/*
 * Callback contract that delivers a store's service items as RelevanceStaffModel entries, or an
 * error message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.RelevanceStaffModel;

import java.util.List;

public interface StoreServiceProjectView {
    void getStoreServiceProjectFail(String errorMsg);
    void getStoreServiceProjectSucc(List<RelevanceStaffModel> data);
}
