/*
 * Carries an invite activity together with its coupon list: a nested ActivityDetail plus a list of
 * notification-model CouponInfo items. ActivityDetail repeats ActivityInfo's fields and rules:
 * strings are read and stored as "" for null, while actType and status stay nullable. The outer
 * getters differ: getActivity returns null when unset, while getAcVoList returns a new empty list
 * so callers can iterate without a null check.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.invite.model;

import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.util.ArrayList;
import java.util.List;

public class InviteActivityDetail {

    /**
     * Can be null; getActivity returns no default object in its place.
     */
    private ActivityDetail activity;
    // 卡券
    private List<CouponInfo> acVoList;

    /**
     * Static nested, so it can be created without an outer InviteActivityDetail instance.
     */
    public static class ActivityDetail {

        /** 活动类型 */
        private Integer actType;
        private String alias;
        /** 应用id */
        private String appId;
        /** 创建时间 */
        private String createTime;
        /** 结束时间 */
        private String endTime;
        /** id */
        private String id;
        /** 修改人id */
        private String modifyId;
        /** 修改人名称 */
        private String modifyName;
        /** 活动名称 */
        private String name;
        /** 备注 */
        private String remarks;
        /** 分享描述 */
        private String shareDesc;
        /** 图标 */
        private String shareLogo;
        /** 标题 */
        private String shareTitle;
        /** 开始时间 */
        private String startTime;
        /** 活动状态 */
        private Integer status;
        /** 门店ID */
        private String storeId;
        /** 更新时间 */
        private String updateTime;

        /**
         * Nullable, so check before unboxing.
         */
        public Integer getActType() {
            return actType;
        }

        /**
         * Empty string for an unset alias, matching ActivityInfo.
         */
        public String getAlias() {
            return alias == null ? "" : alias;
        }

        public String getAppId() {
            return appId == null ? "" : appId;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getModifyId() {
            return modifyId == null ? "" : modifyId;
        }

        public String getModifyName() {
            return modifyName == null ? "" : modifyName;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public String getShareDesc() {
            return shareDesc == null ? "" : shareDesc;
        }

        public String getShareLogo() {
            return shareLogo == null ? "" : shareLogo;
        }

        public String getShareTitle() {
            return shareTitle == null ? "" : shareTitle;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        /**
         * Returned as stored, null included.
         */
        public Integer getStatus() {
            return status;
        }

        public String getStoreId() {
            return storeId == null ? "" : storeId;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        /**
         * Stored as given, so null clears it.
         */
        public void setActType(Integer actType) {
            this.actType = actType;
        }

        /**
         * Null is stored as "", so the field is non-null after any set call.
         */
        public void setAlias(String alias) {
            this.alias = alias == null ? "" : alias;
        }

        public void setAppId(String appId) {
            this.appId = appId == null ? "" : appId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime == null ? "" : endTime;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setModifyId(String modifyId) {
            this.modifyId = modifyId == null ? "" : modifyId;
        }

        public void setModifyName(String modifyName) {
            this.modifyName = modifyName == null ? "" : modifyName;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks == null ? "" : remarks;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc == null ? "" : shareDesc;
        }

        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo == null ? "" : shareLogo;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle == null ? "" : shareTitle;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime == null ? "" : startTime;
        }

        /**
         * No null substitution for status, unlike the string setters.
         */
        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId == null ? "" : storeId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime == null ? "" : updateTime;
        }
    }

    /**
     * When the field is unset, a fresh ArrayList is built on every call and never stored. Items
     * added to that returned list do not reach this object; only setAcVoList attaches a list.
     */
    public List<CouponInfo> getAcVoList() {
        return acVoList == null ? new ArrayList<>() : acVoList;
    }
    /**
     * Can return null, since unlike the list getter there is no default object.
     */
    public ActivityDetail getActivity() {
        return activity;
    }

    /**
     * Stores the reference as passed, null included. A null here still reads back as an empty
     * list.
     */
    public void setAcVoList(List<CouponInfo> acVoList) {
        this.acVoList = acVoList;
    }

    /**
     * Stored as passed, so null makes getActivity return null.
     */
    public void setActivity(ActivityDetail activity) {
        this.activity = activity;
    }
}
