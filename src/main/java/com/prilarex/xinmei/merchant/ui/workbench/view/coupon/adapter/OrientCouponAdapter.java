/*
 * Binds one directed-issue coupon card per CouponInfo: discount, title, issued and used counts,
 * minimum spend, issue date, validity and user scope. Both operate buttons are registered for
 * child-view clicks. The tag, status and tips sections are always hidden and the operate row is
 * always shown.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.text.MessageFormat;

public class OrientCouponAdapter extends BaseCompatAdapter<CouponInfo, BaseViewHolder> {


    /**
     * Instantiates a new Orient coupon adapter.
     *
     * @param layoutResId the layout res id
     */
    public OrientCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo item) {
        // Clicks on both operate buttons are routed to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_operate_left).addOnClickListener(R.id.tv_operate);

        TextView tvCurrencyNotion = helper.getView(R.id.tv_currency_notion);
        TextView tvCommendedNotion = helper.getView(R.id.tv_commended_notion);
        TextView tvActivityPrice = helper.getView(R.id.tv_activity_price);
        TextView tvValidateDate = helper.getView(R.id.tv_validate_date);
        TextView tvProductTags = helper.getView(R.id.tv_product_tags);
        TextView tvFilledInfo = helper.getView(R.id.tv_filled_info);
        TextView tvUserSegment = helper.getView(R.id.tv_use_segment);
        RelativeLayout relTopStatus = helper.getView(R.id.rel_top_status);
        RelativeLayout relTagsTips = helper.getView(R.id.rel_tags_tips);
        RelativeLayout relOperate = helper.getView(R.id.rel_operate);
        LinearLayout llProductTags = helper.getView(R.id.ll_product_tags);

        // Counts are converted with String.valueOf so that setText receives a CharSequence rather
        // than an int, which the holder would read as a string resource id.
        helper.setText(R.id.tv_discount_price, CommonUtils.getDecimal2PointValue(String.valueOf(item.getDiscount())))
                .setText(R.id.tv_send_way, "定向发放").setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_collect_notion, String.valueOf(item.getGetCount()))
                .setText(R.id.tv_seat_notion, String.valueOf(item.getUseCount()));

        tvActivityPrice.setText(MessageFormat.format("满{0}元可用", CommonUtils.getFloatValue(item.getFullCutMoney())));
        tvActivityPrice.setVisibility(View.VISIBLE);
        // Keeps only the part before the first space and turns dashes into dots; for example,
        // "YYYY-MM-DD hh:mm" becomes "YYYY.MM.DD".
        tvFilledInfo.setText(MessageFormat.format("发放时间：{0}",
                item.getCreateTime().split(" ")[0].replace("-", ".")));
        tvFilledInfo.setVisibility(View.VISIBLE);
        // Integer.valueOf(1).equals avoids unboxing, so a null validType falls into the date-range
        // branch instead of throwing. With validType 1 the card shows a day count, and 0 days
        // shows the no-limit text; for example, 30 shows 有效期30天.
        if (Integer.valueOf(1).equals(item.getValidType())) {
            tvValidateDate.setText((item.getValidDay() == 0) ? "无限制日期" : MessageFormat.format("有效期{0}天", item.getValidDay()));
        } else {
            tvValidateDate.setText(MessageFormat.format("{0} - {1}", DateTimeUtils.getChineseDate(item.getStartTime(), "yyyy-MM-dd"),
                    DateTimeUtils.getChineseDate(item.getEndTime(), "yyyy-MM-dd")));
        }
        tvUserSegment.setVisibility(View.VISIBLE);
        tvUserSegment.setText(MessageFormat.format("发放用户群：{0}", item.getUserScope()));
        llProductTags.setVisibility(View.GONE);
        tvProductTags.setVisibility(View.GONE);
        relTopStatus.setVisibility(View.GONE);
        relTagsTips.setVisibility(View.GONE);
        relOperate.setVisibility(View.VISIBLE);
        // When discountType is null, neither notion label's visibility changes, so each label
        // keeps its previous visibility. A value of 0 shows the commended label; any other value
        // shows the currency label.
        if (item.getDiscountType() != null) {
            if (item.getDiscountType() == 0) {
                tvCommendedNotion.setVisibility(View.VISIBLE);
                tvCurrencyNotion.setVisibility(View.GONE);
            } else {
                tvCommendedNotion.setVisibility(View.GONE);
                tvCurrencyNotion.setVisibility(View.VISIBLE);
            }
        }

    }
}
