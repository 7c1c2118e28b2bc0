/*
 * Result callbacks a screen implements after asking to add employee items.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.view;

public interface AddEmployeeItemView {


	void getAddEmployeeItemFail(String error);

	void getAddEmployeeItemSucc(Object data);

}
