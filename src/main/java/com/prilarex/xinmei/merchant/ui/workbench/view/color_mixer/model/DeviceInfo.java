/*
 * Device record shown by SelectColorMixerAdapter, which passes its name and code to the facility
 * dialog. Getters return an empty string or 0 for null fields, except getQueueNum.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model;

public class DeviceInfo {
    private String deviceCode;
    private String deviceId;
    private Integer queueNum;
    private Integer state;
    private String deviceName;
    private Integer bluetooth;

    public DeviceInfo() {
    }

    /**
     * Leaves id, queue number, state and bluetooth null, so their getters give "", null, 0 and 0.
     */
    public DeviceInfo(String deviceCode, String deviceName) {
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
    }

    public Integer getBluetooth() {
        return bluetooth == null ? 0 : bluetooth;
    }

    public String getDeviceCode() {
        return deviceCode == null ? "" : deviceCode;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public Integer getQueueNum() {
        // Returned raw and may be null; callers must check before unboxing.
        return queueNum;
    }

    public Integer getState() {
        return state == null ? 0 : state;
    }

    public void setBluetooth(Integer bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setQueueNum(Integer queueNum) {
        this.queueNum = queueNum;
    }

    public void setState(Integer state) {
        this.state = state;
    }

}
