package com.prilarex.xinmei.merchant.ui.workbench.view.customer.listener;

/**
 * Receives the position and the id of the confirmed selection.
 */
public interface OnSelectedClickListener {
    void onComfirSelectedClickListener(int position, String id);
}
