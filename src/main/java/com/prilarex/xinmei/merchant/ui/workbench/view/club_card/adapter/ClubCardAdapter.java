/*
 * Binds membership card items into list rows. Each convert call formats the recharge, gift and
 * discount figures, then resets every optional tag and icon to gone. It re-shows them from the
 * item's type and status and from the displayMode fixed at construction, and rebuilds the coupon
 * tags inside a fresh FlowLayout. Child clicks are registered on each bind, so the host's
 * item-child click listener receives them and tells them apart by view id.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.club_card.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.FlowLayout;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;

import java.text.MessageFormat;
import java.util.List;

public class ClubCardAdapter extends BaseCompatAdapter<MemberCardItem, BaseViewHolder> {
  /**
   * Read on every bind: only 0 shows the state label, and any value above 0 shows the pick icon.
   */
  private final int displayMode; // 0-正常显示，1-选择使用，

  public ClubCardAdapter(int layoutResId, Activity activity, int displayMode) {
    super(layoutResId);
    this.displayMode = displayMode;
  }

  /**
   * Builds one coupon label in code: centred blue text of 10 dp on the tag background, with 10 dp
   * horizontal and 5 dp vertical padding. A new view is made for each coupon string.
   */
  private TextView createCouponTag() {
    TextView tagView = new TextView(mContext);
    tagView.setGravity(Gravity.CENTER);
    tagView.setBackgroundResource(R.drawable.tv_bg_project_tag);
    tagView.setTextColor(mContext.getResources().getColor(R.color.main_blue_color));
    tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
    int horizontalPadding = CommonUtils.dip2px(mContext, 10);
    int verticalPadding = CommonUtils.dip2px(mContext, 5);
    tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    return tagView;
  }

  /**
   * A null amount returns defaultStr unchanged. Otherwise the amount goes through
   * getDecimal2PointValue and replaces {0}. pattern is a MessageFormat pattern, so a single quote
   * in it would be read as quoting, not printed.
   */
  private String formatAmountOrDefault(String pattern, Float amount, String defaultStr) {
    if (amount != null) {
      return MessageFormat.format(pattern, CommonUtils.getDecimal2PointValue(String.valueOf(amount)));
    }
    return defaultStr;
  }

  /**
   * NewApi is suppressed for the removeOnGlobalLayoutListener call further down.
   */
  @SuppressLint("NewApi")
  @Override
  protected void convert(BaseViewHolder helper, MemberCardItem item) {
    ImageView bg = helper.getView(R.id.item_layout);
    TextView tvState = helper.getView(R.id.tv_state);
    TextView tvMemTag = helper.getView(R.id.imgTag_mem);
    TextView tvTimesTag = helper.getView(R.id.imgTag_times_card);
    TextView givenCardInfo = helper.getView(R.id.tvGivenCardInfo);
    ImageView ivColl = helper.getView(R.id.img_collection);

    // In this adapter library, setGone takes a visibility flag where true means VISIBLE. So
    // im_right and rl_operate are always shown, and img_pick only when displayMode is above 0. A
    // discount of 0 prints the no-discount text; any other value, for example 8.5, goes through
    // getDecimal2PointValue("8.5") into the {0} slot.
    helper.setText(R.id.tv_name, item.getCardName())
      .setText(R.id.tv_recharge_money, formatAmountOrDefault("{0}", item.getRechargeAmount(), "0"))
      .setText(R.id.gift_price, formatAmountOrDefault("赠送 {0}元", item.getGiftAmount(), "赠送 0元"))
      .setText(R.id.other_info, (item.getDiscount() == 0 ? "不享受折扣" :
          MessageFormat.format("可享受{0}折", CommonUtils.getDecimal2PointValue(String.valueOf(item.getDiscount())))))
      .setGone(R.id.im_right, true)
      .setGone(R.id.rl_operate, true)
      .setGone(R.id.img_pick, displayMode > 0)
      .addOnClickListener(R.id.img_collection)
      .addOnClickListener(R.id.img_pick)
      .addOnClickListener(R.id.tv_state)
      .addOnClickListener(R.id.imgTag_times_card)
      .addOnClickListener(R.id.imgTag_mem)
      .addOnClickListener(R.id.btn_del)
      .addOnClickListener(R.id.edit_card, R.id.more_menu, R.id.message_rel);

    // Rows are recycled, so the background and all four optional views are reset first; when the
    // item's type is null they stay gone.
    bg.setImageResource(R.mipmap.pic_form_membershipc);
    tvState.setVisibility(View.GONE);
    tvTimesTag.setVisibility(View.GONE);
    tvMemTag.setVisibility(View.GONE);
    ivColl.setVisibility(View.GONE);
    // Net result once both checks run: the state label shows only when status is non-null and
    // displayMode is 0. Status 0 picks the first label text and any other status the second, and
    // the collection icon shows only for status 0. The two tags stay gone in every branch.
    if (item.getType() != null) {
      tvState.setVisibility(item.getType() == 0 && displayMode==0 ? View.VISIBLE : View.GONE);
      if (item.getStatus() != null) {
        tvState.setVisibility(displayMode==0 ? View.VISIBLE : View.GONE);
        tvState.setText(item.getStatus() == 0 ? "上架" : "下架");
        tvTimesTag.setVisibility(View.GONE);
        tvMemTag.setVisibility(View.GONE);
        ivColl.setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
      } else {
        tvState.setVisibility(View.GONE);
        tvTimesTag.setVisibility(View.GONE);
        tvMemTag.setVisibility(View.GONE);
      }
    }

    String giveCardInfo = item.getGiveCardInfo();
    if (!TextUtils.isEmpty(giveCardInfo)) {
      givenCardInfo.setText(giveCardInfo);
      givenCardInfo.setVisibility(View.VISIBLE);
    } else {
      givenCardInfo.setVisibility(View.GONE);
    }

    List<String> giveCouponInfo = item.getGiveCouponInfo();
    FrameLayout flCoupons = helper.getView(R.id.fl_coupons);
    // Clears the previous bind's FlowLayout, since a new one is added on every bind and would
    // otherwise stack up inside the container.
    flCoupons.removeAllViewsInLayout();
    if(TextFormatUtils.listIsNotEmpty(giveCouponInfo)){
      TextView itemTv;
      final FlowLayout flowLayout = new FlowLayout(mContext);
      flCoupons.setVisibility(View.VISIBLE);
      flowLayout.setNewLine(true);
      flowLayout.setVerticalSpacing(CommonUtils.dip2px(mContext, 10));
      flowLayout.setHorizontalSpacing(CommonUtils.dip2px(mContext, 10));
      for(String ss: giveCouponInfo){
        itemTv = createCouponTag();
        itemTv.setText(ss);
        flowLayout.addView(itemTv);
      }
      // The listener removes itself on the first layout pass, so it runs once per FlowLayout.
      flowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
          flowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      });
      flCoupons.addView(flowLayout);
    } else {
      flCoupons.setVisibility(View.GONE);
    }
  }
}
