/*
 * Holds one activity's statistics and turns them into display rows. getOverallData and
 * getShareData each rebuild a StatItem list from the raw counts and pick labels and extra rows by
 * getGetType. Both lists are cached in fields and cleared on every call, so the same list instance
 * is refilled, and a list passed to setOverallData or setShareData is overwritten on the next
 * read. ShareInfo carries the share-side counts, and StatItem pairs a label with a number and a
 * type flag.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model;

import java.util.ArrayList;
import java.util.List;

public class MarketingActivity {
    private Integer actType;
    /**
     * Counts are Floats returned raw. A null count is carried into its StatItem as null and only
     * becomes 0.0f through StatItem.getNumber.
     */
    private Float activityCount;
    private String createTime;
    private Float dealCount;
    private String endTime;
    private Integer getType;
    private String id;
    private String name;
    private Float income;
    private Float orderAmount;
    private String startTime;
    private Integer status;
    private Float useCount;
    private Float uvCount;

    private Float originalPrice;    //原价
    private Float sellPrice;    //售价

    private List<StatItem> overallData;
    private List<StatItem> shareData;

    private ShareInfo shareInfo;

    public Integer getActType() {
        return actType == null ? 0 : actType;
    }

    public Float getActivityCount() {
        return activityCount;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public Float getDealCount() {
        return dealCount;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    /**
     * A null type reads as 0, so any value other than 1, null included, gets the four-row layout
     * in both stat lists.
     */
    public Integer getGetType() {
        return getType == null ? 0 : getType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Float getIncome() {
        return income;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Float getOrderAmount() {
        return orderAmount;
    }

    public Float getOriginalPrice() {
        return originalPrice;
    }

    /**
     * The row count depends on getGetType. A value of 1 gives six rows: exposure users, activity
     * users, 总单量, 成交单量, 使用单量, 收入. Any other value gives four rows, with 总领取 in place of 总单量 and no
     * deal or income rows.
     */
    public List<StatItem> getOverallData() {
        if (overallData == null) {
            overallData = new ArrayList<>();
        }
        // Clearing the cached list also empties any list that callers still hold from an earlier
        // call or passed in through setOverallData, before it is refilled.
        overallData.clear();
        int getType = getGetType();
        overallData.add(new StatItem("曝光用户数", uvCount, 0));//曝光用户数
        overallData.add(new StatItem("活动用户数", activityCount, 0));//活动用户数
        overallData.add(new StatItem(getType == 1 ? "总单量" : "总领取", orderAmount, 0));//总领取
        if (getType == 1) {
            overallData.add(new StatItem("成交单量", dealCount, 0));//成交单量
        }
        overallData.add(new StatItem("使用单量", useCount, 0));//使用单量
        if (getType == 1) {
            // Only the income rows use type 1; every other row in both lists uses type 0.
            overallData.add(new StatItem("收入", income, 1));//收入
        }
        return overallData;
    }

    public Float getSellPrice() {
        return sellPrice;
    }

    /**
     * With no ShareInfo the list is still cleared and comes back empty, never null.
     */
    public List<StatItem> getShareData() {
        if (shareData == null) {
            shareData = new ArrayList<>();
        }
        shareData.clear();
        if (shareInfo != null) {
            int getType = getGetType();
            // Same layout as the overall rows, except that the first row counts sharers from
            // ShareInfo instead of exposure users, and every number comes from ShareInfo.
            shareData.add(new StatItem("分享用户数", shareInfo.getShareCount(), 0));//分享用户数
            shareData.add(new StatItem("活动用户数", shareInfo.getActivityCount(), 0));//活动用户数
            shareData.add(new StatItem(getType == 1 ? "总单量" : "总领取", shareInfo.getOrderAmount(), 0));//总领取
            if (getType == 1) {
                shareData.add(new StatItem("成交单量", shareInfo.getDealCount(), 0));//成交单量
            }
            shareData.add(new StatItem("使用单量", shareInfo.getUseCount(), 0));//使用单量
            if (getType == 1) {
                shareData.add(new StatItem("收入", shareInfo.getIncome(), 1));//收入
            }
        }
        return shareData;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public Float getUseCount() {
        return useCount;
    }

    public Float getUvCount() {
        return uvCount;
    }

    public void setActType(Integer actType) {
        this.actType = actType;
    }

    public void setActivityCount(Float activityCount) {
        this.activityCount = activityCount;
    }

    /**
     * These setters store null as given; getters such as getCreateTime and getName map it back to
     * "".
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDealCount(Float dealCount) {
        this.dealCount = dealCount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGetType(Integer getType) {
        this.getType = getType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncome(Float income) {
        this.income = income;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderAmount(Float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOverallData(List<StatItem> overallData) {
        this.overallData = overallData;
    }

    public void setSellPrice(Float sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setShareData(List<StatItem> shareData) {
        this.shareData = shareData;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUseCount(Float useCount) {
        this.useCount = useCount;
    }

    public void setUvCount(Float uvCount) {
        this.uvCount = uvCount;
    }

    /**
     * Share-side counts used only by getShareData; every getter here may return null.
     */
    public static class ShareInfo {
        private Float activityCount;
        private Float dealCount;
        private Float income;
        private Float orderAmount;
        private Float shareCount;
        private Float useCount;

        public Float getActivityCount() {
            return activityCount;
        }

        public Float getDealCount() {
            return dealCount;
        }

        public Float getIncome() {
            return income;
        }

        public Float getOrderAmount() {
            return orderAmount;
        }

        public Float getShareCount() {
            return shareCount;
        }

        public Float getUseCount() {
            return useCount;
        }

        public void setActivityCount(Float activityCount) {
            this.activityCount = activityCount;
        }

        public void setDealCount(Float dealCount) {
            this.dealCount = dealCount;
        }

        public void setIncome(Float income) {
            this.income = income;
        }

        public void setOrderAmount(Float orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setShareCount(Float shareCount) {
            this.shareCount = shareCount;
        }

        public void setUseCount(Float useCount) {
            this.useCount = useCount;
        }
    }

    /**
     * One display row: a label, a value and a type, where getOverallData and getShareData set type
     * 1 only on income rows.
     */
    public static class StatItem {
        private String name;
        private Float number;
        private int type;

        public StatItem(String name, Float number, int type) {
            this.name = name;
            this.number = number;
            this.type = type;
        }


        public String getName() {
            return name == null ? "" : name;
        }

        public Float getNumber() {
            // A null number reads as 0.0f, so a row built from a missing count shows zero.
            return number == null ? 0.0f : number;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(Float number) {
            this.number = number;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
