/*
 * Holds one queued order as plain data with no computed values: customer and craftsman details,
 * queue and order codes, times, amounts, and nested lists. Each OrderItem can carry its own
 * GoodsOrderItem list, while the order keeps a separate top-level one. DyeColorStatus gathers
 * DyeRecord entries, and OrderColor entries form a separate colour list. Every accessor reads or
 * writes exactly one field, but null handling differs by field. Some getters swap null for "", 0
 * or a new empty list, and the rest hand back null as stored, so the guard a caller needs depends
 * on the getter.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体类
 */
public class QueuedOrder {

    /**
     * getOrderItems returns this list as stored, so it can be null, unlike goodsOrderItems,
     * orderColors and userHairstyleImages, whose getters fall back to an empty list. Check for
     * null before iterating.
     */
    private List<OrderItem> orderItems;
    /**
     * Amounts here are boxed Float, and their getters return null when unset. Assigning one to a
     * float, or doing arithmetic with it, unboxes it and throws NullPointerException in that case.
     * The same holds for totalAmount, expectedAmount, memberCardActualAmount, discount and
     * balance.
     */
    private Float actualAmount;
    private String appId;
    /**
     * Times are plain Strings that are never parsed or checked here. getPayTime is the only time
     * getter that swaps null for ""; the others return null as stored.
     */
    private String bookTime;
    /**
     * getCallCount returns null when unset, so unboxing it to increment or compare throws
     * NullPointerException.
     */
    private Integer callCount;
    private String callTime;
    /**
     * channel, orderStatus, queuedStatus, queuedType and orderType are numeric codes taken as
     * given. Nothing here defines their values or checks their range, and each getter returns null
     * when unset.
     */
    private Integer channel;
    private String craftsmanId;//服务美容师id
    private String craftsmanName;
    private String createTime;
    private String endTime;
    /**
     * expectedMinutes is an Integer returned as stored, so adding it to a time needs a null check
     * first.
     */
    private Integer expectedMinutes;
    /**
     * id and orderId are separate fields with separate accessors; setting one does not set the
     * other.
     */
    private String id;
    private String mobile;
    private String nickname;
    /**
     * The only field with an m prefix. It is reached through getRealname and setRealname, so the
     * accessor name and the field name differ, which matters to anything that binds by field name
     * instead of by accessor.
     */
    private String mRealname;
    private String orderId;
    private String updateTime;
    private Integer orderStatus;
    private String originalQueueId;//原始排队单id
    private String queuedNo;
    private String queuedOrder;
    private Integer queuedStatus;//排队状态
    private Integer queuedType;
    private String storeId;
    private Integer sex;
    private Float totalAmount;
    /**
     * totalAmount, expectedAmount and actualAmount are separate stored values. Nothing here
     * computes one from another, so updating one does not change the rest.
     */
    private Float expectedAmount;
    private String uid;
    private Float memberCardActualAmount;
    private Integer orderType;
    private String memberCardName;   //会员卡名称
    private String serviceStartTime;        //服务开始时间
    private String serviceEndTime;         //服务结束时间
    /**
     * startTime sits beside serviceStartTime with its own accessors; nothing here relates the two.
     */
    private String startTime;
    private String settleQrcodeUrl;         //结账小码
    private Float discount;         //折扣
    private Float balance;         //余额
    private String privilegeCardName;   //特权卡名称
    /**
     * While this is null, getUserHairstyleImages returns a new empty list on each call and does
     * not store it. Add images through setUserHairstyleImages, not through the returned list.
     */
    private List<CustomerHairstylesBean> userHairstyleImages;
    /**
     * getDyeColorStatus returns null when unset, so check the result before calling getRecords or
     * getStatus on it.
     */
    private DyeColorStatus dyeColorStatus;//调色状态
    /**
     * getOrderColors falls back to a fresh, unstored empty list when this is null, the same as
     * userHairstyleImages.
     */
    private List<OrderColor> orderColors;//调色历史记录
    private String firstName;
    private String payTime;
    private Integer dyeDeviceCount;//可用调色单元数量
    /**
     * getGoodsStatus returns null when unset; compare it with equals or check for null before
     * unboxing.
     */
    private Integer goodsStatus;//提货状态
    /**
     * Order-level goods lines, kept apart from the goodsOrderItems list that each OrderItem may
     * hold. Nothing here merges or syncs the two, and both getters return a fresh empty list when
     * null.
     */
    private List<GoodsOrderItem> goodsOrderItems;
    private String smallPic;
    /**
     * consumeCount and lastOrderTimeOfDay are returned as stored and may be null.
     */
    private Integer consumeCount;
    private Integer lastOrderTimeOfDay;
    private String qrcodeUrl;
    /**
     * isRepair, isColor and isProxy are Integer flags whose getters return null when unset, while
     * getIsPercent returns 0. For example, after setIsColor(null), the check getIsColor() == 1
     * unboxes null and throws NullPointerException. After setIsPercent(null), getIsPercent() == 1
     * is simply false.
     */
    private Integer isRepair;
    private Integer isColor;
    private Integer isProxy;
    private Integer isPercent;//是不是有提成

