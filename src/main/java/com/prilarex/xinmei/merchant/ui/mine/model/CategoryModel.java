/*
 * A flat data holder for a category: name, creation time, id, deletion state, numeric sort order
 * and type. String fields are read and written with null turned into an empty string; the three
 * Integer fields keep null.
 */
package com.prilarex.xinmei.merchant.ui.mine.model;

public class CategoryModel {
    private String cateName;//名称
    private String createTime;//时间
    private String id;//id
    private Integer isDel;//状态
    private Integer sort;//排序
    private Integer type;//类型

    public String getCateName() {
        return cateName == null ? "" : cateName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getIsDel() {
        return isDel;
    }

    /**
     * Numeric, unlike the String sort in ArticleCategoryModel. Null is returned as is, so check
     * for it before unboxing to compare.
     */
    public Integer getSort() {
        return sort;
    }

    public Integer getType() {
        return type;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName == null ? "" : cateName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
