/*
 * Holds a list of per-person statistic records plus two overall Integer counts, with a nested
 * record type for each entry. Getters shield callers from null Strings and Lists by returning ""
 * or a new empty list, while Integer counts pass through unchanged and may be null. Nothing here
 * computes the overall counts or checks that they match the entries.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 技师统计
 */
public class CraftsmanStatisticsResult {

	private List<CraftsmanStatistic> craftsmanStatisticsList;
	private Integer inServiceCount;
	private Integer totalCount;

	/**
	 * When the field is null, this returns a fresh ArrayList that is not stored, so entries added
	 * to it are lost; call the setter to keep a list.
	 */
	public List<CraftsmanStatistic> getCraftsmanStatisticsList() {
		return craftsmanStatisticsList == null ? new ArrayList<>() : craftsmanStatisticsList;
	}

	/**
	 * May return null, and unboxing that to int throws NullPointerException.
	 */
	public Integer getInServiceCount() {
		return inServiceCount;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setCraftsmanStatisticsList(List<CraftsmanStatistic> craftsmanStatisticsList) {
		this.craftsmanStatisticsList = craftsmanStatisticsList;
	}

	public void setInServiceCount(Integer inServiceCount) {
		this.inServiceCount = inServiceCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Entry type whose String setters store "" for null, so a String field set through them never
	 * reads back null.
	 */
	public static class CraftsmanStatistic {

		private String employeeId;
		private Integer inServiceCount;
		private String mobile;
		private String nickname;
		private List<Object> orderList;
		private String realname;
		private String smallPic;
		private Integer totalCount;

		public String getEmployeeId() {
			return employeeId == null ? "" : employeeId;
		}

		public Integer getInServiceCount() {
			return inServiceCount;
		}

		public String getMobile() {
			return mobile == null ? "" : mobile;
		}

		public String getNickname() {
			return nickname == null ? "" : nickname;
		}

		/**
		 * Same rule as the outer list: a null field yields a new, unstored empty list on each
		 * call.
		 */
		public List<Object> getOrderList() {
			return orderList == null ? new ArrayList<>() : orderList;
		}

		public String getRealname() {
			return realname == null ? "" : realname;
		}

		public String getSmallPic() {
			return smallPic == null ? "" : smallPic;
		}

		public Integer getTotalCount() {
			return totalCount;
		}

		public void setEmployeeId(String employeeId) {
			this.employeeId = employeeId == null ? "" : employeeId;
		}

		public void setInServiceCount(Integer inServiceCount) {
			this.inServiceCount = inServiceCount;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile == null ? "" : mobile;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname == null ? "" : nickname;
		}

		public void setOrderList(List<Object> orderList) {
			this.orderList = orderList;
		}

		public void setRealname(String realname) {
			this.realname = realname == null ? "" : realname;
		}

		public void setSmallPic(String smallPic) {
			this.smallPic = smallPic == null ? "" : smallPic;
		}

		public void setTotalCount(Integer totalCount) {
			this.totalCount = totalCount;
		}
	}
}
