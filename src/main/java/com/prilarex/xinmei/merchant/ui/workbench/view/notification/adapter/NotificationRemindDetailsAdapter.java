/*
 * Binds CouponInfo items to coupon cards showing the discount amount, a validity line counted in
 * days after the coupon is given, and either an amount or a discount marker. The card itself is a
 * child click target.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.text.MessageFormat;

public class NotificationRemindDetailsAdapter extends BaseCompatAdapter<CouponInfo, BaseViewHolder> {

    public NotificationRemindDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo item) {
        TextView tvDiscount = helper.getView(R.id.txt_discount);
        TextView tvAmountValue = helper.getView(R.id.txt_amount_value);

        helper.setText(R.id.txt_coupon_amount, CommonUtils.getFloatValue(item.getDiscount()))
                .setText(R.id.txt_expiry_date, MessageFormat.format("赠送后{0}天有效", item.getValidDay() != null ? item.getValidDay() : 0))
                .addOnClickListener(R.id.layout_card);
        // discountType 0 shows the amount-value view and hides the discount view, and any other
        // value does the reverse. A null type leaves both as they were.
        if (item.getDiscountType() != null) {
            tvDiscount.setVisibility(item.getDiscountType() == 0 ? View.GONE : View.VISIBLE);
            tvAmountValue.setVisibility(item.getDiscountType() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
