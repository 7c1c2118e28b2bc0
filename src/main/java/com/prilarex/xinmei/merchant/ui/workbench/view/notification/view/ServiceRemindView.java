/*
 * Receives reminder list results, plus the row position affected by a delete or a state change,
 * and error messages.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationRule;

import java.util.List;

public interface ServiceRemindView {
    void fail(String msg);

    void getRemindListSuccess(List<NotificationRule> remindList);

    void deleteSuccess(int position);

    void updateStateSuccess(int position,int state);
}
