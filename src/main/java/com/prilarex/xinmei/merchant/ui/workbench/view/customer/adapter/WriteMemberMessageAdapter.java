/*
 * Binds MemberCardItem rows with the card name, a one-line recharge offer and a purchased marker,
 * and shows the item's selected flag on the card layout. Taps on the card layout reach the host
 * through the adapter's child-click listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;

import java.text.MessageFormat;

public class WriteMemberMessageAdapter extends BaseCompatAdapter <MemberCardItem, BaseViewHolder>{

    public WriteMemberMessageAdapter(int layoutResId, int typeFlag) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemberCardItem cardItem) {
        TextView buyStatusView = baseViewHolder.getView(R.id.tv_buy_status);
        RelativeLayout cardLayout = baseViewHolder.getView(R.id.card_layout);

        //充值金额数据处理
        String rechargeMoney = CommonUtils.getFloatValue(cardItem.getRechargeAmount());
        String giftMoney = CommonUtils.getFloatValue(cardItem.getGiftAmount());
        String discount = CommonUtils.getFloatValue(cardItem.getDiscount());
        baseViewHolder
                .setText(R.id.label_text, cardItem.getCardName())
                .setText(R.id.tv_money, MessageFormat.format("充{0}{1}{2}", rechargeMoney,
                        (cardItem.getGiftAmount() == 0 ? "":"送" + giftMoney),
                        (cardItem.getDiscount() == 0 ? "":"  享" + discount.replace(".", "") + "折")))
                .addOnClickListener(R.id.card_layout);
        // A null isBuy is treated as not bought. Only a value of 1 shows the marker, and GONE is
        // set explicitly so that recycled views do not keep it.
        if (cardItem.getIsBuy() != null) {
            buyStatusView.setVisibility(cardItem.getIsBuy() == 1 ? View.VISIBLE : View.GONE);
        }else {
            buyStatusView.setVisibility(View.GONE);
        }
        cardLayout.setSelected(cardItem.isSelected());
    }
}
