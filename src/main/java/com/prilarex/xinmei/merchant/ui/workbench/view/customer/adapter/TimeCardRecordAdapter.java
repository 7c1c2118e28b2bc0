/*
 * Binds each CardUserSummary row with its name, total count and total sale price, and fills a
 * nested list with one text line per CardUserItem giving its remaining uses. The last row is
 * styled apart from the others: its divider is hidden and it takes a bordered background, while
 * other rows get a plain white one.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardUserSummary;

public class TimeCardRecordAdapter extends BaseCompatAdapter<CardUserSummary, BaseViewHolder> {

    public TimeCardRecordAdapter() {
        super(R.layout.time_card_record_adapter);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CardUserSummary cardUserSummary) {
        // mData is the adapter's current list, compared against layout positions. With 3 rows the
        // last position is 2, so only that row hides its divider.
        final int lastPosition = mData.size() - 1;
        baseViewHolder.setVisible(R.id.divider, baseViewHolder.getLayoutPosition() != lastPosition)
                .setText(R.id.tv_item_name, cardUserSummary.getName())
                .setText(R.id.tv_card_times, String.format("/%s次", cardUserSummary.getTotalCount()))
                .setText(R.id.money, String.format("¥%s", CommonUtils.getFloatValue(cardUserSummary
                        .getTotalSalePrice())));
        ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.root);
        // Both branches set a background because views are recycled. Without the else, a view
        // reused from the last row would keep its border.
        if (baseViewHolder.getLayoutPosition() == lastPosition) {
            constraintLayout.setBackgroundResource(R.drawable.border_content_bg);
        } else {
            constraintLayout.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
        }
        RecyclerView rcpRecordList = baseViewHolder.getView(R.id.rcp_record_list);
        // A new inner adapter is built from this summary's item list on each bind. It casts the
        // item view to a TextView, so item_text_adapter's root must be one. An item named A with 3
        // left reads "【A】剩余次数：3次".
        BaseCompatAdapter<CardUserSummary.CardUserItem, BaseViewHolder> recordItemAdapter = new BaseCompatAdapter<CardUserSummary.CardUserItem, BaseViewHolder>(R.layout.item_text_adapter, cardUserSummary.getCardUserItems()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CardUserSummary.CardUserItem cardUserItem) {
                TextView tvItem = (TextView)baseViewHolder.itemView;
                tvItem.setText(String.format("【%s】剩余次数：%s次", cardUserItem.getItemName(),
                        cardUserItem.getSurplus()));
            }
        };
        rcpRecordList.setAdapter(recordItemAdapter);
    }
}
