/*
 * Carries the filter ids and dates. Type 0 means confirm, and 1 to 5 means a group's choice
 * changed.
 */
package com.prilarex.xinmei.merchant.ui.order.dialog;

public interface SelectOrdersDialogListener {
    void onClick(SelectOrdersDialog dialog, int type, String artisanId, String serviceId, String statusId, String typeId,String assignId, String startDate, String endDate);
}
