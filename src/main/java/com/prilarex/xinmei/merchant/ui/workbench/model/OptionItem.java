/*
 * Selectable id and value pair: both String accessors turn null into "", and selection starts
 * false.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

/**
 * Description 选项项
 */
public class OptionItem {
	
	private String id;
	private boolean selected;
	private String value;
	
	public String getId() {
		return id == null ? "" : id;
	}

	public String getValue() {
		return value == null ? "" : value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setId(String id) {
		this.id = id == null ? "" : id;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Empty input is stored unchanged, so "" and null both read back as "".
	 */
	public void setValue(String value) {
		this.value = value == null ? "" : value;
	}
}
