/*
 * Lists NoticeModel titles, one per row, and routes taps on each row's item view to the adapter's
 * child click listener.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.NoticeModel;

public class CommonProblemAdapter extends BaseCompatAdapter<NoticeModel, BaseViewHolder> {


    public CommonProblemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeModel item) {
        helper.setText(R.id.tv_questions, item.getTitle())
                .addOnClickListener(R.id.item);
    }
}
