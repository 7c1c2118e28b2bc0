/*
 * Lists delivery orders for the status values given to newInstance, loading them page by page
 * through DeliveryOrderPresenter, which reports back through the OrderListView methods.
 * Pull-to-refresh and the order-update broadcast both reset to page 1, and scrolling to the end
 * asks for the next page. A row's switch changes the order status. A goods tap opens
 * SelectAmortizationActivity, whose result goes to the presenter with the order and goods noted at
 * tap time. Successful updates send the broadcast that makes every registered list refresh, and
 * the receiver registered in initData is unregistered in onDestroy.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.watcher.SwitchToggleListener;
import com.prilarex.xinmei.merchant.binding.SwipeListBinding;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter.DeliveryOrderAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter.DeliveryOrderGoodsAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.order.DeliveryOrderPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.view.OrderListView;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.SelectAmortizationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖商品订单列表
 */
public class DeliveryOrderListFragment extends BasePresenterFragment<SwipeListBinding, DeliveryOrderPresenter> implements OrderListView {

    private SwipeRefreshLayout refreshLayout;
    // 空数据视图
    private LinearLayout emptyView;

    private DeliveryOrderAdapter adapter;
    /**
     * Rows shown in the list; statusChangeListener looks orders up here by adapter position.
     */
    private List<OrderModel> orders = new ArrayList<>();

    private int pageNum = 1;

    /**
     * The order and goods from the last goods tap; they are kept until onActivityResult sends them
     * with the chosen ProcessItem.
     */
    private String orderId;
    private String goodsId;
    /**
     * The row whose switch was toggled last; it is rebound when the update fails so the switch
     * again shows its unchanged OrderModel.
     */
    private int pendingPosition = 0;

    /**
     * Status values from the arguments, sent with every list request; null if there were no
     * arguments.
     */
    private int[] statusFilter;

    private void initRecycler(){
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(this::refresh);

        emptyView = binding.headerBinding.container;
        ImageView ivEmpty = binding.headerBinding.ivIcon;
        TextView tipText = binding.headerBinding.tvTip;
        ImageUtils.setIcon(activity, "http://images.example/icons/empty_list.png", R.mipmap.icon_no_list, ivEmpty);
        tipText.setText("暂无外卖商品订单");
        emptyView.setVisibility(View.GONE);

        RecyclerView recyclerView = binding.recyclerView;
        // The tab_height bottom padding with clipping off lets the last row scroll past that
        // space.
        recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.tab_height));
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DeliveryOrderAdapter(orders, statusChangeListener, itemChildClickListener);
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void loadNextPage() {
        // Pre-increment: it requests pageNum + 1 and stores it first, so getOrderListSuccess
        // accepts the answer.
        presenter.getDeliveryOrderList(++pageNum, statusFilter);
    }

    private final BaseQuickAdapter.OnItemChildClickListener itemChildClickListener =
            (adapter, view, position) -> {
        // The callback's adapter is cast to DeliveryOrderGoodsAdapter, so the position indexes
        // that adapter's goods items, not orders.
        DeliveryOrderGoodsAdapter orderItemAdapter = (DeliveryOrderGoodsAdapter) adapter;
        OrderModel.OrderItemModel itemModel = orderItemAdapter.getItem(position);
        if (itemModel != null) {
            orderId = itemModel.getOrderId();
            goodsId = itemModel.getGoodsId();
            Intent intent = new Intent(activity, SelectAmortizationActivity.class)
                    .putExtra("type", 4)
                    .putExtra("itemId", itemModel.getGoodsId());
            // onActivityResult checks the result code 9527 and the data extra, not this request
            // code.
            startActivityForResult(intent, 123);
        }
    };

    /**
     * With no values passed, an empty array is stored.
     */
    public static DeliveryOrderListFragment newInstance(int ...status) {
        Bundle bundle = new Bundle();
        bundle.putIntArray("status", status);
        DeliveryOrderListFragment fragment = new DeliveryOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private final SwitchToggleListener statusChangeListener = (position, isChecked) -> {
        pendingPosition = position;
        loadingDialog.show();
        OrderModel order = orders.get(position);
        // A checked switch sends status 3 and an unchecked one sends 2.
        presenter.updateOrderStatus(order.getOrderNo(), isChecked ? 3 : 2);
    };

    private void refresh() {
        pageNum = 1;
        presenter.getDeliveryOrderList(pageNum, statusFilter);
    }

    @Override
    protected void initData() {
        initRecycler();
        if (getArguments() != null) {
            statusFilter = getArguments().getIntArray("status");
        }
        // Paired with the unregister in onDestroy.
        activity.registerReceiver(updateReceiver,new IntentFilter("prilarex.xinmei.update.delivery.order"));
    }

    @Override
    protected void onLazyLoad() {
        refreshLayout.setRefreshing(true);
        presenter.getDeliveryOrderList(pageNum, statusFilter);
    }

    @Override
    public void getOrderListSuccess(int requestPage, List<OrderModel> list) {
        // A later page that answers after a refresh went back to page 1 is dropped.
        if (requestPage != pageNum) return;
        refreshLayout.setRefreshing(false);
        loadingDialog.dismiss();
        // Page 1 clears the old rows before the new ones are added.
        if (pageNum == 1) {
            orders.clear();
            adapter.notifyDataSetChanged();
        }
        if (TextFormatUtils.listIsNotEmpty(list)) {
            orders.addAll(list);
            adapter.notifyDataSetChanged();
            if (list.size() < 8) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            // Turns load-more off when the rows do not fill the RecyclerView.
            adapter.disableLoadMoreIfNotFullPage();
            emptyView.setVisibility(View.GONE);
        } else {
            // The placeholder shows only when page 1 itself came back empty.
            emptyView.setVisibility(pageNum == 1 && orders.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void fail(String msg) {
        refreshLayout.setRefreshing(false);
        loadingDialog.dismiss();
        // Rolls back only during a load-more: a failed page 4 returns pageNum to 3. Status-update
        // failures also come here, through updateStatusFail.
        if (pageNum > 1 && adapter.isLoading()) {
            pageNum--;
            adapter.loadMoreFail();
        }
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void updateStatusFail(String msg) {
        fail(msg);
        // Rebinding the row resets its switch to the model's value.
        adapter.notifyItemChanged(pendingPosition);
    }

    @Override
    public void updateStatusSuccess() {
        // The broadcast makes this list and any other registered one reload from page 1.
        activity.sendBroadcast(new Intent("prilarex.xinmei.update.delivery.order"));
    }

    @Override
    public void setAmortizationSuccess() {
        ToastUtils.showToast(activity, "设置成功");
        activity.sendBroadcast(new Intent("prilarex.xinmei.update.delivery.order"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9527 && data != null) {
            String result = data.getStringExtra("data");
            ProcessItem processItem = JSON.parseObject(result, ProcessItem.class);
            if (processItem != null) {
                loadingDialog.show();
                presenter.updateGoodsOrderEmployeePercent(orderId, goodsId, processItem);
            }
        }
    }

    @Override
    public DeliveryOrderPresenter initPresener() {
        return new DeliveryOrderPresenter();
    }

    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are skipped while isDataLoaded is false.
            if (!isDataLoaded) {
                return;
            }
            if (intent.getAction().equals("prilarex.xinmei.update.delivery.order")) {
                refresh();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(updateReceiver);
    }
}
