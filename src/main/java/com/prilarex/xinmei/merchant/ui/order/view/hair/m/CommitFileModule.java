/*
 * Carries one customer-file record as plain mutable fields, each with a getter and a setter.
 * Nothing is validated or defaulted, so reference fields stay null until they are set. It
 * implements Serializable, so instances can be written to object streams or passed wherever
 * Serializable values are accepted.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.m;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization identity is computed from the class shape.
 * Adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
public class CommitFileModule implements Serializable {
    /**
     * Primitive, so an unset record reads 0, and a missing value cannot be told apart from an
     * explicit 0.
     */
    private int app;
    private String craftsmanId;
    private String createTime;
    private String firstName;
    /**
     * Each of hair, perm and service sits beside a matching field with the Label suffix. The two
     * are set separately, and nothing keeps them consistent.
     */
    private String hair;
    private String hairLabel;
    private String perm;
    private String permLabel;
    private String service;
    private String serviceLabel;
    /**
     * Boxed, unlike app. getSex returns null when unset, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer sex;
    private String storeId;
    private String uid;

    public int getApp() {
        return app;
    }

    public String getCraftsmanId() {
        return craftsmanId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHair() {
        return hair;
    }

    public String getHairLabel() {
        return hairLabel;
    }

    public String getPerm() {
        return perm;
    }

    public String getPermLabel() {
        return permLabel;
    }

    public String getService() {
        return service;
    }

    public String getServiceLabel() {
        return serviceLabel;
    }

    public Integer getSex() {
        return sex;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUid() {
        return uid;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public void setCraftsmanId(String craftsmanId) {
        this.craftsmanId = craftsmanId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHair(String hair) {
        this.hair = hair;
    }

    public void setHairLabel(String hairLabel) {
        this.hairLabel = hairLabel;
    }

    public void setPerm(String perm) {
        this.perm = perm;
    }

    public void setPermLabel(String permLabel) {
        this.permLabel = permLabel;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceLabel(String serviceLabel) {
        this.serviceLabel = serviceLabel;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
