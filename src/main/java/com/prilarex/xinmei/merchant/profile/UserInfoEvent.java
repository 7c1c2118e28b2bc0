package com.prilarex.xinmei.merchant.profile;

/**
 * EventBus event: a customer's name or sex was edited; the order lists update the rows of that
 * customer (uid).
 */
public class UserInfoEvent {
    private String uid;
    private String firstName;
    private Integer sex;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
