/*
 * Binds marketing activity entries into rows showing the formatted sell price and name, an HTML
 * line with the original and sell price, a day countdown, and a check mark that mirrors the item's
 * selected flag. The countdown text and its rounded background are rebuilt on every bind.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;

/**
 *  选择活动
 */
public class ActivityListAdapter extends BaseCompatAdapter<ActivityDetail, BaseViewHolder> {

    public ActivityListAdapter() {
        super(R.layout.activity_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDetail item) {
        String originalPrice = CommonUtils.getFloatValue(item.getOriginalPrice());
        String sellPrice = CommonUtils.getFloatValue(item.getSellPrice());
        helper.setText(R.id.tv_sell_price, sellPrice)
                .setText(R.id.tv_nickname,item.getName());

        TextView activityPrice = helper.getView(R.id.tv_activity_price);
        // Html.fromHtml turns the font tag into a span, so only the sell price gets the accent
        // color. Both prices are formatted through getFloatValue first.
        activityPrice.setText(Html.fromHtml(String.format("原价¥%s美发大礼包，限时抢购仅需<font color='#FF8E00'>¥%s</font>", originalPrice, sellPrice)));

        Integer status = item.getActivityStatus();
        Integer countDown = item.getDays();

        TextView countDownText = helper.getView(R.id.tv_countdown);
        countDownText.setBackground(createBackground());
        // The countdown is hidden when days is 0 or less, although its text is still set. Status 0
        // picks the "until start" wording and any other value the "until end" wording, so status 0
        // with 3 days reads 距活动开始还剩3天.
        countDownText.setVisibility(countDown > 0 ? View.VISIBLE : View.GONE);

        if (status==0){
            countDownText.setText(String.format("距活动开始还剩%s天", countDown));
        }else {
            countDownText.setText(String.format("距活动结束还剩%s天", countDown));
        }
        helper.getView(R.id.iv_check).setSelected(item.isSelected());
    }

    //设置背景色
    private GradientDrawable createBackground() {
        // A new drawable is built for each bound row: a 2dp corner radius converted with dip2px,
        // and a fixed opaque fill.
        GradientDrawable gradientDrawable = new GradientDrawable();
        float radius = CommonUtils.dip2px(mContext, 2);
        gradientDrawable.setCornerRadius(radius);

        int color = 0xFFFFF1E0;
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }
}
