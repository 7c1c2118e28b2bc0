/*
 * Renders member cards as rows showing the card name, balance and consume count, and turns the
 * tv_item_place view into a fixed-size recharge button. Because the button is registered with
 * addOnClickListener, its clicks reach the adapter's item-child click listener. The layout id
 * comes from the caller, so every bind sets the state view and button properties explicitly.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;

import java.text.MessageFormat;

/**
 * 会员卡列表，带充值按钮
 */
public class CardAdapter extends BaseCompatAdapter<MemberDetail.MemberCard, BaseViewHolder> {

    private Context context;

    public CardAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetail.MemberCard item) {
        TextView state = helper.getView(R.id.tv_effect);
        TextView rechargeButton = helper.getView(R.id.tv_item_place);
        // An empty card name falls back to the default 会员卡 label. getCardName must not return
        // null, since equals is called on it.
        helper.setText(R.id.tv_card_name, item.getCardName().equals("") ? "会员卡" : item.getCardName())
                .setText(R.id.tv_mobile, MessageFormat.format("卡余额：¥{0}   消费 {1} 次",
                        CommonUtils.getFloatValue(item.getBalance()), CommonUtils.getFloatValue(item.getConsumeCount())))
                .addOnClickListener(R.id.tv_item_place);
        // The state view is hidden on every row, because this list only offers recharging.
        state.setVisibility(View.GONE);
        rechargeButton.setText("充值");
        rechargeButton.setBackgroundResource(0);
        rechargeButton.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = rechargeButton.getLayoutParams();
        // The button is set to 50dp by 25dp, converted with dip2px, then centered.
        params.width = CommonUtils.dip2px(context, 50);
        params.height = CommonUtils.dip2px(context, 25);
        rechargeButton.setLayoutParams(params);
        rechargeButton.setGravity(Gravity.CENTER);
        rechargeButton.setBackgroundResource(R.drawable.button_bgshape4);//背景填充色
    }
}
