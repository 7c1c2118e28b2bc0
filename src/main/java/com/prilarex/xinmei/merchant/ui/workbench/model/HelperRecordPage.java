/*
 * Holds one page of helper records: a data string and a list of HelperRecord entries. Each entry
 * carries display text, a button label, a target made of type, id, url and param, store and
 * account ids, times and a status. Getters turn null strings into "" and a null list into a new
 * empty list. helperId and intendType read as 0 when unset, while intendId and status can come
 * back null. Most setters store values as given, so nulls stay in the fields and are only masked
 * on read.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

import java.util.ArrayList;
import java.util.List;

public class HelperRecordPage {
    private String data;
    private List<HelperRecord> records;


    public String getData() {
        return data == null ? "" : data;
    }

    public List<HelperRecord> getRecords() {
        // The empty list is not stored, so items added to it are lost.
        return records == null ? new ArrayList<>() : records;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRecords(List<HelperRecord> records) {
        this.records = records;
    }

    public static class HelperRecord {
        private String content, btnText, param, createTime, intendUrl, storeId, accountId, dayTime;
        private Integer helperId, intendType, status, intendId;

        public String getAccountId() {
            return accountId == null ? "" : accountId;
        }

        public String getBtnText() {
            return btnText == null ? "" : btnText;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDayTime() {
            return dayTime == null ? "" : dayTime;
        }

        public Integer getHelperId() {
            // An unset helperId reads as 0, which can't be told apart from a real 0.
            return helperId == null ? 0 : helperId;
        }

        public Integer getIntendId() {
            // Has no default, unlike getIntendType, so unboxing a null result into int throws
            // NullPointerException.
            return intendId;
        }

        public Integer getIntendType() {
            return intendType == null ? 0 : intendType;
        }

        public String getIntendUrl() {
            return intendUrl == null ? "" : intendUrl;
        }

        public String getParam() {
            return param == null ? "" : param;
        }

        public Integer getStatus() {
            // Can return null, just like getIntendId.
            return status;
        }

        public String getStoreId() {
            return storeId == null ? "" : storeId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDayTime(String dayTime) {
            // The only setter in this class that stores null as "".
            this.dayTime = dayTime == null ? "" : dayTime;
        }

        public void setHelperId(Integer helperId) {
            this.helperId = helperId;
        }

        public void setIntendId(Integer intendId) {
            this.intendId = intendId;
        }

        public void setIntendType(Integer intendType) {
            this.intendType = intendType;
        }

        public void setIntendUrl(String intendUrl) {
            this.intendUrl = intendUrl;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