    /**
     * getHeadImgUrl returns null when unset, unlike getSmallPic, which returns "".
     */
    private String headImgUrl; // 服务美容师头像

    /**
     * Starts false and changes only through setSelected. The is-prefixed field name gives the
     * accessor pair isSelected and setSelected, so the property name is selected.
     */
    private boolean isSelected;    //选中或者未选中

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public Float getActualAmount() {
        return actualAmount;
    }

    public String getAppId() {
        return appId;
    }

    public String getBookTime() {
        return bookTime;
    }

    public Integer getCallCount() {
        return callCount;
    }

    public String getCallTime() {
        return callTime;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getCraftsmanId() {
        return craftsmanId;
    }

    public String getCraftsmanName() {
        return craftsmanName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getExpectedMinutes() {
        return expectedMinutes;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrderId() {
        // Returns "" instead of null, so an order with no orderId and one with an empty orderId
        // look alike; test with isEmpty. The field itself can still hold null, because setOrderId
        // stores its argument unchanged.
        return orderId == null ? "" : orderId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getOriginalQueueId() {
        return originalQueueId;
    }

    public String getQueuedNo() {
        return queuedNo;
    }

    public String getQueuedOrder() {
        return queuedOrder;
    }

    public Integer getQueuedStatus() {
        return queuedStatus;
    }

    public Integer getQueuedType() {
        return queuedType;
    }

    public String getStoreId() {
        return storeId;
    }

    public Integer getSex() {
        // Swaps null for 0, so a missing sex value and a stored 0 read the same here. setSex still
        // stores null as given.
        return sex == null ? 0 : sex;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public Float getExpectedAmount() {
        return expectedAmount;
    }

    public String getUid() {
        return uid;
    }

    public Float getMemberCardActualAmount() {
        return memberCardActualAmount;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getMemberCardName() {
        // Both this getter and setMemberCardName turn null into "", so this field never yields
        // null through its accessors.
        return memberCardName == null ? "" : memberCardName;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSettleQrcodeUrl() {
        // settleQrcodeUrl is normalised to "" on both get and set, so the result can go straight
        // into String methods without a null check.
        return settleQrcodeUrl == null ? "" : settleQrcodeUrl;
    }

    public Float getDiscount() {
        return discount;
    }

    public Float getBalance() {
        return balance;
    }

    public String getPrivilegeCardName() {
        // Only the getter normalises privilegeCardName. setPrivilegeCardName stores null as given,
        // unlike setMemberCardName, so the field can still hold null.
        return privilegeCardName == null ? "" : privilegeCardName;
    }

    public List<CustomerHairstylesBean> getUserHairstyleImages() {
        return userHairstyleImages == null ? new ArrayList<>() : userHairstyleImages;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public DyeColorStatus getDyeColorStatus() {
        return dyeColorStatus;
    }

    public List<OrderColor> getOrderColors() {
        return orderColors == null ? new ArrayList<>() : orderColors;
    }

    public String getRealname() {
        return mRealname;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public Integer getDyeDeviceCount() {
        // Returns 0 for null, so getDyeDeviceCount() > 0 can be tested without a null check, and
        // it is false for an order that never received a count.
        return dyeDeviceCount == null ? 0 : dyeDeviceCount;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public List<GoodsOrderItem> getGoodsOrderItems() {
        // Falls back to a new, unstored empty list when null, just as OrderItem.getGoodsOrderItems
        // does.
        return goodsOrderItems == null ? new ArrayList<>() : goodsOrderItems;
    }

    public String getSmallPic() {
        // smallPic is normalised to "" in both this getter and setSmallPic.
        return smallPic == null ? "" : smallPic;
    }

    public Integer getConsumeCount() {
        return consumeCount;
    }

    public Integer getLastOrderTimeOfDay() {
        return lastOrderTimeOfDay;
    }

    public String getQrcodeUrl() {
        // qrcodeUrl, unlike settleQrcodeUrl, is returned as stored and may be null.
        return qrcodeUrl;
    }

    public Integer getIsRepair() {
        return isRepair;
    }

    public Integer getIsColor() {
        return isColor;
    }

    public Integer getIsProxy() {
        return isProxy;
    }

    public Integer getIsPercent() {
        return isPercent == null ? 0 : isPercent;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here too.
     */
    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setActualAmount(Float actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public void setCallCount(Integer callCount) {
        this.callCount = callCount;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setCraftsmanId(String craftsmanId) {
        this.craftsmanId = craftsmanId;
    }

    public void setCraftsmanName(String craftsmanName) {
        this.craftsmanName = craftsmanName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpectedMinutes(Integer expectedMinutes) {
        this.expectedMinutes = expectedMinutes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOriginalQueueId(String originalQueueId) {
        this.originalQueueId = originalQueueId;
    }

    public void setQueuedNo(String queuedNo) {
        this.queuedNo = queuedNo;
    }

    public void setQueuedOrder(String queuedOrder) {
        this.queuedOrder = queuedOrder;
    }

    public void setQueuedStatus(Integer queuedStatus) {
        this.queuedStatus = queuedStatus;
    }

    public void setQueuedType(Integer queuedType) {
        this.queuedType = queuedType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setExpectedAmount(Float expectedAmount) {
        this.expectedAmount = expectedAmount;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMemberCardActualAmount(Float memberCardActualAmount) {
        this.memberCardActualAmount = memberCardActualAmount;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setMemberCardName(String memberCardName) {
        // Normalises null to "" on the way in, so passing null clears the card name to an empty
        // string rather than to null.
        this.memberCardName = memberCardName == null ? "" : memberCardName;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSettleQrcodeUrl(String settleQrcodeUrl) {
        this.settleQrcodeUrl = settleQrcodeUrl == null ? "" : settleQrcodeUrl;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public void setPrivilegeCardName(String privilegeCardName) {
        this.privilegeCardName = privilegeCardName;
    }

    public void setUserHairstyleImages(List<CustomerHairstylesBean> userHairstyleImages) {
        this.userHairstyleImages = userHairstyleImages;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setDyeColorStatus(DyeColorStatus dyeColorStatus) {
        // Stores the reference as given, so passing null makes getDyeColorStatus return null
        // again.
        this.dyeColorStatus = dyeColorStatus;
    }

    public void setOrderColors(List<OrderColor> orderColors) {
        // Stores the list reference; passing null sends getOrderColors back to its empty-list
        // fallback.
        this.orderColors = orderColors;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setDyeDeviceCount(Integer dyeDeviceCount) {
        this.dyeDeviceCount = dyeDeviceCount;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsOrderItems(List<GoodsOrderItem> goodsOrderItems) {
        this.goodsOrderItems = goodsOrderItems;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic == null ? "" : smallPic;
    }

    public void setConsumeCount(Integer consumeCount) {
        this.consumeCount = consumeCount;
    }

    public void setLastOrderTimeOfDay(Integer lastOrderTimeOfDay) {
        this.lastOrderTimeOfDay = lastOrderTimeOfDay;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setIsRepair(Integer isRepair) {
        this.isRepair = isRepair;
    }

    public void setIsColor(Integer isColor) {
        this.isColor = isColor;
    }

    public void setIsProxy(Integer isProxy) {
        this.isProxy = isProxy;
    }

    public void setIsPercent(Integer isPercent) {
        this.isPercent = isPercent;
    }

    public void setRealname(String realname) {
        mRealname = realname;
    }

    /**
     * One service line of an order. Every getter returns its field as stored, nulls included,
     * except getGoodsOrderItems, which swaps null for a fresh, unstored empty list.
     */
    public static class OrderItem {
        private String categoryId;
        private String categoryName;
        /**
         * itemPrice, achievePrice, actualPrice and vipPrice are held side by side as boxed Float,
         * and each may read back null. Nothing here derives one from another, so setting one
         * leaves the others unchanged.
         */
        private Float itemPrice;
        private String id;
        private String itemName;
        private Integer itemType;//服务项目类型
        private Integer itemCount;//服务项目次数
        /**
         * type is a separate code from itemType; nothing here links the two.
         */
        private Integer type;
        private Float achievePrice;//商品业绩
        private Float actualPrice;//实际价格
        private Float vipPrice;//会员实际价格
        private String createTime;
        /**
         * orderId here is returned as stored and may be null, whereas QueuedOrder.getOrderId
         * returns "" for null.
         */
        private String orderId;
        private String itemId;
        /**
         * packInfo is an opaque String to this class; nothing here parses it.
         */
        private String packInfo;
        /**
         * getPercentId returns null when unset, unlike GoodsOrderItem.getPercentId, which returns
         * "". Keep that in mind when matching the two.
         */
        private String percentId;

        /**
         * Goods lines attached to this service line, separate from the order-level goods list on
         * QueuedOrder.
         */
        private List<GoodsOrderItem> goodsOrderItems;

        public Float getAchievePrice() {
            return achievePrice;
        }

        public Float getActualPrice() {
            return actualPrice;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public Float getItemPrice() {
            return itemPrice;
        }

        public String getItemName() {
            return itemName;
        }

        public Integer getItemType() {
            return itemType;
        }

        public Integer getItemCount() {
            // getItemCount returns null when unset. Multiplying it by itemPrice unboxes both, so
            // check each for null first.
            return itemCount;
        }

        public String getItemId() {
            return itemId;
        }

        public Integer getType() {
            return type;
        }

        public Float getVipPrice() {
            return vipPrice;
        }

        public List<GoodsOrderItem> getGoodsOrderItems() {
            // Builds a new empty list on each call while the field is null and does not store it,
            // so use setGoodsOrderItems to attach lines.
            return goodsOrderItems == null ? new ArrayList<>() : goodsOrderItems;
        }

        public String getPackInfo() {
            return packInfo;
        }

        public String getPercentId() {
            return percentId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setItemPrice(Float itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setAchievePrice(Float achievePrice) {
            this.achievePrice = achievePrice;
        }

        public void setActualPrice(Float actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setItemType(Integer itemType) {
            this.itemType = itemType;
        }

        public void setItemCount(Integer itemCount) {
            this.itemCount = itemCount;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setVipPrice(Float vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setGoodsOrderItems(List<GoodsOrderItem> goodsOrderItems) {
            this.goodsOrderItems = goodsOrderItems;
        }

        public void setPackInfo(String packInfo) {
            this.packInfo = packInfo;
        }

        public void setPercentId(String percentId) {
            this.percentId = percentId;
        }
    }

    /**
     * One entry of the order's colour list. Each String setter stores "" for null and each String
     * getter returns "" for null, so no String accessor here yields null; only getIsDel can return
     * null.
     */
    public static class OrderColor {
        private String id;
        private String orderId;
        private String pid;
        private String colorId;
        private String colorName;
        private String colorCode;   //调色色号
        private String colorIcon;   //调色色号icon
        private Integer isDel;    //是否删除
        private String createTime;
        private String updateTime;
        private String bigId;

        public String getBigId() {
            return bigId == null ? "" : bigId;
        }

        public String getColorCode() {
            return colorCode == null ? "" : colorCode;
        }

        public String getColorIcon() {
            return colorIcon == null ? "" : colorIcon;
        }

        public String getColorId() {
            return colorId == null ? "" : colorId;
        }

        public String getColorName() {
            return colorName == null ? "" : colorName;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public Integer getIsDel() {
            // Returns null when unset, so check for null before unboxing, for example before
            // testing getIsDel() == 1.
            return isDel;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getPid() {
            return pid == null ? "" : pid;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public void setBigId(String bigId) {
            // An example of the setter rule: setBigId(null) stores "", and getBigId() then returns
            // "".
            this.bigId = bigId == null ? "" : bigId;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode == null ? "" : colorCode;
        }

        public void setColorIcon(String colorIcon) {
            this.colorIcon = colorIcon == null ? "" : colorIcon;
        }

        public void setColorId(String colorId) {
            this.colorId = colorId == null ? "" : colorId;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName == null ? "" : colorName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setIsDel(Integer isDel) {
            this.isDel = isDel;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId == null ? "" : orderId;
        }

        public void setPid(String pid) {
            this.pid = pid == null ? "" : pid;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime == null ? "" : updateTime;
        }
    }

    /**
     * Current dye state for the order. getExecuteResult and getRecords never return null, but
     * getStatus returns null when status was never set.
     */
    public static class DyeColorStatus {
        private String executeResult;               // 调色结果
        private List<DyeRecord> records;
        private Integer status;

        public String getExecuteResult() {
            return executeResult == null ? "" : executeResult;
        }

        public List<DyeRecord> getRecords() {
            // While records is null, a new empty list is built on each call and not stored; use
            // setRecords to attach entries.
            return records == null ? new ArrayList<>() : records;
        }

        public Integer getStatus() {
            // Returns null if never set; use equals or a null check before comparing with an int.
            return status;
        }

        public void setExecuteResult(String executeResult) {
            this.executeResult = executeResult == null ? "" : executeResult;
        }

        public void setRecords(List<DyeRecord> records) {
            // Keeps the caller's list reference, so later changes to that list show through
            // getRecords.
            this.records = records;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

    /**
     * One dye task record. Its seventeen String fields are normalised to "" in both setter and
     * getter. The seven Integer fields and weight are returned as stored and may be null.
     */
    public static class DyeRecord {
        private String colorId;
        private String id;
        private String orderId;
        private String storeId;
        private String uid;
        private String colorName;
        private String colorCode; // 调色色号
        private String icon;
        /**
         * statusName, status and showStatus are three separate fields; nothing here keeps them
         * consistent with one another.
         */
        private String statusName; // 调色状态
        private String deviceName; // 调色机台
        private String deviceCode; // 机台号
        /**
         * This executeResult is separate from the one on DyeColorStatus, and nothing here copies
         * one into the other.
         */
        private String executeResult; // 执行结果
        private String executeTime;
        private String createTime; // 任务创建时间
        private String updateTime;
        /**
         * recordId and id are distinct fields; neither is derived from the other.
         */
        private String recordId;
        private Integer isDel;
        private Integer status;
        private Integer isExecute;
        private Integer tag;
        private Integer recipe;
        /**
         * weight is a boxed Float returned as stored, so unboxing a null weight throws
         * NullPointerException.
         */
        private Float weight;
        private String employeeId;

        private Integer showStatus;// 展示状态
        private Integer modeVal;

        public String getColorCode() {
            return colorCode == null ? "" : colorCode;
        }

        public String getColorId() {
            return colorId == null ? "" : colorId;
        }

        public String getColorName() {
            return colorName == null ? "" : colorName;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDeviceCode() {
            return deviceCode == null ? "" : deviceCode;
        }

        public String getDeviceName() {
            return deviceName == null ? "" : deviceName;
        }

        public String getEmployeeId() {
            return employeeId == null ? "" : employeeId;
        }

        public String getExecuteResult() {
            return executeResult == null ? "" : executeResult;
        }

        public String getExecuteTime() {
            return executeTime == null ? "" : executeTime;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public Integer getIsDel() {
            return isDel;
        }

        public Integer getIsExecute() {
            return isExecute;
        }

        public Integer getModeVal() {
            return modeVal;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public Integer getRecipe() {
            return recipe;
        }

        public String getRecordId() {
            return recordId == null ? "" : recordId;
        }

        public Integer getShowStatus() {
            return showStatus;
        }

        public Integer getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName == null ? "" : statusName;
        }

        public String getStoreId() {
            return storeId == null ? "" : storeId;
        }

        public Integer getTag() {
            return tag;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public Float getWeight() {
            return weight;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode == null ? "" : colorCode;
        }

        public void setColorId(String colorId) {
            this.colorId = colorId == null ? "" : colorId;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName == null ? "" : colorName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode == null ? "" : deviceCode;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName == null ? "" : deviceName;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId == null ? "" : employeeId;
        }

        public void setExecuteResult(String executeResult) {
            this.executeResult = executeResult == null ? "" : executeResult;
        }

        public void setExecuteTime(String executeTime) {
            this.executeTime = executeTime == null ? "" : executeTime;
        }

        public void setIcon(String icon) {
            this.icon = icon == null ? "" : icon;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setIsDel(Integer isDel) {
            this.isDel = isDel;
        }

        public void setIsExecute(Integer isExecute) {
            this.isExecute = isExecute;
        }

        public void setModeVal(Integer modeVal) {
            this.modeVal = modeVal;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId == null ? "" : orderId;
        }

        public void setRecipe(Integer recipe) {
            this.recipe = recipe;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId == null ? "" : recordId;
        }

        public void setShowStatus(Integer showStatus) {
            this.showStatus = showStatus;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName == null ? "" : statusName;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId == null ? "" : storeId;
        }

        public void setTag(Integer tag) {
            this.tag = tag;
        }

        public void setUid(String uid) {
            this.uid = uid == null ? "" : uid;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime == null ? "" : updateTime;
        }

        public void setWeight(Float weight) {
            this.weight = weight;
        }
    }

    /**
     * One goods line, used both at order level and inside OrderItem. Its String fields read and
     * write "" for null, while prices and goodsCount come back as stored and may be null.
     */
    public static class GoodsOrderItem{
        private String id;
        private String orderId;
        private String goodsId;
        private String goodsName;
        private String categoryId;
        /**
         * originalPrice, vipPrice, sellPrice, actualPrice and achievePrice are stored side by
         * side, and none is computed here from another or from goodsCount. A line total such as 2
         * × 15.5 = 31.0 has to be worked out by the caller after checking both values for null.
         */
        private Float originalPrice;//原价
        private Float vipPrice;//会员价
        private Float sellPrice;//售价
        private Float actualPrice;
        private String percentId;
        private String percentName;
        private String providerId;
        private Float achievePrice;
        private String goodsImg;
        private Integer goodsCount;
        private String createTime;

        public Float getAchievePrice() {
            return achievePrice;
        }

        public Float getActualPrice() {
            return actualPrice;
        }

        public String getCategoryId() {
            return categoryId == null ? "" : categoryId;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public Integer getGoodsCount() {
            // Returns null when unset; unlike the String getters of this class, no default is
            // supplied.
            return goodsCount;
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public String getGoodsImg() {
            return goodsImg == null ? "" : goodsImg;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public Float getOriginalPrice() {
            return originalPrice;
        }

        public String getPercentId() {
            // Returns "" for null, so test isEmpty to see whether a goods line has a percent id.
            return percentId == null ? "" : percentId;
        }

        public String getPercentName() {
            return percentName == null ? "" : percentName;
        }

        public String getProviderId() {
            return providerId == null ? "" : providerId;
        }

        public Float getSellPrice() {
            return sellPrice;
        }

        public Float getVipPrice() {
            return vipPrice;
        }

        public void setAchievePrice(Float achievePrice) {
            this.achievePrice = achievePrice;
        }

        public void setActualPrice(Float actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId == null ? "" : categoryId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setGoodsCount(Integer goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId == null ? "" : goodsId;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg == null ? "" : goodsImg;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName == null ? "" : goodsName;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId == null ? "" : orderId;
        }

        public void setOriginalPrice(Float originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPercentId(String percentId) {
            this.percentId = percentId == null ? "" : percentId;
        }

        public void setPercentName(String percentName) {
            this.percentName = percentName == null ? "" : percentName;
        }

        public void setProviderId(String providerId) {
            this.providerId = providerId == null ? "" : providerId;
        }

        public void setSellPrice(Float sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setVipPrice(Float vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}
