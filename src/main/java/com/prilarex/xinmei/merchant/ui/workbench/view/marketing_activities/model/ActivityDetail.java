/*
 * Holds one marketing activity's details as a bean whose getters mostly turn null into a default:
 * "" for strings, 0 for several Integer fields, and a fresh empty list for the gift and material
 * lists. Some Integer and Float getters return the raw field, so callers of those must check for
 * null before unboxing. The nested GiftItem entries feed getGiftStr, which groups them by source
 * type and folds them into one summary line joined with full-width commas. The selected and unfold
 * flags are primitive booleans, so they start false and change only through their setters.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model.MaterialItem;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetail {

    private Integer actType;        //活动类型
    private List<GiftItem> activityGiftList;    //活动礼物列表
    private List<MaterialItem> activityMaterialList;
    private Integer activityStatus;     //活动状态
    private Integer activityUserCount;      //活动用户数
    private String alias;
    private String appId;
    private String createTime;
    private Integer days;
    private String endTime;
    private String examineReason;       //审核不通过原因
    private Integer examineStatus;      //审核状态
    private Integer getType;            //玩法 0-领取 1-下单
    private String id;
    private Integer isDel;
    private Integer isRebate;           //是否返利
    private String lat;
    private Integer limitGet;
    private Integer limitSell;
    private String lng;
    private String modifyId;
    private String modifyName;
    private String name;            //活动名称
    private Float originalPrice;    //原价
    private Float rebateAmount;     //返利金额
    private String remarks;
    private Integer satisfactionValue;      //满意度的值
    private Integer status;
    private String storeId;
    private String storeName;
    private String startTime;
    private Float sellPrice;    //售价
    private Integer total;          //总量
    private String updateTime;
    private Integer userType;       //参与类型
    private Integer validDay;       //有效天数
    private boolean selected;   //是否选中
    private boolean unfold;     //展开

    /**
     * Both seckill times read back as "" when unset, through their getters and their setters
     * alike.
     */
    private String seckillStartTime;
    private String seckillEndTime;

    /**
     * Integer getters that map null to 0, as this one does, hide whether the field was ever set,
     * so a null actType reads the same as type 0.
     */
    public Integer getActType() {
        return actType == null ? 0 : actType;
    }

    /**
     * On null this returns a new empty ArrayList that is not stored in the field, so items added
     * to the returned list are lost unless setActivityGiftList is called first.
     */
    public List<GiftItem> getActivityGiftList() {
        return activityGiftList == null ? new ArrayList<>() : activityGiftList;
    }

    /**
     * Same rule as the gift list: the empty list returned on null is not kept in the field.
     */
    public List<MaterialItem> getActivityMaterialList() {
        return activityMaterialList == null ? new ArrayList<>() : activityMaterialList;
    }

    public Integer getActivityStatus() {
        return activityStatus == null ? 0 : activityStatus;
    }

    public Integer getActivityUserCount() {
        return activityUserCount == null ? 0 : activityUserCount;
    }

    public String getAlias() {
        return alias == null ? "" : alias;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public Integer getDays() {
        return days == null ? 0 : days;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getExamineReason() {
        return examineReason == null ? "" : examineReason;
    }

    /**
     * Returns the raw field, so an unset examine status comes back null, unlike the defaulted
     * getters above; unboxing it to int would throw NullPointerException.
     */
    public Integer getExamineStatus() {
        return examineStatus;
    }

    /**
     * Also returned raw and possibly null, unlike MarketingActivity.getGetType, which maps null to
     * 0.
     */
    public Integer getGetType() {
        return getType;
    }

    /**
     * Builds a one-line gift summary. Coupons, service items and takeaway goods each show their
     * first name, plus a count suffix when there are several. The single gift1, gift3 and gift2
     * names follow, in that order. Returns "" when the gift list is empty or no gift matches a
     * case below.
     */
    public String getGiftStr() {
        List<GiftItem> activityGiftList = getActivityGiftList();
        // A null gift list also reaches this early return, because getActivityGiftList maps null
        // to an empty list.
        if (activityGiftList.isEmpty()) return "";

        StringBuilder sb = new StringBuilder();

        List<String> simpleCoupons = new ArrayList<>();     //代金券
        List<String> serviceList = new ArrayList<>();
        List<String> goodsList = new ArrayList<>();
        // These three slots start as "", so the TextUtils.isEmpty checks below skip any slot that
        // no gift filled.
        String gift1Name = "";
        String gift2Name = "";
        String gift3Name = "";

        // Gifts are read in list order. For source types 1 to 3 a later gift overwrites an earlier
        // name, so only the last of each type is shown. Source types outside 0 to 5 match no case
        // and are dropped.
        for (GiftItem giftItem : activityGiftList) {
            int sourceType = giftItem.getSourceType();
            switch (sourceType) {
                case 0: {
                    // A source-0 gift is counted only when its scene type is 0; source-0 gifts
                    // with any other scene type are left out of the summary.
                    if (giftItem.getSceneType() == 0) { //代金券
                        simpleCoupons.add(giftItem.getGiftName());
                    }
                    break;
                }
                case 1: {   //Gift1
                    gift1Name = giftItem.getGiftName();
                    break;
                }
                case 2: {   //Gift2
                    gift2Name = giftItem.getGiftName();
                    break;
                }
                case 3: {   //Gift3
                    gift3Name = giftItem.getGiftName();
                    break;
                }
                case 4: {   //服务
                    serviceList.add(giftItem.getGiftName());
                    break;
                }
                case 5: {   //外卖
                    goodsList.add(giftItem.getGiftName());
                    break;
                }
            }
        }

        // Coupons are appended first, so they never get a leading comma. Example: coupon names A
        // and B give "A" and then "等2张券", which is "A等2张券". The suffix shows the total count, not
        // the count beyond the first.
        if (TextFormatUtils.listIsNotEmpty(simpleCoupons)) {
            int couponCount = simpleCoupons.size();
            sb.append(simpleCoupons.get(0));
            if (couponCount > 1) {
                sb.append(String.format("等%s张券", couponCount));
            }
        }

        if (TextFormatUtils.listIsNotEmpty(serviceList)) {
            // Each later group adds "，" only when the builder already holds text, so the summary
            // never starts with a separator. Example: coupons A and B plus one service S give
            // "A等2张券，S".
            if (sb.length() > 0) sb.append("，");

            int count = serviceList.size();
            sb.append(serviceList.get(0));
            if (count > 1) {
                sb.append(String.format("等%s个服务项目", count));
            }
        }

        if (TextFormatUtils.listIsNotEmpty(goodsList)) {
            // Takeaway goods use the same pattern with their own suffix. Example: goods X, Y and Z
            // alone give "X等3个外卖商品".
            if (sb.length() > 0) sb.append("，");

            int count = goodsList.size();
            sb.append(goodsList.get(0));
            if (count > 1) {
                sb.append(String.format("等%s个外卖商品", count));
            }
        }

        // The single names are appended as gift1, then gift3, then gift2, so reordering these
        // blocks changes the summary text.
        if (!TextUtils.isEmpty(gift1Name)) {
            if (sb.length() > 0) sb.append("，");
            sb.append(gift1Name);
        }

        if (!TextUtils.isEmpty(gift3Name)) {
            if (sb.length() > 0) sb.append("，");
            sb.append(gift3Name);
        }

        if (!TextUtils.isEmpty(gift2Name)) {
            if (sb.length() > 0) sb.append("，");
            sb.append(gift2Name);
        }

        return sb.toString();
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public Integer getIsRebate() {
        return isRebate;
    }

    public String getLat() {
        return lat == null ? "" : lat;
    }

    /**
     * Returns null when unset, whereas getLimitSell below maps null to 0.
     */
    public Integer getLimitGet() {
        return limitGet;
    }

    public Integer getLimitSell() {
        return limitSell == null ? 0 : limitSell;
    }

    public String getLng() {
        return lng == null ? "" : lng;
    }

    public String getModifyId() {
        return modifyId == null ? "" : modifyId;
    }

    public String getModifyName() {
        return modifyName == null ? "" : modifyName;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Both price getters and getRebateAmount return raw Floats that may be null, so arithmetic on
     * them needs a null check first.
     */
    public Float getOriginalPrice() {
        return originalPrice;
    }

    public Float getRebateAmount() {
        return rebateAmount;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public Integer getSatisfactionValue() {
        return satisfactionValue;
    }

    public String getSeckillEndTime() {
        return seckillEndTime == null ? "" : seckillEndTime;
    }

    public String getSeckillStartTime() {
        return seckillStartTime == null ? "" : seckillStartTime;
    }

    public Float getSellPrice() {
        return sellPrice;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public Integer getTotal() {
        return total;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public Integer getUserType() {
        return userType;
    }

    /**
     * An unset validDay reads as 0.
     */
    public Integer getValidDay() {
        return validDay == null ? 0 : validDay;
    }

    /**
     * Primitive flags, never null. They are not read by any other method of this class.
     */
    public boolean isSelected() {
        return selected;
    }

    public boolean isUnfold() {
        return unfold;
    }

    public void setActType(Integer actType) {
        this.actType = actType;
    }

    public void setActivityGiftList(List<GiftItem> activityGiftList) {
        this.activityGiftList = activityGiftList;
    }

    public void setActivityMaterialList(List<MaterialItem> activityMaterialList) {
        this.activityMaterialList = activityMaterialList;
    }

    public void setActivityStatus(Integer activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityUserCount(Integer activityUserCount) {
        this.activityUserCount = activityUserCount;
    }

    /**
     * String setters replace null with "", so after a setter call the field is non-null. The
     * getters still guard against null for fields that were never set.
     */
    public void setAlias(String alias) {
        this.alias = alias == null ? "" : alias;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    /**
     * Integer setters store null as given; only some getters, such as getDays, map it back to 0.
     */
    public void setDays(Integer days) {
        this.days = days;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    public void setExamineReason(String examineReason) {
        this.examineReason = examineReason == null ? "" : examineReason;
    }

    public void setExamineStatus(Integer examineStatus) {
        this.examineStatus = examineStatus;
    }

    public void setGetType(Integer getType) {
        this.getType = getType;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setIsRebate(Integer isRebate) {
        this.isRebate = isRebate;
    }

    public void setLat(String lat) {
        this.lat = lat == null ? "" : lat;
    }

    public void setLimitGet(Integer limitGet) {
        this.limitGet = limitGet;
    }

    public void setLimitSell(Integer limitSell) {
        this.limitSell = limitSell;
    }

    public void setLng(String lng) {
        this.lng = lng == null ? "" : lng;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId == null ? "" : modifyId;
    }

    public void setModifyName(String modifyName) {
        this.modifyName = modifyName == null ? "" : modifyName;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRebateAmount(Float rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks == null ? "" : remarks;
    }

    public void setSatisfactionValue(Integer satisfactionValue) {
        this.satisfactionValue = satisfactionValue;
    }

    public void setSeckillEndTime(String seckillEndTime) {
        this.seckillEndTime = seckillEndTime == null ? "" : seckillEndTime;
    }

    public void setSeckillStartTime(String seckillStartTime) {
        this.seckillStartTime = seckillStartTime == null ? "" : seckillStartTime;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSellPrice(Float sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId == null ? "" : storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName == null ? "" : storeName;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setValidDay(Integer validDay) {
        this.validDay = validDay;
    }

    /**
     * One gift entry of an activity. getGiftStr reads only its source type, scene type and name.
     * Its getters default strings to "", the two plain prices to 0.0f and total to 1, but
     * sourceType, sceneType and isDel come back raw.
     */
    public static class GiftItem {
        private String activityId;
        private Float activityPrice;
        private String createTime;
        private String giftCategory;
        private String giftDiscount;
        private String giftName;
        private String id;
        private String imgUrl;
        private Integer isDel;
        private Float originalPrice;
        private Integer sceneType;      //场景类型
        private Float sellPrice;
        private String sourceId;
        private Integer sourceType;     //来源类型
        private String updateTime;
        private Integer total;

        public String getActivityId() {
            return activityId == null ? "" : activityId;
        }

        /**
         * With no activity price this falls back to getSellPrice, which itself falls back to 0.0f,
         * so the result is never null. Example: activityPrice null and sellPrice 9.9 give 9.9;
         * both null give 0.0.
         */
        public Float getActivityPrice() {
            return activityPrice == null ? getSellPrice() : activityPrice;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getGiftCategory() {
            return giftCategory == null ? "" : giftCategory;
        }

        public String getGiftDiscount() {
            return giftDiscount == null ? "" : giftDiscount;
        }

        public String getGiftName() {
            return giftName == null ? "" : giftName;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getImgUrl() {
            return imgUrl == null ? "" : imgUrl;
        }

        public Integer getIsDel() {
            return isDel;
        }

        public Float getOriginalPrice() {
            return originalPrice == null ? 0.0f : originalPrice;
        }

        /**
         * Returned raw. getGiftStr compares it with 0 by unboxing, so a source-0 gift needs a
         * non-null scene type.
         */
        public Integer getSceneType() {
            return sceneType;
        }

        public Float getSellPrice() {
            return sellPrice == null ? 0.0f : sellPrice;
        }

        public String getSourceId() {
            return sourceId == null ? "" : sourceId;
        }

        /**
         * Returned raw. getGiftStr unboxes it to int, so every gift it reads needs a non-null
         * source type.
         */
        public Integer getSourceType() {
            return sourceType;
        }

        /**
         * A missing total reads as 1, not 0.
         */
        public Integer getTotal() {
            return total == null ? 1 : total;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId == null ? "" : activityId;
        }

        public void setActivityPrice(Float activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        /**
         * The giftCategory, giftDiscount and imgUrl setters store null as given, unlike the other
         * string setters here; their getters still return "" for null.
         */
        public void setGiftCategory(String giftCategory) {
            this.giftCategory = giftCategory;
        }

        public void setGiftDiscount(String giftDiscount) {
            this.giftDiscount = giftDiscount;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName == null ? "" : giftName;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsDel(Integer isDel) {
            this.isDel = isDel;
        }

        public void setOriginalPrice(Float originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setSceneType(Integer sceneType) {
            this.sceneType = sceneType;
        }

        public void setSellPrice(Float sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId == null ? "" : sourceId;
        }

        public void setSourceType(Integer sourceType) {
            this.sourceType = sourceType;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime == null ? "" : updateTime;
        }
    }
}
