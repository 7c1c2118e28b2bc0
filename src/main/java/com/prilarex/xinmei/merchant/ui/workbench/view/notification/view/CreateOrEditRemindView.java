/*
 * Receives the success or failure of saving a reminder rule.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.view;

public interface  CreateOrEditRemindView {

    void createOrEditSuccess();

    void createOrEditFail(String msg);
}
