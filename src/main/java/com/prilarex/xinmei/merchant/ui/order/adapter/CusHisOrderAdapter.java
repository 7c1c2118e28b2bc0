/*
 * Lists a customer's past orders grouped by daily entry, each row showing the date and a nested
 * list of item names and prices. An optional trailing footer shows either a loading indicator or
 * an end-of-list message. setFileHistoryList replaces the list, while setShowFooter switches the
 * footer state. Tapping a row, or an item inside it, opens CheckOrderDetailActivity with that
 * entry's order id and the user id given at construction.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.model.DailyOrderInfo;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：客户历史订单
 */

public class CusHisOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, and replaced wholesale by setFileHistoryList; it must stay in step with the count
     * that was last notified, since rows are looked up by position.
     */
    public List<DailyOrderInfo> historyList;
    private Context context;
    private String userId;
    /**
     * showFooter adds one extra row after the orders; noData makes that row show the end message
     * instead of the loading indicator.
     */
    private boolean showFooter = false;
    private boolean noData = false;

    public CusHisOrderAdapter(Context context, String userId) {
        this.context = context;
        this.userId = userId;
        historyList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // With three orders and the footer on, the count is 4; a null list yields only the footer
        // row, or none.
        int begin = showFooter ? 1 : 0;
        return historyList == null ? begin : begin + historyList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer and exists only at the last position while the footer is on; every
        // other position is an order row of type 0. With four rows and the footer on, only
        // position 3 is type 1.
        return (showFooter && position + 1 == getItemCount() ? 1 : 0);
    }

    public boolean isNodata() {
        return noData;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    /**
     * Only stores the flags and notifies nothing, so the caller must refresh the adapter for the
     * footer to change on screen.
     */
    public void setShowFooter(boolean noData, boolean visible) {
        this.noData = noData;
        this.showFooter = visible;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderViewHolder) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            final DailyOrderInfo dailyOrderInfo = historyList.get(position);
            orderViewHolder.dateView.setText(dailyOrderInfo.getDate());
            // A fresh layout manager and item adapter are attached on every bind, so a recycled
            // row never keeps the previous entry's items.
            orderViewHolder.itemsView.setLayoutManager(new MyLinearLayoutManager(context));
            ItemInfoAdapter itemAdapter = new ItemInfoAdapter(R.layout.item_order_item);
            orderViewHolder.itemsView.setAdapter(itemAdapter);
            itemAdapter.setNewData(dailyOrderInfo.getItemInfo());
            // Item taps open the enclosing entry's order, whichever item was tapped.
            itemAdapter.setOnItemClickListener((adapter, view, itemPosition) -> openOrderDetail(dailyOrderInfo, adapter, view, itemPosition));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if (isNodata()) {
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.tipView.setTextColor(ContextCompat.getColor(context, R.color.list_end));
                footerViewHolder.tipView.setText(R.string.listview_footer_end);
            } else {
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.tipView.setTextColor(ContextCompat.getColor(context, R.color.list_loading));
                footerViewHolder.tipView.setText(R.string.listview_footer_loading);
            }
        }
    }


    private void openOrderDetail(DailyOrderInfo dailyOrderInfo, BaseQuickAdapter adapter, View view, int itemPosition) {
        Intent intent = new Intent();
        intent.putExtra("openType", 0);
        intent.putExtra("orderId", dailyOrderInfo.getOrderId());
        intent.putExtra("uid", userId);
        intent.setClass(context, CheckOrderDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 builds an order row, anything else the footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_history_item, parent, false);
            return new OrderViewHolder(view);
        } else {
            // Inflating without a parent drops the layout's root parameters, so full-width,
            // content-height parameters are set by hand.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_footer, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
    }

    /**
     * Stores the given list reference itself, then redraws every row.
     */
    public void setFileHistoryList(List<DailyOrderInfo> fileHistoryList) {
        this.historyList = fileHistoryList;
        notifyDataSetChanged();
    }

    /**
     * Nested adapter for one entry's items, showing each name and its price as a yuan amount.
     */
    public class ItemInfoAdapter extends BaseCompatAdapter<DailyOrderInfo.OrderItem, BaseViewHolder> {

        public ItemInfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, DailyOrderInfo.OrderItem item) {
            int position = helper.getLayoutPosition();
            View divider = helper.getView(R.id.divider_line);
            helper.setText(R.id.tvProductName, item.getItemName())
                    .setText(R.id.tv_price, MessageFormat.format("¥{0}", CommonUtils.getFloatValue(item.getItemPrice())));
            // The divider is hidden under the last item only; for three items, positions 0 and 1
            // keep it.
            divider.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }


    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private TextView tipView;
        private ProgressBar progressBar;

        FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_view);
            tipView = itemView.findViewById(R.id.listview_foot_more);
        }
    }

    private class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView dateView;
        private RecyclerView itemsView;

        private OrderViewHolder(View itemView) {
            super(itemView);
            RelativeLayout topRL = itemView.findViewById(R.id.topRL);
            dateView = itemView.findViewById(R.id.dateView);
            itemsView = itemView.findViewById(R.id.itemsView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Quick repeated taps are ignored so the detail screen does not open twice.
            if (CommonUtils.isButtonFastDoubleClick()) {
                return;
            }
            int position = getLayoutPosition();
            // A row being removed or laid out reports NO_POSITION, and a position past the list
            // lies beyond the orders, so both return before indexing.
            if (position == RecyclerView.NO_POSITION || position >= historyList.size())
                return;
            DailyOrderInfo dailyOrderInfo = historyList.get(position);
            Intent intent = new Intent();
            intent.putExtra("openType", 0);
            intent.putExtra("orderId", dailyOrderInfo.getOrderId());
            intent.putExtra("uid", userId);
            intent.setClass(context, CheckOrderDetailActivity.class);
            context.startActivity(intent);
        }
    }

}
