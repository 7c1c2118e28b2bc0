/*
 * Order record used by the order list screens, with a nested type for each goods line. Getters
 * replace nulls with defaults: empty strings, zero amounts and status, and empty lists. Setters
 * store their argument unchanged, including null, so the defaults apply only on read. getGoodsList
 * builds a preview of at most two lines from getItemList. The expandGoods flag is extra state kept
 * on the model next to the order data.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model;

import java.util.ArrayList;
import java.util.List;

public class OrderModel {
    private String createTime;
    /**
     * Typed as raw Object elements. The getter only guarantees a non-null list, not what each
     * element is.
     */
    private List<Object> employeeList;
    private String headImgUrl;
    private String id;
    private List<OrderItemModel> itemList;
    private String orderNo;
    private Double payMoney;
    private String payTime;
    private Integer payType;
    private Integer status;
    private String storeName;
    private Double totalAmount;
    private String uid;
    private String userName;

    /**
     * Plain boolean that starts false. None of the order data setters change it; only
     * setExpandGoods does.
     */
    private boolean expandGoods;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public List<Object> getEmployeeList() {
        return employeeList == null ? new ArrayList<>() : employeeList;
    }

    /**
     * Returns at most the first two item lines. With five items it returns a new list holding
     * items 0 and 1. With two or fewer it returns the item list itself, so changes to that result
     * also change the order's list.
     */
    public List<OrderItemModel> getGoodsList() {
        List<OrderItemModel> list = getItemList();
        if (list.size() > 2) {
            // subList is only a view of the backing list; copying it into a new ArrayList keeps
            // the preview independent. Without the copy, a later structural change to the item
            // list would make the preview throw ConcurrentModificationException on use.
            return new ArrayList<>(list.subList(0, 2));
        } else {
            return list;
        }
    }

    public String getHeadImgUrl() {
        return headImgUrl == null ? "" : headImgUrl;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public List<OrderItemModel> getItemList() {
        // A null list yields a new empty list on each call that is not stored. Adding to it does
        // not attach items to the order.
        return itemList == null ? new ArrayList<>() : itemList;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    /**
     * Returns a primitive double, unlike getTotalAmount's Double. A null pay amount therefore
     * reads as 0.0 and never causes an unboxing failure.
     */
    public double getPayMoney() {
        return payMoney == null ? 0D : payMoney;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public Integer getPayType() {
        // A missing pay type or status reads as 0. That cannot be told apart from a server value
        // of 0.
        return payType == null ? 0 : payType;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public Double getTotalAmount() {
        return totalAmount == null ? 0D : totalAmount;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public boolean isExpandGoods() {
        return expandGoods;
    }

    public void setCreateTime(String createTime) {
        // No null substitution on the setter side. The stored field may be null and only
        // getCreateTime masks it.
        this.createTime = createTime;
    }

    public void setEmployeeList(List<Object> employeeList) {
        this.employeeList = employeeList;
    }

    public void setExpandGoods(boolean expandGoods) {
        this.expandGoods = expandGoods;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemList(List<OrderItemModel> itemList) {
        this.itemList = itemList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * One goods line of an order. Every getter supplies a default: empty strings for text, 0 for
     * counts and Double amounts. Setters store values unchanged.
     */
    public static class OrderItemModel {

        private Double achievePrice;
        private Double actualPrice;
        private String createTime;
        private Integer goodsCount;
        private String goodsId;
        private String goodsImg;
        private String goodsName;
        private String id;
        private String orderId;
        private Double originalPrice;
        /**
         * Kept as a String while the other prices are Double. Its getter falls back to the text
         * "0" rather than a number.
         */
        private String sellPrice;
        private Double vipPrice;
        private String percentName;

        public Double getAchievePrice() {
            return achievePrice == null ? 0D : achievePrice;
        }

        public Double getActualPrice() {
            return actualPrice == null ? 0D : actualPrice;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public Integer getGoodsCount() {
            return goodsCount == null ? 0 : goodsCount;
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public String getGoodsImg() {
            return goodsImg == null ? "" : goodsImg;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public Double getOriginalPrice() {
            return originalPrice == null ? 0D : originalPrice;
        }

        public String getPercentName() {
            return percentName == null ? "" : percentName;
        }

        public String getSellPrice() {
            // Callers parsing this as a number get "0" when unset. Any non-numeric text from the
            // server is passed through as is.
            return sellPrice == null ? "0" : sellPrice;
        }

        public Double getVipPrice() {
            return vipPrice == null ? 0D : vipPrice;
        }

        public void setAchievePrice(Double achievePrice) {
            this.achievePrice = achievePrice;
        }

        public void setActualPrice(Double actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsCount(Integer goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPercentName(String percentName) {
            this.percentName = percentName;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setVipPrice(Double vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}
