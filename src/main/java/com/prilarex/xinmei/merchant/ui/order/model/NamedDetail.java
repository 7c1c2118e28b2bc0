/*
 * Pairs a name and a details text with an int type; the strings read as empty when null, and type
 * is a primitive that defaults to 0 and can never be null.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

public class NamedDetail {
    private String details;
    private int type;
    private String name;

    public String getDetails() {
        return details == null ? "" : details;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getType() {
        return type;
    }

    public void setDetails(String details) {
        this.details = details == null ? "" : details;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setType(int type) {
        this.type = type;
    }

}
