/*
 * Draws notification messages as one grouped card. Each row's position picks the top, bottom or
 * middle background, its margins and its divider. The create time is shown as a relative day or a
 * shortened date, and the message type chooses a category label, with type 6 shown in red.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.message.NotifyMessage;

public class NotifyDetailsAdapter extends BaseCompatAdapter<NotifyMessage, BaseViewHolder> {
    public NotifyDetailsAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyMessage item) {
        int position = helper.getLayoutPosition();
        RelativeLayout relativeLayout = helper.getView(R.id.rl_item);
        View divider = helper.getView(R.id.divider);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPlat = helper.getView(R.id.tv_plat_msg);

        helper.setText(R.id.tv_content, item.getContent());
        // The cast requires the item root to carry RecyclerView.LayoutParams. setMargins changes
        // those params in place on every bind.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
        int marginSize;
        // The card uses 15dp side margins and a 10dp outer margin at the top and bottom ends.
        marginSize = CommonUtils.dip2px(mContext,15);
        int margin = CommonUtils.dip2px(mContext,10);
        // The first row gets the top background, a top margin and a divider. With a single item
        // only this branch runs, so that row gets the top style and keeps its divider.
        if (position == 0) {
            relativeLayout.setBackgroundResource(R.drawable.item_record_top);
            layoutParams.setMargins(marginSize, margin, marginSize, 0);
            divider.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            relativeLayout.setBackgroundResource(R.drawable.item_record_full);
            layoutParams.setMargins(marginSize, 0, marginSize, margin);
            divider.setVisibility(View.GONE);
        } else {
            relativeLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_color_low));//非首尾部分背景色
            layoutParams.setMargins(marginSize, 0, marginSize, 0);
            divider.setVisibility(View.VISIBLE);
        }

        // Same time handling as the summary list: the input is "yyyy-MM-dd HH:mm:ss", "today" and
        // "yesterday" get a relative form, other days get "yyyy-MM-dd HH:mm", and an empty time
        // leaves the view untouched.
        if (!TextUtils.isEmpty(item.getCreateTime())){
            tvTime.setText(item.getCreateTime());
            String dayName = DateTimeUtils.getDayChineseName(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss");
            if (dayName.equals(mContext.getString(R.string.date_yesterday))||dayName.equals(mContext.getString(R.string.date_today)))
                tvTime.setText(DateTimeUtils.getDateChineseName(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            else
                tvTime.setText(DateTimeUtils.getTxtDateFormatTime(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        }

        // The color is reset before the switch because only type 6 sets red. Without the reset, a
        // reused row would stay red.
        tvPlat.setTextColor(mContext.getResources().getColor(R.color.text_primary));
        // Types 0 and 5 map to the platform label, types 1, 3 and 4 to the system label, type 2 to
        // the order label and type 6 to the cost label. A null type or any other value leaves the
        // label unchanged.
        if (item.getType()!=null)
            switch (item.getType()){
                case 0:
                case 5:

                    tvPlat.setText(mContext.getString(R.string.tit_plat_message));
                    break;
                case 1:
                case 3:
                case 4:
                    tvPlat.setText(mContext.getString(R.string.tit_system_notice));
                    break;
                case 2:
                    tvPlat.setText(mContext.getString(R.string.tit_order_remind));
                    break;
                case 6:
                    tvPlat.setText(mContext.getString(R.string.tit_plat_cost));
                    tvPlat.setTextColor(mContext.getResources().getColor(R.color.color_red));
                    break;
                    default:
                        break;
            }
    }
}
