/*
 * Holds current, previous and growth figures for a customer price and two counts, all as nullable
 * boxed numbers that pass straight through the getters and setters.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

/**
 * Description 业绩统计
 */
public class PerformanceStats {

	private Float customerPrice;
	/**
	 * Growth values are stored as supplied. Nothing here derives them from the current and
	 * previous fields or checks that they agree.
	 */
	private Float growthCustomerPrice;
	private Integer growthPayNumber;
	private Integer growthTakeNumber;
	/**
	 * Counts are Integer while prices are Float, so price arithmetic carries single-precision
	 * rounding.
	 */
	private Integer payNumber;
	private Float previousCustomerPrice;
	private Integer previousPayNumber;
	private Integer previousTakeNumber;
	private Integer takeNumber;

	/**
	 * No getter supplies a default, so any figure not set reads back null, and unboxing it throws
	 * NullPointerException.
	 */
	public Float getCustomerPrice() {
		return customerPrice;
	}

	public Float getGrowthCustomerPrice() {
		return growthCustomerPrice;
	}

	public Integer getGrowthPayNumber() {
		return growthPayNumber;
	}

	public Integer getGrowthTakeNumber() {
		return growthTakeNumber;
	}

	public Integer getPayNumber() {
		return payNumber;
	}

	public Float getPreviousCustomerPrice() {
		return previousCustomerPrice;
	}

	public Integer getPreviousPayNumber() {
		return previousPayNumber;
	}

	public Integer getPreviousTakeNumber() {
		return previousTakeNumber;
	}

	public Integer getTakeNumber() {
		return takeNumber;
	}

	public void setCustomerPrice(Float customerPrice) {
		this.customerPrice = customerPrice;
	}

	public void setGrowthCustomerPrice(Float growthCustomerPrice) {
		this.growthCustomerPrice = growthCustomerPrice;
	}

	public void setGrowthPayNumber(Integer growthPayNumber) {
		this.growthPayNumber = growthPayNumber;
	}

	public void setGrowthTakeNumber(Integer growthTakeNumber) {
		this.growthTakeNumber = growthTakeNumber;
	}

	public void setPayNumber(Integer payNumber) {
		this.payNumber = payNumber;
	}

	public void setPreviousCustomerPrice(Float previousCustomerPrice) {
		this.previousCustomerPrice = previousCustomerPrice;
	}

	public void setPreviousPayNumber(Integer previousPayNumber) {
		this.previousPayNumber = previousPayNumber;
	}

	public void setPreviousTakeNumber(Integer previousTakeNumber) {
		this.previousTakeNumber = previousTakeNumber;
	}

	/**
	 * Accepts null, which returns the count to its unset state.
	 */
	public void setTakeNumber(Integer takeNumber) {
		this.takeNumber = takeNumber;
	}
}
