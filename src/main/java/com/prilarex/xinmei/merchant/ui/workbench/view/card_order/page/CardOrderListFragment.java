/*
 * Lists card-order income for one tab, paged eight orders at a time. The status argument picks
 * which presenter request runs and which empty-state text shows. Rows accumulate in a local list
 * that is handed back to the adapter on each page. Tapping a row's operate button remembers that
 * order and opens the commission picker. The picker's answer returns as a local broadcast, which
 * this fragment turns into an update call on the presenter. A successful update reloads from page
 * 1.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_order.page;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.CardOrderListBinding;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_order.adapter.CardOrderAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_income.CardIncomePresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.model.OrderIncome;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.SelectAmortizationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardOrderListFragment extends BasePresenterFragment<CardOrderListBinding, CardIncomePresenter> implements CardOrderListView {

    /**
     * status is 0, 1 or 2 for count, membership and privilege cards; pageNum is 1-based and holds
     * the last page requested.
     */
    private int status, pageNum = 1;
    private String dateStr;
    private CardOrderAdapter adapter;
    private String storeId;
    /**
     * Set when a row's button is tapped, and read later by the broadcast receiver as the order to
     * update.
     */
    private String selectedOrderId;
    /**
     * This list becomes the adapter's data through setNewData, so positions passed to the click
     * handler index straight into it.
     */
    private final List<OrderIncome> orders = new ArrayList<>();
    RecyclerView orderList;
    RelativeLayout contentLayout;
    LinearLayout emptyLayout;
    ImageView iconImage;
    TextView emptyText;
    EditText searchEdit;
    TextView tipText;

    public CardOrderListFragment() {
        new MerchantApi(ApiUrls.apiHost);
    }

    private void bindViews() {
        orderList = binding.recyclerView;
        emptyLayout = binding.emptyState.emptyLayout;
        iconImage = binding.emptyState.iconImage;
        emptyText = binding.emptyState.emptyText;
        searchEdit = binding.searchBar.searchEdit;
        tipText = binding.tipText;
        contentLayout = binding.contentLayout;
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        ImageUtils.setIcon(activity, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.btn_default, iconImage);
    }

    @Override
    public CardIncomePresenter initPresener() {
        return new CardIncomePresenter();
    }

    @SuppressLint("RtlHardcoded")
    private void setupRecyclerView() {
        orderList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CardOrderAdapter();
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Scrolling to the end asks for the next page through loadNextPage.
        adapter.setOnLoadMoreListener(this::loadNextPage, orderList);
        orderList.setAdapter(adapter);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_operateLeft) {
            OrderIncome order = orders.get(position);
            selectedOrderId = order.getId();
            String providerId = order.getProviderId();
            // The picker type is 3 for the count-card tab and matches status otherwise, so 0 maps
            // to 3, 1 to 1 and 2 to 2.
            int type = status == 0 ? 3 : status;
            Intent intent = new Intent(activity, SelectAmortizationActivity.class)
                    .putExtra("type", type).putExtra("itemId", providerId);
            activity.startActivity(intent);
        }
    }

    /**
     * The page number moves ahead before the request, and onLoadFailed steps it back, so a failed
     * page 3 leaves pageNum at 2 and the next scroll retries page 3.
     */
    private void loadNextPage() {
        ++pageNum;
        requestOrders();
    }

    public static CardOrderListFragment newInstance(int status, String queryTime, String storeId, String storeName) {
        CardOrderListFragment fragment = new CardOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("dateStr", queryTime);
        args.putString("storeId", storeId);
        args.putString("storeName", storeName);
        fragment.setArguments(args);
        return fragment;
    }

    private void onLoadFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showToast(activity, msg, 2);
        // Page 1 is never decremented, so a failed refresh retries from page 1.
        if (pageNum > 1) pageNum--;
        if (adapter != null) adapter.loadMoreFail();
    }

    private void requestOrders() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The page size must match the threshold in getOrderDatasSuccess that decides whether more
        // pages exist.
        params.put("pageSize", 8);
        params.put("dateStr", dateStr);
        params.put("storeId", storeId);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        // A status outside 0 to 2 sends no request, leaving the loading dialog open.
        switch (status) {
            case 0:
                presenter.loadSecondOrderDatas(params);
                break;
            case 1:
                presenter.loadOrderDatas(params);
                break;
            case 2:
                presenter.queryPrivilegeCardIncome(params);
                break;
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (getArguments() != null) {
            status = getArguments().getInt("status", 0);
            dateStr = getArguments().getString("dateStr");
            storeId = getArguments().getString("storeId");
            getArguments().getString("storeName");
        }
        setupRecyclerView();
        // The first load goes through onRefresh, which resets to page 1 and shows the dialog.
        onRefresh();
    }

    @Override
    public void getOrderDatasSuccess(List<OrderIncome> result) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            emptyLayout.setVisibility(View.GONE);
            loadingDialog.dismiss();
            if (TextFormatUtils.listIsNotEmpty(result)) {
                // On page 1 the old rows are dropped, and load-more stays on only for a full page:
                // 5 results turn it off, while 8 leave it on so the next scroll asks for page 2.
                if (pageNum == 1) {
                    orders.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEnableLoadMore(result.size() >= 8);
                } else adapter.loadMoreComplete();
                orders.addAll(result);
                // Later pages are appended to the same list and passed to the adapter again, so
                // rows from earlier pages stay in place.
                adapter.setNewData(orders);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page shows the placeholder; an empty later page only marks the
                // end of loading more.
                if (pageNum == 1) {
                    orders.clear();
                    adapter.notifyDataSetChanged();
                    emptyLayout.setVisibility(View.VISIBLE);
                    String emptyHint;
                    if (status == 0) {
                        emptyHint = "暂无次卡订单列表";
                    } else if (status == 1) {
                        emptyHint = "暂无会员卡订单列表";
                    } else {
                        emptyHint = "还没有特权卡收入";
                    }
                    // Any search text switches the hint to the no-results message, whatever the
                    // tab.
                    emptyText.setText(!TextUtils.isEmpty(searchEdit.getText().toString().trim()) ? "暂无搜索结果" : emptyHint);
                } else adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getOrderDatasFail(String msg) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            onLoadFailed(msg);
        }
    }

    @Override
    protected void initData() {
        bindViews();
        // The receiver is registered here and removed in onDestroyView, so every initData must be
        // paired with a destroyed view. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
        // out.
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.update.amortization");
        ContextCompat.registerReceiver(activity, amortizationReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroyView() {
        activity.unregisterReceiver(amortizationReceiver);
        super.onDestroyView();
    }

    public void onRefresh() {
        pageNum = 1;
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
        requestOrders();
    }

    private final BroadcastReceiver amortizationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.update.amortization".equals(intent.getAction())) {
                int type = intent.getIntExtra("type", -1);
                if (type != -1) {
                    // Only the tab that opened the picker acts: type 1 or 2 must equal status, and
                    // type 3 belongs to status 0, matching the mapping used in onItemChildClick.
                    if ((status > 0 && type == status) || (type == 3 && status == 0)) {
                        String data = intent.getStringExtra("data");
                        ProcessItem processItem = JSON.parseObject(data, ProcessItem.class);
                        if (processItem != null) {
                            // The update code differs from the picker type: status 0 sends 3,
                            // status 1 sends 2, status 2 sends 1.
                            int updateType = status != 0 ? status == 1 ? 2 : 1 : 3;
                            presenter.updateGoodsOrderEmployeePercent(selectedOrderId, updateType, processItem);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void updateFail(String message) {
        // A failed update keeps the current rows and only closes the dialog and shows the message.
        loadingDialog.dismiss();
        ToastUtils.showToast(activity, message, 2);
    }

    @Override
    public void updateSuccess(String message) {
        // The toast shows fixed text, not the server message; the list then reloads from page 1 to
        // show the new commission.
        ToastUtils.showToast(activity, "设置成功");
        onRefresh();
    }
}
