/*
 * Binds recharge records to rows showing time, amount and count. The time falls back to empty text
 * when missing, and the count gets a "条" suffix. Each row's background, margins and divider are
 * chosen from its position and the adapter's item count, so neighbouring rows look like one card.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.RechargeRecord;

public class SMSPayRecordAdapter extends BaseCompatAdapter<RechargeRecord, BaseViewHolder> {

    public SMSPayRecordAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecord item) {
        // The layout position drives the styling choice below.
        int pos = helper.getLayoutPosition();
        RelativeLayout cl = helper.getView(R.id.cl);
        LinearLayout llContent = helper.getView(R.id.ll_content);
        View line = helper.getView(R.id.line);
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime())
            .setText(R.id.tv_price, item.getAmount())
            .setText(R.id.tv_num, item.getCount() + "条");

        // Margins are changed on the row's current LayoutParams object; both the side and vertical
        // margins are 15 dp.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cl.getLayoutParams();
        int horizontalMargin = CommonUtils.dip2px(mContext, 15);
        int verticalMargin = CommonUtils.dip2px(mContext, 15);
        // With exactly two items, the single row gets a fully rounded background and both a top
        // and a bottom margin.
        if (getItemCount() == 2) {
            cl.setBackgroundResource(R.drawable.shape_white_round_rect_bg);
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            line.setVisibility(View.GONE);
        } else if (pos == 0) {
            cl.setBackgroundResource(R.drawable.shape_white_top_round_rect_bg);
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
            line.setVisibility(View.VISIBLE);
        } else if (pos == getItemCount() - 2) {
            cl.setBackgroundResource(R.drawable.shape_white_bottom_round_rect_bg);
            params.setMargins(horizontalMargin, 0, horizontalMargin, verticalMargin);
            line.setVisibility(View.GONE);
        } else {
            cl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_text_color));
            params.setMargins(horizontalMargin, 0, horizontalMargin, 0);
            line.setVisibility(View.VISIBLE);
        }
    }
}
