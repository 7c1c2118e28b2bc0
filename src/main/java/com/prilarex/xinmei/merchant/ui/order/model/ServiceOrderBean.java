package com.prilarex.xinmei.merchant.ui.order.model;

/**
 * 订单的服务项与商品项：结算页把商品按服务项格式（type=1）一并交给修改服务项页面。
 */
public class ServiceOrderBean {

    /**
     * 服务项（商品转换后 type 为 1）
     */
    public static class ItemBean {
        private String categoryId;
        private String itemId;
        private String itemName;
        private Integer itemCount;
        private Float itemPrice;
        private Integer itemType;
        private Float vipPrice;
        private Integer type;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public Integer getItemCount() {
            return itemCount;
        }

        public void setItemCount(Integer itemCount) {
            this.itemCount = itemCount;
        }

        public Float getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(Float itemPrice) {
            this.itemPrice = itemPrice;
        }

        public Integer getItemType() {
            return itemType;
        }

        public void setItemType(Integer itemType) {
            this.itemType = itemType;
        }

        public Float getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(Float vipPrice) {
            this.vipPrice = vipPrice;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * 商品项
     */
    public static class GoodsBean {
        private String categoryId;
        private String goodsId;
        private String goodsName;
        private Integer goodsCount;
        private Float sellPrice;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public Integer getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(Integer goodsCount) {
            this.goodsCount = goodsCount;
        }

        public Float getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(Float sellPrice) {
            this.sellPrice = sellPrice;
        }
    }
}
