/*
 * Renders each CouponInfo as one coupon row: name, validity period, count, list status, discount
 * text, minimum-spend condition and a recharge-gift switch. The selectMode flag fixed in the
 * constructor decides whether a row shows the status label or the check mark. Taps on the status
 * label, cover, remark icon, arrow and switch are registered as child clicks, so whoever holds the
 * adapter reacts to them and changes the coupon data.
 */
package com.prilarex.xinmei.merchant.ui.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.util.List;

public class CommonSelectCouponAdapter extends BaseCompatAdapter<CouponInfo, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime. When true, rows show tv_check and hide tv_coupon_status;
     * when false, the reverse.
     */
    private final boolean selectMode;//是否为选择模式

    public CommonSelectCouponAdapter(List<CouponInfo> data, boolean selectMode) {
        super(R.layout.item_common_select_coupon, data);
        this.selectMode = selectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo coupon) {
        // A positive validDay gives a day count, so 30 becomes "有效期：30天". Zero or a negative value
        // shows the permanent-validity text.
        Integer validDay = coupon.getValidDay();
        // With BaseViewHolder, setGone(id, true) makes the view visible and false makes it GONE.
        // The send_ing marker appears only outside select mode, for a selected coupon whose
        // couponType is 7.
        helper.setText(R.id.coupon_name, coupon.getName())
                .setText(R.id.tv_coupon_status, coupon.getStatus() == 1 ? "下架" : "上架")
                .setText(R.id.tv_coupon_limit, validDay > 0
                        ? String.format("有效期：%s天", validDay)
                        : "有效期：永久有效")
                .setText(R.id.tv_sale, String.valueOf(coupon.getCount()))
                .setGone(R.id.tv_coupon_status, !selectMode)
                .setGone(R.id.tv_check, selectMode)
                .setGone(R.id.send_ing, coupon.isSelected() && !selectMode && coupon.getCouponType() == 7)
                .setImageResource(R.id.iv_cover, coupon.getStatus() == 1 ? R.drawable.icon_0185
                        : R.mipmap.icon_0022)
                .addOnClickListener(R.id.tv_coupon_status).addOnClickListener(R.id.iv_cover)
                .addOnClickListener(R.id.img_show_remark).addOnClickListener(R.id.iv_arrow)
                .addOnClickListener(R.id.switch_button);
        ((ImageView)helper.getView(R.id.iv_arrow)).setImageResource(coupon.getCount() > 1
                ? R.drawable.icon_00fb : R.drawable.icon_00fa);
        // The cover's selected state mirrors coupon.isSelected(), so its drawable can show a
        // checked look.
        helper.getView(R.id.iv_cover).setSelected(coupon.isSelected());
        Integer discountType = coupon.getDiscountType();
        String discount = CommonUtils.getDecimal2PointValue(String.valueOf(coupon.getDiscount()));
        String fullCutMoney = CommonUtils.getFloatValue(coupon.getFullCutMoney());
        // Type 1 shows the discount as a plain amount with the unit view shown. Any other type
        // appends "折" and hides the unit. Both types use the same "满%s可用" threshold built from
        // fullCutMoney.
        if (discountType == 1) {//满减券
            helper.setText(R.id.tv_discount, discount)
                    .setText(R.id.tv_standard, String.format("满%s可用", fullCutMoney))
                    .setGone(R.id.tv_unit, true);
        } else {
            helper.setText(R.id.tv_discount, discount + "折")
                    .setText(R.id.tv_standard, String.format("满%s可用", fullCutMoney))
                    .setGone(R.id.tv_unit, false);
        }
        SwitchButton rechargeGiftSwitchBtn = helper.getView(R.id.switch_button);
        int rechargeGiftType = coupon.getRechargeGiftType();
        // The switch is opened and the label reads "是" only when rechargeGiftType is 1. Every
        // other value shows the switch closed with "否".
        rechargeGiftSwitchBtn.setOpened(rechargeGiftType == 1);
        helper.setText(R.id.tv_recharge_gift, rechargeGiftType == 1 ? "是" : "否");
    }
}
