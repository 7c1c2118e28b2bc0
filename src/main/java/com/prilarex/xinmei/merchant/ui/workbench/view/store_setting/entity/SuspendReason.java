/*
 * One selectable reason for suspending business: a label, notice content, a type code and a
 * selected flag for list UI. Strings are normalised to "" on read and write, and suspendType
 * returns null when unset.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity;

/**
 * <b>类描述：暂停营业原因实体类</b>
 */
public class SuspendReason {

    private String reason;
    private String suspendContent;
    private Integer suspendType;
    private boolean selected;

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getSuspendContent() {
        return suspendContent == null ? "" : suspendContent;
    }

    public Integer getSuspendType() {
        // No default is applied, so this may return null.
        return suspendType;
    }

    public boolean isSelected() {
        // A plain boolean that starts false, holding per-item selection state.
        return selected;
    }

    public void setReason(String reason) {
        this.reason = reason == null ? "" : reason;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSuspendContent(String suspendContent) {
        this.suspendContent = suspendContent == null ? "" : suspendContent;
    }

    public void setSuspendType(Integer suspendType) {
        this.suspendType = suspendType;
    }
}
