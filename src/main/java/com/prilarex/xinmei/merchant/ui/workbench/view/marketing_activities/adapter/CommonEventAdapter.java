/*
 * Binds an activity card in the marketing activity lists. The header views (name, date range,
 * edit, statistics, delete, action and status) are driven by the adapter-wide type, mode and
 * simpleMode. The gift section is built by sorting the activity's gift list by source and scene
 * type into tag chips, value, item and service lines, commodity names, coupon names and a discount
 * text. Unless the item is marked unfolded, that section is then collapsed to its first non-empty
 * group. The header buttons, status, unfold toggle and image area are registered as child clicks
 * on this adapter.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.FlowLayout;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;

import java.util.ArrayList;
import java.util.List;

public class CommonEventAdapter extends BaseCompatAdapter<ActivityDetail, BaseViewHolder> {

    private final int type;
    private final int mode;
    private final int simpleMode; // 精简模式

    /**
     * type selects the activity kind (0 to 3 are handled below) and mode the list state (0, 1 or
     * 2). simpleMode 1 selects the reduced layout without the delete and action buttons.
     */
    public CommonEventAdapter(int type, int mode, int simpleMode) {
        super(R.layout.activity_common_event_item);
        this.type = type;
        this.mode = mode;
        this.simpleMode = simpleMode;
    }

    /**
     * Builds one gray 10dp chip with 10dp horizontal and 5dp vertical padding for a tag gift name.
     * A new chip is created for each name on every bind.
     */
    private TextView createTagView() {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.bg_card_item);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        int horizontalPadding = CommonUtils.dip2px(mContext, 10);
        int verticalPadding = CommonUtils.dip2px(mContext, 5);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return textView;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, ActivityDetail item) {
        // A missing start or end time shows the permanent-validity text. Otherwise each time keeps
        // only the text before its first space, with hyphens turned into dots, and the two are
        // joined by " - ". setGone with true means visible, so edit shows in any mode except 0 and
        // statistics shows only in mode 1.
        helper.setText(R.id.tv_event_name, item.getName())
                .setText(R.id.tv_event_time, (TextUtils.isEmpty(item.getStartTime()) || TextUtils.isEmpty(item.getEndTime()) ? "永久有效" :
                        item.getStartTime().split(" ")[0].replace("-", ".") + " - " +
                                item.getEndTime().split(" ")[0].replace("-", ".")))
                .setGone(R.id.tv_edit, mode != 0)
                .setGone(R.id.tv_statistics, mode == 1)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_statistics)
                .addOnClickListener(R.id.tv_unfold)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_action)
                .addOnClickListener(R.id.tv_copy)
                .addOnClickListener(R.id.tv_status)
                .addOnClickListener(R.id.lay_img);

        RelativeLayout layCoupon = helper.getView(R.id.layCoupon);
        RelativeLayout layTagGift = helper.getView(R.id.layTagGift);
        RelativeLayout layValueGift = helper.getView(R.id.layValueGift);
        RelativeLayout layCommodityGift = helper.getView(R.id.layCommodityGift);
        RelativeLayout layGiftCoupon = helper.getView(R.id.layGiftCoupon);
        TextView tvUnfold = helper.getView(R.id.tv_unfold);
        FrameLayout flTagGift = helper.getView(R.id.fl_tag_gift);
        TextView tvAction = helper.getView(R.id.tv_action);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        TextView tvOriginPrice = helper.getView(R.id.tv_origin_price);
        // A null status and a null examine status both count as 0. For flash sales that pair
        // selects the under-review branch below.
        int status;
        if (item.getStatus() == null) {
            status = 0;
        } else {
            status = item.getStatus();
        }
        int examineStatus; // 审核状态：0-审核中 2-审核不通过
        if (item.getExamineStatus() == null) {
            examineStatus = 0;
        } else {
            examineStatus = item.getExamineStatus();
        }
        switch (type) {
            case 0:
                // For ordinary activities, mode 0 offers start now plus delete, mode 1 end
                // activity and mode 2 republish, the last two without delete. Any other mode
                // leaves both views untouched.
                if (mode == 0) {
                    tvAction.setText("立即开始");
                    tvDelete.setVisibility(View.VISIBLE);
                } else if (mode == 1) {
                    tvAction.setText("结束活动");
                    tvDelete.setVisibility(View.GONE);
                } else if (mode == 2) {
                    tvAction.setText("重新发布");
                    tvDelete.setVisibility(View.GONE);
                }
                break;
            // Types 1 and 2 hide the app notice and never show the delete button. Mode 0 sets no
            // action text here.
            case 1:
            case 2:
                helper.setGone(R.id.tv_app_notice, false);
                tvDelete.setVisibility(View.GONE);
                if (mode == 1) {
                    tvAction.setText("结束活动");
                } else if (mode == 2) {
                    tvAction.setText("重新发布");
                }
                break;
            // Flash sales in mode 1 hide all three action views. Otherwise status 2 means taken
            // down by the system. Status 0 with examine status 2 means rejected, and with examine
            // status 0 means under review, which also hides the delete button.
            case 3:
                if (mode == 1) {
                    tvAction.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.GONE);
                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvAction.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
                    tvDelete.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
                    tvAction.setText("重新发布");
                    if (status == 2) {
                        tvStatus.setText("系统下架");
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                        Drawable topDrawable = mContext.getResources().getDrawable(R.drawable.ic_gray_right_arrow);
                        topDrawable.setBounds(CommonUtils.dip2px(mContext, 5), 0, 0, topDrawable.getMinimumHeight());
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
                    } else if (status == 0 && examineStatus == 2) {
                        tvStatus.setText("审核不通过");
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                        Drawable topDrawable = mContext.getResources().getDrawable(R.drawable.ic_gray_right_arrow);
                        topDrawable.setBounds(CommonUtils.dip2px(mContext, 5), 0, 0, topDrawable.getMinimumHeight());
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
                    } else if (status == 0 && examineStatus == 0) {
                        tvDelete.setVisibility(View.GONE);
                        tvStatus.setText("审核中");
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_FFD14B));
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        tvStatus.setVisibility(View.GONE);
                    }
                }
                // 添加总数量与限购
                helper.setGone(R.id.layStartLeft, true);
                helper.setGone(R.id.layStartRight, true);
                // A null total or purchase limit displays as unlimited. The two setGone calls with
                // true above show these blocks for flash sales.
                helper.setText(R.id.tv_total, item.getTotal() == null ? "无限制" : String.valueOf(item.getTotal()));
                helper.setText(R.id.tv_purchase_limit, item.getLimitSell() == null ? "无限制" : String.valueOf(item.getLimitSell()));
                break;
        }
        // Runs after the type switch, so it overrides the delete and action visibility set there.
        if (simpleMode == 1) {
            // 精简模式
            tvDelete.setVisibility(View.GONE);
            tvAction.setVisibility(View.GONE);
            // In the reduced layout the only control added is the choose view, and its clicks
            // reach the same child click listener as the other buttons.
            helper.setGone(R.id.tv_edit, false)
                    .setGone(R.id.tv_statistics, false)
                    .setVisible(R.id.tv_choose, true)
                    .addOnClickListener(R.id.tv_choose);
        }

        // The loop below fills these accumulators, and they decide which gift groups appear. An
        // empty string means that group has nothing to show.
        List<String> tagGiftList = new ArrayList<>();
        String giftItemValueStr = "";
        String giftItemNameStr = "";
        String serviceNameStr = "";
        String commodityNameStr = "";
        String couponNameStr = "";
        String discountName = "";

        // A null rebate flag counts as 0, and then scene gifts add nothing to the discount text.
        int isRebate = item.getIsRebate() == null ? 0 : item.getIsRebate();

        if (TextFormatUtils.listIsNotEmpty(item.getActivityGiftList())) {
            layCoupon.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getActivityGiftList().size(); i++) {
                // Each gift is routed by source type, and a null source or scene type counts as 0.
                // Source 0 with scene 0 becomes a tag chip, even with an empty name. Source 0 with
                // another scene adds to the discount text only when rebate is on. Sources 1 to 3
                // keep only the last gift's name. Sources 4 and 5 join non-empty names with 、, so
                // commodities A then B give A、B. Other source types are ignored.
                int giftSourceType = item.getActivityGiftList().get(i).getSourceType() == null ? 0 : item.getActivityGiftList().get(i).getSourceType();
                int giftSceneType = item.getActivityGiftList().get(i).getSceneType() == null ? 0 : item.getActivityGiftList().get(i).getSceneType();
                switch (giftSourceType) {
                    case 0:
                        if (giftSceneType == 0) {
                            tagGiftList.add(TextUtils.isEmpty(item.getActivityGiftList().get(i).getGiftName()) ? "" : item.getActivityGiftList().get(i).getGiftName());
                        } else if (isRebate == 1) {
                            if (!TextUtils.isEmpty(item.getActivityGiftList().get(i).getGiftName())) {
                                discountName = (TextUtils.isEmpty(discountName) ? "" : discountName + "、") + item.getActivityGiftList().get(i).getGiftName();
                            }
                        }
                        break;
                    case 1:
                        giftItemValueStr = item.getActivityGiftList().get(i).getGiftName();
                        break;
                    case 2:
                        serviceNameStr = item.getActivityGiftList().get(i).getGiftName();
                        break;
                    case 3:
                        giftItemNameStr = item.getActivityGiftList().get(i).getGiftName();
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(item.getActivityGiftList().get(i).getGiftName())) {
                            commodityNameStr = (TextUtils.isEmpty(commodityNameStr) ? "" : commodityNameStr + "、") + item.getActivityGiftList().get(i).getGiftName();
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(item.getActivityGiftList().get(i).getGiftName())) {
                            couponNameStr = (TextUtils.isEmpty(couponNameStr) ? "" : couponNameStr + "、") + item.getActivityGiftList().get(i).getGiftName();
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            layCoupon.setVisibility(View.GONE);
        }

        int getType;
        if (item.getGetType() == null) {
            getType = 0;
        } else {
            getType = item.getGetType();
        }
        // A null getType counts as 0, meaning free. Free activities show the coupon invite text
        // and the free price, and clear strike-through explicitly because the recycled view may
        // still carry it from a paid item. Paid activities show the cash invite text, strike the
        // original price and show the sell price with its money icon.
        helper.setText(R.id.tv_desc, getType == 0 ? "邀请返券" : "邀请返现");
        helper.setText(R.id.tv_origin_price, getType == 0 ? "免费" : "¥" + CommonUtils.getFloatValue(item.getOriginalPrice()));
        helper.setText(R.id.tv_price_item_online, CommonUtils.getFloatValue(item.getSellPrice()));
        helper.setGone(R.id.iv_money, getType != 0);
        helper.setGone(R.id.tv_price_item_online, getType != 0);
        if (getType == 0) {
            tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // 折扣名称
        if (getType == 1 && isRebate == 1) {
            // For a paid activity with rebate on, the discount text becomes the formatted rebate
            // amount followed by 元, replacing any names gathered from scene gifts.
            discountName = CommonUtils.getFloatValue(item.getRebateAmount()) + "元";
        }
        // 已展示的赠礼分类数量（不含折扣）
        int giftTypeCount;
        // 标签名称，页面显示
        if (TextFormatUtils.listIsNotEmpty(tagGiftList)) {
            // The recycled container is emptied before a new FlowLayout of chips is added, so
            // chips from an earlier item do not pile up. With no tags the container is left alone
            // and only its group is hidden.
            flTagGift.removeAllViewsInLayout();
            FlowLayout flowLayout = new FlowLayout(mContext);
            flTagGift.setVisibility(View.VISIBLE);
            flowLayout.setNewLine(true);
            flowLayout.setVerticalSpacing(CommonUtils.dip2px(mContext, 10));
            flowLayout.setHorizontalSpacing(CommonUtils.dip2px(mContext, 10));
            for (String lableName : tagGiftList) {
                TextView tvLable = createTagView();
                tvLable.setText(lableName);
                flowLayout.addView(tvLable);
            }
            flTagGift.addView(flowLayout);
            layTagGift.setVisibility(View.VISIBLE);
            // giftTypeCount ends as the number of shown groups among tags, value lines,
            // commodities and coupons. For example, tags plus coupons give 2, which later keeps
            // the unfold toggle visible.
            giftTypeCount = 1;
        } else {
            layTagGift.setVisibility(View.GONE);
            giftTypeCount = 0;
        }
        // The value group shows when any of its three names is set. Each of its three lines shows
        // only when its own name is not empty.
        if (!TextUtils.isEmpty(giftItemValueStr) || !TextUtils.isEmpty(giftItemNameStr) || !TextUtils.isEmpty(serviceNameStr)) {
            giftTypeCount++;
            helper.setText(R.id.tv_gift_item_value, TextUtils.isEmpty(giftItemValueStr) ? "" : giftItemValueStr);
            helper.setGone(R.id.llGiftItemValue, !TextUtils.isEmpty(giftItemValueStr));
            helper.setText(R.id.tv_gift_item_name, TextUtils.isEmpty(giftItemNameStr) ? "" : giftItemNameStr);
            helper.setGone(R.id.llGiftItemName, !TextUtils.isEmpty(giftItemNameStr));
            helper.setText(R.id.tv_gift_service_name, TextUtils.isEmpty(serviceNameStr) ? "" : serviceNameStr);
            helper.setGone(R.id.llGiftServiceName, !TextUtils.isEmpty(serviceNameStr));
            layValueGift.setVisibility(View.VISIBLE);
        } else {
            layValueGift.setVisibility(View.GONE);
        }

        //赠送商品
        if (!TextUtils.isEmpty(commodityNameStr)) {
            giftTypeCount++;
            helper.setText(R.id.tv_gift_commodity_name, commodityNameStr);
            layCommodityGift.setVisibility(View.VISIBLE);
        } else {
            layCommodityGift.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(couponNameStr)) {
            giftTypeCount++;
            helper.setText(R.id.tv_gift_coupon_name, couponNameStr);
            layGiftCoupon.setVisibility(View.VISIBLE);
        } else {
            layGiftCoupon.setVisibility(View.GONE);
        }

        //赠送卡券折扣
        if (!TextUtils.isEmpty(discountName)) {
            // The discount line is not counted in giftTypeCount and is not touched by the folding
            // below, so it stays visible whenever discountName is set.
            helper.setGone(R.id.layGiftDiscountName, true);
            helper.setText(R.id.tv_discount_name, discountName);
        } else {
            helper.setGone(R.id.layGiftDiscountName, false);
        }
        // All three tips are shown by default, and the unfolded state keeps them. The folded
        // branch below overrides them.
        helper.setGone(R.id.tvTagGiftTip, true);
        helper.setGone(R.id.tvCardGiftTip, true);
        helper.setGone(R.id.tvCommodityGiftTip, true);

        //是否展开卡券
        if (item.isUnfold()) {
            // When unfolded, the toggle reads collapse with an up arrow, and every group keeps the
            // visibility set above.
            tvUnfold.setText("收起");
            tvUnfold.setVisibility(View.VISIBLE);
            @SuppressLint("UseCompatLoadingForDrawables")
            Drawable topDrawable = mContext.getResources().getDrawable(R.mipmap.ic_arrow_up);
            topDrawable.setBounds(CommonUtils.dip2px(mContext, 5), 0, 0, topDrawable.getMinimumHeight());
            tvUnfold.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
        } else {
            tvUnfold.setText("展开");
            @SuppressLint("UseCompatLoadingForDrawables")
            Drawable topDrawable = mContext.getResources().getDrawable(R.mipmap.ic_arrow_down);
            topDrawable.setBounds(CommonUtils.dip2px(mContext, 5), 0, 0, topDrawable.getMinimumHeight());
            tvUnfold.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
            //是否展示卡券：收起时只展示第一类赠礼
            int isShowGiftType;
            // When folded, the group to show is the first non-empty one in this order: tags (1),
            // value lines (2), commodities (3), coupons (4), or 0 when none has content. With no
            // tags and no value names but both commodities and coupons set, it picks 3 while
            // giftTypeCount is 2. Only commodities then show, and the toggle stays visible.
            if (TextFormatUtils.listIsNotEmpty(tagGiftList)) {
                isShowGiftType = 1;
            } else if (TextUtils.isEmpty(giftItemValueStr) && TextUtils.isEmpty(giftItemNameStr) && TextUtils.isEmpty(serviceNameStr)) {
                if (!TextUtils.isEmpty(commodityNameStr)) {
                    isShowGiftType = 3;
                } else if (!TextUtils.isEmpty(couponNameStr)) {
                    isShowGiftType = 4;
                } else {
                    isShowGiftType = 0;
                }
            } else {
                isShowGiftType = 2;
            }
            // With no groups the whole gift block is hidden. With exactly one group there is
            // nothing more to reveal, so the toggle is hidden.
            if (giftTypeCount == 0) {
                layCoupon.setVisibility(View.GONE);
            } else {
                if (giftTypeCount == 1) {
                    tvUnfold.setVisibility(View.GONE);
                } else {
                    tvUnfold.setVisibility(View.VISIBLE);
                }
            }
            // Only the chosen group stays visible. Each tip view is shown unless its own group is
            // the chosen one, because setGone with true means visible.
            layTagGift.setVisibility(isShowGiftType == 1 ? View.VISIBLE : View.GONE);
            layValueGift.setVisibility(isShowGiftType == 2 ? View.VISIBLE : View.GONE);
            layCommodityGift.setVisibility(isShowGiftType == 3 ? View.VISIBLE : View.GONE);
            layGiftCoupon.setVisibility(isShowGiftType == 4 ? View.VISIBLE : View.GONE);
            helper.setGone(R.id.tvTagGiftTip, isShowGiftType != 1);
            helper.setGone(R.id.tvCardGiftTip, isShowGiftType != 2);
            helper.setGone(R.id.tvCommodityGiftTip, isShowGiftType != 3);
        }
    }

}
