/*
 * Renders one summary row per notification category. The numeric type picks a title string and
 * icon, an unread count appears as a badge capped at "99+", and the timestamp is rewritten as a
 * relative day name or a shortened date. Taps on the row container go to the item-child click
 * listener.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.customview.BadgeView;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.message.NotifySummary;

public class NotifyAdapter extends BaseCompatAdapter<NotifySummary, BaseViewHolder> {

    public NotifyAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifySummary item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        BadgeView tvMsgNum = helper.getView(R.id.tv_msg_num);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTitle = helper.getView(R.id.tv_content);

        // A null type, or any value outside 0–6, leaves the title and icon as the layout or an
        // earlier bind left them.
        if (item.getType()!=null)
        switch (item.getType()){
            case 0:

                tvTitle.setText(mContext.getString(R.string.tit_plat_msg));
                ivIcon.setImageResource(R.mipmap.icon_plat_msg);
                break;
            case 1:
                tvTitle.setText(mContext.getString(R.string.tit_notice));
                ivIcon.setImageResource(R.mipmap.icon_plat_msg);
                break;
            case 2:
                tvTitle.setText(mContext.getString(R.string.tit_withdraw_records));
                ivIcon.setImageResource(R.mipmap.icon_hint_bg);
                break;
            case 3:
                tvTitle.setText(mContext.getString(R.string.tit_integral_result));
                ivIcon.setImageResource(R.mipmap.icon_hint_bg);
                break;
            case 4:
                tvTitle.setText(mContext.getString(R.string.tit_coupon_receive));
                ivIcon.setImageResource(R.mipmap.icon_clear);
                break;
            case 5:
                tvTitle.setText(mContext.getString(R.string.tit_plat_active));
                ivIcon.setImageResource(R.mipmap.icon_plat_msg);
                break;
            case 6:
                tvTitle.setText(mContext.getString(R.string.tit_system_msg));
                ivIcon.setImageResource(R.mipmap.icon_system_msg);
                break;
                default:
                    break;
        }

        // A null count hides the badge, while zero still shows "0". For example 150 shows "99+"
        // and 99 shows "99".
        if (item.getNum()!=null){
            tvMsgNum.setVisibility(View.VISIBLE);
            tvMsgNum.setText(item.getNum()>99? "99+":String.valueOf(item.getNum()));
        }else {
            tvMsgNum.setVisibility(View.GONE);
        }

        // The raw time is set first and then replaced. The input must be "yyyy-MM-dd HH:mm:ss".
        // When the day name equals the localized "yesterday" or "today" string, getDateChineseName
        // is shown. Otherwise the text is reformatted to "yyyy-MM-dd HH:mm". An empty or null time
        // leaves tvTime untouched.
        if (!TextUtils.isEmpty(item.getDateTime())){
            tvTime.setText(item.getDateTime());
            String dayName = DateTimeUtils.getDayChineseName(item.getDateTime(),"yyyy-MM-dd HH:mm:ss");
            if (dayName.equals(mContext.getString(R.string.date_yesterday))||dayName.equals(mContext.getString(R.string.date_today)))
                tvTime.setText(DateTimeUtils.getDateChineseName(item.getDateTime(),"yyyy-MM-dd HH:mm:ss"));
            else
                tvTime.setText(DateTimeUtils.getTxtDateFormatTime(item.getDateTime(),"yyyy-MM-dd HH:mm"));
        }

        helper.addOnClickListener(R.id.rl_container);

    }
}
