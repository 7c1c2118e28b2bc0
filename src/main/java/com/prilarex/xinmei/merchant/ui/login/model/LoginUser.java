/*
 * Holds one account's login and profile data: credentials, login type, admin flag, employee and
 * store details, role and job types. Most accessors pass values through unchanged. The store
 * address, store city id and job types never hand a null to callers.
 */
package com.prilarex.xinmei.merchant.ui.login.model;

import com.alibaba.fastjson.JSONArray;

public class LoginUser {

    private int loginType;
    private String mobile;
    private String passWord;
    private boolean adminLogin;

    private String id;
    private String levelTitle;//等级称号
    //城市Id
    private String storeCityId;

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    private String employeeNo;//员工编码
    private String lastLoginTime;//上一次登录时间
    private String realname;//真实姓名
    private String nickname;//昵称
    private String smallPic;//图片
    private String storeId;//门店ID
    private String storeName;//门店名字
    private String storeAddress;//门店地址
    /**
     * The field is a boxed Integer, so it can hold null, and unboxing a null value throws
     * NullPointerException.
     */
    private Integer roleType;// 2 收银员+手艺人  1 收银员  0 手艺人  -1 管理员
    private com.alibaba.fastjson.JSONArray jobTypes;
    private com.alibaba.fastjson.JSONArray jobTypeDesc;
    private Integer versionType;
    private Integer isFixCashier;//收银员是否是固定的

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getLevelTitle() {
        return levelTitle;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public com.alibaba.fastjson.JSONArray getJobTypes() {
        // A null field yields a new empty array on each call. That array is not stored, so
        // elements added to it never reach this object, and a later call returns another empty
        // array.
        if (jobTypes == null) {
            return new com.alibaba.fastjson.JSONArray();
        }
        return jobTypes;
    }

    public void setJobTypes(com.alibaba.fastjson.JSONArray jobTypes) {
        this.jobTypes = jobTypes;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        // Null is reported as the empty string, so callers can append to or measure the result
        // without a null check.
        return storeAddress == null?"":storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        // The setter also turns null into the empty string, so the field stays non-null once set.
        // The getter check covers an object whose setter was never called.
        this.storeAddress = storeAddress == null?"":storeAddress;
    }

    public boolean isAdminLogin() {
        return adminLogin;
    }

    public void setAdminLogin(boolean adminLogin) {
        this.adminLogin = adminLogin;
    }

    public Integer getVersionType() {
        return versionType;
    }

    public void setVersionType(Integer versionType) {
        this.versionType = versionType;
    }

    public String getStoreCityId() {
        // Uses the same null-to-empty rule as the store address, applied on both read and write.
        return storeCityId == null?"":storeCityId;
    }

    public void setStoreCityId(String storeCityId) {
        this.storeCityId = storeCityId == null?"":storeCityId;
    }

    public Integer getIsFixCashier() {
        return isFixCashier;
    }

    public void setIsFixCashier(Integer isFixCashier) {
        this.isFixCashier = isFixCashier;
    }

    /**
     * Unlike getJobTypes, this returns the field as is, so the result can be null.
     */
    public JSONArray getJobTypeDesc() {
        return jobTypeDesc;
    }

    public void setJobTypeDesc(JSONArray jobTypeDesc) {
        this.jobTypeDesc = jobTypeDesc;
    }
}
