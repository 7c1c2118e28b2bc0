/*
 * Callback that reports a customer-file click with its type, tag, reason, notes and status.
 */
package com.prilarex.xinmei.merchant.ui.order.view.cusfile;

public interface OnCusFileClickListener {
     void clickListener(int type, String tag, String reason, String notes,int status);
}
