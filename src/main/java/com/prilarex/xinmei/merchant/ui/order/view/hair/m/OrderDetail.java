/*
 * Holds one order's details in a plain class that neither extends BaseModel nor implements
 * Serializable. Text fields are guarded twice: null becomes an empty string both in the setter and
 * in the getter. The numeric fields amount, commissionRole, dealState and state are stored and
 * returned as given, so they may be null.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.m;

public class OrderDetail {

    /**
     * Float keeps about seven significant digits, so sums drift. For example, adding 0.1f ten
     * times gives 1.0000001, not 1.
     */
    private Float amount;
    private Integer commissionRole;
    private String craftsmanNickname;
    /**
     * Unlike CustomerFileNewBean.getDealState, no 0 default is applied here. An unset dealState
     * returns null, and unboxing it into an int throws NullPointerException.
     */
    private Integer dealState;
    private String description;
    private String memberMobile;
    private String memberNickname;
    private String objectId;
    private String refuseReason;
    private Integer state;
    private String title;
    private String updateTime;

    public Float getAmount() {
        return amount;
    }

    public Integer getCommissionRole() {
        return commissionRole;
    }

    /**
     * The getter check still matters after the setter guard, because a field never passed through
     * the setter stays null.
     */
    public String getCraftsmanNickname() {
        return craftsmanNickname == null ? "" : craftsmanNickname;
    }

    public Integer getDealState() {
        return dealState;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getMemberMobile() {
        return memberMobile == null ? "" : memberMobile;
    }

    public String getMemberNickname() {
        return memberNickname == null ? "" : memberNickname;
    }

    public String getObjectId() {
        return objectId == null ? "" : objectId;
    }

    public String getRefuseReason() {
        return refuseReason == null ? "" : refuseReason;
    }

    /**
     * state and dealState are separate fields, and nothing links their values.
     */
    public Integer getState() {
        return state;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setCommissionRole(Integer commissionRole) {
        this.commissionRole = commissionRole;
    }

    public void setCraftsmanNickname(String craftsmanNickname) {
        this.craftsmanNickname = craftsmanNickname == null ? "" : craftsmanNickname;
    }

    public void setDealState(Integer dealState) {
        this.dealState = dealState;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile == null ? "" : memberMobile;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname == null ? "" : memberNickname;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId == null ? "" : objectId;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason == null ? "" : refuseReason;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }
}
