/*
 * Callbacks the configuration presenter delivers to the screen: either the loaded groups or an
 * error message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import com.prilarex.xinmei.merchant.ui.workbench.model.CommissionPlanGroup;

import java.util.List;

public interface PypttoolListView {
    public void getConfigFuncSucc(List<CommissionPlanGroup> groups);

    public void getConfigFuncFail(String errorMsg);
}
