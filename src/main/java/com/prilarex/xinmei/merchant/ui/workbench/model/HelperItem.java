/*
 * Selectable entry with an id and a name, whose String getters and setters turn null into "".
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

/**
 * Description 助理项
 */
public class HelperItem {

	private String helperId;
	private String helperName;
	/**
	 * Primitive boolean, so it starts false and can never be null, unlike the boxed Integer fields
	 * in the other model types.
	 */
	private boolean selected;

	public String getHelperId() {
		return helperId == null ? "" : helperId;
	}

	public String getHelperName() {
		return helperName == null ? "" : helperName;
	}

	public boolean isSelected() {
		return this.selected;
	}

	public void setHelperId(String helperId) {
		this.helperId = helperId == null ? "" : helperId;
	}

	public void setHelperName(String helperName) {
		this.helperName = helperName == null ? "" : helperName;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
