/*
 * Wraps one ReportData under datas, which groups four parts: a ReportCommand, a list of ReportItem
 * entries, a totalAmount string and a ReportVo. Reading starts at getDatas and then goes to the
 * part needed. getDatas, getData and getVo return null when unset, while getList and
 * getTotalAmount fall back to a new empty list or an empty string. Inside the nested classes,
 * String accessors turn null into an empty string, and Integer or Float accessors pass null
 * through. No field is computed from another, so totals, rates and states arrive exactly as set.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.model;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: 设备命令及数据
 */
public class ReportResponse {


    /**
     * Nullable, with no fallback object. Chaining getDatas().getList() throws NullPointerException
     * when datas was never set.
     */
    private ReportData datas;
    public ReportData getDatas() {
        return datas;
    }

    public void setDatas(ReportData datas) {
        this.datas = datas;
    }

    /**
     * Container for the command, list, total and vo parts. Each part is set on its own, so any of
     * them can be present or absent.
     */
    public static class ReportData {
        /**
         * getData returns null if this is unset, unlike the list and total below.
         */
        private ReportCommand data;
        private List<ReportItem> list;
        /**
         * Kept as text. Nothing here parses it as a number, so its format and rounding are
         * whatever the setter received.
         */
        private String totalAmount;
        private ReportVo vo;

        public ReportCommand getData() {
            return data;
        }

        /**
         * Returns a new empty ArrayList when list is null, and items added to that result are
         * lost. A list stored with setList is returned by reference.
         */
        public List<ReportItem> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public String getTotalAmount() {
            return totalAmount == null ? "" : totalAmount;
        }

        /**
         * Returns null when unset, so check the result before reading its fields.
         */
        public ReportVo getVo() {
            return vo;
        }

        public void setData(ReportCommand data) {
            this.data = data;
        }

        /**
         * Stores the reference as given, null included.
         */
        public void setList(List<ReportItem> list) {
            this.list = list;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount == null ? "" : totalAmount;
        }

        public void setVo(ReportVo vo) {
            this.vo = vo;
        }

        /**
         * One entry of the report list. modelJson, operationJson and videoJson, like modelImg, are
         * kept as raw strings; nothing here parses them.
         */
        public static class ReportItem {

            private String bigId;// 所属类目
            private String botName;
            private String code;//项目code
            private String colorName;//颜色名称
            private String devId;//设备id
            private String icon;
            private String id;
            private Integer level;// 项目等级
            private String modeVal;
            /**
             * model is an Integer while modeVal is a String. They are separate fields, and nothing
             * converts between them.
             */
            private Integer model;
            private String modelImg;
            private String modelJson;
            private String note;
            private String operationJson;
            private String pid;
            /**
             * rate and ratePecent are independent, so setting one does not update the other. The
             * percentage string is not derived from the Float here.
             */
            private Float rate;
            private String ratePecent;
            private String sn;
            private String videoJson;


            /**
             * Like every String getter in ReportItem, a null field reads as "". An unset field and
             * an empty one therefore look the same.
             */
            public String getBigId() {
                return bigId == null ? "" : bigId;
            }

            public String getBotName() {
                return botName == null ? "" : botName;
            }

            public String getCode() {
                return code == null ? "" : code;
            }

            public String getColorName() {
                return colorName == null ? "" : colorName;
            }

            public String getDevId() {
                return devId == null ? "" : devId;
            }

