/*
 * Holds one customer's summary figures; every string getter and setter turns null into an empty
 * string, so callers can use the text without null checks, and only consumeCount stays nullable.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.model;

public class CustomerSummary {
    private Integer consumeCount;
    private String headImgUrl;
    private String lastConsumerTime;
    private String mobile;
    private String uid;

    /**
     * Returns the raw Integer, which may be null, so check it before unboxing it into an int.
     */
    public Integer getConsumeCount() {
        return consumeCount;
    }

    public String getHeadImgUrl() {
        return headImgUrl==null?"":headImgUrl;
    }

    public String getLastConsumerTime() {
        return lastConsumerTime==null?"":lastConsumerTime;
    }

    public String getMobile() {
        return mobile==null?"":mobile;
    }

    public String getUid() {
        return uid==null?"":uid;
    }

    public void setConsumeCount(Integer consumeCount) {
        this.consumeCount = consumeCount;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl==null?"":headImgUrl;
    }

    public void setLastConsumerTime(String lastConsumerTime) {
        this.lastConsumerTime = lastConsumerTime==null?"":lastConsumerTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile==null?"":mobile;
    }

    public void setUid(String uid) {
        this.uid = uid==null?"":uid;
    }
}
