/*
 * Binds one card-order income row: goods name, amount to two decimals prefixed with ¥, pay time
 * and assigned commission name, with a tappable operate button the list fragment handles.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_order.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.model.OrderIncome;

import java.text.MessageFormat;

public class CardOrderAdapter extends BaseCompatAdapter<OrderIncome, BaseViewHolder> {

    public CardOrderAdapter() {
        super(R.layout.item_real_time_order_v3);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderIncome item) {
        // The last row hides its divider, so with three rows the one at index 2 gets no line under
        // it.
        int lastItemPosition = mData.size() - 1;
        int position = helper.getLayoutPosition();
        // A blank percent name shows the 请选择 prompt, and the operate button is visible only when
        // the order has a provider id.
        helper.setText(R.id.text_right, item.getGoodsName())
                .setText(R.id.text_across, MessageFormat.format("¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(item.getPayMoney()))))
                .setText(R.id.text_nick, item.getPayTime())
                .setText(R.id.text_below, TextUtils.isEmpty(item.getPercentName()) ? "请选择" : item.getPercentName())
                .setGone(R.id.btn_operateLeft, !TextUtils.isEmpty(item.getProviderId()))
                .setGone(R.id.viewLine, lastItemPosition != position)
                .addOnClickListener(R.id.btn_operateLeft);
    }
}
