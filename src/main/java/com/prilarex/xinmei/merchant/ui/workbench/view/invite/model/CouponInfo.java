/*
 * Pairs a coupon id, read and stored as "" in place of null, with a service type that stays
 * nullable.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.invite.model;

public class CouponInfo {

    private String couponId;
    private Integer serviceType;

    public String getCouponId() {
        return couponId == null ? "" : couponId;
    }

    /**
     * Returned as stored, so it may be null.
     */
    public Integer getServiceType() {
        return serviceType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId == null ? "" : couponId;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }
}
