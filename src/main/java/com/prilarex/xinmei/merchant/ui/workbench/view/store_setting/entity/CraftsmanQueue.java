/*
 * Holds one technician's queue data: id, name, total order count, queue and appointment counts,
 * the queued and booked entries as BookTimeItem lists, and a queuing type. The string getters and
 * list getters never return null; they substitute "" or a new empty list. The Integer counters and
 * the type pass null through, so callers must check them before unboxing. The string setters turn
 * null into "", while the list and Integer setters store their argument as given.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>类描述：技师排队信息实体</b>
 */
public class CraftsmanQueue {

    /***
     * 技师id
     */
    private String craftsmanId;

    /***
     *技师姓名
     */
    private String craftsmanName;

    /***
     * 总接单数
     */
    private Integer orderTotal;

    /***
     *排队数量
     */
    private Integer queueCount;

    /***
     * 预约数量
     */
    private Integer appointmentCount;

    /***
     * 排队信息
     */
    private List<BookTimeItem> queueList;

    /***
     * 预约信息
     */
    private List<BookTimeItem> appointmentList;

    /***
     * 排队方式类型
     */
    private Integer queuedType;

    /**
     * Like the other Integer getters here, this returns null when the server or caller never set
     * it.
     */
    public Integer getAppointmentCount() {
        return appointmentCount;
    }

    public List<BookTimeItem> getAppointmentList() {
        // When the field is unset, a fresh empty list is returned but not stored. Items added to
        // it are therefore lost, and setAppointmentList is the way to attach a list.
        return appointmentList == null ? new ArrayList<>() : appointmentList;
    }

    public String getCraftsmanId() {
        // Null is mapped to "" both here and in the setter, so the id and name read as non-null
        // through these accessors.
        return craftsmanId == null ? "" : craftsmanId;
    }

    public String getCraftsmanName() {
        return craftsmanName == null ? "" : craftsmanName;
    }

    public Integer getOrderTotal() {
        return orderTotal;
    }

    public Integer getQueuedType() {
        return queuedType;
    }

    public Integer getQueueCount() {
        return queueCount;
    }

    public List<BookTimeItem> getQueueList() {
        // As with getAppointmentList, the empty fallback is a new list on every call and is not
        // kept on the object.
        return queueList == null ? new ArrayList<>() : queueList;
    }

    public void setAppointmentCount(Integer appointmentCount) {
        this.appointmentCount = appointmentCount;
    }

    public void setAppointmentList(List<BookTimeItem> appointmentList) {
        this.appointmentList = appointmentList;
    }

    public void setCraftsmanId(String craftsmanId) {
        // Null is normalised to "" on write as well as on read.
        this.craftsmanId = craftsmanId == null ? "" : craftsmanId;
    }

    public void setCraftsmanName(String craftsmanName) {
        this.craftsmanName = craftsmanName == null ? "" : craftsmanName;
    }

    public void setOrderTotal(Integer orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setQueueCount(Integer queueCount) {
        this.queueCount = queueCount;
    }

    public void setQueueList(List<BookTimeItem> queueList) {
        // The list is stored as given, with no copy and no null check. A null value is masked only
        // by getQueueList.
        this.queueList = queueList;
    }

    public void setQueuedType(Integer queuedType) {
        this.queuedType = queuedType;
    }

    /**
     * 时间及项目信息
     */
    public static class BookTimeItem {

        /***
         * 预约时间
         */
        private String bookTime;

        /***
         * 项目名称
         */
        private String itemName;

        /**
         * Both BookTimeItem strings are normalised to "" on read and on write, so display code
         * never receives null for the time or item name.
         */
        public String getBookTime() {
            return bookTime == null ? "" : bookTime;
        }

        public String getItemName() {
            return itemName == null ? "" : itemName;
        }

        public void setBookTime(String bookTime) {
            this.bookTime = bookTime == null ? "" : bookTime;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName == null ? "" : itemName;
        }
    }
}
