/*
 * A data holder for one address record: contact name and mobile, region ids, area and detail
 * address, tag, post code, owning member id and timestamps, plus a default flag and a type. Every
 * String getter returns an empty string in place of null, and every String setter turns null into
 * an empty string, so text fields can be read without null checks. The two Integer fields are not
 * normalised and may be null.
 */
package com.prilarex.xinmei.merchant.ui.mine.model;

public class AddressModel {
    private String addrTag;
    private String areaAddr;
    private String cityId;
    private String createTime;
    private String detailAddr;
    private String districtId;
    private String id;
    private Integer isDefault;
    private String memberId;
    private String mobile;
    private String postCode;
    private String provinceId;
    private String realname;
    private String townId;
    private Integer type;
    private String updateTime;

    public String getAddrTag() {
        return addrTag == null ? "" : addrTag;
    }

    public String getAreaAddr() {
        return areaAddr == null ? "" : areaAddr;
    }

    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDetailAddr() {
        return detailAddr == null ? "" : detailAddr;
    }

    public String getDistrictId() {
        return districtId == null ? "" : districtId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Returns null when the value was never set, so unboxing it to int without a check throws a
     * NullPointerException.
     */
    public Integer getIsDefault() {
        return isDefault;
    }

    public String getMemberId(){
        return memberId == null ? "" : memberId;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getPostCode() {
        return postCode == null ? "" : postCode;
    }

    public String getProvinceId() {
        return provinceId == null ? "" : provinceId;
    }

    public String getRealname() {
        return realname == null ? "" : realname;
    }

    public String getTownId() {
        return townId == null ? "" : townId;
    }

    /**
     * Like getIsDefault, this passes null through, so check for null before unboxing.
     */
    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    /**
     * Null input is stored as an empty string, so a text value read back after any setter is never
     * null.
     */
    public void setAddrTag(String addrTag) {
        this.addrTag = addrTag == null ? "" : addrTag;
    }

    public void setAreaAddr(String areaAddr) {
        this.areaAddr = areaAddr == null ? "" : areaAddr;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId == null ? "" : cityId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr == null ? "" : detailAddr;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId == null ? "" : districtId;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    /**
     * Stores null as given, unlike the String setters.
     */
    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setMemberId(String memberId){
        this.memberId = memberId == null ? "" : memberId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode == null ? "" : postCode;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId == null ? "" : provinceId;
    }

    public void setRealname(String realname) {
        this.realname = realname == null ? "" : realname;
    }

    public void setTownId(String townId) {
        this.townId = townId == null ? "" : townId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }
}
