/*
 * A data holder for an article category: name, creation time, id, deletion state, sort key, type
 * and the category's articles, each an instance of the nested ArticleModel. String getters and
 * setters replace null with an empty string, while Integer fields pass null through. The article
 * list is reached through getList and setList rather than accessors named after the field.
 */
package com.prilarex.xinmei.merchant.ui.mine.model;

import java.util.ArrayList;
import java.util.List;

public class ArticleCategoryModel {
    private String cateName;//名称
    private String createTime;//时间
    private String id;//id
    private Integer isDel;//状态
    private List<ArticleModel> articles;//关联文章列表
    /**
     * Unlike CategoryModel, sort here is a String, so ordering by it is textual: "10" sorts before
     * "9".
     */
    private String sort;//排序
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
     * When no list is set, this returns a new empty list on each call. Items added to that list
     * are not kept; call setList to attach one.
     */
    public List<ArticleModel> getList(){
        return articles == null ? new ArrayList<ArticleModel>() : articles;
    }

    public String getSort() {
        return sort == null ? "" : sort;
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

    /**
     * Stored as given, including null; getList hides a null afterwards.
     */
    public void setList(List<ArticleModel> list){
        this.articles = list;
    }

    public void setSort(String sort) {
        this.sort = sort == null ? "" : sort;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing ArticleCategoryModel to be
     * created, as in category.new ArticleModel().
     */
    public class ArticleModel{
        private String cateName;//名称
        private String categoryId;//分类id
        private String content;//内容
        private String createTime;//时间
        private String id;//id
        private Integer isDel;//是否删除
        private Integer isService;//是否业务
        private Integer textType;//类型
        private String title;//标题

        /**
         * Follows the outer class's rule: each String getter returns an empty string for null, and
         * the Integer getters below can return null.
         */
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

}
