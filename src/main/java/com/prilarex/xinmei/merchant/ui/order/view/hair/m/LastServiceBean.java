/*
 * Wraps a response whose result is a single LastServiceResult record. The outer class narrows
 * BaseModel's getResult to that type and stores the record unchanged. The nested record keeps ids,
 * names, an image URL field, a creation time and an items string as text, along with two Integer
 * values and a Boolean. None of these has a default, so any of them can come back null.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.m;

import com.prilarex.xinmei.merchant.common.base.BaseModel;

public class LastServiceBean extends BaseModel {

    /**
     * Null until setResult runs.
     */
    private LastServiceResult result;

    public void setResult(LastServiceResult result) {
        this.result = result;
    }

    @Override
    public LastServiceResult getResult() {
        return result;
    }

    public static class LastServiceResult {

        private String cfmFaceUrl;
        private String cfmNickname;
        private String craftsmanId;
        private String createTime;
        /**
         * Items arrive as one string, not a list, so any splitting is left to the caller.
         */
        private String items;
        private String orderId;
        /**
         * Both Integer fields are boxed, and unset ones return null. Assigning getServiceStar() or
         * getServiceTime() to an int then throws NullPointerException.
         */
        private Integer serviceStar;
        private Integer serviceTime;
        private String storeName;
        /**
         * Boxed Boolean with three states. Writing if (getSubstitute()) throws
         * NullPointerException when the value was never set, while
         * Boolean.TRUE.equals(getSubstitute()) treats null as false.
         */
        private Boolean substitute;

        public String getCfmFaceUrl() {
            return cfmFaceUrl;
        }

        public String getCfmNickname() {
            return cfmNickname;
        }

        public String getCraftsmanId() {
            return craftsmanId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getItems() {
            return items;
        }

        public String getOrderId() {
            return orderId;
        }

        public Integer getServiceStar() {
            return serviceStar;
        }

        public Integer getServiceTime() {
            return serviceTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public Boolean getSubstitute() {
            return substitute;
        }

        public void setCfmFaceUrl(String cfmFaceUrl) {
            this.cfmFaceUrl = cfmFaceUrl;
        }

        public void setCfmNickname(String cfmNickname) {
            this.cfmNickname = cfmNickname;
        }

        public void setCraftsmanId(String craftsmanId) {
            this.craftsmanId = craftsmanId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setItems(String items) {
            this.items = items;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setServiceStar(Integer serviceStar) {
            this.serviceStar = serviceStar;
        }

        public void setServiceTime(Integer serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setSubstitute(Boolean substitute) {
            this.substitute = substitute;
        }
    }
}
