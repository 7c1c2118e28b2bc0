/*
 * Holds the details of one store along with its account and bank fields. Every String field is
 * normalised to an empty string: setters store "" for null, and getters also return "" for a field
 * that is still null, as on a fresh instance. Callers can therefore test these values with isEmpty
 * and need no null checks.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.bean;

public class StoreDetailsInfo {

    private String account;
    private String accountOwner;
    /**
     * accountType is the only field with no default, so its getter can return null, and unboxing
     * it to int without a check would throw.
     */
    private Integer accountType;
    private String bankBranchName;
    private String bankName;
    private String mobile;
    private String storeAddress;
    private String storeId;
    private String storeName;
    private String storeTel;

    public String getAccount() {
        // Both this check and the setter's are needed: a field that never went through setAccount
        // is still null, and it is read as "" here.
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account == null ? "" : account;
    }

    public String getAccountOwner() {
        return accountOwner  == null ? "" : accountOwner;
    }

    public void setAccountOwner(String accountOwner) {
        this.accountOwner = accountOwner == null ? "" : accountOwner;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public String getBankBranchName() {
        return bankBranchName  == null ? "" : bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName == null ? "" : bankBranchName;
    }

    public String getBankName() {
        return bankName  == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName == null ? "" : bankName;
    }

    public String getMobile() {
        return mobile  == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public String getStoreAddress() {
        return storeAddress  == null ? "" : storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress == null ? "" : storeAddress;
    }

    /**
     * The details activity hands this value to the QR code page when the copy control is tapped;
     * if it is missing, it arrives there as "".
     */
    public String getStoreId() {
        return storeId  == null ? "" : storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId == null ? "" : storeId;
    }

    public String getStoreName() {
        return storeName  == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName == null ? "" : storeName;
    }

    public String getStoreTel() {
        return storeTel  == null ? "" : storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel == null ? "" : storeTel;
    }
}
