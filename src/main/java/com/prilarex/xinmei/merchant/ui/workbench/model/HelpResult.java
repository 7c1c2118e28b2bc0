/*
 * Wraps a list of entries, each with an id, name and status, together with an overall Integer
 * status.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 列表及状态结果
 */
public class HelpResult {

	private List<HelpEntry> list;
	private Integer status;

	/**
	 * Returns a new empty list when the field is null. That list is not stored, so add entries
	 * through setList.
	 */
	public List<HelpEntry> getList() {
		return list == null ? new ArrayList<>() : list;
	}

	public Integer getStatus() {
		return status;
	}

	public void setList(List<HelpEntry> list) {
		this.list = list;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public static class HelpEntry {

		private String helpId;
		private String name;
		private Integer status;

		public String getHelpId() {
			return helpId == null ? "" : helpId;
		}

		public String getName() {
			return name == null ? "" : name;
		}

		/**
		 * The entry status is independent of the outer status and may be null.
		 */
		public Integer getStatus() {
			return status;
		}

		public void setHelpId(String helpId) {
			this.helpId = helpId == null ? "" : helpId;
		}

		public void setName(String name) {
			this.name = name == null ? "" : name;
		}

		public void setStatus(Integer status) {
			this.status = status;
		}
	}
}
