/*
 * Shows recharge records. Each row gets a channel label, an amount line that adds the gift amount
 * when there is one, and a gift description. The gift description line and its label appear only
 * when the description is non-empty.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.RechargeRecord;

import java.text.MessageFormat;

public class PayRecordAdapter extends BaseCompatAdapter<RechargeRecord, BaseViewHolder> {
    public PayRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecord item) {
        TextView tvType = helper.getView(R.id.tv_type);
        // A pay type of 0 is an online recharge, and any other non-null value is cash. A null type
        // leaves the label's text untouched in this bind.
        if (item.getRechargePayType() != null) {
            tvType.setText(item.getRechargePayType() == 0 ? "线上充值" : "现金充值");
        }

        String giftDesc = item.getGiftDescFormat();
        String rechargeAmount = CommonUtils.getFloatValue(item.getAmount());
        Float giveAmount = item.getGiftAmount();//加送金额
        // A gift of exactly 0 gives "充" plus the amount. For example, an amount of 100 with a gift
        // of 20 gives "充100送20" through MessageFormat.
        rechargeAmount = giveAmount == 0f ? String.format("充%s", rechargeAmount) :
                MessageFormat.format("充{0}送{1}", rechargeAmount, CommonUtils.getFloatValue(giveAmount));
        helper.setText(R.id.tv_recharge_time, item.getRecordTime())
                .setText(R.id.tv_recharge_amount, rechargeAmount)
                .setText(R.id.tv_recharge_give_detail, giftDesc)
                .setGone(R.id.tv_give_About, !TextUtils.isEmpty(giftDesc))//加送
                .setGone(R.id.tv_recharge_give_detail, !TextUtils.isEmpty(giftDesc));//充值说明
    }
}
