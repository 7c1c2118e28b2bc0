/*
 * Callback that reports a chosen reason together with an integer flag.
 */
package com.prilarex.xinmei.merchant.ui.order.view.cusfile;

public interface OnCusFileReasonClickListener {
     void clickListener(String reason, int flag);
}
