/*
 * Carries one marketing note entry (count, open flag, type, description, name and picture), with
 * getters that fall back to defaults for unset values.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.model;

public class MarketingNoteInfo {
    private Integer count;

    private Integer isOpen;
    private Integer type;
    private String desc;
    private String name;
    private String pic;

    public Integer getCount() {
        // count and isOpen read as 0 when null; type has no fallback and can return null.
        return count == null ? 0 : count;
    }

    public String getDesc() {
        // Each String getter returns an empty string instead of null, and the matching setters
        // store an empty string for a null argument.
        return desc == null ? "" : desc;
    }

    public Integer getIsOpen() {
        return isOpen == null ? 0 : isOpen;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public Integer getType() {
        return type;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPic(String pic) {
        this.pic = pic == null ? "" : pic;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
