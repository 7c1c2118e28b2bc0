/*
 * Models one order as a flat set of fields, with two nested line types for goods lines and item
 * lines. Every String getter returns "" when its field is null, and every String setter stores ""
 * for a null argument, so String fields read back non-null either way. Boxed Integer and Float
 * fields get no such default and return null until set. The list getters return a fresh empty
 * ArrayList for a null field without storing it, while the list setters store whatever reference
 * they receive, null included.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 订单详情响应
 */
public class OrderDetail {

	/**
	 * Money fields are single-precision Float, so values such as 0.1 are held only approximately,
	 * and sums of several amounts can drift by a small fraction. Nothing here rounds them.
	 */
	private Float actualAmount;
	private String appId;
	/**
	 * Time and date values are kept as plain Strings and are never parsed or validated, so their
	 * format is whatever the setter received.
	 */
	private String bookTime;
	/**
	 * Count and code fields are boxed Integers, so an absent value stays null instead of
	 * defaulting to 0. No range is checked.
	 */
	private Integer callCount;
	private String callTime;
	private Integer channel;
	private Float consumeAvgPrice;
	private Integer consumeCount;
	private String craftsmanId;
	private String craftsmanName;
	private String createTime;
	private String endTime;
	private Float expectedAmount;
	private Integer expectedMinutes;
	private String firstName;
	/**
	 * Id fields are Strings, so "" from the getter covers unset, null and empty alike.
	 */
	private String goodsOrderId;
	/**
	 * Holds the exact reference passed to the setter, not a copy, so later changes to that list
	 * show through this object.
	 */
	private List<GoodsOrderItem> goodsOrderItems;
	private String headImgUrl;
	private String id;
	/**
	 * isProxy and isRepair are Integers rather than booleans, so null, 0 and any other number are
	 * all distinct states the caller must handle.
	 */
	private Integer isProxy;
	private Integer isRepair;
	private String lastOrderDay;
	private String lastOrderTime;
	/**
	 * Unlike lastOrderDay and lastOrderTime, this is an Integer, so it has no "" default and reads
	 * back null when unset.
	 */
	private Integer lastOrderTimeOfDay;
	private String memberCardName;
	private String mobile;
	private String nickname;
	private String orderId;
	private List<OrderItem> orderItems;
	private Integer orderStatus;
	private String originalQueueId;
	private String payTime;
	private String privilegeCardName;
	private String qrcodeUrl;
	private String queuedNo;
	private String queuedOrder;
	private Integer queuedStatus;
	private Integer queuedType;
	private String realname;
	private String serviceEndTime;
	private String serviceStartTime;
	private String settleQrcodeUrl;
	/**
	 * Stored as any Integer or null; the class does not restrict it to particular codes.
	 */
	private Integer sex;
	/**
	 * startTime and endTime are kept apart from serviceStartTime and serviceEndTime, and no field
	 * is derived from another.
	 */
	private String startTime;
	private String storeId;
	private Float totalAmount;
	private String uid;
	private String updateTime;

	/**
	 * Returns null if never set, and unboxing that straight into a float throws
	 * NullPointerException.
	 */
	public Float getActualAmount() {
		return actualAmount;
	}

	/**
	 * Like every String getter here, this turns null into "" at read time, so concatenating the
	 * result never inserts the text "null".
	 */
	public String getAppId() {
		return appId == null ? "" : appId;
	}

	public String getBookTime() {
		return bookTime == null ? "" : bookTime;
	}

	public Integer getCallCount() {
		return callCount;
	}

	public String getCallTime() {
		return callTime == null ? "" : callTime;
	}

	public Integer getChannel() {
		return channel;
	}

	public Float getConsumeAvgPrice() {
		return consumeAvgPrice;
	}

	public Integer getConsumeCount() {
		return consumeCount;
	}

	public String getCraftsmanId() {
		return craftsmanId == null ? "" : craftsmanId;
	}

	public String getCraftsmanName() {
		return craftsmanName == null ? "" : craftsmanName;
	}

