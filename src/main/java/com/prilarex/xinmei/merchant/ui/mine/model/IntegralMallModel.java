/*
 * A data holder for one points-mall item: name, description, images, id, points needed, state,
 * stock and timestamps. Implementing Serializable lets it be carried as an Intent extra or in a
 * Bundle. String fields turn null into an empty string on both read and write, and the Integer
 * getters return 0 for null.
 */
package com.prilarex.xinmei.merchant.ui.mine.model;

import java.io.Serializable;

public class IntegralMallModel implements Serializable {
    private String createTime;//时间
    private String description;//介绍
    private String goodsImgs;//图片
    private String goodsName;//名称
    private String id;// ：主键id
    private Integer needPoint;//积分
    private Integer state;//状态
    private Integer stock;//数量
    private String updateTime;//时间

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getGoodsImgs() {
        return goodsImgs == null ? "" : goodsImgs;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * A missing value reads as 0 here, unlike the other models, so the result can be unboxed and
     * compared without a null check.
     */
    public Integer getNeedPoint() {
        return needPoint == null ? 0 : needPoint;
    }

    public Integer getState() {
        return state == null ? 0 : state;
    }

    public Integer getStock() {
        return stock == null ? 0 : stock;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setDescription(String description) {
        this.description = description== null ? "" : description;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs== null ? "" : goodsImgs;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName== null ? "" : goodsName;
    }

    public void setId(String id) {
        this.id = id== null ? "" : id;
    }

    /**
     * Null is stored as given but read back as 0 by the getter, so the getter never returns null.
     */
    public void setNeedPoint(Integer needPoint) {
        this.needPoint = needPoint;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime== null ? "" : updateTime;
    }
}
