/*
 * Carries one day's income figures as nullable Floats and three customer counts kept as Strings,
 * with String getters that replace null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

/**
 * Description: 每日收入响应
 */
public class DailyIncome {

	private Float currentMonthIncome;
	private String date;
	private String fitCustomer;
	private String newCustomer;
	private String oldCustomer;
	private Float onlinePay;
	private Float otherIncome;
	private Float todayBuyCard;
	private Float todayConsumeCard;
	private Float todayIncome;

	/**
	 * Float values are returned as stored, so they may be null. Single precision also cannot hold
	 * most decimal fractions exactly, for example 0.1f.
	 */
	public Float getCurrentMonthIncome() {
		return currentMonthIncome;
	}

	public String getDate() {
		return date == null ? "" : date;
	}

	/**
	 * Returns "0" only while the field is null. The setter stores "" for a null argument, so
	 * setFitCustomer(null) followed by this getter yields "" rather than "0". The same holds for
	 * the new and old customer counts.
	 */
	public String getFitCustomer() {
		return fitCustomer == null ? "0" : fitCustomer;
	}

	public String getNewCustomer() {
		return newCustomer == null ? "0" : newCustomer;
	}

	public String getOldCustomer() {
		return oldCustomer == null ? "0" : oldCustomer;
	}

	public Float getOnlinePay() {
		return onlinePay;
	}

	public Float getOtherIncome() {
		return otherIncome;
	}

	public Float getTodayBuyCard() {
		return todayBuyCard;
	}

	public Float getTodayConsumeCard() {
		return todayConsumeCard;
	}

	public Float getTodayIncome() {
		return todayIncome;
	}

	public void setCurrentMonthIncome(Float currentMonthIncome) {
		this.currentMonthIncome = currentMonthIncome;
	}

	/**
	 * Maps null to "", matching the getter, so date never reads back as null.
	 */
	public void setDate(String date) {
		this.date = date == null ? "" : date;
	}

	public void setFitCustomer(String fitCustomer) {
		this.fitCustomer = fitCustomer == null ? "" : fitCustomer;
	}

	public void setNewCustomer(String newCustomer) {
		this.newCustomer = newCustomer == null ? "" : newCustomer;
	}

	public void setOldCustomer(String oldCustomer) {
		this.oldCustomer = oldCustomer == null ? "" : oldCustomer;
	}

	public void setOnlinePay(Float onlinePay) {
		this.onlinePay = onlinePay;
	}

	public void setOtherIncome(Float otherIncome) {
		this.otherIncome = otherIncome;
	}

	public void setTodayBuyCard(Float todayBuyCard) {
		this.todayBuyCard = todayBuyCard;
	}

	public void setTodayConsumeCard(Float todayConsumeCard) {
		this.todayConsumeCard = todayConsumeCard;
	}

	public void setTodayIncome(Float todayIncome) {
		this.todayIncome = todayIncome;
	}
}
