/*
 * Pairs a list of Craftsman entries with a list of untyped items; the setters store whichever list
 * reference they are given, null included.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建订单-选人服务组，提供的选人信息
 */

public class CraftsmanGroup {
    private List<Craftsman> craftsmanVoList;
    private List<Object> itemVoList;

    /**
     * On null a new empty list comes back on each call, so items added to it are not kept in this
     * group.
     */
    public List<Craftsman> getCraftsmanVoList() {
        return craftsmanVoList == null ? new ArrayList<>() : craftsmanVoList;
    }

    public List<Object> getItemVoList() {
        return itemVoList == null ? new ArrayList<>() : itemVoList;
    }

    public void setCraftsmanVoList(List<Craftsman> craftsmanVoList) {
        this.craftsmanVoList = craftsmanVoList;
    }

    public void setItemVoList(List<Object> itemVoList) {
        this.itemVoList = itemVoList;
    }
}
