/*
 * Fills one coupon row of an invite-activity list from a CouponInfo of the notification model.
 * convert sets the amount, name, and claimed and used counts, and registers three child views for
 * click callbacks. It then fixes which layout blocks show and picks labels from the service type,
 * discount type, per-person limit and validity days. Each of those four checks is skipped when its
 * field is null, so the matching view keeps whatever text or visibility it already had.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.invite.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.text.MessageFormat;

/**
 * The layout id passed in must contain every view id that convert looks up.
 */
public class InviteGifAdapter extends BaseCompatAdapter<CouponInfo, BaseViewHolder> {

    public InviteGifAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponInfo item) {
        TextView tv_coupon_type = helper.getView(R.id.tv_coupon_type);
        TextView tv_dis = helper.getView(R.id.tv_dis);
        TextView tv_dis_Free = helper.getView(R.id.tv_dis_Free);
        TextView tv_getDesc = helper.getView(R.id.tv_getDesc);
        TextView tv_useDesc = helper.getView(R.id.tv_useDesc);
        RelativeLayout rl_top = helper.getView(R.id.rl_top);
        RelativeLayout rl_article = helper.getView(R.id.rl_article);
        RelativeLayout rl_top2 = helper.getView(R.id.rl_top2);
        TextView tv_item2 = helper.getView(R.id.tv_item2);
        TextView tv_useAble = helper.getView(R.id.tv_useAble);
        TextView tv_item5 = helper.getView(R.id.tv_item5);
        // The three addOnClickListener calls do not handle taps here; taps on these ids go to the
        // adapter's item-child click listener.
        helper.setText(R.id.tv_coupon_value, CommonUtils.getFloatValue(item.getDiscount()))
                .setText(R.id.itemTvWelfareTitle1, item.getName()) //优惠券名称
                .setText(R.id.itemTvWelfareSubTitle2, item.getGetCount())
                .setText(R.id.itemTvWelfareSubTitle5, item.getUseCount())
                .addOnClickListener(R.id.tv_instructions)
                .addOnClickListener(R.id.tv_improve)
                .addOnClickListener(R.id.iv_del);


        // On every bind this adapter hides rl_top, rl_article, tv_item2 and tv_item5 and shows
        // rl_top2.
        rl_top.setVisibility(View.GONE);
        rl_article.setVisibility(View.GONE);
        rl_top2.setVisibility(View.VISIBLE);
        tv_item2.setVisibility(View.GONE);
        tv_item5.setVisibility(View.GONE);
        // Minimum-spend label, meaning usable once spending reaches {0} yuan.
        tv_useAble.setText(MessageFormat.format("满{0}元可用", CommonUtils.getFloatValue(item.getFullCutMoney())));
        tv_useAble.setVisibility(View.VISIBLE);

        // The null check has to come first because switching on a null Integer throws
        // NullPointerException. Types other than 0, 11 and 12 leave tv_coupon_type unchanged.
        if (item.getServiceType() != null) {
            switch (item.getServiceType()) {
                case 0:
                    tv_coupon_type.setVisibility(View.GONE);
                    break;

                case 11:
                    tv_coupon_type.setText("邀请者券");
                    tv_coupon_type.setVisibility(View.VISIBLE);
                    break;

                case 12:
                    tv_coupon_type.setText("被邀请者券");
                    tv_coupon_type.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Discount type 0 shows tv_dis_Free in place of tv_dis, and any other non-null value shows
        // tv_dis.
        if (item.getDiscountType() != null) {
            if (item.getDiscountType() == 0) {
                tv_dis_Free.setVisibility(View.VISIBLE);
                tv_dis.setVisibility(View.GONE);
            } else {
                tv_dis_Free.setVisibility(View.GONE);
                tv_dis.setVisibility(View.VISIBLE);
            }
        }
        // A limit of 0 means no per-person cap. Otherwise MessageFormat groups the digits of the
        // number, so a limit of 1500 prints as 1,500.
        if (item.getLimitGet() != null) {
            if (item.getLimitGet() == 0) {
                tv_getDesc.setText("每人领取数量不限制");
            } else {
                tv_getDesc.setText(MessageFormat.format("每人限领{0}张", item.getLimitGet()));
            }
        }
        // Zero valid days is shown as no expiry, and 30 renders as 有效期30天.
        if (item.getValidDay() != null) {
            if (item.getValidDay() == 0) {
                tv_useDesc.setText("有效期：无限制日期");
            } else {
                tv_useDesc.setText(MessageFormat.format("有效期{0}天", item.getValidDay()));
            }
        }
    }

}
