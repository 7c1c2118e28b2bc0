/*
 * Holds one coupon record as mutable fields with paired getters and setters, plus a nested
 * CouponItem list for the items linked to it. Most String getters turn a null field into an empty
 * string, and a few numeric getters turn null into zero, while the other getters return null as
 * stored. The only derived value is getCouponFormatName, which builds a display label from
 * discountType, discount and fullCutMoney and falls back to couponName.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.model;

import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponInfo {
	/**
	 * Linked item entries; may stay null, in which case getCiList hands out a fresh empty list on
	 * each call.
	 */
	private List<CouponItem> ciList;
	private Float discount;
	private Integer discountType;
	private Float fullCutMoney;
	private String couponName;
	/**
	 * Starts at 1 so instances built without the count constructor still report one unit.
	 */
	private int count = 1;
	private Float activityPrice;
	/**
	 * id and couponId are separate fields; both constructors set them to the same value, but setId
	 * and setCouponId each change only one of them.
	 */
	private String id,couponId;
	private String activityId,alias,appId;

	private String createTime;
	private Integer discountMax;
	/**
	 * Underscore-named field reached only through getItemType and setItemType.
	 */
	private Integer item_type;
	private String itemContent;
	private Integer isShare;
	private Integer limitGet;
	private Integer limitTotal;
	private Integer limitUser;
	private String userScope;
	private String modifyId;
	private String modifyName;
	private String storeId;
	private String storeName;
	private String updateTime;
	private String useCount;
	/**
	 * Exposed as getGetCount and setGetCount rather than under its own name.
	 */
	private String receiveCount;

	private String score;

	private String startTime;
	private String endTime;
	private Integer validDay;

	/**
	 * Coordinates are held as Long and returned as stored, so either can be null.
	 */
	private Long lat;
	private Long lng;
	private Float distance;
	private int rechargeGiftType = 1;// 储值赠送方式

	private String name;
	private Integer couponType;
	private boolean selected;

	private String remark;
	private Integer validType;
	private Integer serviceType;
	private Integer quantity;//优惠券发行量
	private Integer status;
	private Integer shieldDay;
	private Integer expireRemind;

	public CouponInfo() {
	}

	/**
	 * The chained assignment puts the same couponId into both couponId and id; discountType stays
	 * null, so getCouponFormatName returns couponName, which this constructor leaves null.
	 */
	public CouponInfo(String couponId, int count, Float activityPrice) {
		this.couponId = this.id = couponId;
		this.count = count;
		this.activityPrice = activityPrice;
	}

	/**
	 * count keeps its default of 1 here; discountType stays null, so getCouponFormatName returns
	 * couponName until setDiscountType is called.
	 */
	public CouponInfo(String couponId, String couponName, Float discount) {
		this.id = couponId;
		this.couponId = couponId;
		this.discount = discount;
		this.couponName = couponName;
	}

	public String getActivityId() {
		return activityId;
	}

	public Float getActivityPrice() {
		// Null reads as 0f, so arithmetic on the result never unboxes null.
		return activityPrice == null ? 0f : activityPrice;
	}

	public String getAlias() {
		return alias == null ? "" : alias;
	}

	public String getAppId() {
		return appId == null ? "" : appId;
	}

	public List<CouponItem> getCiList() {
		// The empty list returned for a null field is not stored, so items added to it are lost;
		// setCiList is the way to attach a list.
		return ciList == null ? new ArrayList<>() : ciList;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Both discountType and discount must be set, else the raw couponName is returned, which can
	 * be null because this path skips the guard in getCouponName. discountType 0 gives the 折券
	 * label from discount alone; any other type gives the 元通用券 label when fullCutMoney is null or
	 * 0, or the 满%s减%s label otherwise. Example: discountType 1, discount 20 and fullCutMoney 100
	 * fill 满%s减%s with the formatted 100 first, then the formatted 20.
	 */
	public String getCouponFormatName() {
		if (discountType != null && discount != null) {
			if (discountType == 0) {
				return String.format("%s折券", CommonUtils.getFloatValue(discount));
			}
			// A zero threshold counts as no threshold, so fullCutMoney 0 never yields a 满 label.
			if (fullCutMoney == null || fullCutMoney == 0) {
				return String.format("%s元通用券", CommonUtils.getFloatValue(discount));
			}
			return String.format("满%s减%s", CommonUtils.getFloatValue(fullCutMoney), CommonUtils.getFloatValue(discount));
		}
		return couponName;
	}

	public String getCouponId() {
		return couponId == null ? "" : couponId;
	}

	public String getCouponName() {
		return couponName == null ? "" : couponName;
	}

	public Integer getCouponType() {
		return couponType;
	}

	public String getCreateTime() {
		return createTime == null ? "" : createTime;
	}

	public Float getDiscount() {
		return discount;
	}

	public Integer getDiscountMax() {
		return discountMax;
	}

	public Integer getDiscountType() {
		return discountType;
	}

	public Float getDistance() {
		return distance;
	}

	public String getEndTime() {
		return endTime == null ? "" : endTime;
	}

	public Integer getExpireRemind() {
		return expireRemind;
	}

	public Float getFullCutMoney() {
		return fullCutMoney;
	}

	public String getGetCount() {
		// Reads receiveCount; null becomes an empty string.
		return receiveCount == null ? "" : receiveCount;
	}

	public String getId() {
		return id == null ? "" : id;
	}

	public Integer getIsShare() {
		return isShare;
	}

	public String getItemContent() {
		return itemContent == null ? "" : itemContent;
	}

	public Integer getItemType() {
		return item_type;
	}

	public Long getLat() {
		return lat;
	}

	public Integer getLimitGet() {
		// Null reads as 0, unlike getLimitTotal and getLimitUser, which can return null.
		return limitGet == null ? 0 : limitGet;
	}

	public Integer getLimitTotal() {
		return limitTotal;
	}

	public Integer getLimitUser() {
		return limitUser;
	}

	public Long getLng() {
		return lng;
	}

	public String getModifyId() {
		return modifyId;
	}

	public String getModifyName() {
		return modifyName;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public int getRechargeGiftType() {
		return rechargeGiftType;
	}

	public String getRemark() {
		return remark == null ? "" : remark;
	}

	public String getScore() {
		return score == null ? "" : score;
	}

	public Integer getServiceType() {
		return serviceType;
	}

	public Integer getShieldDay() {
		return shieldDay;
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

	public String getUpdateTime() {
		return updateTime == null ? "" : updateTime;
	}

	public String getUseCount() {
		return useCount == null ? "" : useCount;
	}

	public String getUserScope() {
		return userScope == null ? "" : userScope;
	}

	public Integer getValidDay() {
		return validDay == null ? 0 : validDay;
	}

	public Integer getValidType() {
		return validType;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setActivityPrice(Float activityPrice) {
		this.activityPrice = activityPrice;
	}

	public void setAlias(String alias) {
		this.alias = alias == null ? "" : alias;
	}

	public void setAppId(String appId) {
		this.appId = appId == null ? "" : appId;
	}

	public void setCiList(List<CouponItem> ciList) {
		this.ciList = ciList;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCouponId(String couponId) {
		// Stores an empty string for null; unlike the constructors, this leaves id untouched.
		this.couponId = couponId == null ? "" : couponId;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName == null ? "" : couponName;
	}

	public void setCouponType(Integer couponType) {
		this.couponType = couponType;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime == null ? "" : createTime;
	}

	public void setDiscount(Float discount) {
		// No null mapping here; a null discount makes getCouponFormatName skip the formatted
		// labels.
		this.discount = discount;
	}

	public void setDiscountMax(Integer discountMax) {
		this.discountMax = discountMax;
	}

	public void setDiscountType(Integer discountType) {
		this.discountType = discountType;
	}

	public void setDistance(Float distance) {
		this.distance = distance;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime == null ? "" : endTime;
	}

	public void setExpireRemind(Integer expireRemind) {
		this.expireRemind = expireRemind;
	}

	public void setFullCutMoney(Float fullCutMoney) {
		this.fullCutMoney = fullCutMoney;
	}

	public void setGetCount(String receiveCount) {
		this.receiveCount = receiveCount == null ? "" : receiveCount;
	}

	public void setId(String id) {
		this.id = id == null ? "" : id;
	}

	public void setIsShare(Integer isShare) {
		this.isShare = isShare;
	}

	public void setItemContent(String itemContent) {
		this.itemContent = itemContent == null ? "" : itemContent;
	}

	public void setItemType(Integer itemType) {
		this.item_type = itemType;
	}

	public void setLat(Long lat) {
		this.lat = lat;
	}

	public void setLimitGet(Integer limitGet) {
		this.limitGet = limitGet;
	}

	public void setLimitTotal(Integer limitTotal) {
		this.limitTotal = limitTotal;
	}

	public void setLimitUser(Integer limitUser) {
		this.limitUser = limitUser;
	}

	public void setLng(Long lng) {
		this.lng = lng;
	}

	public void setModifyId(String modifyId) {
		// Stores the argument as given, null included, and getModifyId returns it unchanged.
		this.modifyId = modifyId;
	}

	public void setModifyName(String modifyName) {
		this.modifyName = modifyName;
	}

	public void setName(String name) {
		this.name = name == null ? "" : name;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setRechargeGiftType(int rechargeGiftType) {
		this.rechargeGiftType = rechargeGiftType;
	}

	public void setRemark(String remark) {
		this.remark = remark == null ? "" : remark;
	}

	public void setScore(String score) {
		this.score = score == null ? "" : score;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}

	public void setShieldDay(Integer shieldDay) {
		this.shieldDay = shieldDay;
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

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime == null ? "" : updateTime;
	}

	public void setUseCount(String useCount) {
		this.useCount = useCount == null ? "" : useCount;
	}

	public void setUserScope(String userScope) {
		this.userScope = userScope == null ? "" : userScope;
	}

	public void setValidDay(Integer validDay) {
		this.validDay = validDay;
	}

	public void setValidType(Integer validType) {
		this.validType = validType;
	}

	/**
	 * One linked item of a coupon, held in the outer ciList; its String setters and getters map
	 * null to an empty string, while itemPrice may be null.
	 */
	public static class CouponItem {
		private String couponId;
		private String id;
		private String itemId;
		private String itemName;
		private Float itemPrice;

		public String getCouponId() {
			return couponId == null ? "" : couponId;
		}

		public String getId() {
			return id == null ? "" : id;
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

		public void setCouponId(String couponId) {
			this.couponId = couponId == null ? "" : couponId;
		}

		public void setId(String id) {
			this.id = id == null ? "" : id;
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
	}
}
