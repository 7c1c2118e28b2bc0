/*
 * Three-level label tree: a LabelGroup holds LabelItems and each LabelItem holds LabelValues.
 * Group and item getters return an empty string for null ids, names and keys, and a new empty list
 * for a null child list, so callers can loop without null checks. LabelValue masks only showValue;
 * custom, maxValue, minValue and value come back as stored, null included.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model;

import java.util.ArrayList;
import java.util.List;

public class LabelGroup {
    private String name;
    private String id;
    private List<LabelItem> contentList;

    public List<LabelItem> getContentList() {
        // The fallback list is created per call and never stored; use setContentList to attach
        // items.
        return null == contentList ? new ArrayList<>() : contentList;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public void setContentList(List<LabelItem> contentList) {
        this.contentList = contentList;
    }

    public void setId(String id) {
        this.id = null == id ? "" : id;
    }

    public void setName(String name) {
        this.name = null == name ? "" : name;
    }

    public static class LabelItem {

        private String id;
        private String key;
        private List<LabelValue> valueList;

        public String getId() {
            return null == id ? "" : id;
        }

        public String getKey() {
            return null == key ? "" : key;
        }

        public List<LabelValue> getValueList() {
            // Same per-call empty list as getContentList; additions to it are not kept.
            return null == valueList ? new ArrayList<>() : valueList;
        }

        public void setId(String id) {
            this.id = null == id ? "" : id;
        }

        public void setKey(String key) {
            this.key = null == key ? "" : key;
        }

        public void setValueList(List<LabelValue> valueList) {
            this.valueList = valueList;
        }

        public static class LabelValue {
            /**
             * custom : true
             * maxValue : string
             * minValue : string
             * showValue : string
             * value : string
             */

            private Boolean custom;
            private String maxValue;
            private String minValue;
            private String showValue;
            private String value;

            /**
             * Boxed Boolean that can be null; unboxing it in a condition would throw a
             * NullPointerException.
             */
            public Boolean getCustom() {
                return custom;
            }

            public String getMaxValue() {
                // Returned as stored, so a range bound may be null.
                return maxValue;
            }

            public String getMinValue() {
                return minValue;
            }

            public String getShowValue() {
                // The only LabelValue getter with a null fallback.
                return null == showValue ? "" : showValue;
            }

            public String getValue() {
                // Returned as stored; may be null, unlike getShowValue.
                return value;
            }

            public void setCustom(Boolean custom) {
                this.custom = custom;
            }

            public void setMaxValue(String maxValue) {
                this.maxValue = maxValue;
            }

            public void setMinValue(String minValue) {
                this.minValue = minValue;
            }

            public void setShowValue(String showValue) {
                this.showValue = null == showValue ? "" : showValue;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
