/*
 * Pairs an int type with a list of LabelsBean entries, grouping labels under one type.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.model;

import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;

import java.util.List;

public class LabelGroup {
    private int type;
    private List<LabelsBean> list;

    /**
     * Returns the stored list as is, so it stays null until setList is called.
     */
    public List<LabelsBean> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setList(List<LabelsBean> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
