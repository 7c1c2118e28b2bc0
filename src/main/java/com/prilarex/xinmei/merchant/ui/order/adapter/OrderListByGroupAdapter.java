/*
 * Lists orders grouped by a key: each row shows the group's key above a nested vertical list of
 * that group's orders, drawn by OrderListAdapter. The LoadingDialog given to this adapter is
 * passed unchanged to each nested adapter it creates.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.progress.LoadingDialog;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedVoGroup;

public class OrderListByGroupAdapter extends BaseCompatAdapter<QueuedVoGroup, BaseViewHolder> {

    /**
     * Shared dialog handed to each nested OrderListAdapter; this class never shows or hides it
     * itself.
     */
    private LoadingDialog progressDialog;

    public OrderListByGroupAdapter(int layoutResId, LoadingDialog progressDialog) {
        super(layoutResId);
        this.progressDialog = progressDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueuedVoGroup data) {
        // A null group returns early and leaves the row as it was, so a recycled row keeps showing
        // its previous group.
        if (data == null) {
            return;
        }
        helper.setText(R.id.tv_key, data.getKey());
        RecyclerView rvMgsList = helper.getView(R.id.recycler_view_0451);
        rvMgsList.setHasFixedSize(true);
        // A new layout manager and a new OrderListAdapter, built with 1 and the shared dialog, are
        // attached on each bind. They replace the ones left from the row's previous group.
        rvMgsList.setLayoutManager(new MyLinearLayoutManager(mContext));
        rvMgsList.setItemAnimator(new DefaultItemAnimator());
        OrderListAdapter adapter = new OrderListAdapter(mContext, 1, progressDialog);
        rvMgsList.setAdapter(adapter);
        adapter.setListData(data.getQueuedVoList());
    }
}
