/*
 * Serializable category entry with a selection flag. The string setters and getters turn null into
 * an empty string. The Boolean selection flag is stored and returned exactly as given, so it stays
 * null until something sets it.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model;

import java.io.Serializable;

public class AllCategoryModel implements Serializable {
    private String category;
    private String categoryId;
    private String categoryName;
    private Boolean isSelected;

    public String getCategory() {
        return category == null ? "" : category;
    }

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    /**
     * This can return null, not false, when no value was set. Code that unboxes it into a boolean
     * must check for null first.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public void setCategory(String category) {
        this.category = category == null ? "" : category;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? "" : categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName == null ? "" : categoryName;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
