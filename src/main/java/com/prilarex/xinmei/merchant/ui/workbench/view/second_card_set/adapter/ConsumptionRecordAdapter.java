/*
 * Binds card usage records, each with its pay date, item and store name, and styles the rows so
 * the whole list reads as one card with rounded ends.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardUsageRecord;

public class ConsumptionRecordAdapter extends BaseCompatAdapter<CardUsageRecord, BaseViewHolder> {
    public ConsumptionRecordAdapter(int layoutResourceId) {
        super(layoutResourceId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardUsageRecord item) {
        int position = helper.getLayoutPosition();
        RelativeLayout mainLayout = helper.getView(R.id.main_layout);
        View lineView = helper.getView(R.id.line_view);
        helper.setText(R.id.time_view, DateTimeUtils.getTextTime(item.getPayTime(), "yyyy-MM-dd"))
                .setText(R.id.item_name, item.getItemName())
                .setText(R.id.store_name, item.getStoreName());
        // Margins are set on the row's current layout params: 15 dp at the sides, plus 10 dp above
        // the first row and below the last.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
        int outSpace = CommonUtils.dip2px(mContext, 15);
        int spaceH = CommonUtils.dip2px(mContext, 10);
        // The row's role comes from its position: with 3 records, row 0 gets the upper background,
        // row 1 plain white with its divider shown, and row 2 the lower background with no
        // divider; a single record takes the first branch.
        if (position == 0) {
            mainLayout.setBackgroundResource(R.drawable.shape_use_record_upper_bg);
            params.setMargins(outSpace, spaceH, outSpace, 0);
        } else if (position == getItemCount() - 1) {
            mainLayout.setBackgroundResource(R.drawable.shape_use_record_below_bg);
            params.setMargins(outSpace, 0, outSpace, spaceH);
            lineView.setVisibility(View.GONE);
        } else {
            mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            params.setMargins(outSpace, 0, outSpace, 0);
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
