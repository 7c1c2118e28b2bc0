/*
 * Reports the outcome of a member lookup and of adding a queued order, each with its own success
 * method and its own failure method that carries a message.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.callback;

import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;

public interface QueuedOrderCallback {
    void getMemberInfoSucc(UserInfo userInfo);

    void addQueuedOrderSucc(QueueInfo queueInfo);

    void getMemberInfoFail(String msg);

    void addQueuedOrderFail(String msg);
}
