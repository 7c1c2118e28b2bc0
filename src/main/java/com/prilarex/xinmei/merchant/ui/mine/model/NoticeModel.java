/*
 * A data holder for a notice entry. It has the same nine fields as
 * ArticleCategoryModel.ArticleModel but is a top-level class, so it can be created without an
 * enclosing category. String getters and setters replace null with an empty string; the three
 * Integer flags are passed through and may be null.
 */
package com.prilarex.xinmei.merchant.ui.mine.model;

public class NoticeModel {
    private String cateName;//名称
    private String categoryId;//分类id
    private String content;//内容
    private String createTime;//时间
    private String id;//id
    private Integer isDel;//是否删除
    private Integer isService;//是否业务
    private Integer textType;//类型
    private String title;//标题

    public String getCateName() {
        return cateName == null ? "" : cateName;
    }

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * This getter and the next two return null when unset, so check for null before unboxing.
     */
    public Integer getIsDel() {
        return isDel;
    }

    public Integer getIsService() {
        return isService;
    }

    public Integer getTextType() {
        return textType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName == null ? "" : cateName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? "" : categoryId;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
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

    public void setIsService(Integer isService) {
        this.isService = isService;
    }

    public void setTextType(Integer textType) {
        this.textType = textType;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
