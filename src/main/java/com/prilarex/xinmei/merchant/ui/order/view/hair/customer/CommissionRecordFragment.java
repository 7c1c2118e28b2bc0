/*
 * Shows a paged list of commission records under two summary tabs, with filters whose meaning
 * depends on the stored admin login flag. In admin mode the tabs switch between store-wide
 * commission (role 3) and craftsman commission (role 1), and a picker filters by reconciliation
 * state. Otherwise the role stays 1 and the tabs switch the deal state between unreconciled ("2")
 * and reconciled ("3"). Every tab, filter or broadcast change resets page to 1 and calls
 * loadRecords, which builds its request from the shared fields commissionRole, dealState,
 * craftsmanId and page. onLazyLoad starts the first statistics and list loads, and the receiver
 * registered in onCreate refreshes data when the matching actions are broadcast.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.customer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.OrderListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.net.nethelper.NetworkUtils;
import com.prilarex.xinmei.merchant.common.net.nethelper.ResultCallback;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.order.view.hair.adapter.NewHairCashRecordAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.OrderDetail;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.order.view.api.HairCareApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：返佣记录
 */
public class CommissionRecordFragment extends BaseBindingFragment<OrderListBinding> {

    private boolean isAdmin;
    private NewHairCashRecordAdapter adapter;
    /**
     * craftsmanId is only sent in admin mode; it comes from the craftsman-selection broadcast and
     * is cleared when the left tab is chosen.
     */
    private String craftsmanId, craftsmanName, storeId;
    /**
     * Rows from all loaded pages; page 1 replaces the contents, later pages append, and the whole
     * list is handed back to the adapter each time.
     */
    private List<OrderDetail> records;
    private RecyclerView recyclerView;
    private TextView emptyText, totalText, firstAmountText, secondAmountText, leftTabText, rightTabText;
    private TextView barberFilterText, statusFilterText, leftTabSubText, rightTabSubText;
    private LinearLayout emptyLayout, filterLayout;
    private ImageView emptyImage;
    private RelativeLayout leftTab, rightTab, barberFilter, storeFilter;
    private MyLinearLayoutManager layoutManager;
    /**
     * page is 1-based and sent as pageNum. commissionRole is 3 for store-wide or 1 for craftsman
     * commission.
     */
    private int page = 1, commissionRole;
    /**
     * Read by shouldBlockTouch and the scroll listener to decide whether to swallow touches and
     * whether to re-request page 1.
     */
    private boolean hasMore = true;
    /**
     * Built only in admin mode; each entry's index becomes the picker value that onFilterSelected
     * maps to a deal state.
     */
    private List<String> filterOptions;
    /**
     * Null or empty means the dealState parameter is left out of the request, so both reconciled
     * and unreconciled rows come back.
     */
    private String dealState;
    /**
     * Filled by the admin statistics chain, which sets storeCommission before barberCommission so
     * the total can add them.
     */
    private Float storeCommission, barberCommission;

    public static CommissionRecordFragment newInstance() {
        return new CommissionRecordFragment();
    }

