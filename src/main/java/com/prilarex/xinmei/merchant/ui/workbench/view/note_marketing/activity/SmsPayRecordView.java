/*
 * Callbacks SMSPayRecordActivity receives for one page of recharge records: the rows on success, a
 * message on failure.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity;

import com.prilarex.xinmei.merchant.ui.workbench.view.model.RechargeRecord;

import java.util.List;

/**
 * 短信充值记录
 */
public interface SmsPayRecordView {
    void getRecordSucc(List<RechargeRecord> rechargeRecords);

    void getRecordFail(String msg);
}
