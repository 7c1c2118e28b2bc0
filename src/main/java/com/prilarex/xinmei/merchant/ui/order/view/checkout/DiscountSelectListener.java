/*
 * Callback that passes a chosen discount on as a single string.
 */
package com.prilarex.xinmei.merchant.ui.order.view.checkout;

public interface DiscountSelectListener {
    void selectDiscounts(String value);
}
