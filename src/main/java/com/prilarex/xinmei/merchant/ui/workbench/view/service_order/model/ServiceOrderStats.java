/*
 * Carries the count and total amount returned by the service order stats query, plus a nested
 * Detail record describing a single order's amounts, craftsman, source and state. The total is
 * kept as a String, so no rounding or arithmetic happens here, while the count is a nullable
 * Integer. In both classes String getters and setters map null to an empty string, and the List
 * getter returns a fresh empty list for null. Numeric fields other than originAmount are returned
 * exactly as stored and may be null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务单 总数量和总金额
 *
 */
public class ServiceOrderStats {

    /**
     * Null until set, and getQuantity gives no default, so unboxing a missing count to int throws
     * NullPointerException.
     */
    private Integer quantity;
    private String sumAmt;

    public Integer getQuantity() {
        return quantity;
    }

    public String getSumAmt() {
        // Null maps to an empty string, so callers parsing this as a number must handle "" as well
        // as numeric text.
        return sumAmt == null ? "" : sumAmt;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSumAmt(String sumAmt) {
        this.sumAmt = sumAmt == null ? "" : sumAmt;
    }


    /**
     * Static nested, so a Detail can be created and filled without a ServiceOrderStats instance;
     * it keeps its own craftsman, store and user fields rather than referring to ServiceOrderInfo.
     */
    public static class Detail {

        /**
         * achAmount, amount and originAmount are separate boxed values, and only originAmount gets
         * a default in its getter.
         */
        private Float achAmount;
        private Float amount;
        /**
         * channel, percentType, state and tag are Integer codes whose getters return null when
         * unset, so compare with null before unboxing or switching on them.
         */
        private Integer channel;
        private String craftsmanId;
        private String craftsmanNickname;
        private String createTime;
        private String dayTime;
        private String employeeId;
        private String id;
        private List<String> itemNames;
        private String memberCardName;
        private String monthTime;
        private Float originAmount;
        private Integer percentType;
        private String remark;
        private String settleDay;
        private String settleMonth;
        private String source;
        private String sourceId;
        private String sourceOrderId;
        private String sourceRelatedId;
        private String sourceType;
        private Integer state;
        /**
         * stateName sits beside the numeric state; the two are set independently, and nothing here
         * keeps them in step.
         */
        private String stateName;
        private String storeId;
        private String storeName;
        private Integer tag;
        private String uid;
        private String userNickname;

        public Float getAchAmount() {
            return achAmount;
        }

        public Float getAmount() {
            return amount;
        }

        public Integer getChannel() {
            return channel;
        }

        public String getCraftsmanId() {
            return craftsmanId == null ? "" : craftsmanId;
        }

        public String getCraftsmanNickname() {
            return craftsmanNickname == null ? "" : craftsmanNickname;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDayTime() {
            return dayTime == null ? "" : dayTime;
        }

        public String getEmployeeId() {
            return employeeId == null ? "" : employeeId;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public List<String> getItemNames() {
            // Returns the stored list, or a new empty list that is not saved back, so adding to
            // the result of an unset field has no effect.
            return itemNames == null ? new ArrayList<>() : itemNames;
        }

        public String getMemberCardName() {
            return memberCardName == null ? "" : memberCardName;
        }

        public String getMonthTime() {
            return monthTime == null ? "" : monthTime;
        }

        public Float getOriginAmount() {
            // A null originAmount returns 0; the int 0 and the Float share the type float in the
            // conditional, so the result is boxed as 0.0f rather than staying null.
            return originAmount == null ? 0 : originAmount;
        }

        public Integer getPercentType() {
            return percentType;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getSettleDay() {
            return settleDay == null ? "" : settleDay;
        }

        public String getSettleMonth() {
            return settleMonth == null ? "" : settleMonth;
        }

        public String getSource() {
            return source == null ? "" : source;
        }

        public String getSourceId() {
            return sourceId == null ? "" : sourceId;
        }

        public String getSourceOrderId() {
            return sourceOrderId == null ? "" : sourceOrderId;
        }

        public String getSourceRelatedId() {
            return sourceRelatedId == null ? "" : sourceRelatedId;
        }

        public String getSourceType() {
            return sourceType == null ? "" : sourceType;
        }

        public Integer getState() {
            return state;
        }

        public String getStateName() {
            return stateName == null ? "" : stateName;
        }

        public String getStoreId() {
            return storeId == null ? "" : storeId;
        }

        public String getStoreName() {
            return storeName == null ? "" : storeName;
        }

        public Integer getTag() {
            return tag;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getUserNickname() {
            return userNickname == null ? "" : userNickname;
        }



        /**
         * achAmount is stored and read back with no default, so an unset value stays null on both
         * sides.
         */
        public void setAchAmount(Float achAmount) {
            this.achAmount = achAmount;
        }

        public void setAmount(Float amount) {
            // Stored as passed, and getAmount applies no default, so a missing amount reads as
            // null, not 0 as originAmount does.
            this.amount = amount;
        }

        public void setChannel(Integer channel) {
            this.channel = channel;
        }

        public void setCraftsmanId(String craftsmanId) {
            this.craftsmanId = craftsmanId == null ? "" : craftsmanId;
        }

        public void setCraftsmanNickname(String craftsmanNickname) {
            this.craftsmanNickname = craftsmanNickname == null ? "" : craftsmanNickname;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime == null ? "" : dayTime;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId == null ? "" : employeeId;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setItemNames(List<String> itemNames) {
            // Stored as given with no copy; null is allowed because getItemNames supplies an empty
            // list in that case.
            this.itemNames = itemNames;
        }

        public void setMemberCardName(String memberCardName) {
            this.memberCardName = memberCardName == null ? "" : memberCardName;
        }

        public void setMonthTime(String monthTime) {
            this.monthTime = monthTime == null ? "" : monthTime;
        }

        public void setOriginAmount(Float originAmount) {
            // Unlike the String setters, this stores null as is; the default of 0 is applied only
            // on read.
            this.originAmount = originAmount;
        }

        public void setPercentType(Integer percentType) {
            this.percentType = percentType;
        }

        public void setRemark(String remark) {
            this.remark = remark == null ? "" : remark;
        }

        public void setSettleDay(String settleDay) {
            this.settleDay = settleDay == null ? "" : settleDay;
        }

        public void setSettleMonth(String settleMonth) {
            this.settleMonth = settleMonth == null ? "" : settleMonth;
        }

        public void setSource(String source) {
            this.source = source == null ? "" : source;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId == null ? "" : sourceId;
        }

        public void setSourceOrderId(String sourceOrderId) {
            this.sourceOrderId = sourceOrderId == null ? "" : sourceOrderId;
        }

        public void setSourceRelatedId(String sourceRelatedId) {
            this.sourceRelatedId = sourceRelatedId == null ? "" : sourceRelatedId;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType == null ? "" : sourceType;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName == null ? "" : stateName;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId == null ? "" : storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName == null ? "" : storeName;
        }

        public void setTag(Integer tag) {
            this.tag = tag;
        }

        public void setUid(String uid) {
            this.uid = uid == null ? "" : uid;
        }

        public void setUserNickname(String userNickname) {
            // Null maps to an empty string, matching the other text setters, so getUserNickname
            // never returns null.
            this.userNickname = userNickname == null ? "" : userNickname;
        }
    }
}
