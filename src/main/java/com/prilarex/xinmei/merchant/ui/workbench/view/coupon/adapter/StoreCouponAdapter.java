/*
 * Binds one Coupon to each list row: status button text, discount and threshold, name, per-person
 * limit, which statistic rows appear, the issued, received, used and remaining counts, and the
 * validity text. The row's views are looked up in convert. tvState, tvSubtitle, tvDiscountZhekou
 * and tag_limitTotal are kept in fields that every bind overwrites, and setDiscountVisibility
 * reads the two set for the current row, so it works only after convert assigns them. Which
 * discount rows show is decided first by coupon type, then overridden when the total issue count
 * is 0.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;

import java.text.MessageFormat;

/**
 <pre>
 *     desc  : adapter：优惠券
 * </pre>
 */
public class StoreCouponAdapter extends BaseCompatAdapter<Coupon, BaseViewHolder> {


    public StoreCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Shows only the fourth layout and hides the second and third; used when the total issue count
     * is 0.
     */
    private void showLayoutThree(RelativeLayout rlDiscountTwo, RelativeLayout rlDiscountThree, RelativeLayout rlDiscountFour) {
        rlDiscountTwo.setVisibility(View.GONE);
        rlDiscountThree.setVisibility(View.GONE);
        rlDiscountFour.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the same visibility result; used by the coupon-type switch for every type except 0.
     */
    private void showLayoutThreeOnly(RelativeLayout rlDiscountTwo, RelativeLayout rlDiscountThree, RelativeLayout rlDiscountFour) {
        rlDiscountTwo.setVisibility(View.GONE);
        rlDiscountThree.setVisibility(View.GONE);
        rlDiscountFour.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the second and third layouts and hides the fourth, for coupon type 0.
     */
    private void showFirstTwoLayouts(RelativeLayout rlDiscountTwo, RelativeLayout rlDiscountThree, RelativeLayout rlDiscountFour) {
        rlDiscountTwo.setVisibility(View.VISIBLE);
        rlDiscountThree.setVisibility(View.VISIBLE);
        rlDiscountFour.setVisibility(View.GONE);
    }
    private TextView tvState;
    private TextView tvSubtitle;
    private TextView tvDiscountZhekou;

    /**
     * State and subtitle are toggled as opposites: VISIBLE shows the state and hides the subtitle,
     * while any other value is applied to the state and the subtitle is shown.
     */
    private void setDiscountVisibility(int visibility) {
        tvState.setVisibility(visibility);
        int subtitleVisibility = visibility != View.VISIBLE ? View.VISIBLE : View.GONE;
        tvSubtitle.setVisibility(subtitleVisibility);
    }
    private TextView tag_limitTotal;
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        // Registers child click listeners on these ids so that taps reach the list's child-click
        // handler, which can tell them apart by view id.
        helper.addOnClickListener(R.id.tvOrderNumber)
                .addOnClickListener(R.id.tag_limitTotal)
                .addOnClickListener(R.id.tvDelete)
                .addOnClickListener(R.id.tvStatus)
                .addOnClickListener(R.id.tvEdit);
        tvState = helper.getView(R.id.tvState);
        tvSubtitle = helper.getView(R.id.tvSubtitle);
        tvDiscountZhekou = helper.getView(R.id.tvDiscountZhekou);
        TextView tvValidityDate = helper.getView(R.id.tvValidityDate);
        tag_limitTotal = helper.getView(R.id.tag_limitTotal);
        TextView tvDiscount = helper.getView(R.id.tvDiscount);
        TextView tvCouponName = helper.getView(R.id.tvCouponName);
        TextView tvGetCountLimit = helper.getView(R.id.tvGetCountLimit);

        TextView tvValidityDate2 = helper.getView(R.id.tvValidityDate);
        TextView tvCampaignName = helper.getView(R.id.tvCampaignName);
        RelativeLayout rlDiscountTwo = helper.getView(R.id.rlDiscountTwo);
        TextView tvGiveLimit = helper.getView(R.id.tvGiveLimit);
        RelativeLayout rlDiscountThree = helper.getView(R.id.rlDiscountThree);
        TextView tvSurplusLimit = helper.getView(R.id.tvSurplusLimit);
        RelativeLayout rlDiscountOne = helper.getView(R.id.rlDiscountOne);
        TextView tvUseLimit = helper.getView(R.id.tvUseLimit);
        RelativeLayout rlDiscountFive = helper.getView(R.id.rlDiscountFive);
        RelativeLayout rlDiscountFour = helper.getView(R.id.rlDiscountFour);
        TextView tvGetLimit = helper.getView(R.id.tvGetLimit);
        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        int status = item.getStatus();
        // Status 0 labels the button 上架, any other status 下架.
        tvStatus.setText(status == 0 ? "上架" : "下架");
        tvDiscount.setText(CommonUtils.getDecimal2PointValue(String.valueOf(item.getDiscount())));
        // The threshold text is always made visible, even for a full-cut amount of 0.
        tvDiscountZhekou.setText(MessageFormat.format("满{0}元可用", CommonUtils.getFloatValue(item.getFullCutMoney())));
        tvDiscountZhekou.setVisibility(View.VISIBLE);
        tvCouponName.setText(item.getName());
        // A per-person limit of 0 reads as unlimited; 2 reads 每人限领2张.
        tvGetCountLimit.setText(item.getLimitGet() == 0 ? "每人领取数不限制" : "每人限领" + item.getLimitGet() + "张");
        int couponType = item.getCouponType();
        // Type 0 shows the first two discount rows; every other type shows only the third.
        switch (couponType) {
            case 0:
                tvCampaignName.setText("创建进店有礼优惠券");
                showFirstTwoLayouts(rlDiscountTwo, rlDiscountThree, rlDiscountFour);
                break;
            case 1:
                tvCampaignName.setText("创建邀请有奖优惠券");
                showLayoutThreeOnly(rlDiscountTwo, rlDiscountThree, rlDiscountFour);
                break;
            case 2:
                tvCampaignName.setText("创建生日提醒");
                showLayoutThreeOnly(rlDiscountTwo, rlDiscountThree, rlDiscountFour);
                break;
            case 3:
                tvCampaignName.setText("创建剪发优惠券");
                showLayoutThreeOnly(rlDiscountTwo, rlDiscountThree, rlDiscountFour);
                break;
            case 4:
                tvCampaignName.setText("创建积分兑换");
                showLayoutThreeOnly(rlDiscountTwo, rlDiscountThree, rlDiscountFour);
                break;
            default:
                showLayoutThreeOnly(rlDiscountTwo, rlDiscountThree, rlDiscountFour);
                break;
        }
        // Hidden for every row right after the switch, so the campaign name set above is never
        // displayed.
        tvCampaignName.setVisibility(View.GONE);

        // The tag appears only for coupon type 0 with a non-zero status and a non-zero total; for
        // example status 1, type 0 and total 50 show it, and status 0 hides it.
        tag_limitTotal.setVisibility(status != 0 && item.getCouponType() == 0 && item.getLimitTotal() != 0 ? View.VISIBLE : View.GONE);
        if (0 == item.getLimitTotal()) {
            // 总发放数为0时，隐藏前两个布局
            showLayoutThree(rlDiscountTwo, rlDiscountThree, rlDiscountFour);
        }
        int discountType = item.getDiscountType();
        // Type 0 shows the subtitle and types 1 and 2 show the state; any other type leaves both
        // as an earlier bind of this recycled row set them.
        switch (discountType) {
            case 0:
                setDiscountVisibility(View.GONE);
                break;
            case 1:
            case 2:
                setDiscountVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // tvGiveLimit takes the total, tvUseLimit the received count and tvGetLimit the used
        // count.
        tvGiveLimit.setText(String.valueOf(item.getLimitTotal()));
        tvUseLimit.setText(String.valueOf(item.getGetCount()));
        tvGetLimit.setText(String.valueOf(item.getUseCount()));
        // 剩余数量
        int surplusCount = item.getLimitTotal() - item.getGetCount();
        // With a total of 100 and 30 received, this shows 70.
        tvSurplusLimit.setText(String.valueOf(surplusCount));
        // 有效类型：1 按天数，其他按起止日期
        int validType = item.getValidType();
        // MessageFormat inserts the day count, so 30 shows 有效期30天 and 1000 shows 有效期1,000天 with
        // digit grouping; 0 shows 无限制日期.
        if (validType == 1) {
            // 0-无限制日期
            tvValidityDate.setText(item.getValidDay() == 0 ? "无限制日期" : MessageFormat.format("有效期{0}天", item.getValidDay()));
        } else {
            // Both dates go through getChineseDate with the yyyy-MM-dd pattern and are joined by "
            // - ".
            tvValidityDate.setText(MessageFormat.format("{0} - {1}", DateTimeUtils.getChineseDate(item.getStartTime(), "yyyy-MM-dd"), DateTimeUtils.getChineseDate(item.getEndTime(), "yyyy-MM-dd")));
        }
    }
}
