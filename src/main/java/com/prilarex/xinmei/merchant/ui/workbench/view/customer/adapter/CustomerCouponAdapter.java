/*
 * Shows a customer's coupons. Each row gets a name and a validity line, then an active or greyed
 * look chosen by status. A fixed-amount coupon shows a money price and threshold text; any other
 * type shows a discount rate.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;

import java.util.List;

public class CustomerCouponAdapter extends BaseCompatAdapter<CouponBean, BaseViewHolder> {

    public CustomerCouponAdapter(List<CouponBean> data) {
        // The data list is handed straight to the base adapter as its backing data.
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // A null, zero or negative number of remaining days shows the permanent-validity text. For
        // example, 7 shows a 7-day validity line.
        Integer days = item.getDaysRemaining();
        helper.setText(R.id.tv_coupon_name, item.getCouponName())
                .setText(R.id.tv_time_limit,
                        days != null && days > 0 ? String.format("有效期：%s天", days) : "有效期：永久有效");
        Integer status = item.getStatus();
        // Any status above 0 greys the price texts, swaps in the "off" background and shows the
        // status icon. It also hides the remaining-days line.
        if (status > 0) {
            helper.setImageResource(R.id.iv_coupon_bg, R.drawable.bg_coupon_off)
                    .setTextColor(R.id.tv_coupon_price, Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_full_about, Color.parseColor("#999999"))
                    .setGone(R.id.iv_coupon_status, true)//已使用/过期
                    .setGone(R.id.tv_time_limit, false);
            // A status of 1 gets one status icon, and every other positive status gets the other.
            helper.setImageResource(R.id.iv_coupon_status, status == 1 ? R.drawable.icon_coupon_off : R.drawable.icon_coupon_expired);
        } else {
            // Every value in this branch is set again, so a recycled row that was greyed goes back
            // to the active look.
            helper.setImageResource(R.id.iv_coupon_bg, R.drawable.bg_coupon)
                    .setTextColor(R.id.tv_coupon_price, Color.parseColor("#F10E00"))
                    .setTextColor(R.id.tv_full_about, Color.parseColor("#F10E00"))
                    .setGone(R.id.iv_coupon_status, false)//已使用/过期
                    .setGone(R.id.tv_time_limit, true);//未使用
        }
        //优惠券类型
        Integer discountType = item.getDiscountType();
        //优惠券减免金额
        String discountCutMoney = CommonUtils.getDecimal2PointValue(String.valueOf(item.getDiscount()));
        //满减多少钱
        String fullCutMoney = CommonUtils.getFloatValue(item.getFullCutMoney());
        // Type 1 shows the discount as money, e.g. "¥5" and a threshold-minus-amount line. Every
        // other type shows the same value as a rate, e.g. "8折", plus a threshold-only line.
        if (discountType == 1) {
            helper.setText(R.id.tv_coupon_price, String.format("¥%s", discountCutMoney))
                    .setText(R.id.tv_full_about, String.format("满%s减%s元", fullCutMoney, discountCutMoney));
        } else {//打折优惠券
            helper.setText(R.id.tv_coupon_price, String.format("%s折", discountCutMoney))
                    .setText(R.id.tv_full_about, String.format("满%s可用", fullCutMoney));
        }
    }
}
