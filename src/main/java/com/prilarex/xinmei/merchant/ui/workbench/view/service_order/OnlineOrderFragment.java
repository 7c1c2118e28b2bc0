/*
 * Shows a paged, pull-to-refresh list of online service orders filtered by store, craftsman and
 * date. initData reads the filters that newInstance stored, binds the views and wires the
 * adapter's load-more and child-click listeners. A refresh resets pageNum to 1 and load-more
 * increments it; both go through loadOrders, which asks the presenter for one page. Results come
 * back through the ServiceOrderListCallback methods: page 1 replaces the shared orders list, later
 * pages append to it, and a failure empties it. Tapping a row's "more" text lists all of its
 * service items in a dialog, and tapping elsewhere on the row opens the order detail screen.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.SwipeListBinding;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.adapter.OnlineOrderAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.callback.ServiceOrderListCallback;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.presenter.ServiceOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

public class OnlineOrderFragment extends BasePresenterFragment<SwipeListBinding, ServiceOrderListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, ServiceOrderListCallback {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout emptyLayout;

    /**
     * Backing list for the adapter, passed to setNewData after every load, so a clicked row's
     * position can index straight into it.
     */
    private List<ServiceOrderInfo> orders;
    private OnlineOrderAdapter adapter;

    private String storeId;
    private String craftsmanId;
    private String date;
    /**
     * One-based page index; queryServiceOrderListSucc treats 1 as a fresh load and anything
     * greater as a load-more page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sent unchanged with every query; nothing in this class changes it.
     */
    private int orderType = 0;

    /**
     * The bundle keys must match the ones initData reads back.
     */
    public static OnlineOrderFragment newInstance(String storeId, String craftsmanId, String date) {
        OnlineOrderFragment fragment = new OnlineOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("craftsmanId", craftsmanId);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Must run first, because every later step uses the view fields it fills.
        bindViews();
        Bundle extras = getArguments();
        // With no arguments the three filters stay null and are sent to the query that way.
        if (extras != null) {
            storeId = extras.getString("storeId");
            craftsmanId = extras.getString("craftsmanId");
            date = extras.getString("date");
        }
        ImageUtils.setIcon(activity,"http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.mipmap.img_zanwuneirong, emptyImage);
        refreshLayout.setOnRefreshListener(this);
        orders = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getLifecycleActivity()));
        adapter = new OnlineOrderAdapter(R.layout.online_order_item, getLifecycleActivity());
        recyclerView.setAdapter(adapter);
        //加载更多
        adapter.setEnableLoadMore(true);
        // Bound to recyclerView so the adapter calls loadNextPage when the list scrolls to its
        // end.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onItemChildClick(baseQuickAdapter, view, position));
    }

    private void bindViews() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        emptyImage = binding.emptyView.emptyImage;
        emptyText = binding.emptyView.emptyText;
        emptyLayout = binding.emptyView.emptyLayout;
    }

    @Override
    public ServiceOrderListPresenter initPresener() {
        return new ServiceOrderListPresenter();
    }

    /**
     * Lets a caller in the same package swap the filters on a live fragment and reload from the
     * first page.
     */
    void refreshWithParams(String storeId, String craftsmanId, String date) {
        this.storeId = storeId;
        this.craftsmanId = craftsmanId;
        this.date = date;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback replace the list instead of appending to it.
        pageNum = 1;
        loadOrders();
    }

    private void loadNextPage() {
        // Incremented before the request; a failed request resets it to 1 in
        // queryServiceOrderListFail.
        pageNum++;
        loadOrders();
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.items_more_text:
                // Rows are bound from orders, so the adapter position picks the matching order.
                List<String> items = orders.get(position).getItems();
                if (TextFormatUtils.listIsNotEmpty(items)) {
                    // Joins the items with a full-width comma and no trailing separator, e.g.
                    // ["A","B","C"] gives "A，B，C".
                    String itemsStr = "";
                    for (int m = 0; m < items.size(); m++) {
                        if (m == items.size() - 1) {
                            itemsStr = itemsStr + items.get(m);
                        } else {
                            itemsStr = itemsStr + items.get(m) + "，";
                        }
                    }
                    showServiceDialog(itemsStr, getString(R.string.listviewcolor2));
                }
                break;
            default:
                // Reached by the other registered child, order_item_layout; the detail screen gets
                // openType 0 plus the order's orderId and uid.
                Intent intent = new Intent();
                intent.putExtra("openType", 0);
                intent.putExtra("orderId", orders.get(position).getOrderId());
                intent.putExtra("uid", orders.get(position).getUid());
                intent.setClass(activity, CheckOrderDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showServiceDialog(String tipMsg, String leftText) {
        // Only the confirm button is shown (the cancel text is null and showCancelButton is
        // false), and both listeners just dismiss the dialog.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getLifecycleActivity(), 0)
                .setTitleText("服务项目").setContentText(tipMsg).setCancelText(null).setConfirmText(leftText)
                .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.showCancelButton(false);
        sweetAlertDialog.show();
    }

    /**
     * Shows the loading dialog only if it is not already visible, then queries the current
     * pageNum; without a presenter it only hides the dialog.
     */
    private void loadOrders() {
        if (presenter != null) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            presenter.queryServiceOrderList(date, storeId, craftsmanId, orderType, pageNum, pageSize);
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void queryServiceOrderListSucc(List<ServiceOrderInfo> data) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A load-more page. Non-empty data is appended and the footer is reset for the next page;
        // an empty page calls loadMoreEnd so no more pages are requested. With pageSize 10, pages
        // returning 10, 10 and 0 rows end after the third request.
        if (pageNum > 1) {
            if (TextFormatUtils.listIsNotEmpty(data)) {
                orders.addAll(data);
                adapter.setNewData(orders);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // First page: the list is cleared before filling, the refresh spinner stops, and the
            // empty view is shown with its message when no orders came back.
            orders.clear();
            orders.addAll(data);
            adapter.setNewData(orders);
            refreshLayout.setRefreshing(false);
            adapter.loadMoreComplete();
            if (orders.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("还没有线上订单");
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void queryServiceOrderListFail(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Resets paging and empties the list so the screen matches the failed state, then shows
        // the error message in a toast.
        pageNum = 1;
        orders.clear();
        adapter.setNewData(orders);
        refreshLayout.setRefreshing(false);
        ToastUtils.showToast(activity, msg, 2);
    }
}
