/*
 * Holds one node of the address tree: an id, a display name, the parent's id and its child areas.
 * The address picker reads the name and id and walks areaList down three levels; parentId is not
 * read there.
 */
package com.prilarex.xinmei.merchant.customview.pickerwidget;

import java.util.List;

/**
 * 地址区域
 */
public class Area {
    private String areaId;

    private String areaName;

    private String parentId;

    private List<Area> areaList;

    public String getAreaId() {
        return areaId;
    }

    public List<Area> getAreaList() {
        return areaList;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
