/*
 * Holds one device's details and last-use values, plus a list of MarginItem entries, and exposes
 * them only through getters and setters. Every String getter and setter turns null into an empty
 * string, so callers never read null text. The list getter returns a new empty ArrayList when no
 * list is set. Nothing is computed from the fields; values pass through exactly as set.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.model;

import java.util.ArrayList;
import java.util.List;

/**
* @className: 设备信息
*/
public class DeviceInfo {

    private String deviceCode;          //设备编号
    private String deviceName;          //设备名称
    private String netType;             //联网类型
    private String runDay;              //运行时长
    /**
     * Unlike the String fields, this can stay null, because setMarginVOList stores its argument
     * unchanged and only the getter supplies a fallback.
     */
    private List<MarginItem> marginVOList;          //机器余量
    private String lastCalibrationTime; //上次校准机器余量时间
    private String lastColor;        //上次染发颜色色彩
    private String lastCustomer;     //上次染发会员
    private String lastDyeHairTime;  //上次染发执行时间
    private String lastRefuelingTime;//上次加油时间
    private String lastTime;   // 最近使用状态时间
    private String status;     //设备状态


    /**
     * Like every String getter in this class, a null field reads as "". Callers therefore cannot
     * tell an unset value from an empty one.
     */
    public String getDeviceCode() {
        return deviceCode == null ? "" : deviceCode;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getLastCalibrationTime() {
        return lastCalibrationTime == null ? "" : lastCalibrationTime;
    }

    public String getLastColor() {
        return lastColor == null ? "" : lastColor;
    }

    public String getLastCustomer() {
        return lastCustomer == null ? "" : lastCustomer;
    }

    public String getLastDyeHairTime() {
        return lastDyeHairTime == null ? "" : lastDyeHairTime;
    }

    public String getLastRefuelingTime() {
        return lastRefuelingTime == null ? "" : lastRefuelingTime;
    }

    public String getLastTime() {
        return lastTime == null ? "" : lastTime;
    }

    /**
     * When the list is null, each call returns a different new empty ArrayList, so items added to
     * that result are not kept in this object; use setMarginVOList to store them. A non-null list
     * is returned by reference, so changes to it are visible here.
     */
    public List<MarginItem> getMarginVOList() {
        return marginVOList == null ? new ArrayList<>() : marginVOList;
    }

    public String getNetType() {
        return netType == null ? "" : netType;
    }

    public String getRunDay() {
        return runDay == null ? "" : runDay;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    /**
     * Null is stored as an empty string. After any String setter call, the field itself is
     * non-null, not only its getter result.
     */
    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode == null ? "" : deviceCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName == null ? "" : deviceName;
    }

    public void setLastCalibrationTime(String lastCalibrationTime) {
        this.lastCalibrationTime = lastCalibrationTime == null ? "" : lastCalibrationTime;
    }

    public void setLastColor(String lastColor) {
        this.lastColor = lastColor == null ? "" : lastColor;
    }

    public void setLastCustomer(String lastCustomer) {
        this.lastCustomer = lastCustomer == null ? "" : lastCustomer;
    }

    public void setLastDyeHairTime(String lastDyeHairTime) {
        this.lastDyeHairTime = lastDyeHairTime == null ? "" : lastDyeHairTime;
    }

    public void setLastRefuelingTime(String lastRefuelingTime) {
        this.lastRefuelingTime = lastRefuelingTime == null ? "" : lastRefuelingTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime == null ? "" : lastTime;
    }

    /**
     * No null-to-empty conversion happens here. Passing null clears the list, and later
     * getMarginVOList calls then hand out new empty lists.
     */
    public void setMarginVOList(List<MarginItem> marginVOList) {
        this.marginVOList = marginVOList;
    }

    public void setNetType(String netType) {
        this.netType = netType == null ? "" : netType;
    }

    public void setRunDay(String runDay) {
        this.runDay = runDay == null ? "" : runDay;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    /**
     * One entry of the device's margin list: two text fields and a Float rate, with no link
     * between the rate and the text.
     */
    public static class MarginItem {

        private String margin;
        private String marginName;
        /**
         * Stays null until setRate receives a non-null value; getRate hides that on read.
         */
        private Float rate;

        public String getMargin() {
            return margin == null ? "" : margin;
        }

        public String getMarginName() {
            return marginName == null ? "" : marginName;
        }

        /**
         * Returns 0f when no rate is set, so a missing rate and a real zero look the same to
         * callers. The result can be unboxed without a null check.
         */
        public Float getRate() {
            return rate == null ? 0f : rate;
        }

        public void setMargin(String margin) {
            this.margin = margin == null ? "" : margin;
        }

        public void setMarginName(String marginName) {
            this.marginName = marginName == null ? "" : marginName;
        }

        /**
         * Stores null unchanged; only the getter maps it to 0f.
         */
        public void setRate(Float rate) {
            this.rate = rate;
        }
    }
}
