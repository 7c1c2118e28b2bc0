/*
 * Callbacks that NoteMarketingActivity receives from its presenter. Free package eligibility, the
 * notice list, notice switching, package claiming and the balance bar each come as a success and
 * failure pair.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity;

import com.prilarex.xinmei.merchant.ui.workbench.view.model.MarketingNoteInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.StoreMessageInfo;

import java.util.List;

/**
 * 短信营销概要
 */
public interface NoteMarketingView {

    void getMessageFail(String msg);

    void getMessageSucc(String msg);

    void getNoteMarketingListSucc(List<MarketingNoteInfo> records);

    void getNoteMarketingListFail(String msg);

    void getOpenNoticeSucc(int isOpen, Object result);

    void getOpenNoticeFail(String msg);

    void receiveMessageSucc(Object result);

    void receiveMessageFail(String msg);

    void getMessageStoreByStoreIdSucc(StoreMessageInfo messageStoreInfo);

    void getMessageStoreByStoreIdFail(String msg);

}
