/*
 * Shows a paged, pull-to-refresh list of bookkeeping orders for one store, craftsman and month,
 * fetched through ServiceOrderListPresenter 10 at a time. The filters come from the arguments set
 * by newInstance and can later be replaced by reloadOrders. onRefresh resets to page 1 and
 * load-more increments pageNum; both call loadOrders, and the presenter answers through
 * queryServiceOrderListSucc or queryServiceOrderListFail. The list field is the adapter's data:
 * page 1 replaces it and later pages append to it, while the empty-state view changes only on a
 * page 1 reply.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order;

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
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.AddOurCatalogueActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.adapter.InputOrderAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.callback.ServiceOrderListCallback;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.presenter.ServiceOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 记账订单fragment
 */
public class BookkeepingOrderFragment extends BasePresenterFragment<SwipeListBinding, ServiceOrderListPresenter> implements SwipeRefreshLayout.OnRefreshListener, ServiceOrderListCallback {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout emptyLayout;
    /**
     * Backing list handed to the adapter with setNewData. The positions in onOrderItemClick index
     * into it.
     */
    private List<ServiceOrderInfo> list;
    private String storeId;
    private String craftsmanId;
    private String date;
    /**
     * 1-based page number sent to the presenter. Refresh, load-more and the result handler all
     * share it, and the handler uses it to tell a first page from a later one.
     */
    private int pageNum = 1;
    private InputOrderAdapter orderAdapter;

    private void bindViews() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        emptyImage = binding.headerBinding.ivEmpty;
        emptyText = binding.headerBinding.tvEmpty;
        emptyLayout = binding.headerBinding.llEmpty;
    }


    private void loadNextPage() {
        // The page is incremented before the request. If the request fails,
        // queryServiceOrderListFail puts pageNum back to 1 and clears the list.
        pageNum++;
        loadOrders();
    }

    private void onOrderItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String storeName = PreferenceUtils.getString("storeName");
        // Opens AddOurCatalogueActivity for the clicked order's id, passing the fixed value 5, the
        // current storeId and the storeName saved in preferences.
        AddOurCatalogueActivity.createAddOurCatalogue(activity, 5, storeId, storeName, list.get(position).getOrderId(), "");
    }

    private void loadOrders() {
        if (presenter != null) {
            // Shows the loading dialog unless it is already up. Both result callbacks dismiss it.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // The fourth argument is fixed at 1 and the page size at 10. The other values are the
            // current filter fields.
            presenter.queryServiceOrderList(date, storeId, craftsmanId, 1, pageNum, 10);
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * The filters travel as fragment arguments, which initData reads back.
     */
    public static BookkeepingOrderFragment newInstance(String storeId, String craftsmanId, String date) {
        BookkeepingOrderFragment fragment = new BookkeepingOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("craftsmanId", craftsmanId);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        bindViews();
        // If there are no arguments, all three filters stay null until reloadOrders sets them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            storeId = bundle.getString("storeId");
            craftsmanId = bundle.getString("craftsmanId");
            date = bundle.getString("date");
        }
        refreshLayout.setOnRefreshListener(this);
        ImageUtils.setIcon(activity, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.icon_empty_icon, emptyImage);
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getLifecycleActivity()));
        orderAdapter = new InputOrderAdapter(R.layout.item_service_order_N, getLifecycleActivity());
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setEnableLoadMore(true);
        // Load-more advances the page. queryServiceOrderListSucc signals the end with loadMoreEnd
        // when a later page comes back empty.
        orderAdapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        orderAdapter.setOnItemChildClickListener(this::onOrderItemClick);
    }


    /**
     * ServiceOrderActivity.refreshFragments calls this with new filters. It restarts at page 1
     * through onRefresh, so the old list is replaced rather than appended to.
     */
    void reloadOrders(String storeId, String craftsmanId, String date) {
        this.storeId = storeId;
        this.craftsmanId = craftsmanId;
        this.date = date;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadOrders();
    }


    @Override
    public void queryServiceOrderListFail(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        refreshLayout.setRefreshing(false);
        // A failure on any page stops the refresh spinner, resets to page 1 and clears the shown
        // list. The empty-state view is left as it was.
        pageNum = 1;
        list.clear();
        orderAdapter.setNewData(list);
        ToastUtils.showToast(activity, msg, 2);
    }

    @Override
    public void queryServiceOrderListSucc(List<ServiceOrderInfo> orderInfoList) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Example: pageNum 3 with 10 items appends them, so 30 are shown if the earlier pages were
        // full. pageNum 3 with an empty reply calls loadMoreEnd and leaves the list unchanged.
        if (pageNum > 1) {
            if (TextFormatUtils.listIsNotEmpty(orderInfoList)) {
                list.addAll(orderInfoList);
                orderAdapter.setNewData(list);
                orderAdapter.loadMoreComplete();
            } else {
                orderAdapter.loadMoreEnd();
            }
        } else {
            // Page 1 replaces the list and must not be null, since addAll(null) throws. Only here
            // is the empty state updated.
            list.clear();
            list.addAll(orderInfoList);
            orderAdapter.setNewData(list);
            refreshLayout.setRefreshing(false);
            orderAdapter.loadMoreComplete();
            if (list.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("还没有记账订单");
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public ServiceOrderListPresenter initPresener() {
        return new ServiceOrderListPresenter();
    }
}
