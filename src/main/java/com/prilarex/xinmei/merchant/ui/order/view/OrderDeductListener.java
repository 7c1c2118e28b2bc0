/*
 * Single-method callback that hands an implementer two integers, a value and a type.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

public interface OrderDeductListener {
    void orderListDeductInterface(int value,int type);

}
