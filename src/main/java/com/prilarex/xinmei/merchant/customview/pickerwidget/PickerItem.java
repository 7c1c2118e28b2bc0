/*
 * Holds one choice for SinglePickerDialog, which shows name on the wheel and returns val; the
 * picker code never reads the remaining fields.
 */
package com.prilarex.xinmei.merchant.customview.pickerwidget;

public class PickerItem {

    private Long id;
    private String name;
    private String val;
    private String type;
    private boolean selected;
    private String storeAddress;
    private String createTime;
    private Integer versionType;

    public String getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * getIsSelected and isSelected read the same field, which both setIsSelected and setSelected
     * write.
     */
    public boolean getIsSelected() {
        return this.selected;
    }

    public String getName() {
        return name;
    }
    public String getStoreAddress() {
        // Never returns null: an unset address reads back as an empty string.
        return storeAddress == null ? "" : storeAddress;
    }

    public String getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public Integer  getVersionType() {
        return versionType;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStoreAddress(String storeAddress) {
        // Stores null as an empty string, so the field itself never holds null after this setter.
        this.storeAddress = storeAddress == null ? "" : storeAddress;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setVersionType(Integer versionType) {
        this.versionType = versionType;
    }

}
