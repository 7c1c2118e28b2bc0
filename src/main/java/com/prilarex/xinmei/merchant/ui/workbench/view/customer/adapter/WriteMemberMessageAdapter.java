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
    protected void convert(BaseViewHolder baseViewHolder, MemberCardItem mCardItem) {
        TextView mTvBuyStatus = baseViewHolder.getView(R.id.tv_buy_status);
        RelativeLayout mCardLayout = baseViewHolder.getView(R.id.card_layout);

        //充值金额数据处理
        String mRechargeMoney = CommonUtils.getFloatValue(mCardItem.getRechargeAmount());
        String mGiveMoney = CommonUtils.getFloatValue(mCardItem.getGiftAmount());
        String mDiscount = CommonUtils.getFloatValue(mCardItem.getDiscount());
        baseViewHolder
                .setText(R.id.label_text, mCardItem.getCardName())
                .setText(R.id.tv_money, MessageFormat.format("充{0}{1}{2}", mRechargeMoney,
                        (mCardItem.getGiftAmount() == 0 ? "":"送" + mGiveMoney),
                        (mCardItem.getDiscount() == 0 ? "":"  享" + mDiscount.replace(".", "") + "折")))
                .addOnClickListener(R.id.card_layout);
        // A null isBuy counts as not bought. Only the value 1 shows the badge.
        if (mCardItem.getIsBuy() != null) {
            mTvBuyStatus.setVisibility(mCardItem.getIsBuy() == 1 ? View.VISIBLE : View.GONE);
        }else {
            mTvBuyStatus.setVisibility(View.GONE);
        }
        mCardLayout.setSelected(mCardItem.isSelected());
    }
}
