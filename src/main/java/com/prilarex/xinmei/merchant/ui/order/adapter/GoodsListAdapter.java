/*
 * Binds one sold-goods row: the name shortened through TextFormatUtils with an "  xN" count suffix
 * when a count is present, the commission name or a prompt to choose one, and a click on the add
 * area.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;

/**
 * @描述：贩卖列表
 */
public class GoodsListAdapter extends BaseCompatAdapter<QueuedOrder.GoodsOrderItem, BaseViewHolder> {

    public GoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueuedOrder.GoodsOrderItem item) {
        // setGone keeps the divider on every row but the last; with three rows only position 2
        // hides it.
        helper.setText(R.id.tvProductName,
                TextFormatUtils.userNameReplace(item.getGoodsName(), 5)
                        +
                        (item.getGoodsCount() == null ? "" : "  x" + item.getGoodsCount()))
                .setText(R.id.tvTech, TextUtils.isEmpty(item.getPercentName()) ? "选择提成" : item.getPercentName())
                .setGone(R.id.itemGoodsLine, helper.getLayoutPosition() != getItemCount() - 1)
                .addOnClickListener(R.id.fl_add);
    }
}
