/*
 * Models one filter group and the options it contains. Getters map null strings to "", a null
 * option list to a fresh empty list, and three of the Integer flags to 0. isStatus, and on options
 * maxValue, minValue, type and custom, are returned as stored and may be null. Each option's
 * selected flag and the group's showList flag are plain mutable state that starts false.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.model;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup {
    private String filterId;
    private String name;
    private Integer isMultiSelect;
    private Integer isStatus;
    private Integer isCanPackUp;
    private Integer isCanCancelSelected;
    private List<FilterOption> filterInfoList;

    //展开列表
    private boolean showList;

    public String getFilterId() {
        return filterId==null?"":filterId;
    }

    /**
     * When the field is null, each call returns a new list that is never stored, so items added to
     * it are lost; attach a list with setFilterInfoList if changes must persist.
     */
    public List<FilterOption> getFilterInfoList() {
        return filterInfoList==null?new ArrayList<>():filterInfoList;
    }

    /**
     * Null reads as 0 here, as it does for isCanPackUp and isMultiSelect, so an absent flag and an
     * explicit 0 look the same to callers.
     */
    public Integer getIsCanCancelSelected() {
        return isCanCancelSelected==null?0:isCanCancelSelected;
    }

    public Integer getIsCanPackUp() {
        return isCanPackUp==null?0:isCanPackUp;
    }

    public Integer getIsMultiSelect() {
        return isMultiSelect==null?0:isMultiSelect;
    }

    /**
     * Unlike the other flags this has no default, so unboxing it to int throws
     * NullPointerException when it was never set.
     */
    public Integer getIsStatus() {
        return isStatus;
    }

    public String getName() {
        return name==null?"":name;
    }

    /**
     * Starts false, and only setShowList changes it; nothing here ties it to isCanPackUp.
     */
    public boolean isShowList() {
        return showList;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId==null?"":filterId;
    }

    public void setFilterInfoList(List<FilterOption> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

    public void setIsCanCancelSelected(Integer isCanCancelSelected) {
        this.isCanCancelSelected = isCanCancelSelected;
    }

    public void setIsCanPackUp(Integer isCanPackUp) {
        this.isCanPackUp = isCanPackUp;
    }

    public void setIsMultiSelect(Integer isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
    }

    public void setIsStatus(Integer isStatus) {
        this.isStatus = isStatus;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    public void setShowList(boolean showList) {
        this.showList = showList;
    }

    /**
     * Static nested class, so options can be created without a FilterGroup instance; selected
     * starts false and only setSelected changes it.
     */
    public static class FilterOption {
        private String filterId;
        private String name;
        private Integer maxValue;
        private Integer minValue;
        private Integer type;
        private Boolean custom;
        private String businessId;
        private boolean selected;
        private String showValue;

        public String getBusinessId() {
            return businessId==null?"":businessId;
        }

        public Boolean getCustom() {
            return custom;
        }

        public String getFilterId() {
            return filterId==null?"":filterId;
        }

        /**
         * Both bounds are returned as stored, so either may be null and needs a check before
         * arithmetic or unboxing.
         */
        public Integer getMaxValue() {
            return maxValue;
        }

        public Integer getMinValue() {
            return minValue;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getShowValue() {
            return showValue==null?"":showValue;
        }

        public Integer getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId==null?"":businessId;
        }

        public void setCustom(Boolean custom) {
            this.custom = custom;
        }

        public void setFilterId(String filterId) {
            this.filterId = filterId==null?"":filterId;
        }

        public void setMaxValue(Integer maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(Integer minValue) {
            this.minValue = minValue;
        }

        public void setName(String name) {
            this.name = name==null?"":name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setShowValue(String showValue) {
            this.showValue = showValue==null?"":showValue;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
