/*
 * Holds a store's business state and parameters: booking slot settings, workday and weekend
 * opening hours, display switches, the suspension type and notice, coordinates, memo, cashier
 * flag, pictures, sort order, address, limit on taken numbers and score settings. WorkDayTime and
 * WeekendTime have the same start and end shape, and StoreScore groups the rating switches.
 * Defaults differ by getter: isFixCashier reads 0, isShowDye reads 1, strings read "", pictures
 * read as an empty list, and the remaining Integer and object getters return null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>类描述：门店营业状态、参数值实体</b>
 */
public class StoreSetting {

    /**
     * This field has no comment and no default; its getter returns null when unset.
     */
    private Integer repairAchRatio;

    /***
     * 点钟时长片段时间
     */
    private Integer bookTimeSegment;

    /***
     * 一小时内多少点钟
     */
    private Integer bookTimesInAnHour;

    /***
     * 门店工作日营业时间
     */
    private WorkDayTime workDayBizTime;

    /***
     * 门店周末营业时间
     */
    private WeekendTime weekendBizTime;

    /***
     * 门店是否显示商品
     */
    private Integer isShowGoods;

    /***
     * 门店是否显示会员权益
     */
    private Integer isShowMember;

    /***  暂停营业类型*/
    private Integer suspendType;

    /*** 停业公告备注*/
    private String suspendContent;

    /*** 纬度*/
    private String lat;

    /*** 经度*/
    private String lng;

    /*** 门店备注*/
    private String storeMemo;

    /*** 是否固定收银员*/
    private Integer isFixCashier;

    /*** 门店图片*/
    private List<JSONObject> storePictures;

    /*** 门店是否显示洗护染*/
    private Integer isShowDye;

    /*** 门店id*/
    private String storeId;

    /*** 服务排序*/
    private Integer serverSort;

    /*** 门店地址*/
    private String storeAddress;

    /*** 门店营业状态*/
    private Integer bizState;

    /*** 限制取号数量*/
    private Integer limitGetNumber;

    /*** 门店评分对象*/
    private StoreScore storeScore;

    public Integer getBizState() {
        // The business state, like most Integer fields here, is returned without a default and can
        // be null.
        return bizState;
    }

    public Integer getBookTimeSegment() {
        return bookTimeSegment;
    }

    public Integer getBookTimesInAnHour() {
        return bookTimesInAnHour;
    }

    public Integer getLimitGetNumber() {
        return limitGetNumber;
    }

    public Integer getIsFixCashier() {
        // Null reads as 0.
        return isFixCashier == null ? 0 : isFixCashier;
    }

    public Integer getIsShowDye() {
        // Null reads as 1, so an unset value counts as on. This is the opposite default from
        // getIsFixCashier.
        return isShowDye == null ? 1 : isShowDye;
    }

    public Integer getIsShowGoods() {
        return isShowGoods;
    }

    public Integer getIsShowMember() {
        return isShowMember;
    }

    public String getLat() {
        // Coordinates are kept as strings and read "" when unset, so any numeric parsing must
        // handle the empty case.
        return lat == null ? "" : lat;
    }

    public String getLng() {
        return lng == null ? "" : lng;
    }

    public Integer getRepairAchRatio() {
        return repairAchRatio;
    }

    public Integer getServerSort() {
        return serverSort;
    }

