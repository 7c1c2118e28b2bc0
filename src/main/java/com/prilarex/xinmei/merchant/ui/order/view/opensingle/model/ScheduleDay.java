/*
 * Describes one day of a queue schedule: a date, start and end times, and a list of sections. Each
 * section holds an Integer type and a list of time slots, and each slot carries a display time, a
 * queued time and an isQueued marker. Getters turn null strings into empty strings and null lists
 * into new empty lists, so the nested structure can be walked without null checks.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.model;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDay {
    private String date;
    private String endTime;
    private List<MorningSection> morningList;
    private String startTime;

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    /**
     * When no list was set, each call returns a new empty ArrayList, so items added to that list
     * are not kept in this object.
     */
    public List<MorningSection> getMorningList() {
        return morningList == null ? new ArrayList<>() : morningList;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setDate(String date) {
        this.date = date == null ? "" : date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    /**
     * Stores the list without normalizing it; null is accepted and is left for the getter to
     * handle.
     */
    public void setMorningList(List<MorningSection> morningList) {
        this.morningList = morningList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }

    public static class MorningSection {
        private List<QueueTime> list;
        private Integer type;

        public List<QueueTime> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public Integer getType() {
            // May be null; this getter has no default.
            return type;
        }

        public void setList(List<QueueTime> list) {
            this.list = list;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public static class QueueTime {
            private Integer isQueued;
            private String queuedTime;
            private String showTime;

            public Integer getIsQueued() {
                // A missing isQueued reads as 0.
                return isQueued == null ? 0 : isQueued;
            }

            public String getQueuedTime() {
                return queuedTime == null ? "" : queuedTime;
            }

            public String getShowTime() {
                return showTime == null ? "" : showTime;
            }

            public void setIsQueued(Integer isQueued) {
                this.isQueued = isQueued;
            }

            public void setQueuedTime(String queuedTime) {
                this.queuedTime = queuedTime == null ? "" : queuedTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime == null ? "" : showTime;
            }
        }
    }
}
