/*
 * Binds one buyer's row of a count card: name, mobile, remaining uses and creation time.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardHolder;

import java.text.MessageFormat;

public class BuyAndUseRecordAdapter extends BaseCompatAdapter<CardHolder, BaseViewHolder> {
    public BuyAndUseRecordAdapter(int layoutResourceId) {
        super(layoutResourceId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardHolder item) {
        // An empty surplus is shown as 0 uses, and taps on record_view reach the adapter's child
        // click listener.
        helper.setText(R.id.item_name, item.getUserName())
                .setText(R.id.phone_text, item.getMobile())
                .setText(R.id.item_times, MessageFormat.format("剩余次数：{0}次", item.getSurplus().equals("") ? "0" : item.getSurplus()))
                .setText(R.id.time_view, item.getCreateTime())
                .addOnClickListener(R.id.record_view);
    }
}
