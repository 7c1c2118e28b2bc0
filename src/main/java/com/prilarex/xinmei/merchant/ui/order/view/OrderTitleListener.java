/*
 * Single-method callback that passes an implementer an integer value and an action string.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

public interface OrderTitleListener {
    void setTitleCount(int value, String action);

}