	public String getCreateTime() {
		return createTime == null ? "" : createTime;
	}

	public String getEndTime() {
		return endTime == null ? "" : endTime;
	}

	public Float getExpectedAmount() {
		return expectedAmount;
	}

	public Integer getExpectedMinutes() {
		return expectedMinutes;
	}

	public String getFirstName() {
		return firstName == null ? "" : firstName;
	}

	public String getGoodsOrderId() {
		return goodsOrderId == null ? "" : goodsOrderId;
	}

	/**
	 * When the field is null, each call builds a new empty ArrayList. Two calls then return
	 * different objects, and adding to the result leaves the field null.
	 */
	public List<GoodsOrderItem> getGoodsOrderItems() {
		return goodsOrderItems == null ? new ArrayList<>() : goodsOrderItems;
	}

	public String getHeadImgUrl() {
		return headImgUrl == null ? "" : headImgUrl;
	}

	/**
	 * Returns "" for null, so an empty check rather than a null check tells whether an id is
	 * present.
	 */
	public String getId() {
		return id == null ? "" : id;
	}

	public Integer getIsProxy() {
		return isProxy;
	}

	public Integer getIsRepair() {
		return isRepair;
	}

	public String getLastOrderDay() {
		return lastOrderDay == null ? "" : lastOrderDay;
	}

	public String getLastOrderTime() {
		return lastOrderTime == null ? "" : lastOrderTime;
	}

	public Integer getLastOrderTimeOfDay() {
		return lastOrderTimeOfDay;
	}

	public String getMemberCardName() {
		return memberCardName == null ? "" : memberCardName;
	}

	public String getMobile() {
		return mobile == null ? "" : mobile;
	}

	public String getNickname() {
		return nickname == null ? "" : nickname;
	}

	public String getOrderId() {
		return orderId == null ? "" : orderId;
	}

