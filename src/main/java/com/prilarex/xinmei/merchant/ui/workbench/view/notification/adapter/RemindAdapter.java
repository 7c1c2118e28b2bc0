/*
 * Binds CouponInfo items to full coupon cards, with the set, edit, delete-relation and card views
 * all registered as child click targets. Each bind turns the delete view into a white-on-red
 * delete-relation control and fills in the amount, threshold, name, per-person limit and validity.
 * It also hides the first-entry, gift and today layouts and shows the taken and used counts.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.text.MessageFormat;

public class RemindAdapter extends BaseCompatAdapter<CouponInfo, BaseViewHolder> {

    public RemindAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo item) {
        helper.addOnClickListener(R.id.txt_set_id)
                .addOnClickListener(R.id.txt_edit)
                .addOnClickListener(R.id.txt_delete_relation)
                .addOnClickListener(R.id.layout_card);
        TextView tvDiscountUnit = helper.getView(R.id.txt_discount_unit);
        TextView tvAmountValue = helper.getView(R.id.txt_amount_value);
        TextView tvFullmoneyTips = helper.getView(R.id.txt_full_money_tips);
        TextView tvGiftMoney = helper.getView(R.id.txt_gift_money);
        TextView tvAmount = helper.getView(R.id.txt_amount);
        TextView tvName = helper.getView(R.id.txt_name);
        TextView tvGet = helper.getView(R.id.txt_get);
        TextView tvValidTime = helper.getView(R.id.txt_validTime);
        TextView tvFirstEnter = helper.getView(R.id.tv_first_enter);
        RelativeLayout layoutTadayEntrance = helper.getView(R.id.layout_today_entrance);
        RelativeLayout layoutNoToday = helper.getView(R.id.layout_no_today);
        TextView tvGetCount = helper.getView(R.id.txt_get_count);
        RelativeLayout layoutSendInfo = helper.getView(R.id.layout_send_info);
        TextView tvUserCount = helper.getView(R.id.txt_user_count);
        TextView txtDelete = helper.getView(R.id.txt_delete_relation);
        txtDelete.setText("删除关联");
        txtDelete.setTextColor(mContext.getResources().getColor(R.color.white));
        txtDelete.setBackgroundResource(R.drawable.bg_rect_red_round_gradient);
        //折扣
        tvAmount.setText(CommonUtils.getDecimal2PointValue(String.valueOf(item.getDiscount())));
        //满减
        tvFullmoneyTips.setText(MessageFormat.format("满{0}元可用", CommonUtils.getFloatValue(item.getFullCutMoney())));
        tvFullmoneyTips.setVisibility(View.VISIBLE);
        //名称
        tvName.setText(item.getName());
        // A per-person limit of 0 means no limit, and 3 yields a limit of 3 per person.
        tvGet.setText(item.getLimitGet() == 0 ? "每人领取数不限制" : "每人限领" + item.getLimitGet() + "张");
        // Comparing through Integer.valueOf(1).equals keeps a null validType from throwing; null
        // goes to the date-range branch along with every other type.
        if (Integer.valueOf(1).equals(item.getValidType())) {
            // Type 1 means relative validity: 0 days reads as no date limit and 30 reads as valid
            // for 30 days. MessageFormat groups digits by locale, so 1500 would show as 1,500.
            tvValidTime.setText(item.getValidDay() == 0 ? "无限制日期" : MessageFormat.format("有效期{0}天", item.getValidDay()));
        } else {
            // Otherwise the card shows the start and end times, each formatted by
            // DateTimeUtils.getChineseDate with the yyyy-MM-dd pattern.
            tvValidTime.setText(MessageFormat.format("{0} - {1}",
                    DateTimeUtils.getChineseDate(item.getStartTime(), "yyyy-MM-dd"),
                    DateTimeUtils.getChineseDate(item.getEndTime(), "yyyy-MM-dd")));
        }
        tvFirstEnter.setVisibility(View.GONE);
        tvGiftMoney.setVisibility(View.GONE);
        layoutTadayEntrance.setVisibility(View.GONE);
        layoutNoToday.setVisibility(View.GONE);
        tvGetCount.setText(String.valueOf(item.getGetCount()));
        tvUserCount.setText(String.valueOf(item.getUseCount()));
        layoutSendInfo.setVisibility(View.VISIBLE);
        // discountType 0 shows the amount-value view and hides the discount unit, and other values
        // do the reverse. A null type keeps whatever the recycled row showed.
        if (item.getDiscountType() != null) {
            if (item.getDiscountType() == 0) {
                tvAmountValue.setVisibility(View.VISIBLE);
                tvDiscountUnit.setVisibility(View.GONE);
            } else {
                tvAmountValue.setVisibility(View.GONE);
                tvDiscountUnit.setVisibility(View.VISIBLE);
            }
        }
    }
}
