/*
 * Basic store record holding the store id, name, address, version type and fixed-cashier flag.
 * Only storeAddress is normalised to "" on read and write. storeName, storeId and the Integer
 * fields return null when unset.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity;

/**
 * <b>类描述：门店信息</b>
 */
public class StoreInfo {

    /*** 是否固定收银员*/
    private Integer isFixCashier;
    /*** 门店地址*/
    private String storeAddress;
    /*** 门店名称*/
    private String storeName;
    /**
     * storeId and versionType carry no null handling in their accessors.
     */
    private String storeId;
    private Integer versionType;

    public Integer getIsFixCashier() {
        return isFixCashier;
    }
    public String getStoreAddress() {
        // Null is mapped to "" here and in setStoreAddress, so this getter never returns null.
        return storeAddress == null ? "" : storeAddress;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        // May return null; unlike the address, no fallback is applied.
        return storeName;
    }
    public Integer getVersionType() {
        return versionType;
    }

    public void setIsFixCashier(Integer isFixCashier) {
        this.isFixCashier = isFixCashier;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress == null ? "" : storeAddress;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public void setVersionType(Integer versionType) {
        this.versionType = versionType;
    }
}