    /**
     * Depends on isAdmin already being set by initData: admins start the chained statistics with
     * role 3, others ask for role 1 only.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadingDialog.show();
        loadStatistic(isAdmin ? 3 : 1);
        loadRecords();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        // Views must be bound before any of the text or visibility calls below.
        bindViews();
        emptyText.setText("暂无检测历史");
        isAdmin = PreferenceUtils.getBoolean("isAdiminLogin");
        ImageUtils.setIcon(activity, "http://assets.example/app-skin/prod/static/empty_bg.png", R.mipmap.placeholder_0060, emptyImage);
        storeId = PreferenceUtils.getString("storeId");
        records = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        layoutManager = new MyLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewHairCashRecordAdapter(R.layout.item_new_hair_cash_record);
        recyclerView.setAdapter(adapter);
        // The adapter calls loadNextPage when its load-more footer is reached, so paging moves
        // forward through page++.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
            loadNextPage();
        }, recyclerView);
        recyclerView.addOnScrollListener(scrollListener);

        // Returning true from the touch listener consumes the event, so the list cannot be
        // scrolled while shouldBlockTouch says so.
        recyclerView.setOnTouchListener((v, event) -> shouldBlockTouch(v, event));

        // Admin mode starts on the store-wide tab with the "全部" filter, which leaves dealState
        // unset until a filter is picked.
        if (isAdmin) {
            leftTabText.setText("门店返佣");
            rightTabText.setText("手艺人返佣");
            //门店整体返佣
            commissionRole = 3;
            filterOptions = new ArrayList<>();
            filterOptions.add("全部");
            filterOptions.add("未对账");
            filterOptions.add("已对账");
            statusFilterText.setText(filterOptions.get(0));
            barberFilter.setVisibility(View.GONE);
            storeFilter.setVisibility(View.VISIBLE);
        } else {
            // Non-admins start on the left tab, so dealState "2" matches its unreconciled label,
            // and the filter row is hidden so the picker cannot be opened.
            commissionRole = 1;//手艺人个人
            dealState = "2";
            leftTabText.setText("未对账");
            rightTabText.setText("已对账");
            filterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Registers this fragment as click listener for both tabs and both filter controls, so all of
     * their clicks arrive in onClick.
     */
    private void bindViews() {
        recyclerView = binding.itemList;
        emptyText = binding.titleBarBinding.textView;
        emptyLayout = binding.titleBarBinding.view;
        emptyImage = binding.titleBarBinding.imageView;

        totalText = binding.totalText;
        firstAmountText = binding.leftTabAmountText;
        secondAmountText = binding.rightTabAmountText;
        leftTabText = binding.leftTabText;
        rightTabText = binding.rightTabText;
        barberFilterText = binding.barberFilterText;
        statusFilterText = binding.statusFilterText;

        leftTab = binding.leftTab;
        rightTab = binding.rightTab;
        leftTabSubText = binding.leftTabSubText;
        rightTabSubText = binding.rightTabSubText;
        barberFilter = binding.barberFilter;
        storeFilter = binding.storeFilter;
        filterLayout = binding.bannerContainer;
        emptyImage.setVisibility(View.GONE);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        barberFilter.setOnClickListener(this);
        binding.craftsmanPickerLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The filter and tab views are the bound fields, so the click is matched on the view.
        if (v == barberFilter) {
            // The chosen craftsman comes back through the "prilarex.select.people" broadcast, and
            // hairType 2 is what refreshReceiver accepts.
            Intent intent = new Intent();
            intent.putExtra("pageType", 2);
            intent.putExtra("storeId", storeId);
            intent.putExtra("hairType", 2);
            intent.setClass(activity, ChangeBarberActivity.class);
            activity.startActivity(intent);
        } else if (v == binding.craftsmanPickerLayout) {
            showCraftsmanPicker();
        } else if (v == leftTab) {
            // The store-wide tab clears any chosen craftsman so the next query is not narrowed to
            // one person.
            craftsmanId = "";
            barberFilterText.setText("全部手艺人");
            switchTab(0);
            barberFilter.setVisibility(View.GONE);
            storeFilter.setVisibility(View.VISIBLE);
        } else if (v == rightTab) {
            switchTab(1);
            // Only admins get the craftsman filter on the right tab; non-admins keep the store
            // filter row.
            barberFilter.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            storeFilter.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Item values are the option indexes as strings, e.g. "已对账" at index 2 gets value "2".
     */
    private void showCraftsmanPicker() {
        List<PickerItem> models = new ArrayList<>();
        for (int i = 0; i < filterOptions.size(); i++) {
            PickerItem model = new PickerItem();
            model.setName(filterOptions.get(i));
            model.setVal(String.valueOf(i));
            models.add(model);
        }
        SinglePickerDialog Picker = new SinglePickerDialog(activity, getResources().getString(R.string.picker_040d), models, (text, val) -> {
            onFilterSelected(text, val);
        });
        Picker.setIsLoop(false);
        Picker.show();
    }

    /**
     * Maps the picked index to a deal state: "0" clears it, "1" gives "2" (unreconciled) and "2"
     * gives "3" (reconciled), then reloads from page 1.
     */
    private void onFilterSelected(String text, String value) {
        statusFilterText.setText(text);
        switch (value) {
            case "0":
                dealState = "";
                break;
            case "1":
                dealState = "2";
                break;
            case "2":
                dealState = "3";
                break;
        }
        page = 1;
        loadingDialog.show();
        loadRecords();
    }

    /**
     * Listens on the host activity for two actions: a refresh reloads only the statistics, and a
     * craftsman selection reloads the list from page 1.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.plus.refresh.cash.record".equals(intent.getAction())) {
                loadStatistic(isAdmin ? 3 : 1);
            } else if ("prilarex.select.people".equals(intent.getAction())) {
                int type = intent.getIntExtra("hairType", 0);
                // HairHistoryFragment listens for the same action with hairType 1, so the type
                // keeps each fragment from reacting to the other's selection.
                if (type != 2) return;
                craftsmanId = intent.getStringExtra("craftsmanId");
                craftsmanName = intent.getStringExtra("craftsmanName");
                if (!TextUtils.isEmpty(craftsmanName))
                    barberFilterText.setText(craftsmanName);
                else barberFilterText.setText("全部手艺人");
                page = 1;
                loadingDialog.show();
                loadRecords();
            }
        }
    };

    /**
     * Restyles both tabs and then changes the field that the tab stands for in the current mode.
     * For example, an admin pressing the right tab sets commissionRole to 1, and a non-admin
     * pressing it sets dealState to "3"; either way the list reloads from page 1.
     */
    private void switchTab(int position) {
        leftTab.setBackgroundResource(position == 0 ? R.drawable.left_tab_bg_0065 : R.drawable.left_tab_bg_0064);
        firstAmountText.setTextColor(activity.getResources().getColor(position == 0 ? R.color.login_button_text_0187 : R.color.color_name_text_0047));
        leftTabSubText.setTextColor(activity.getResources().getColor(position == 0 ? R.color.login_button_text_0187 : R.color.color_name_text_0047));
        leftTabText.setTextColor(activity.getResources().getColor(position == 0 ? R.color.login_button_text_0187 : R.color.color_name_text_0047));
        rightTab.setBackgroundResource(position == 1 ? R.drawable.left_tab_bg_0065 : R.drawable.left_tab_bg_0064);
        secondAmountText.setTextColor(activity.getResources().getColor(position == 1 ? R.color.login_button_text_0187 : R.color.color_name_text_0047));
        rightTabSubText.setTextColor(activity.getResources().getColor(position == 1 ? R.color.login_button_text_0187 : R.color.color_name_text_0047));
        rightTabText.setTextColor(activity.getResources().getColor(position == 1 ? R.color.login_button_text_0187 : R.color.color_name_text_0047));
        // Admin tabs change only the role, so a deal-state filter picked earlier still applies
        // after switching tabs.
        if (isAdmin) commissionRole = position == 0 ? 3 : 1; //门店整体返佣
        else dealState = position == 0 ? "2" : "3"; // 个人返佣
        page = 1;
        loadingDialog.show();
        loadRecords();
    }

    /**
     * Returns true to consume touches, which stops scrolling whenever hasMore is false.
     */
    private boolean shouldBlockTouch(View v, MotionEvent event) {
        // 如果没有更多，阻止触摸事件
        return !hasMore;
    }

    /**
     * 返佣统计
     *
     * @param type 3-门店   1-手艺人
     */
    private void loadStatistic(int type) {
        // In admin mode a successful role-3 call stores the store total and starts the role-1
        // call, which then sums both. For example, store 12.5 plus craftsman 7.5 shows 20 in
        // totalText. A failure toasts and ends the chain, so the role-1 call is not made.
        HairCareApi.getCommissionStatistic(activity, type, new ResultCallback<JSONObject>() {
            @Override
            public void onFailed(String error) {
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, "返佣明细数据获取失败，请退出后重试", 2);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                loadingDialog.dismiss();
                if (jsonObject != null) {
                    if (isAdmin) {
                        if (type == 3) {
                            storeCommission = jsonObject.getFloatValue("totalCommission");
                            firstAmountText.setText(CommonUtils.getDecimal2PointValue(jsonObject.getString("totalCommission")));
                            loadStatistic(1);
                        } else {
                            barberCommission = jsonObject.getFloatValue("totalCommission");
                            secondAmountText.setText(CommonUtils.getDecimal2PointValue(jsonObject.getString("totalCommission")));
                            totalText.setText(CommonUtils.getFloatValue(storeCommission + barberCommission));
                        }
                    } else {
                        // For non-admins one response carries the total together with the
                        // unsettled and settled amounts.
                        totalText.setText(CommonUtils.getDecimal2PointValue(jsonObject.getString("totalCommission")));
                        firstAmountText.setText(CommonUtils.getDecimal2PointValue(jsonObject.getString("unSettCommission")));
                        secondAmountText.setText(CommonUtils.getDecimal2PointValue(jsonObject.getString("settCommission")));
                    }
                }
            }
        });
    }

    private void loadRecords() {
        // Captured so the response can be matched against the page that was current when the
        // request was built.
        final int requestPage = page;
        if (NetworkUtils.isNetworkConnected(activity)) {
            Map<String, Object> params = new HashMap<>();
            params.put("commissionRole", commissionRole);//返佣角色 门店 还是个人
            params.put("source", 1);
            params.put("pageNum", page);
            // The page size of 8 is the same number the success handler compares against to decide
            // whether more pages exist.
            params.put("pageSize", 8);
            params.put("storeId", PreferenceUtils.getString("storeId"));
            if (!TextUtils.isEmpty(dealState))
                params.put("dealState", dealState);//对账状态
            // Admins see store data and may narrow it to one chosen craftsman, while other users
            // are always limited to their own stored craftsmanId.
            if (PreferenceUtils.getBoolean("isAdiminLogin")) {//管理员查看门店数据
                params.put("isStoreView", true);
                if (!TextUtils.isEmpty(craftsmanId))
                    params.put("craftsmanId", craftsmanId);
            } else {
                params.put("craftsmanId", PreferenceUtils.getString("craftsmanId"));
            }
            new MerchantApi(ApiUrls.BASE_URL).getCommissionRecordList(params, new HttpResultObserver<BaseModel<List<OrderDetail>>>() {
                @Override
                protected void onSuccess(BaseModel<List<OrderDetail>> responseModel) {
                    // Skips UI updates when the host activity is gone or closing.
                    if (activity == null || activity.isFinishing() || activity.isDestroyed())
                        return;
                    // A later page that answers after a new filter went back to page 1 is dropped.
                    if (requestPage != page)
                        return;
                    List<OrderDetail> list = responseModel.getResult();
                    if (TextFormatUtils.listIsNotEmpty(list)) {
                        emptyLayout.setVisibility(View.GONE);
                        // Page 1 replaces earlier rows, which covers tab and filter changes that
                        // reset page.
                        if (page == 1) {
                            if (records.size() > 0)
                                records.clear();
                        }
                        records.addAll(list);
                        adapter.setNewData(records);
                        // A full page of 8 leaves load-more enabled; for example, 5 rows means the
                        // server has no further page, so the footer ends.
                        if (list.size() < 8) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // The empty view appears only when the first page is empty; an empty later
                        // page just ends load-more and keeps the rows already shown.
                        emptyLayout.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
                        if (page == 1) {
                            records.clear();
                            adapter.setNewData(records);
                        }
                        adapter.loadMoreEnd();// 没有更多数据
                    }
                    if (null != loadingDialog)
                        loadingDialog.dismiss();
                }

                @Override
                protected void onFailure(String message) {
                    if (activity == null || activity.isFinishing() || activity.isDestroyed())
                        return;
                    // Rolling page back after a failed load-more makes the next attempt ask for
                    // the same page. A failed first page keeps page at 1.
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    loadingDialog.dismiss();
                    ToastUtils.showToast(activity, message, 2);
                }
            });
        } else {
            loadingDialog.dismiss();
            ToastUtils.showToast(activity, activity.getString(R.string.error_008a), 3);
        }
    }

    /**
     * Increments first, so loadRecords reads the new page number; onFailure undoes the increment
     * if the request fails.
     */
    private void loadNextPage() {
        page++;
        loadRecords();
    }

    /**
     * Tracks the last visible row while scrolling; when scrolling stops on the final row and page
     * is still 1 with hasMore set, page 1 is requested again.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisiblePosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 检查是否滚动到底部并触发加载更多
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisiblePosition + 1 == adapter.getItemCount()) {
                Logger.e("加载更多 ...");
                // 允许加载时重新请求当前页数据
                if (hasMore && page == 1) {
                    loadRecords();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }
    };

    /**
     * Registers on the host activity rather than the fragment view, so broadcasts are received for
     * the fragment's whole lifetime; without an activity nothing is registered.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLifecycleActivity() == null)
            return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.plus.refresh.cash.record");
        intentFilter.addAction("prilarex.select.people");
        getLifecycleActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Unregisters from the same activity used in onCreate, guarded by the same null check.
     */
    @Override
    public void onDestroy() {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding reference once the view is gone.
        binding = null;
    }
}
