/*
 * Shows a store's service items grouped in categories and returns the ones the user selects. Items
 * the caller passes in under "data" are matched by id against each fresh first-page response,
 * which re-marks them and copies over their prices. Marking and the final collection both walk the
 * whole categories list on a worker thread, then switch back with runOnUiThread to update the
 * adapter or finish. Confirming returns the selected items with result code 102.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.presenter2.StoreServicePresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter.RelevanceStaffAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.RelevanceStaffModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelevanceStaffActivity extends BaseMvpActivity<RefreshListBinding3, StoreServicePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, StoreServiceProjectView {

    RecyclerView serviceRecyclerView;
    SwipeRefreshLayout refreshLayout;
    ImageView iconImage;
    TextView emptyText;
    LinearLayout emptyLayout;
    TextView confirmText;

    private RelevanceStaffAdapter adapter;
    /**
     * A first-page response replaces this with a new list, and the worker threads read it; the
     * adapter receives this same instance through setNewData.
     */
    private List<RelevanceStaffModel> categories;
    private List<RelevanceStaffModel.ItemsBean> selectedItems;
    private String storeId;
    /**
     * onRefresh resets this to 1; getStoreServiceProjectSucc appends only when it is above 1 and
     * otherwise rebuilds the list.
     */
    private int page = 1;

    private void initViews() {
        serviceRecyclerView = binding.listView;
        refreshLayout = binding.refreshLayout;
        iconImage = binding.toolbar.iconImage;
        emptyText = binding.toolbar.emptyText;
        emptyLayout = binding.toolbar.emptyLayout;
        confirmText = binding.header.confirmText;
        confirmText.setOnClickListener(this);
    }

    /**
     * Each fetched item whose id equals a passed-in item's id is marked selected and takes that
     * item's price, original price and VIP price, so earlier edits survive a reload. Example: a
     * passed-in item with id 7 and price 50 makes fetched item 7 selected at price 50. The scan
     * costs categories × items × selected items.
     */
    private void markSelected() {
        if (null != selectedItems && !selectedItems.isEmpty()) {
            for (int i = 0; i < categories.size(); i++) {
                List<RelevanceStaffModel.ItemsBean> itemsBeans = categories.get(i).getItems();
                for (int j = 0; j < itemsBeans.size(); j++) {
                    for (int k = 0; k < selectedItems.size(); k++) {
                        if (itemsBeans.get(j).getId().equals(selectedItems.get(k).getId())) {
                            itemsBeans.get(j).setSelected(true);
                            itemsBeans.get(j).setPrice(selectedItems.get(k).getPrice());
                            itemsBeans.get(j).setOriginPrice(selectedItems.get(k).getOriginPrice());
                            itemsBeans.get(j).setVipPrice(selectedItems.get(k).getVipPrice());
                        }
                    }
                }
            }
        }
        // This method runs on a worker thread, so the adapter and view update is posted to the UI
        // thread. It runs even when there is nothing to mark, because it is what shows the data.
        runOnUiThread(() -> refreshList());
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Reloads from the first page with the same arguments as the initial fetch.
        presenter.getStoreServiceProject(storeId, 0);
    }

    private void loadMore() {
        // Ends load-more at once, so reaching the bottom shows the end state instead of requesting
        // another page.
        adapter.loadMoreEnd();
    }

    private void returnResult(List<RelevanceStaffModel.ItemsBean> selected) {
        Bundle bundle = new Bundle();
        // The list is stored as Serializable under "data", the same key initData reads the
        // incoming selection from.
        bundle.putSerializable("data", (Serializable) selected);
        setResult(102, new Intent().putExtras(bundle));
        finish();
    }

    private void refreshList() {
        adapter.setNewData(categories);
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        // An empty list shows the empty layout with its message instead of a blank screen.
        if (categories.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText("暂无可关联项目");
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Gathers every selected item across all categories into the list that onClick built, then
     * returns it on the UI thread.
     */
    private void collectSelected(List<RelevanceStaffModel.ItemsBean> selected) {
        for (int i = 0; i < categories.size(); i++) {
            List<RelevanceStaffModel.ItemsBean> itemsBeans = categories.get(i).getItems();
            for (int j = 0; j < itemsBeans.size(); j++) {
                if (itemsBeans.get(j).isSelected()) {
                    selected.add(itemsBeans.get(j));
                }
            }
        }
        runOnUiThread(() -> returnResult(selected));
    }

    @Override
    public void getStoreServiceProjectFail(String msg) {
        progressDialog.dismiss();
        refreshLayout.setRefreshing(false);
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getStoreServiceProjectSucc(List<RelevanceStaffModel> storeServiceProjects) {
        progressDialog.dismiss();
        if (page > 1) {
            if (storeServiceProjects != null && !storeServiceProjects.isEmpty()) {
                categories.addAll(storeServiceProjects);
                adapter.setNewData(categories);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // A first-page response always starts a new list. A null or empty response leaves it
            // empty, and the refresh after marking then shows the empty layout.
            categories = new ArrayList<>();
            if (TextFormatUtils.listIsNotEmpty(storeServiceProjects)) {
                categories.addAll(storeServiceProjects);
            }
            new Thread(() -> markSelected()).start();
        }
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "关联项目");
        confirmText.setText("确定");
        refreshLayout.setOnRefreshListener(this);
        ImageUtils.setIcon(this, "http://assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.ic_empty_default, iconImage);
        // Created before the first fetch; the success callback replaces and fills it.
        categories = new ArrayList<>();
        serviceRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new RelevanceStaffAdapter(R.layout.layout_relevance_staff_item, this);
        serviceRecyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> loadMore(), serviceRecyclerView);
        Intent intent = getIntent();
        if (null != intent) {
            storeId = intent.getStringExtra("storeId");
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // This unchecked cast reads the caller's earlier selection; it is null when
                // absent, and markSelected treats null as nothing to mark.
                selectedItems = (List<RelevanceStaffModel.ItemsBean>) bundle.get("data");
            }
        }
        // Without a store id no request is made, the progress dialog is not shown and the list
        // stays blank.
        if (!TextUtils.isEmpty(storeId)) {
            progressDialog.show();
            presenter.getStoreServiceProject(storeId, 0);
        }
    }

    @Override
    protected StoreServicePresenter createPresenter() {
        return new StoreServicePresenter();
    }

    @Override
    public void onClick(View view) {
        // Any click that reaches here after the base handling starts collecting the selection;
        // confirmText is the only view this class registers.
        super.onClick(view);
        List<RelevanceStaffModel.ItemsBean> selected = new ArrayList<>();
        new Thread(() -> collectSelected(selected)).start();
    }
}
