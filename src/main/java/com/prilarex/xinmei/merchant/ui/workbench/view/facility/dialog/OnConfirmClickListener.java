/*
 * Callback that carries the filter choices: the dialog, a change type, three ids and a date range.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.dialog;

public interface OnConfirmClickListener {

    void onClick(SelectScreenDialog dialog,int type, String technicianId,String deviceId,String statusId,String startDate,String endDate);
}
