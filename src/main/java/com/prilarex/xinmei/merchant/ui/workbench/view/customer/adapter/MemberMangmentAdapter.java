/*
 * Lists members, each with a masked mobile, an avatar and a nested list of member cards. A fresh
 * inner adapter is bound to the row's cards every time the row is bound. A tap on any card is
 * reported to an external listener with only the outer row position. The last row gets the rounded
 * bottom style and extra margin, the same as the customer list.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;

public class MemberMangmentAdapter extends BaseCompatAdapter<MemberDetail, BaseViewHolder> {

    /**
     * Notified on card taps. It may be null, in which case taps are ignored.
     */
    private MemberMangmentAdapter.OnMangmentClickListener listener;

    public MemberMangmentAdapter(int layoutResId, OnMangmentClickListener listener) {
        super(layoutResId);
        this.listener = listener;
    }

    /**
     * Forwards only the outer row position. Which card inside the row was tapped is not passed on.
     */
    private void onCardClick(int position,BaseQuickAdapter adapter, View view, int cardPosition) {
        if (listener != null) {
            listener.onClickMangmentListener(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetail item) {
        int position = helper.getLayoutPosition();
        AvatarView avatarView = helper.getView(R.id.iv_head);
        RelativeLayout customerLayout = helper.getView(R.id.cl_customer);
        View bottom_line = helper.getView(R.id.bottom_line);
        RecyclerView recyclerView = helper.getView(R.id.rv_cards);
        helper.setText(R.id.tv_customer_number, TextFormatUtils.userNumReplaceWithStar(item.getMobile()));
        avatarView.setAvatarUrl(item.getHeadImgUrl());


        // Turns off focus-in-touch-mode on the inner list.
        recyclerView.setFocusableInTouchMode(false);
        // With no cards, the inner list is GONE. Otherwise a new layout manager and CardsAdapter
        // are created on every bind.
        if (TextFormatUtils.listIsNotEmpty(item.getCards())) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
            BaseQuickAdapter cardsAdapter = new CardsAdapter(R.layout.item_cards);
            recyclerView.setAdapter(cardsAdapter);
            cardsAdapter.setNewData(item.getCards());
            // The lambda captures the outer position at bind time. A tap on the second card of row
            // 3 reports 3.
            cardsAdapter.setOnItemClickListener((adapter, view, cardPosition) -> onCardClick(position,adapter, view, cardPosition));
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) customerLayout.getLayoutParams();
        int margin15 = CommonUtils.dip2px(mContext, 15);
        int margin10 = CommonUtils.dip2px(mContext, 10);

        // Last row: bottom shape, 10dp bottom margin, hidden divider. Other rows: solid color, no
        // bottom margin, visible divider.
        if (position == getData().size() - 1) {
            customerLayout.setBackgroundResource(R.drawable.btn_blue_bottom_bg);
            lp.setMargins(margin15, 0, margin15, margin10);
            bottom_line.setVisibility(View.GONE);
        } else {
            customerLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5));
            lp.setMargins(margin15, 0, margin15, 0);
            bottom_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the current listener. The position argument does not affect the result.
     */
    public OnMangmentClickListener getOnClickMangmentListener(int position) {
        return listener;
    }

    /**
     * Replaces the listener given to the constructor. Later card taps go to the new one.
     */
    public void setOnClickMangmentListener(MemberMangmentAdapter.OnMangmentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for card taps; it receives the outer member row's layout position.
     */
    public interface OnMangmentClickListener {
        void onClickMangmentListener(int position);
    }

    /**
     * Inner adapter for one member's cards. It shows a shortened card name and the balance.
     */
    public static class CardsAdapter extends BaseCompatAdapter<MemberDetail.MemberCard, BaseViewHolder> {

        public CardsAdapter(int layoutResId) {
            super(layoutResId);
        }


        private String subName(String str) {
            // Names longer than 5 characters are cut to 5 and get "..."; for example "ABCDEFG"
            // becomes "ABCDE...". Names of 5 or fewer are unchanged.
            return str.length() > 5 ? str.substring(0, 5) + "..." : str;
        }

        private String balance(Float balance) {
            // A null balance shows "0". Otherwise the balance is formatted by the two-decimal
            // helper.
            return balance != null ? CommonUtils.getDecimal2PointValue(String.valueOf(balance)) : "0";
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberDetail.MemberCard item) {
            helper.setText(R.id.tv_cards_name, subName(item.getCardName()))
                    .setText(R.id.tv_cards_amount, balance(item.getBalance()));
        }
    }

}
