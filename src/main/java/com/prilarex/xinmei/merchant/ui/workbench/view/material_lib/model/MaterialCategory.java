/*
 * Holds one material category (alias, id, name); getters replace a missing value with 0 or an
 * empty string, so callers never get null, while setters store what they are given.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model;

public class MaterialCategory {
    private Integer categoryAlias;
    private String id;
    private String name;

    public Integer getCategoryAlias() {
        return categoryAlias == null ? 0 : categoryAlias;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCategoryAlias(Integer categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
