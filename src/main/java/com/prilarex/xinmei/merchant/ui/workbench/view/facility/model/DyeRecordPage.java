/*
 * Models a page of dye records in three levels: a count and date header, a list of DyeRecord
 * entries, and a list of DyeColorRecord entries under each DyeRecord. Data is read top-down
 * through getRecords and then getDyeColorRecordVOS on each record. String accessors map null to an
 * empty string, and list getters map null to a new empty ArrayList. Every Integer and Float
 * accessor, however, returns null when the value is unset. Text and lists can be read directly,
 * but count, status, weight and the flag fields need a null check before unboxing.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.model;

import java.util.ArrayList;
import java.util.List;

public class DyeRecordPage {
    /**
     * Stored independently of records: nothing here keeps count equal to the size of the records
     * list.
     */
    private Integer count;
    private String date;
    /**
     * Can be null. getRecords hides that by returning a new empty list instead.
     */
    private java.util.List<DyeRecord> records;

    /**
     * One dye record. Its own colorName, weight and status sit beside the per-color entries in
     * dyeColorRecordVOS. Nothing here sums the entry weights or derives the record status from
     * them.
     */
    public static class DyeRecord {
        private String colorName;
        private String deviceName;

        private List<DyeColorRecord> dyeColorRecordVOS;

        private String employeeName;
        private String endTime;
        private String nickName;
        private String smallPic;

        /**
         * Nullable Integer; getStatus returns it unchanged.
         */
        private Integer status;

        /**
         * Nullable; no default is applied on either read or write.
         */
        private Float weight;

        /**
         * Per-color detail row nested inside DyeRecord. It repeats device and color identifiers at
         * its own level, so a row can be read without its parent. The Integer flags are kept as
         * raw numbers; nothing here maps them to booleans or names.
         */
        public static class DyeColorRecord {
            /**
             * Although declared first, it follows the other numeric fields: null in, null out.
             */
            private Float weight;
            private String colorCode;
            private String colorId;
            private String colorName;
            private String createTime;
            private String deviceCode;
            private String deviceName;
            private String employeeId;
            private String executeResult;
            private String executeTime;
            private String icon;
            private String id;
            /**
             * isDel, isExecute, isSingle, showStatus and tag are plain Integers passed through
             * unchanged. statusName is a separate String with no link to status.
             */
            private Integer isDel;
            private Integer isExecute;
            private Integer isSingle;
            private Integer modeVal;
            private String orderId;
            /**
             * Stored as given; no range is enforced here, on set or on get.
             */
            private Integer progressRate;
            private Integer recipe;
            private String recordId;
            private Integer showStatus;
            private Integer status;
            private String statusName;
            private String storeId;
            private Integer tag;
            private String uid;
            private String updateTime;

            /**
             * Null reads as "", and the same rule holds for every String getter in DyeColorRecord.
             */
            public String getColorCode() {
                return colorCode == null ? "" : colorCode;
            }

            public String getColorId() {
                return colorId == null ? "" : colorId;
            }

            public String getColorName() {
                return colorName == null ? "" : colorName;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getDeviceCode() {
                return deviceCode == null ? "" : deviceCode;
            }

            public String getDeviceName() {
                return deviceName == null ? "" : deviceName;
            }

            public String getEmployeeId() {
                return employeeId == null ? "" : employeeId;
            }

            public String getExecuteResult() {
                return executeResult == null ? "" : executeResult;
            }

            public String getExecuteTime() {
                return executeTime == null ? "" : executeTime;
            }

            public String getIcon() {
                return icon == null ? "" : icon;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            /**
             * Returns null when unset. Comparing the result with an int literal unboxes it and
             * throws NullPointerException on null.
             */
            public Integer getIsDel() {
                return isDel;
            }

            public Integer getIsExecute() {
                return isExecute;
            }

            public Integer getIsSingle() {
                return isSingle;
            }

            public Integer getModeVal() {
                return modeVal;
            }

            public String getOrderId() {
                return orderId == null ? "" : orderId;
            }

            /**
             * No clamp and no default: whatever was set, including null, comes back unchanged.
             */
            public Integer getProgressRate() {
                return progressRate;
            }

            public Integer getRecipe() {
                return recipe;
            }

            public String getRecordId() {
                return recordId == null ? "" : recordId;
            }

            public Integer getShowStatus() {
                return showStatus;
            }

            public Integer getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName == null ? "" : statusName;
            }

            public String getStoreId() {
                return storeId == null ? "" : storeId;
            }

            public Integer getTag() {
                return tag;
            }

            public String getUid() {
                return uid == null ? "" : uid;
            }

            public String getUpdateTime() {
                return updateTime == null ? "" : updateTime;
            }

            /**
             * Nullable Float. Callers that add weights across rows must skip or default null
             * values first.
             */
            public Float getWeight() {
                return weight;
            }

            /**
             * Null becomes an empty string, so a later getColorCode cannot return null. Every
             * String setter in this class follows the same rule.
             */
            public void setColorCode(String colorCode) {
                this.colorCode = colorCode == null ? "" : colorCode;
            }

            public void setColorId(String colorId) {
                this.colorId = colorId == null ? "" : colorId;
            }

            public void setColorName(String colorName) {
                this.colorName = colorName == null ? "" : colorName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode == null ? "" : deviceCode;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName == null ? "" : deviceName;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId == null ? "" : employeeId;
            }

            public void setExecuteResult(String executeResult) {
                this.executeResult = executeResult == null ? "" : executeResult;
            }

            public void setExecuteTime(String executeTime) {
                this.executeTime = executeTime == null ? "" : executeTime;
            }

            public void setIcon(String icon) {
                this.icon = icon == null ? "" : icon;
            }

            public void setId(String id) {
                this.id = id == null ? "" : id;
            }

            /**
             * Integer setters keep null, so a flag can be cleared to null and getIsDel will report
             * it as null.
             */
            public void setIsDel(Integer isDel) {
                this.isDel = isDel;
            }

            public void setIsExecute(Integer isExecute) {
                this.isExecute = isExecute;
            }

            public void setIsSingle(Integer isSingle) {
                this.isSingle = isSingle;
            }

            public void setModeVal(Integer modeVal) {
                this.modeVal = modeVal;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId == null ? "" : orderId;
            }

            public void setProgressRate(Integer progressRate) {
                this.progressRate = progressRate;
            }

            public void setRecipe(Integer recipe) {
                this.recipe = recipe;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId == null ? "" : recordId;
            }

            public void setShowStatus(Integer showStatus) {
                this.showStatus = showStatus;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName == null ? "" : statusName;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId == null ? "" : storeId;
            }

            public void setTag(Integer tag) {
                this.tag = tag;
            }

            public void setUid(String uid) {
                this.uid = uid == null ? "" : uid;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime == null ? "" : updateTime;
            }

            public void setWeight(Float weight) {
                this.weight = weight;
            }
        }

        public String getColorName() {
            return colorName == null ? "" : colorName;
        }

        public String getDeviceName() {
            return deviceName == null ? "" : deviceName;
        }

        /**
         * Returns a new empty ArrayList when unset, and adding to that result does not attach
         * items to this record. A list stored through setDyeColorRecordVOS is returned by
         * reference and shares later changes.
         */
        public List<DyeColorRecord> getDyeColorRecordVOS() {
            return dyeColorRecordVOS == null ? new ArrayList<>() : dyeColorRecordVOS;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public String getSmallPic() {
            return smallPic == null ? "" : smallPic;
        }

        /**
         * Nullable Integer, unlike the String getters beside it, which never return null.
         */
        public Integer getStatus() {
            return status;
        }

        public Float getWeight() {
            return weight;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName == null ? "" : colorName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName == null ? "" : deviceName;
        }

        /**
         * Stores the reference as given, null included.
         */
        public void setDyeColorRecordVOS(List<DyeColorRecord> dyeColorRecordVOS) {
            this.dyeColorRecordVOS = dyeColorRecordVOS;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName == null ? "" : employeeName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime == null ? "" : endTime;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName == null ? "" : nickName;
        }

        public void setSmallPic(String smallPic) {
            this.smallPic = smallPic == null ? "" : smallPic;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setWeight(Float weight) {
            this.weight = weight;
        }
    }

    /**
     * Can return null, so unboxing the result to int needs a check first.
     */
    public Integer getCount() {
        return count;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    /**
     * Never returns null. It gives a new empty list when unset, otherwise the stored list itself.
     */
    public java.util.List<DyeRecord> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * A null date becomes an empty string.
     */
    public void setDate(String date) {
        this.date = date == null ? "" : date;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show through getRecords.
     */
    public void setRecords(java.util.List<DyeRecord> records) {
        this.records = records;
    }
}
