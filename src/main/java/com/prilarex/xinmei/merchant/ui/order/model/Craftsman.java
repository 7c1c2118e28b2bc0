/*
 * Holds the id and name of one person offered for selection; setters and getters both replace null
 * with an empty string, so neither getter ever returns null.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

/**
 * 创建订单-选人数据model
 */

public class Craftsman{
    private String craftsmanId;
    private String craftsmanName; // 姓名

    public String getCraftsmanId() {
        return craftsmanId == null ? "" : craftsmanId;
    }

    public String getCraftsmanName() {
        return craftsmanName == null ? "" : craftsmanName;
    }

    public void setCraftsmanId(String craftsmanId) {
        this.craftsmanId = craftsmanId == null ? "" : craftsmanId;
    }

    public void setCraftsmanName(String craftsmanName) {
        this.craftsmanName = craftsmanName == null ? "" : craftsmanName;
    }
}
