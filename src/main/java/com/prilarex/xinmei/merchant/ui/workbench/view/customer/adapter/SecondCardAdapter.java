/*
 * Renders a list of CardDetail cards, each showing name, total sale price, total use count and
 * validity, with a nested list of the card's items below it. The nested CardItemAdapter first gets
 * the card's shortened item list and a flag that shows a "more" control on its second row when the
 * card has over two items. Tapping that control clears the flag and swaps in the full list. Taps
 * on the card layout, the change button and the radio image go to the host through the adapter's
 * child-click listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardDetail;

import java.text.MessageFormat;
import java.util.List;

/**
 * @Description 次卡
 */
public class SecondCardAdapter extends BaseCompatAdapter<CardDetail, BaseViewHolder> {

    public SecondCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( BaseViewHolder baseViewHolder, CardDetail cardDetail) {
        // A null total count shows as "/0次". A valid-day value of null or 0 shows 永久有效, and any
        // other value such as 30 shows "有效期30天".
        baseViewHolder.setText(R.id.tv_card_name, cardDetail.getName())
                .setText(R.id.tv_item_price, CommonUtils.getFloatValue(cardDetail.getTotalSalePrice()))
                .setText(R.id.tv_card_times,  MessageFormat.format("/{0}次",
                        (cardDetail.getTotalCount() == null?0:cardDetail.getTotalCount())))
                .setText(R.id.tv_card_validity, (cardDetail.getValidDay() == null || cardDetail.getValidDay() == 0 ?"永久有效":"有效期" + cardDetail.getValidDay() + "天"))
                .addOnClickListener(R.id.card_layout).addOnClickListener(R.id.tv_btn_change).addOnClickListener(R.id.iv_rb);
        // Selection is drawn only from the model's flag, so the host must toggle isSelected and
        // rebind the row for the highlight to change.
        baseViewHolder.getView(R.id.card_layout).setSelected(cardDetail.isSelected());

        RecyclerView cardItemList = baseViewHolder.getView(R.id.recyclerview);
        // The layout manager and item adapter are recreated on every bind, so a row that was
        // expanded goes back to its short list whenever it is rebound or recycled.
        cardItemList.setLayoutManager(new MyLinearLayoutManager(mContext));
        cardItemList.setNestedScrollingEnabled(false);
        final CardItemAdapter cardItemAdapter = new CardItemAdapter(R.layout.adapter_second_card_item);
        List<CardDetail.CardItem> allItems = cardDetail.getCardItems();
        // 默认显示两个
        cardItemAdapter.setNewData(cardDetail.getItemsSubList());
        // The flag is set before the list is attached. With 5 items the control appears, and with
        // 2 items it does not.
        cardItemAdapter.showMore (allItems.size() > 2);
        // tv_more is the only child given a click listener in the nested rows, so this runs only
        // when "more" is tapped.
        cardItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 显示全部
            cardItemAdapter.showMore (false);
            cardItemAdapter.setNewData(allItems);
        });
        cardItemList.setAdapter(cardItemAdapter);
    }


    private static class CardItemAdapter extends BaseCompatAdapter<CardDetail.CardItem, BaseViewHolder> {

        /**
         * Read inside convert, so a change takes effect only on the next bind.
         */
        private boolean showMoreFlag;

        public CardItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CardDetail.CardItem cardItem) {
            final int position = baseViewHolder.getLayoutPosition();
            baseViewHolder.setText(R.id.tv_item_name, "【"+cardItem.getItemName()+"】")
                    .setText(R.id.tv_item_price,  MessageFormat.format("¥{0}",
                            CommonUtils.getFloatValue(cardItem.getItemPrice())))
                    .setText(R.id.tv_card_times,  MessageFormat.format("/{0}次",
                            (cardItem.getTotal() == null ? 0 :cardItem.getTotal())))
                    .setGone(R.id.tv_more, showMoreFlag && position == 1).addOnClickListener(R.id.tv_more);
        }

        public void showMore(boolean moreFlag) {
            showMoreFlag = moreFlag;
        }
    }
}
