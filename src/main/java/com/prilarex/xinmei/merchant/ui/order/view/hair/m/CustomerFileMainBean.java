/*
 * Holds a response whose result is a nested FileMainResult record. That record holds names, hair,
 * perm and service values, an optional sex and a list of CustomerHairstylesBean entries. The outer
 * class only stores and returns the record. The inner class is a plain field holder with no
 * defaults, so every accessor can yield null.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.m;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;

import java.util.List;

public class CustomerFileMainBean extends BaseModel {

    /**
     * Null until setResult is called, so callers reading nested fields need to check it first.
     */
    private FileMainResult result;

    public void setResult(FileMainResult result) {
        this.result = result;
    }

    /**
     * Overrides the raw BaseModel getResult with the narrower FileMainResult type, so callers get
     * the record without a cast.
     */
    @Override
    public FileMainResult getResult() {
        return result;
    }

    /**
     * Static nested, so it needs no outer instance and can be created on its own.
     */
    public static class FileMainResult {

        private String craftsmanNickname;
        private List<CustomerHairstylesBean> customerHairstyles;
        private String firstName;
        private String hair;
        private String headImgUrl;
        private String nickname;
        private String perm;
        private String service;
        private Integer sex;

        public String getCraftsmanNickname() {
            return craftsmanNickname;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * record. It is null when never set.
         */
        public List<CustomerHairstylesBean> getCustomerHairstyles() {
            return customerHairstyles;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getHair() {
            return hair;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPerm() {
            return perm;
        }

        public String getService() {
            return service;
        }

        public Integer getSex() {
            return sex;
        }

        public void setCraftsmanNickname(String craftsmanNickname) {
            this.craftsmanNickname = craftsmanNickname;
        }

        public void setCustomerHairstyles(List<CustomerHairstylesBean> customerHairstyles) {
            this.customerHairstyles = customerHairstyles;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setHair(String hair) {
            this.hair = hair;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPerm(String perm) {
            this.perm = perm;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }
    }
}
