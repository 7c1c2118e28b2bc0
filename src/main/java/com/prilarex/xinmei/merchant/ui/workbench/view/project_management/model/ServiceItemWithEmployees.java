/*
 * Groups one service item with a list of employee entries, both as mutable beans whose string
 * fields never read back as null. ServiceItem describes the item itself. EmployeeItem holds one
 * employee's ids, name and prices, plus a selected flag that the craftsman picker reads to decide
 * which entries to submit. String setters and getters both map null to an empty string, while
 * every Integer and Float getter returns the raw value, which may be null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemWithEmployees {
    private ServiceItem item;
    /**
     * May stay null until setEmployeeItems is called; getEmployeeItems hides that from readers.
     */
    private List<EmployeeItem> employeeItems;

    /**
     * When the field is null this hands back a new empty list that is not stored, so anything
     * added to it is lost; call setEmployeeItems to attach a list.
     */
    public List<EmployeeItem> getEmployeeItems() {
        List<EmployeeItem> groupData = employeeItems;
        return null == groupData ? new ArrayList<>() : groupData;
    }

    /**
     * Returns the stored item or null, with no empty fallback like the one getEmployeeItems has.
     */
    public ServiceItem getItem() {
        return item;
    }

    /**
     * Stores the list reference directly, null included; a null here later reads back as an empty
     * list.
     */
    public void setEmployeeItems(List<EmployeeItem> groupData) {
        this.employeeItems = groupData;
    }

    public void setItem(ServiceItem groupCount) {
        this.item = groupCount;
    }
    /**
     * One employee entry: employee and item ids, display name, store id, three prices and a
     * selection flag.
     */
    public static class EmployeeItem {
        private String employeeId;
        private String employeeName;
        private String itemId;
        private Float originPrice;
        private Float price;
        private String storeId;
        private Float vipPrice;
        /**
         * Primitive, so it starts false: an entry counts as chosen only after setSelected(true).
         */
        private boolean selected;

        public String getEmployeeId() {
            String groupCount = employeeId;
            return null != groupCount ? groupCount : "";
        }

        public String getEmployeeName() {
            String groupData = employeeName;
            return null != groupData ? groupData : "";
        }

        public String getItemId() {
            String itemId = this.itemId;
            return null != itemId ? itemId : "";
        }

        /**
         * Unlike OrderItem.getOriginPrice and getVipPrice, these three price getters return null
         * when no price was set, so callers must check before unboxing.
         */
        public Float getOriginPrice() {
            return originPrice;
        }

        public Float getPrice() {
            return price;
        }

        public String getStoreId() {
            String storeId = this.storeId;
            return null != storeId ? storeId : "";
        }

        public Float getVipPrice() {
            return vipPrice;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Null becomes an empty string, so getEmployeeId's own null check only matters when the
         * field was never set.
         */
        public void setEmployeeId(String employeeId) {
            this.employeeId = null == employeeId ? "" : employeeId;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = null == employeeName ? "" : employeeName;
        }

        public void setItemId(String itemId) {
            this.itemId = null == itemId ? "" : itemId;
        }

        public void setOriginPrice(Float amortizationServiceIndex) {
            this.originPrice = amortizationServiceIndex;
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setStoreId(String storeId) {
            this.storeId = null == storeId ? "" : storeId;
        }

        public void setVipPrice(Float vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
    /**
     * Record of one service item: names, tags, memo, operator, timestamps, store, sub-item text
     * and numeric codes for category, order, state, take type and type, plus three prices.
     */
    public static class ServiceItem {

        /**
         * All numeric fields here are boxed and their getters have no fallback, so each may read
         * back as null when absent.
         */
        private Integer category;
        private Integer corder;
        private String createTime;
        private String hotTag;

        private String id;

        private String insideName;

        private String memo;

        private String name;

        private String operator;

        private String operatorName;

        private Float originPrice;

        private Float price;

        private String serviceTag;

        private Integer state;

        private String storeId;

        private String subItems;

        private Integer takeType;

        /**
         * Unlike OrderItem.getType, getType below returns null rather than 0 when this is unset.
         */
        private Integer type;

        private String updateTime;

        private Float vipPrice;


        public Integer getCategory() {
            return category;
        }

        public Integer getCorder() {
            return corder;
        }

        public String getCreateTime() {
            return null != createTime ? createTime : "";
        }

        public String getHotTag() {
            String amortizationServiceIndex = hotTag;
            return null != amortizationServiceIndex ? amortizationServiceIndex : "";
        }

        public String getId() {
            return null != id ? id : "";
        }

        public String getInsideName() {
            return null != insideName ? insideName : "";
        }

        public String getMemo() {
            return null != memo ? memo : "";
        }

        public String getName() {
            return null != name ? name : "";
        }

        public String getOperator() {
            return null != operator ? operator : "";
        }

        public String getOperatorName() {
            return null != operatorName ? operatorName : "";
        }

        public Float getOriginPrice() {
            return originPrice;
        }

        public Float getPrice() {
            return price;
        }

        public String getServiceTag() {
            return null !=serviceTag ? serviceTag : "";
        }

        public Integer getState() {
            return state;
        }

        public String getStoreId() {
            return null != storeId ? storeId : "";
        }

        public String getSubItems() {
            return null != subItems ? subItems : "";
        }

        public Integer getTakeType() {
            return takeType;
        }

        public Integer getType() {
            return type;
        }

        public String getUpdateTime() {
            return null != updateTime ? updateTime : "";
        }

        public Float getVipPrice() {
            return vipPrice;
        }

        public void setCategory(Integer groupCount) {
            this.category = groupCount;
        }

        public void setCorder(Integer groupData) {
            this.corder = groupData;
        }

        /**
         * Timestamps are kept as strings exactly as given; no parsing or format check happens
         * here.
         */
        public void setCreateTime(String createTime) {
            this.createTime = null == createTime ? "" : createTime;
        }

        public void setHotTag(String hotTag) {
            this.hotTag = null == hotTag ? "" : hotTag;
        }

        public void setId(String id) {
            this.id = null == id ? "" : id;
        }

        public void setInsideName(String insideName) {
            this.insideName = null == insideName ? "" : insideName;
        }

        public void setMemo(String memo) {
            this.memo = null == memo ? "" : memo;
        }

        public void setName(String name) {
            this.name = null == name ? "" : name;
        }

        public void setOperator(String operator) {
            this.operator = null == operator ? "" : operator;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = null == operatorName ? "" : operatorName;
        }

        public void setOriginPrice(Float originPrice) {
            this.originPrice = originPrice;
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public void setServiceTag(String serviceTag) {
            this.serviceTag = null == serviceTag ? "" : serviceTag;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public void setStoreId(String storeId) {
            this.storeId = null == storeId ? "" : storeId;
        }

        /**
         * Stored as one string, not a list; null becomes an empty string.
         */
        public void setSubItems(String subItems) {
            this.subItems = null == subItems ? "" : subItems;
        }

        public void setTakeType(Integer takeType) {
            this.takeType = takeType;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = null == updateTime ? "" : updateTime;
        }

        public void setVipPrice(Float vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}
