/*
 * Holds a titled list of LabelsBean entries; the title reads as an empty string when null, and a
 * null list reads as a new empty list that is not stored.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 偏好设置
 */

public class InfoGroup {
    private String title;
    private List<LabelsBean> infoData;

    public List<LabelsBean> getInfoData() {
        return infoData == null ? new ArrayList<>() : infoData;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setInfoData(List<LabelsBean> infoData) {
        this.infoData = infoData;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
