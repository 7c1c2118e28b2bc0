package com.prilarex.xinmei.merchant.ui.workbench.view.card_set.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;

import java.util.List;

/**
 * Callbacks of PrivilegeCardPresenter: a status change finished, the card list or one card's
 * detail arrived, or a request failed with a message.
 */
public interface CardSetListView {
    void editStatusSuccess(String message);

    void getCardList(List<PrivilegeCardInfo> list);

    void getCardInfo(PrivilegeCardInfo data);

    void fail(String message);
}
