/*
 * Holds one material entry: ids, category, tag, content and type, plus a selected flag that the
 * list adapter reads to draw its selection mark. Getters for the string fields turn null into an
 * empty string; getType is the exception.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model;

public class MaterialItem {
    private String categoryId;
    private String content;
    private String id;
    private String materialId;
    /**
     * Plain UI state, false until setSelected is called.
     */
    private boolean selected;
    private String tagName;
    private Integer type;

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMaterialId() {
        return materialId == null ? "" : materialId;
    }

    public String getTagName() {
        return tagName == null ? "" : tagName;
    }

    /**
     * Unlike the string getters, this can return null when no type was set.
     */
    public Integer getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTagName(String tag) {
        this.tagName = tag;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
