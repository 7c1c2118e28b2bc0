/*
 * Binds count cards into list rows with name, price to two decimals, total uses, validity, and a
 * line naming each item on the card with its uses. status sets the shelf button text and whether
 * the more button shows, and mode chooses between the shelf and purchase buttons.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardListModel;

import java.text.MessageFormat;

public class SecondCardSetAdapter extends BaseCompatAdapter<CardListModel, BaseViewHolder> {

    /**
     * Status of the listed cards; 1 means on the shelf.
     */
    private int status = 1;
    /**
     * 0 shows the shelf button; any value above 0 shows the purchase button instead.
     */
    private final int mode;

    public SecondCardSetAdapter(int layoutResourceId, int status, int mode) {
        super(layoutResourceId);
        this.status = status;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CardListModel item) {
        TextView bottomTextView = helper.getView(R.id.bottom_text_view);
        // A validDay of "0" shows no time limit, otherwise the number of days after purchase.
        // setGone shows a view when its flag is true, so the more button appears only when status
        // is not 1. The registered ids send their taps to the child click listener.
        helper.setText(R.id.item_name, item.getName())
                .setText(R.id.item_price, MessageFormat.format("{0}", CommonUtils.getDecimal2PointValue(item.getTotalSalePrice())))
                .setText(R.id.card_tag, "指定项目")
                .setText(R.id.left_count, String.valueOf(item.getTotalCount()))
                .setText(R.id.count_unit, "次")
                .setText(R.id.shelf_view, status == 1 ? "下架" : "上架")
                .setText(R.id.time_text, item.getValidDay().equals("0") ? "无使用期限" : MessageFormat.format("使用日期：购买后{0}天", item.getValidDay()))
                .setGone(R.id.img_more, status != 1)
                .setGone(R.id.end_price_view, true)
                .setGone(R.id.item_view, true)
                .setGone(R.id.divider1, false)
                .setGone(R.id.count_unit, true)
                .setGone(R.id.shelf_view, mode == 0)
                .setGone(R.id.purchase_view, mode > 0)
                .setImageResource(R.id.left_txt_ico, R.mipmap.ic_money_ico)
                .addOnClickListener(R.id.img_more)
                .addOnClickListener(R.id.shelf_view)
                .addOnClickListener(R.id.purchase_view)
                .addOnClickListener(R.id.buy_record_view, R.id.record_layout, R.id.card_delete);
        // Joins the card's items into one line, e.g. A with 3 uses and B with 5 give
        // 指定项目【A】3次、【B】5次; a card with no items hides the line.
        if (TextFormatUtils.listIsNotEmpty(item.getCardItems())) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < item.getCardItems().size(); i++) {
                if (i == 0) {
                    stringBuilder.append("指定项目【").append(item.getCardItems().get(i).getItemName())
                            .append("】")
                            .append(MessageFormat.format("{0}次", item.getCardItems().get(i).getTotal()));
                } else {
                    stringBuilder.append("、【").append(item.getCardItems().get(i).getItemName())
                            .append("】")
                            .append(MessageFormat.format("{0}次", item.getCardItems().get(i).getTotal()));
                }
            }
            if (!TextUtils.isEmpty(stringBuilder)) {
                bottomTextView.setText(stringBuilder);
                bottomTextView.setVisibility(View.VISIBLE);
            } else {
                bottomTextView.setVisibility(View.GONE);
            }
        } else {
            bottomTextView.setVisibility(View.GONE);
        }
    }
}