            public String getIcon() {
                return icon == null ? "" : icon;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            /**
             * Returns null if level was never set, so an int comparison must check for that first.
             */
            public Integer getLevel() {
                return level;
            }

            public String getModeVal() {
                return modeVal == null ? "" : modeVal;
            }

            public Integer getModel() {
                return model;
            }

            public String getModelImg() {
                return modelImg == null ? "" : modelImg;
            }

            public String getModelJson() {
                return modelJson == null ? "" : modelJson;
            }

            public String getNote() {
                return note == null ? "" : note;
            }

            public String getOperationJson() {
                return operationJson == null ? "" : operationJson;
            }

            public String getPid() {
                return pid == null ? "" : pid;
            }

            /**
             * Returns null when unset, unlike DeviceInfo.MarginItem.getRate, which returns 0f.
             * Code that handles both types must add its own default here.
             */
            public Float getRate() {
                return rate;
            }

            public String getRatePecent() {
                return ratePecent == null ? "" : ratePecent;
            }

            public String getSn() {
                return sn == null ? "" : sn;
            }

            public String getVideoJson() {
                return videoJson == null ? "" : videoJson;
            }

            public void setBigId(String bigId) {
                this.bigId = bigId == null ? "" : bigId;
            }

            public void setBotName(String botName) {
                this.botName = botName == null ? "" : botName;
            }

            public void setCode(String code) {
                this.code = code == null ? "" : code;
            }

            public void setColorName(String colorName) {
                this.colorName = colorName == null ? "" : colorName;
            }

            public void setDevId(String devId) {
                this.devId = devId == null ? "" : devId;
            }

            public void setIcon(String icon) {
                this.icon = icon == null ? "" : icon;
            }

            public void setId(String id) {
                this.id = id == null ? "" : id;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setModeVal(String modeVal) {
                this.modeVal = modeVal == null ? "" : modeVal;
            }

            public void setModel(Integer model) {
                this.model = model;
            }

            public void setModelImg(String modelImg) {
                this.modelImg = modelImg == null ? "" : modelImg;
            }

            public void setModelJson(String modelJson) {
                this.modelJson = modelJson == null ? "" : modelJson;
            }

            public void setNote(String note) {
                this.note = note == null ? "" : note;
            }

            public void setOperationJson(String operationJson) {
                this.operationJson = operationJson == null ? "" : operationJson;
            }

            public void setPid(String pid) {
                this.pid = pid == null ? "" : pid;
            }

            public void setRate(Float rate) {
                this.rate = rate;
            }

            public void setRatePecent(String ratePecent) {
                this.ratePecent = ratePecent == null ? "" : ratePecent;
            }

            public void setSn(String sn) {
                this.sn = sn == null ? "" : sn;
            }

            public void setVideoJson(String videoJson) {
                this.videoJson = videoJson == null ? "" : videoJson;
            }
        }

        /**
         * Flat record with creator and modifier fields, device identifiers and color fields. The
         * numeric fields are Integers that can be null. statusName is stored separately from
         * status, and nothing here keeps the two consistent.
         */
        public static class ReportVo {

            /**
             * Kept as an Integer rather than a boolean; its values are not interpreted here.
             */
            private Integer bluetooth;
            private String code;
            private String colorCode;
            private String colorId;
            private String colorName;
            private String createDate;
            private String createId;
            private String createName;
            private String devId;
            private String deviceMac;
            private String deviceName;
            private String id;
            private String modeVal;
            private String modifyDate;
            private String modifyId;
            private String modifyName;
            /**
             * recType, state and status are three distinct Integers, and none is derived from
             * another.
             */
            private Integer recType;
            private Integer state;
            private Integer status;
            private String statusName;
            /**
             * An Integer here, while the DyeRecordPage weights in this package are Float. This
             * field cannot hold a fractional value.
             */
            private Integer weight;

            public Integer getBluetooth() {
                return bluetooth;
            }

            public String getCode() {
                return code == null ? "" : code;
            }

            public String getColorCode() {
                return colorCode == null ? "" : colorCode;
            }

            public String getColorId() {
                return colorId == null ? "" : colorId;
            }

            public String getColorName() {
                return colorName == null ? "" : colorName;
            }

            public String getCreateDate() {
                return createDate == null ? "" : createDate;
            }

            public String getCreateId() {
                return createId == null ? "" : createId;
            }

            public String getCreateName() {
                return createName == null ? "" : createName;
            }

            public String getDevId() {
                return devId == null ? "" : devId;
            }

            /**
             * Returned as the stored text; no format check is made on set or get.
             */
            public String getDeviceMac() {
                return deviceMac == null ? "" : deviceMac;
            }

            public String getDeviceName() {
                return deviceName == null ? "" : deviceName;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            public String getModeVal() {
                return modeVal == null ? "" : modeVal;
            }

            public String getModifyDate() {
                return modifyDate == null ? "" : modifyDate;
            }

            public String getModifyId() {
                return modifyId == null ? "" : modifyId;
            }

            public String getModifyName() {
                return modifyName == null ? "" : modifyName;
            }

            public Integer getRecType() {
                return recType;
            }

            public Integer getState() {
                return state;
            }

            public Integer getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName == null ? "" : statusName;
            }

            /**
             * Returns null when unset. Using the result in arithmetic would unbox it and throw
             * NullPointerException.
             */
            public Integer getWeight() {
                return weight;
            }

            public void setBluetooth(Integer bluetooth) {
                this.bluetooth = bluetooth;
            }

            public void setCode(String code) {
                this.code = code == null ? "" : code;
            }

            public void setColorCode(String colorCode) {
                this.colorCode = colorCode == null ? "" : colorCode;
            }

            public void setColorId(String colorId) {
                this.colorId = colorId == null ? "" : colorId;
            }

            public void setColorName(String colorName) {
                this.colorName = colorName == null ? "" : colorName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate == null ? "" : createDate;
            }

            public void setCreateId(String createId) {
                this.createId = createId == null ? "" : createId;
            }

            public void setCreateName(String createName) {
                this.createName = createName == null ? "" : createName;
            }

            public void setDevId(String devId) {
                this.devId = devId == null ? "" : devId;
            }

            public void setDeviceMac(String deviceMac) {
                this.deviceMac = deviceMac == null ? "" : deviceMac;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName == null ? "" : deviceName;
            }

            public void setId(String id) {
                this.id = id == null ? "" : id;
            }

            public void setModeVal(String modeVal) {
                this.modeVal = modeVal == null ? "" : modeVal;
            }

            public void setModifyDate(String modifyDate) {
                this.modifyDate = modifyDate == null ? "" : modifyDate;
            }

            public void setModifyId(String modifyId) {
                this.modifyId = modifyId == null ? "" : modifyId;
            }

            public void setModifyName(String modifyName) {
                this.modifyName = modifyName == null ? "" : modifyName;
            }

            public void setRecType(Integer recType) {
                this.recType = recType;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName == null ? "" : statusName;
            }

            /**
             * Accepts null and stores it unchanged.
             */
            public void setWeight(Integer weight) {
                this.weight = weight;
            }
        }

        /**
         * Four text fields for one command. hex is held as a String and is not converted to bytes
         * here.
         */
        public static class ReportCommand {

            private String command;
            private String commitId;
            /**
             * Reads as an empty string when unset, like the other three fields, so a missing hex
             * and an empty hex look the same.
             */
            private String hex;
            private String id;

            public String getCommand() {
                return command == null ? "" : command;
            }

            public String getCommitId() {
                return commitId == null ? "" : commitId;
            }

            public String getHex() {
                return hex == null ? "" : hex;
            }

            public String getId() {
                return id == null ? "" : id;
            }

            /**
             * Null becomes an empty string, matching the getter, so the field is non-null after
             * any setter call.
             */
            public void setCommand(String command) {
                this.command = command == null ? "" : command;
            }

            public void setCommitId(String commitId) {
                this.commitId = commitId == null ? "" : commitId;
            }

            public void setHex(String hex) {
                this.hex = hex == null ? "" : hex;
            }

            /**
             * id and commitId are separate strings. This class neither generates them nor checks
             * that they are unique.
             */
            public void setId(String id) {
                this.id = id == null ? "" : id;
            }
        }
    }
}
