/*
 * A store template picture record holding an id, sort order, picture reference, create and update
 * times, state and a selected flag. String fields are normalised to "" on both read and write.
 * selected reads 0 when null, while corder and state stay null when unset.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity;

/**
 * <b>类描述：门店模版实体类</b>
 */
public class StoreTemplate {

    /**
     * corder and state are Integer fields without defaults.
     */
    private Integer corder;
    private String id;
    private String createTime;
    private String templPic;
    private String updateTime;
    private Integer state;
    private Integer selected;

    public Integer getCorder() {
        return corder;
    }
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getSelected() {
        // StoreImageAdapter treats 0, including an unset value, as not in use and hides the
        // tv_use_now label.
        return selected == null ? 0 : selected;
    }

    public Integer getState() {
        return state;
    }

    public String getTemplPic() {
        // Reads "" when unset, and this value is passed straight to GlideApp for loading.
        return templPic == null ? "" : templPic;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }
    public void setCorder(Integer corder) {
        this.corder = corder;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setSelected(Integer selected) {
        // The setter stores null as given, which the getter reports as 0.
        this.selected = selected;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTemplPic(String templPic) {
        this.templPic = templPic == null ? "" : templPic;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }
}
