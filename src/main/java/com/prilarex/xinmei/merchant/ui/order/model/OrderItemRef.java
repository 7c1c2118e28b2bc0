/*
 * Pairs an item id with a seq number. The id reads and writes as an empty string for null, while
 * seq may be null.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

public class OrderItemRef {
    private String itemId;
    private Integer seq;

    public String getItemId() { return itemId == null ? "" : itemId; }
    public Integer getSeq() { return seq; }
    public void setItemId(String itemId) { this.itemId = itemId == null ? "" : itemId; }
    public void setSeq(Integer seq) { this.seq = seq; }
}
