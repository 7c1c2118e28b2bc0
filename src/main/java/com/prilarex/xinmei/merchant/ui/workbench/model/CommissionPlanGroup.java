/*
 * Holds one commission plan group: a title, a type, a status and a list of items, each with an id,
 * subtitle, status code and status text. The String getters return "" for null and getItems
 * returns an empty list for null, so callers can skip null checks there. The Integer getters can
 * still return null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

import java.util.ArrayList;
import java.util.List;

public class CommissionPlanGroup {
    private Integer type, status;
    private String title;
    private List<PlanGroupItem> items;

    public List<PlanGroupItem> getItems() {
        // The empty list is new and never stored, so adding to it leaves the group unchanged; use
        // setItems instead.
        return items == null ? new ArrayList<>() : items;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public Integer getType() {
        return type;
    }

    public void setItems(List<PlanGroupItem> items) {
        this.items = items;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        // Null titles are stored as "", whereas setItems and the Integer setters keep null as
        // given.
        this.title = title == null ? "" : title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public static class PlanGroupItem {
        private String subTitle, id, statusStr;
        private Integer status;

        public String getId() {
            return id == null ? "" : id;
        }

        public Integer getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr == null ? "" : statusStr;
        }

        public String getSubTitle() {
            return subTitle == null ? "" : subTitle;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr == null ? "" : statusStr;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle == null ? "" : subTitle;
        }
    }
}