	/**
	 * Same null rule as getGoodsOrderItems. An empty result can mean either a null field or a
	 * stored empty list, and the two cannot be told apart here.
	 */
	public List<OrderItem> getOrderItems() {
		return orderItems == null ? new ArrayList<>() : orderItems;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public String getOriginalQueueId() {
		return originalQueueId == null ? "" : originalQueueId;
	}

	public String getPayTime() {
		return payTime == null ? "" : payTime;
	}

	public String getPrivilegeCardName() {
		return privilegeCardName == null ? "" : privilegeCardName;
	}

	public String getQrcodeUrl() {
		return qrcodeUrl == null ? "" : qrcodeUrl;
	}

	public String getQueuedNo() {
		return queuedNo == null ? "" : queuedNo;
	}

	public String getQueuedOrder() {
		return queuedOrder == null ? "" : queuedOrder;
	}

	public Integer getQueuedStatus() {
		return queuedStatus;
	}

	public Integer getQueuedType() {
		return queuedType;
	}

	public String getRealname() {
		return realname == null ? "" : realname;
	}

	public String getServiceEndTime() {
		return serviceEndTime == null ? "" : serviceEndTime;
	}

	public String getServiceStartTime() {
		return serviceStartTime == null ? "" : serviceStartTime;
	}

	public String getSettleQrcodeUrl() {
		return settleQrcodeUrl == null ? "" : settleQrcodeUrl;
	}

	/**
	 * Returns the stored Integer unchanged; no "" or 0 default is applied to numeric fields.
	 */
	public Integer getSex() {
		return sex;
	}

	public String getStartTime() {
		return startTime == null ? "" : startTime;
	}

	public String getStoreId() {
		return storeId == null ? "" : storeId;
	}

	/**
	 * Returned as stored. The class never sums line prices, so this total need not match the
	 * items.
	 */
	public Float getTotalAmount() {
		return totalAmount;
	}

	public String getUid() {
		return uid == null ? "" : uid;
	}

	public String getUpdateTime() {
		return updateTime == null ? "" : updateTime;
	}

	/**
	 * Numeric setters store their argument directly, null included, so setting null returns a
	 * value to its unset state.
	 */
	public void setActualAmount(Float actualAmount) {
		this.actualAmount = actualAmount;
	}

	/**
	 * String setters also turn null into "" at write time, so the field itself is null only before
	 * its first set.
	 */
	public void setAppId(String appId) {
		this.appId = appId == null ? "" : appId;
	}

	public void setBookTime(String bookTime) {
		this.bookTime = bookTime == null ? "" : bookTime;
	}

	public void setCallCount(Integer callCount) {
		this.callCount = callCount;
	}

	public void setCallTime(String callTime) {
		this.callTime = callTime == null ? "" : callTime;
	}

	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	public void setConsumeAvgPrice(Float consumeAvgPrice) {
		this.consumeAvgPrice = consumeAvgPrice;
	}

	public void setConsumeCount(Integer consumeCount) {
		this.consumeCount = consumeCount;
	}

	public void setCraftsmanId(String craftsmanId) {
		this.craftsmanId = craftsmanId == null ? "" : craftsmanId;
	}

	public void setCraftsmanName(String craftsmanName) {
		this.craftsmanName = craftsmanName == null ? "" : craftsmanName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime == null ? "" : createTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime == null ? "" : endTime;
	}

	public void setExpectedAmount(Float expectedAmount) {
		this.expectedAmount = expectedAmount;
	}

	public void setExpectedMinutes(Integer expectedMinutes) {
		this.expectedMinutes = expectedMinutes;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName == null ? "" : firstName;
	}

	public void setGoodsOrderId(String goodsOrderId) {
		this.goodsOrderId = goodsOrderId == null ? "" : goodsOrderId;
	}

	/**
	 * Stores the argument as it is, including null; the getter then masks null with an empty list.
	 */
	public void setGoodsOrderItems(List<GoodsOrderItem> goodsOrderItems) {
		this.goodsOrderItems = goodsOrderItems;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl == null ? "" : headImgUrl;
	}

	public void setId(String id) {
		this.id = id == null ? "" : id;
	}

	public void setIsProxy(Integer isProxy) {
		this.isProxy = isProxy;
	}

	public void setIsRepair(Integer isRepair) {
		this.isRepair = isRepair;
	}

	public void setLastOrderDay(String lastOrderDay) {
		this.lastOrderDay = lastOrderDay == null ? "" : lastOrderDay;
	}

	public void setLastOrderTime(String lastOrderTime) {
		this.lastOrderTime = lastOrderTime == null ? "" : lastOrderTime;
	}

	public void setLastOrderTimeOfDay(Integer lastOrderTimeOfDay) {
		this.lastOrderTimeOfDay = lastOrderTimeOfDay;
	}

	public void setMemberCardName(String memberCardName) {
		this.memberCardName = memberCardName == null ? "" : memberCardName;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile == null ? "" : mobile;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname == null ? "" : nickname;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId == null ? "" : orderId;
	}

	public void setOrderItems(List<OrderItem> orderItems) {
		this.orderItems = orderItems;
	}

	/**
	 * Takes any Integer, including null, with no check against a set of valid states.
	 */
	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOriginalQueueId(String originalQueueId) {
		this.originalQueueId = originalQueueId == null ? "" : originalQueueId;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime == null ? "" : payTime;
	}

	public void setPrivilegeCardName(String privilegeCardName) {
		this.privilegeCardName = privilegeCardName == null ? "" : privilegeCardName;
	}

	public void setQrcodeUrl(String qrcodeUrl) {
		this.qrcodeUrl = qrcodeUrl == null ? "" : qrcodeUrl;
	}

	public void setQueuedNo(String queuedNo) {
		this.queuedNo = queuedNo == null ? "" : queuedNo;
	}

	public void setQueuedOrder(String queuedOrder) {
		this.queuedOrder = queuedOrder == null ? "" : queuedOrder;
	}

	public void setQueuedStatus(Integer queuedStatus) {
		this.queuedStatus = queuedStatus;
	}

	public void setQueuedType(Integer queuedType) {
		this.queuedType = queuedType;
	}

	public void setRealname(String realname) {
		this.realname = realname == null ? "" : realname;
	}

	public void setServiceEndTime(String serviceEndTime) {
		this.serviceEndTime = serviceEndTime == null ? "" : serviceEndTime;
	}

	public void setServiceStartTime(String serviceStartTime) {
		this.serviceStartTime = serviceStartTime == null ? "" : serviceStartTime;
	}

	public void setSettleQrcodeUrl(String settleQrcodeUrl) {
		this.settleQrcodeUrl = settleQrcodeUrl == null ? "" : settleQrcodeUrl;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime == null ? "" : startTime;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId == null ? "" : storeId;
	}

	public void setTotalAmount(Float totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setUid(String uid) {
		this.uid = uid == null ? "" : uid;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime == null ? "" : updateTime;
	}

	/**
	 * Goods line of the order, following the same rules as the outer class: "" for null Strings,
	 * and null for unset Integer and Float fields.
	 */
	public static class GoodsOrderItem {

		/**
		 * The five price fields sit side by side with no relation enforced among them, so each
		 * must be set on its own.
		 */
		private Float achievePrice;
		private Float actualPrice;
		private String categoryId;
		private String categoryName;
		private String createTime;
		/**
		 * Boxed count: an unset value reads back null, not 0.
		 */
		private Integer goodsCount;
		private String goodsId;
		private String goodsImg;
		private String goodsName;
		private String id;
		/**
		 * Integer flag rather than boolean, so null and any number are possible.
		 */
		private Integer isRevisePrice;
		private String orderId;
		private Float originalPrice;
		private Float sellPrice;
		private Float vipPrice;

		public Float getAchievePrice() {
			return achievePrice;
		}

		public Float getActualPrice() {
			return actualPrice;
		}

		public String getCategoryId() {
			return categoryId == null ? "" : categoryId;
		}

		public String getCategoryName() {
			return categoryName == null ? "" : categoryName;
		}

		/**
		 * Nested line types repeat the outer rule of turning null into "" for their own String
		 * fields.
		 */
		public String getCreateTime() {
			return createTime == null ? "" : createTime;
		}

		public Integer getGoodsCount() {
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

		public Integer getIsRevisePrice() {
			return isRevisePrice;
		}

		public String getOrderId() {
			return orderId == null ? "" : orderId;
		}

		/**
		 * Float price, returned as stored and possibly null.
		 */
		public Float getOriginalPrice() {
			return originalPrice;
		}

		public Float getSellPrice() {
			return sellPrice;
		}

		public Float getVipPrice() {
			return vipPrice;
		}

		/**
		 * Accepts null, and no price is cross-checked against the others.
		 */
		public void setAchievePrice(Float achievePrice) {
			this.achievePrice = achievePrice;
		}

		public void setActualPrice(Float actualPrice) {
			this.actualPrice = actualPrice;
		}

		public void setCategoryId(String categoryId) {
			this.categoryId = categoryId == null ? "" : categoryId;
		}

		public void setCategoryName(String categoryName) {
			this.categoryName = categoryName == null ? "" : categoryName;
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

		public void setIsRevisePrice(Integer isRevisePrice) {
			this.isRevisePrice = isRevisePrice;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId == null ? "" : orderId;
		}

		public void setOriginalPrice(Float originalPrice) {
			this.originalPrice = originalPrice;
		}

		public void setSellPrice(Float sellPrice) {
			this.sellPrice = sellPrice;
		}

		public void setVipPrice(Float vipPrice) {
			this.vipPrice = vipPrice;
		}
	}

	/**
	 * Item line of the order. It parallels the goods line but has its own counts, type codes, cost
	 * and a nested list of untyped sub-items.
	 */
	public static class OrderItem {

		private Float achievePrice;
		private Float actualPrice;
		private String categoryId;
		private String categoryName;
		/**
		 * A Float like the price fields, so it shares their single-precision rounding and null
		 * default.
		 */
		private Float costMoney;
		private String createTime;
		private String id;
		private Integer isRevisePrice;
		private Integer itemCount;
		private String itemId;
		private String itemName;
		private Float itemPrice;
		/**
		 * itemType and type are separate Integer fields, and neither is derived from the other.
		 */
		private Integer itemType;
		private String orderId;
		private Float originPrice;
		/**
		 * Kept as a single String; nothing here splits or parses it.
		 */
		private String packInfo;
		/**
		 * Elements are typed Object, so callers must check and cast each one themselves.
		 */
		private List<Object> subItemList;
		private Integer type;
		private Float vipPrice;

		public Float getAchievePrice() {
			return achievePrice;
		}

		public Float getActualPrice() {
			return actualPrice;
		}

		public String getCategoryId() {
			return categoryId == null ? "" : categoryId;
		}

		public String getCategoryName() {
			return categoryName == null ? "" : categoryName;
		}

		public Float getCostMoney() {
			return costMoney;
		}

		public String getCreateTime() {
			return createTime == null ? "" : createTime;
		}

		public String getId() {
			return id == null ? "" : id;
		}

		public Integer getIsRevisePrice() {
			return isRevisePrice;
		}

		/**
		 * Boxed count that is null when unset, so check it before arithmetic.
		 */
		public Integer getItemCount() {
			return itemCount;
		}

		public String getItemId() {
			return itemId == null ? "" : itemId;
		}

		public String getItemName() {
			return itemName == null ? "" : itemName;
		}

		public Float getItemPrice() {
			return itemPrice;
		}

		public Integer getItemType() {
			return itemType;
		}

		public String getOrderId() {
			return orderId == null ? "" : orderId;
		}

		/**
		 * Named originPrice here but originalPrice in the goods line. The two line classes share
		 * no common type, so code handling both must call each getter by its own name.
		 */
		public Float getOriginPrice() {
			return originPrice;
		}

		public String getPackInfo() {
			return packInfo == null ? "" : packInfo;
		}

		/**
		 * Returns a fresh, unstored empty list when the field is null, like the other list
		 * getters.
		 */
		public List<Object> getSubItemList() {
			return subItemList == null ? new ArrayList<>() : subItemList;
		}

		public Integer getType() {
			return type;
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

		public void setCategoryName(String categoryName) {
			this.categoryName = categoryName == null ? "" : categoryName;
		}

		public void setCostMoney(Float costMoney) {
			this.costMoney = costMoney;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime == null ? "" : createTime;
		}

		public void setId(String id) {
			this.id = id == null ? "" : id;
		}

		public void setIsRevisePrice(Integer isRevisePrice) {
			this.isRevisePrice = isRevisePrice;
		}

		/**
		 * Takes any Integer, including zero, negative numbers or null, without a check.
		 */
		public void setItemCount(Integer itemCount) {
			this.itemCount = itemCount;
		}

		public void setItemId(String itemId) {
			this.itemId = itemId == null ? "" : itemId;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName == null ? "" : itemName;
		}

		public void setItemPrice(Float itemPrice) {
			this.itemPrice = itemPrice;
		}

		public void setItemType(Integer itemType) {
			this.itemType = itemType;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId == null ? "" : orderId;
		}

		public void setOriginPrice(Float originPrice) {
			this.originPrice = originPrice;
		}

		public void setPackInfo(String packInfo) {
			this.packInfo = packInfo == null ? "" : packInfo;
		}

		/**
		 * Stores the given reference without copying it, null included.
		 */
		public void setSubItemList(List<Object> subItemList) {
			this.subItemList = subItemList;
		}

		public void setType(Integer type) {
			this.type = type;
		}

		/**
		 * Like every numeric setter here, this accepts null and does not validate sign or range.
		 */
		public void setVipPrice(Float vipPrice) {
			this.vipPrice = vipPrice;
		}
	}
}
