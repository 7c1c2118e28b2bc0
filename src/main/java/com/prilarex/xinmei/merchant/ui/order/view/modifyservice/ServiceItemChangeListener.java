/*
 * Lets a host receive a changed service item, its tab position and the total quantity.
 */
package com.prilarex.xinmei.merchant.ui.order.view.modifyservice;

import com.alibaba.fastjson.JSONObject;

public interface ServiceItemChangeListener {
    //更改列表的相应项（加减）
    public void changeServiceItem(JSONObject serviceInfo,int tabPosition,int total);
}
