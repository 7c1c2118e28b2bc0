/*
 * Holds one notification rule as plain mutable fields. Every setter stores its argument unchanged,
 * so the fields themselves can hold null. Every getter maps null to a default, an empty string for
 * Strings and 0 for state and isDefault, so reads through getters never return null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.model;

public class NotificationRule {
	private String id;
	private Integer state;
	private String name;
	private String couponId;
	/**
	 * Tip days are kept as Strings, not numbers; an unset value reads as an empty string.
	 */
	private String manTipDay;
	private String womanTipDay;
	private String msgText;
	private String wxMsgText;
	private String storeId;
	private String itemId;
	private Integer isDefault;

	public NotificationRule() {
	}

	public String getCouponId() {
		return couponId == null ? "" : couponId;
	}


	public String getId() {
		return id == null ? "" : id;
	}

	public Integer getIsDefault() {
		// An unset isDefault reads as 0, the same as an explicit 0.
		return isDefault == null ? 0 : isDefault;
	}

	public String getItemId() {
		return itemId == null ? "" : itemId;
	}


	public String getManTipDay() {
		return manTipDay == null ? "" : manTipDay;
	}


	public String getMsgText() {
		return msgText == null ? "" : msgText;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public Integer getState() {
		// An unset state reads as 0, the same as an explicit 0.
		return state == null ? 0 : state;
	}

	public String getStoreId() {
		return storeId == null ? "" : storeId;
	}

	public String getWomanTipDay() {
		return womanTipDay == null ? "" : womanTipDay;
	}

	public String getWxMsgText() {
		return wxMsgText == null ? "" : wxMsgText;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}


	public void setId(String id) {
		this.id = id;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}


	public void setManTipDay(String manTipDay) {
		this.manTipDay = manTipDay;
	}


	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setWomanTipDay(String womanTipDay) {
		this.womanTipDay = womanTipDay;
	}

	public void setWxMsgText(String wxMsgText) {
		this.wxMsgText = wxMsgText;
	}
}
