/*
 * Binds card records showing the name, price, remaining and total uses, the validity period and a
 * status badge, plus a nested list of per-item usage drawn by the private CardItemAdapter. Every
 * bind builds a fresh nested adapter. It starts with getItemsSubList and swaps in the full
 * getCardUserItems list when any child view in the nested list is clicked.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * 会员卡记录adapter
 */
public class CustomerCardAdapter extends BaseCompatAdapter<CardInfoBean, BaseViewHolder> {


    public CustomerCardAdapter(List<CardInfoBean> data) {
        super(R.layout.customer_card_list_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CardInfoBean item) {
        // Null counts become 0, so the usage text reads 0/0 rather than null. MessageFormat
        // formats Integer arguments with locale grouping, so 1200 may appear as 1,200.
        Integer total = item.getTotal() == null ? 0 : item.getTotal();
        Integer surplus = item.getSurplus() == null ? 0 : item.getSurplus();

        Integer effectiveTime = item.getDaysRemaining();
        int state = item.getStatus()==null? 0 :item.getStatus();

        helper.setText(R.id.tv_category_name, item.getCardName())
                .setText(R.id.tv_item_price, CommonUtils.getFloatValue(item.getSellPrice()))
                .setText(R.id.tv_use_of, MessageFormat.format("   {0}/{1}", surplus, total))
                .setText(R.id.tv_validity_period, (effectiveTime == null || effectiveTime == 0) ?
                        "永久有效" : "有效期" + effectiveTime + "天")
                .setGone(R.id.rl_card_item,false)
                .setGone(R.id.tv_valid_state,state>0)
                .setVisible(R.id.tv_validity_period, state ==0)
                .setImageResource(R.id.tv_valid_state, state==1 ?
                        R.drawable.card_failure_state : R.drawable.card_refund_state)
                .addOnClickListener(R.id.iv_down_arrow);

        // Nested scrolling is off so the outer list does the scrolling. A new layout manager and
        // adapter are attached on every bind, so no state from a recycled row carries over.
        RecyclerView recyclerView = helper.getView(R.id.rv_sub_card_list);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        CardItemAdapter adapter = new CardItemAdapter(R.layout.card_item,state);
        recyclerView.setAdapter(adapter);

        List<CardInfoBean.CardUserItem> cardUserItems= item.getCardUserItems();
        // Starts with the sub list, and the more flag is set only when the full list has more than
        // 2 entries. getCardUserItems must not return null, since size is called on it.
        adapter.setNewData(item.getItemsSubList());
        adapter.showMore(cardUserItems.size()>2);

        // Only tv_m_more is registered as a child click in the nested rows. Any such click clears
        // the flag and shows every usage entry.
        adapter.setOnItemChildClickListener((itemAdapter, view, position) -> {
            adapter.showMore(false);
            adapter.setNewData(cardUserItems);
        });
    }


    private static class CardItemAdapter extends BaseCompatAdapter<CardInfoBean.CardUserItem, BaseViewHolder> {


        /**
         * Read during convert, so it affects rows bound after showMore is called. When true, the
         * row at position 1 shows tv_m_more.
         */
        private boolean expanded;

        public CardItemAdapter(int layoutResId,int status) {
            super(layoutResId);
        }

        public void showMore(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        protected void convert(BaseViewHolder helper, CardInfoBean.CardUserItem item) {

            Integer total = item.getTotal()==null ? 0 : item.getTotal();
            Integer surplus = item.getSurplus()==null ? 0 :item.getSurplus();
            int position = helper.getLayoutPosition();

            // The item name is wrapped in 【】, the price is prefixed with ¥, and usage is formatted
            // as remaining/total with the same null-to-0 rule as the outer row.
            helper.setText(R.id.tv_nickname, "【" + item.getItemName() + "】")
                    .setText(R.id.tv_item_price, MessageFormat.format("¥{0}", CommonUtils.getFloatValue(item.getItemPrice())))
                    .setText(R.id.tv_use_of, MessageFormat.format("   {0}/{1}", surplus, total))
                    .setGone(R.id.tv_m_more, expanded && position == 1)
                    .addOnClickListener(R.id.tv_m_more);
        }
    }
}
