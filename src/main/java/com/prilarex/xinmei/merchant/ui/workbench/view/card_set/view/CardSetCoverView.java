package com.prilarex.xinmei.merchant.ui.workbench.view.card_set.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model.ClubCardTheme;

import java.util.List;

/**
 * Callbacks of PrivilegeCardEditPresenter: the card was saved (isEdit tells add from update), the
 * cover themes arrived, or a request failed with a message.
 */
public interface CardSetCoverView {
    void saveSuccess(boolean isEdit);

    void getCover(List<ClubCardTheme> themes);

    void fail(String msg);
}
