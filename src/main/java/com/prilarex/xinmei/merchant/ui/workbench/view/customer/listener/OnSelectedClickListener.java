package com.prilarex.xinmei.merchant.ui.workbench.view.customer.listener;

/**
 * Receives the position and the confirmed selection as JSON.
 */
public interface OnSelectedClickListener {
    void onComfirSelectedClickListener(int position, String json);
}
