/*
 * Holds one page of mix tasks together with an overall status and an execution result. Its getters
 * return an empty list, an empty string or status 11 in place of null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model;

import java.util.ArrayList;
import java.util.List;

public class ColorMixRecordPage {
    private List<ColorMixTask> records;
    private Integer status;
    private String executeResult;

    public ColorMixRecordPage() {
    }

    public String getExecuteResult() {
        return executeResult == null ? "" : executeResult;
    }

    public List<ColorMixTask> getRecords() {
        // When records is null, a new empty list is returned on each call and is not stored, so
        // items added to it are lost.
        return records == null ? new ArrayList<>() : records;
    }

    public Integer getStatus() {
        // A missing status is reported as 11, and getStatusStr has no case for 11, so it falls to
        // the waiting text.
        return status == null ? 11 : status;
    }

    public String getStatusStr() {
        // Codes 12 and 2 share the running text; 11 and any other unlisted code give the waiting
        // text.
        switch (getStatus()) {
            case 0:
                return "执行失败";
            case 12:
            case 2:
                return "执行中...";
            case 20:
                return "已取消";
            case 13:
                return "待取走";
            case 21:
                return "已完成";
            default:
                return "等待执行...";
        }
    }

    public void setExecuteResult(String executeResult) {
        this.executeResult = executeResult;
    }

    public void setRecords(List<ColorMixTask> records) {
        this.records = records;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
