/*
 * Callback contract through which a presenter delivers a list of staff kind options, or an error
 * message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.SelectStaffKindModel;

import java.util.List;

public interface SelectJobListView {
    void getSelectJobListFail(String msg);
    void getSelectJobListSucc(List<SelectStaffKindModel> data);
}
