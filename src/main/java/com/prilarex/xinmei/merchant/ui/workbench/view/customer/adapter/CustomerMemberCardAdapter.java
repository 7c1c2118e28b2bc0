/*
 * Lists a customer's member cards. Each row shows the balance, gift balance and discount text,
 * plus action buttons. The role saved in preferences decides which buttons appear. Taps on the
 * action views are reported through the base adapter's child-click mechanism.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.order.model.CardPayment;

public class CustomerMemberCardAdapter extends BaseCompatAdapter<CardPayment, BaseViewHolder> {
    /**
     * Read once from preferences when the adapter is built. A role change takes effect only in a
     * newly created adapter.
     */
    private final int roleType;

    public CustomerMemberCardAdapter() {
        super(R.layout.item_customer_tab0);
        this.roleType = PreferenceUtils.getInt("roleType");
    }

    @Override
    protected void convert(BaseViewHolder helper, CardPayment item) {
        Float discount = item.getDiscount();
        // A discount above 0 adds the member-discount wording to the intro line. Otherwise only
        // the base text is shown.
        helper.setText(R.id.tv_card_name, item.getName())
                .setText(R.id.tv_balance, String.format("¥%s",
                        CommonUtils.getFloatValue(item.getBalance())))
                .setText(R.id.tv_introduce_2, String.format("赠送金余额¥%s",
                        CommonUtils.getFloatValue(item.getGiftAmount())))
                .setText(R.id.tv_introduce_1, discount > 0 ?
                                String.format("全年不限次，会员享%s折", CommonUtils.getFloatValue(discount)) : "全年不限次")
                .setGone(R.id.tv_studio_write_off, roleType != 0)//工作室核销门票
                .setGone(R.id.tv_card_used, roleType != 0 && item.getBalance() > 0)//使用会员卡
                .addOnClickListener(R.id.tv_studio_write_off)//工作室核销门票
                .addOnClickListener(R.id.tv_card_used)//使用会员卡
                .addOnClickListener(R.id.tv_recharge)//充值
                .addOnClickListener(R.id.tv_retransfer)//转让
                .addOnClickListener(R.id.record_button)//充值记录
        ;
    }
}