    public String getStoreAddress() {
        return storeAddress == null ? "" : storeAddress;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public String getStoreMemo() {
        return storeMemo == null ? "" : storeMemo;
    }

    public List<JSONObject> getStorePictures() {
        // The empty fallback is a new list on each call and is not stored.
        return storePictures == null ? new ArrayList<>() : storePictures;
    }

    public StoreScore getStoreScore() {
        // This may return null when no score object was set.
        return storeScore;
    }

    public String getSuspendContent() {
        return suspendContent == null ? "" : suspendContent;
    }

    public Integer getSuspendType() {
        return suspendType;
    }

    public WeekendTime getWeekendBizTime() {
        // Both opening-hours objects may be null, and their start and end strings are returned
        // unchanged.
        return weekendBizTime;
    }

    public WorkDayTime getWorkDayBizTime() {
        return workDayBizTime;
    }

    public void setBizState(Integer bizState) {
        this.bizState = bizState;
    }

    public void setBookTimeSegment(Integer bookTimeSegment) {
        this.bookTimeSegment = bookTimeSegment;
    }

    public void setBookTimesInAnHour(Integer bookTimesInAnHour) {
        this.bookTimesInAnHour = bookTimesInAnHour;
    }

    public void setIsFixCashier(Integer isFixCashier) {
        this.isFixCashier = isFixCashier;
    }

    public void setIsShowDye(Integer isShowDye) {
        this.isShowDye = isShowDye;
    }

    public void setIsShowGoods(Integer isShowGoods) {
        this.isShowGoods = isShowGoods;
    }

    public void setIsShowMember(Integer isShowMember) {
        this.isShowMember = isShowMember;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLimitGetNumber(Integer limitGetNumber) {
        this.limitGetNumber = limitGetNumber;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setRepairAchRatio(Integer repairAchRatio) {
        this.repairAchRatio = repairAchRatio;
    }

    public void setServerSort(Integer serverSort) {
        this.serverSort = serverSort;
    }

    public void setStoreAddress(String storeAddress) {
        // The setter stores null as given; only the getter hides it as "".
        this.storeAddress = storeAddress;
    }

    public void setStoreId(String storeId) {
        // Unlike setStoreAddress, this setter already maps null to "".
        this.storeId = storeId == null ? "" : storeId;
    }

    public void setStoreMemo(String storeMemo) {
        this.storeMemo = storeMemo;
    }

    public void setStorePictures(List<JSONObject> storePictures) {
        this.storePictures = storePictures;
    }

    public void setStoreScore(StoreScore storeScore) {
        this.storeScore = storeScore;
    }

    public void setSuspendContent(String suspendContent) {
        // The notice text is normalised to "" on write as well as on read.
        this.suspendContent = suspendContent == null ? "" : suspendContent;
    }

    public void setSuspendType(Integer suspendType) {
        this.suspendType = suspendType;
    }

    public void setWeekendBizTime(WeekendTime weekendBizTime) {
        this.weekendBizTime = weekendBizTime;
    }

    public void setWorkDayBizTime(WorkDayTime workDayBizTime) {
        this.workDayBizTime = workDayBizTime;
    }

    /***
     * 工作日营业时间
     */
    public static class WorkDayTime {

        /***
         * 关闭时间
         */
        private String end;

        /***
         * 开启时间
         */
        private String start;

        /**
         * Start and end are plain strings with no format check here, and either may be null.
         */
        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }

    /***
     * 周末营业时间
     */
    public static class WeekendTime {

        /***
         * 关闭时间
         */
        private String end;

        /***
         * 开启时间
         */
        private String start;

        /**
         * Same shape and behaviour as WorkDayTime: both strings are returned as stored, null
         * included.
         */
        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }

    /***
     * 评分信息对象
     */
    public static class StoreScore {

        /*** 是否清空评分*/
        private Integer isClear;

        /*** 是否开启评分*/
        private Integer isScore;

        /*** 评分比例*/
        private Integer scoreRatio;

        /*** 门店id*/
        private String storeId;

        /**
         * The StoreScore Integer flags and ratio return null when unset. Only storeId is
         * normalised to "".
         */
        public Integer getIsClear() {
            return isClear;
        }

        public Integer getIsScore() {
            return isScore;
        }

        public Integer getScoreRatio() {
            return scoreRatio;
        }

        public String getStoreId() {
            return storeId == null ? "" : storeId;
        }

        public void setIsClear(Integer isClear) {
            this.isClear = isClear;
        }

        public void setIsScore(Integer isScore) {
            this.isScore = isScore;
        }

        public void setScoreRatio(Integer scoreRatio) {
            this.scoreRatio = scoreRatio;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId == null ? "" : storeId;
        }
    }
}
