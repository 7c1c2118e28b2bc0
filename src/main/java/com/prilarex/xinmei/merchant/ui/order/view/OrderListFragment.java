/*
 * Shows one tab of a merchant's order queue as a paged, pull-to-refresh list; the tab number
 * passed to newInstance decides which filters and request keys are sent. onRefresh resets the page
 * counter, loadOrders asks buildOrderParams for the next page of six, and the reply either
 * replaces or extends adapter.listData. pageNum and canLoadMore make sure stale replies are
 * dropped and loads do not overlap. App-internal broadcasts and EventBus user events either reload
 * the list or patch single rows, and both registrations last from onCreate to onDestroy. A click
 * on the count button checks out the selected orders, merging several into one order first, and
 * tab 1 may prompt the user once about items or schedules.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.SwipeListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.profile.UserInfoEvent;
import com.prilarex.xinmei.merchant.ui.order.adapter.OrderListAdapter;
import com.prilarex.xinmei.merchant.ui.order.dialog.SelectPayUserDialog;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.NewBalanceActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.MixColorHomeActivity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseBindingFragment<SwipeListBinding> implements SwipeRefreshLayout.OnRefreshListener  {
    //选中的订单列表
    private final List<QueuedOrder> selectedOrders = new ArrayList<>();
    private MyLinearLayoutManager layoutManager;
    private OrderListAdapter adapter;
    /**
     * Tab chosen by the "listType" argument; buildOrderParams maps tabs 1, 2, 3 and 4 to request
     * types 0, 2, 1 and 3, and any other value to 0.
     */
    private int     listType;
    /**
     * Last page number requested, 0 before any request; buildOrderParams increments it before
     * sending, so the first request asks for page 1.
     */
    private int     pageNum = 0;// 页码
    /**
     * False from the start of loadOrders until the reply for the current page arrives; while
     * false, reaching the list end starts no load and onListTouch consumes touches.
     */
    private boolean canLoadMore = true;
    private String  searchWord;     // 搜索关键词
    private String  startTime;      // 开始时间
    private String  endTime;        // 结束时间
    /**
     * When set, replaces the default of limiting tabs 1 and 2 to the logged-in craftsman for roles
     * 0 and 2.
     */
    private String  filterCraftsmanId;// 归属技师
    private String  orderStatus;    // 订单状态
    private String  orderType;      // 订单类型
    private String  isPercent;      // 是否有提成
    private MerchantApi orderApi;
    /**
     * Read from preferences in initData; when it is -1, requests carry no craftsmanId and the
     * item/schedule check is skipped.
     */
    private int roleType; // 员工角色类型

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TextView titleText;
    LinearLayout selectorLayout;
    LinearLayout emptyLayout;
    ImageView iconView;
    TextView selectedCountText;
    /**
     * These three are set by deductListener from the last order whose row action was tapped.
     */
    String    craftsmanId;
    String    uid;
    String    orderId;

    /**
     * Asks the server whether the logged-in employee has an item notice (result 1) or a schedule
     * notice (result 2), and shows the matching dialog unless that kind is already flagged done
     * for the current username; a null result or any other value shows nothing.
     */
    private void checkItemOrArrange() {
        Map<String,Object> params = new HashMap<>();
        params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        params.put("storeId", PreferenceUtils.getString("storeId"));
        MerchantApi orderApi = new MerchantApi(ApiUrls.apiHost);
        orderApi.checkEmployeeItemOrSchedule(params, new HttpResultObserver<BaseModel<Integer>>() {
            @Override
            protected void onSuccess(BaseModel<Integer> bean) {
                // Replies can arrive after the host activity has started closing; returning here
                // keeps the callback away from its windows and views. The same guard opens every
                // reply handler below.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                Integer code = bean.getResult();
                String username = PreferenceUtils.getString("username");
                if (code != null) {
                    if (code == 1 && !PreferenceUtils.getBoolean("item"+username)) {
                        // 1 - 商品   2-排班
                        showDeductDialog(code);
                    } else if (code == 2 && !PreferenceUtils.getBoolean("arrange"+username)) {
                        showDeductDialog(code);
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                ToastUtils.showToast(activity, errorMsg, 2);
            }
        });
    }

    // 加载订单
    private void loadOrders() {
        // Cleared before the request so the scroll and touch handlers cannot start another load;
        // only the reply for the current page sets it back.
        canLoadMore = false;
        // Passing 0 also advances pageNum, so it must be read after this call to get the page
        // being requested.
        final JSONObject params = buildOrderParams(0);
        // Example: if a refresh resets pageNum to 0 and requests page 1 while a reply for page 3
        // is still pending, that reply finds 3 != 1 and is dropped.
        final int requestPage = pageNum;
        new MerchantApi(ApiUrls.apiHost).getOrderList(params, new HttpResultObserver<BaseModel<List<QueuedOrder>>>() {
            @Override
            protected void onSuccess(BaseModel<List<QueuedOrder>> bean) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                // A reply for a page that is no longer the current one is dropped.
                if (requestPage != pageNum) return;
                canLoadMore = true;
                stopRefreshing();
                List<QueuedOrder> orderList = bean.getResult();
                // A missing total is shown as "0"; the parent fragment must implement
                // OrderTitleListener to receive the count for this tab.
                String titleCount = bean.getPage().getTotal() == null ? "0" : String.valueOf(bean.getPage().getTotal());
                ((OrderTitleListener) getParentFragment()).setTitleCount(listType, titleCount);
                if (TextFormatUtils.listIsNotEmpty(orderList)) {
                    adapter.setShowFooter(false, true);
                    // A first-page reply starts the list over, so the old rows and the
                    // selected-count text are reset before the new rows are added.
                    if (pageNum == 1) {
                        selectedCountText.setText("已选择0个订单");
                        if (TextFormatUtils.listIsNotEmpty(adapter.listData)) adapter.listData.clear();
                        // A first page shorter than the page size of 6 means there are no further
                        // pages; both footer flags are true only for 2 to 5 orders, so 4 orders
                        // give (true, true) and 1 order gives (false, false).
                        if (orderList.size() < 6)
                            adapter.setShowFooter(orderList.size() > 1, !(orderList.size() <= 1));
                    } else {
                        if (orderList.size() == 0) adapter.setShowFooter(true, true);
                    }
                    // A null or empty list is replaced with a new one before the page is appended.
                    if (!TextFormatUtils.listIsNotEmpty(adapter.listData))adapter.listData = new ArrayList<>();
                    adapter.listData.addAll(orderList);
                    adapter.setListData(adapter.listData);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    // An empty first page means nothing matches: the empty view is shown and the
                    // adapter list cleared. An empty later page keeps the loaded rows and shows
                    // only the footer.
                    if (pageNum == 1) {
                        adapter.setShowFooter(false, false);
                        emptyLayout.setVisibility(View.VISIBLE);
                        adapter.setListData(null);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        adapter.setShowFooter(true, true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                // A reply for a page that is no longer the current one is dropped.
                if (requestPage != pageNum) return;
                // The page was not loaded, so the next load asks for it again.
                pageNum--;
                stopRefreshing();
                canLoadMore = true;
                ToastUtils.showToast(activity, errorMsg, 2);
            }
        });
    }

    /**
     * Fetches the latest hairstyle images for one order, stores them on the matching loaded row
     * and redraws only that row; if the order is no longer loaded, the result is dropped.
     */
    private void loadHairstyles(String orderId, String uid) {
        showDialog();
        orderApi.getLastSaasHairstyle(orderId, uid, new HttpResultObserver<BaseModel<List<CustomerHairstylesBean>>>() {
            @Override
            protected void onSuccess(BaseModel<List<CustomerHairstylesBean>> bean) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                loadingDialog.dismiss();
                List<CustomerHairstylesBean> data = bean.getResult();
                List<QueuedOrder> listData = adapter.listData;
                if (TextFormatUtils.listIsNotEmpty(listData)) {
                    for (int i = 0; i < listData.size(); i++) {
                        QueuedOrder queuedOrder = listData.get(i);
                        // Only the first row with this orderId is updated.
                        if (queuedOrder.getOrderId().equals(orderId)) {
                            queuedOrder.setUserHairstyleImages(data);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, errorMsg, 2);
            }
        });
    }

    /**
     * Builds the order-list request from the tab, the stored store and craftsman ids, and the
     * filters set by searchCondition; empty filters are left out. With load 0 it also adds a page
     * size of 6 and increments pageNum, so calling it changes state.
     */
    private JSONObject buildOrderParams(int load) {
        JSONObject params = new JSONObject();
        if (roleType != -1) params.put("craftsmanId", PreferenceUtils.getString("craftsmanId"));
        params.put("storeId", PreferenceUtils.getString("storeId"));
        int type = 0;
        // Tab 2 sends type 2, tab 3 sends 1, tab 4 sends 3, and tab 1 or any other tab sends 0.
        if (listType != 1) {
            if (listType == 2) {
                type = 2;
            } else if (listType == 3) {
                type = 1;
            } else if (listType == 4) {
                type = 3;
            }
        }
        params.put("type", type);
        if (!TextUtils.isEmpty(searchWord)) params.put("searchWord", searchWord);
        // User dates are whole days and are widened to the start and end of the day. On tabs 2 and
        // 4 each missing date falls back on its own: the start to 30 days before today, the end to
        // the end of today.
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime + " 00:00:00");
        } else {
            if (listType == 2 || listType == 4) {
                params.put("startTime", DateTimeUtils.plusDay(-30, DateTimeUtils.getCurrentTime("yyyy-MM-dd"), "yyyy-MM-dd") + " 00:00:00");
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime + " 23:59:59");
        } else {
            if (listType == 2 || listType == 4)
                params.put("endTime", DateTimeUtils.getCurrentTime("yyyy-MM-dd") + " 23:59:59");
        }
        if (!TextUtils.isEmpty(filterCraftsmanId))
            params.put("filterCraftsmanId", filterCraftsmanId);
        else if ((roleType == 0 || roleType == 2) && listType < 3) {
            params.put("filterCraftsmanId", PreferenceUtils.getString("craftsmanId"));
        }
        // Tab 4 sends the order type as historyOrderType, and tab 2 sends the status as
        // craftsmanHistoryOrderStatus; other tabs use the plain keys.
        if (!TextUtils.isEmpty(orderType))
            params.put(listType == 4 ? "historyOrderType" : "orderType", orderType);
        if (!TextUtils.isEmpty(isPercent)) params.put("isPercent", isPercent);
        if (!TextUtils.isEmpty(orderStatus))
            params.put(listType == 2 ? "craftsmanHistoryOrderStatus" : "orderStatus", orderStatus);
        // Pre-increment: after onRefresh sets pageNum to 0, this sends page 1 and leaves pageNum
        // at 1.
        if (load == 0) {
            params.put("pageSize", 6);
            params.put("pageNum", ++pageNum);
        }
        return params;
    }

    /**
     * Copies the binding's views into fields; initData calls it first because every later step
     * uses these fields. Clicks on the count button go to onClick.
     */
    private void bindViews() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        titleText = binding.headerBinding.titleText;
        emptyLayout = binding.headerBinding.emptyLayout;
        iconView = binding.headerBinding.iconImage;
        selectorLayout = binding.container;
        selectedCountText = binding.emptyText;
        binding.countText.setOnClickListener(this);
    }

    /**
     * Null check because refreshLayout is only assigned in bindViews.
     */
    private void stopRefreshing() {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    /**
     * Handles the app's own broadcasts: some actions reload the list, others patch a single row or
     * save a color choice for an order.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                case "prilarex.xinmei.refresh.curr.list":
                    // Only the current-order tabs 1 and 3 reload on this action.
                    if (listType == 1 || listType == 3) {
                        onRefresh();
                    }
                    break;
                case "prilarex.xinmei.refresh.main.list":
                    onRefresh();
                    break;
                case "prilarex.xinmei.refresh.order.hair":
                    // Several tabs can be alive at once under QueueListFragment; comparing with
                    // its visible tab type makes only the shown tab load the hairstyle.
                    if (getParentFragment() == null) break;
                    String orderId = intent.getStringExtra("orderId");
                    String uid = intent.getStringExtra("uid");
                    if (TextUtils.isEmpty(orderId)) break;
                    int type = ((QueueListFragment) getParentFragment()).getCurrentOrderListType();
                    if (listType == type)
                        loadHairstyles(orderId, uid);
                    break;
                case "prilarex.xinmei.order.selecet.color":
                    if (getParentFragment() == null) break;
                    // Same visible-tab check, so the color is saved once and not by every tab.
                    int currentType = ((QueueListFragment) getParentFragment()).getCurrentOrderListType();
                    if (listType == currentType) {
                        // The "color" extra is a JSON string holding colorId, orderId, uid,
                        // deviceCount and isChoose; a missing count reads as 0 and a missing flag
                        // as false.
                        JSONObject jsonObject = JSON.parseObject(intent.getStringExtra("color"));
                        saveOrderColor(
                                jsonObject.getString("colorId"),
                                jsonObject.getString("orderId"),
                                jsonObject.getString("uid"),
                                jsonObject.getIntValue("deviceCount"),
                                jsonObject.getBooleanValue("isChoose")
                        );
                    }
                    break;
                case "prilarex.xinmei.refresh.queued":
                    // A broadcast with no listType extra targets tab 1.
                    int refreshListType = intent.getIntExtra("listType", 1);
                    if (listType == refreshListType) onRefresh();
                    break;
                case "prilarex.xinmei.refresh.no.allot":
                    String percentOrderId = intent.getStringExtra("orderId");
                    // Only tab 4 acts, marking the order locally without a reload.
                    if (listType == 4 && !TextUtils.isEmpty(percentOrderId)) {
                        markOrderPercent(percentOrderId);
                    }
                    break;
            }
        }
    };

    // 列表滚动监听
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Last visible adapter position from the latest scroll event; read when scrolling stops.
        private int lastVisiblePosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads the next page once scrolling settles with the final item visible; with 7
            // items, position 6 being visible triggers it. The footer must be showing, the adapter
            // must not be in its no-data state, and no load may be in flight.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                if (adapter.isShowFooter() && !adapter.isNodata() && canLoadMore) loadOrders();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }
    };

    // 加载中时拦截列表触摸
    private boolean onListTouch(View v, MotionEvent event) {
        return !canLoadMore;
    }

    /**
     * Stores the tab number as the "listType" argument that initData reads.
     */
    public static OrderListFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        OrderListFragment homeFragment = new OrderListFragment();
        bundle.putInt("listType", index);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Shows the shared loading dialog with its text; every caller dismisses it in both reply
     * handlers.
     */
    private void showDialog() {
        loadingDialog.show();
        loadingDialog.setDialogText(getString(R.string.footer_text_text_00cd));
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    public int getListType() {
        return listType;
    }

    /**
     * 关闭选择框
     */
    public void hideListSelector() {
        // Clears the selection, unselects every loaded order and hides the selection bar; the
        // parent's cancel button is hidden only when a parent fragment exists.
        selectedOrders.clear();
        selectedCountText.setText("已选择0个订单");
        selectorLayout.setVisibility(View.GONE);
        for (QueuedOrder order : adapter.listData) {
            order.setSelected(false);
        }
        adapter.setShowSelector(false);
        if (getParentFragment() != null)
            ((QueueListFragment) getParentFragment()).showCancelBtn(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        bindViews();
        // Without arguments listType stays 0.
        if (getArguments() != null) {
            listType = getArguments().getInt("listType");
        }
        String currentUser = PreferenceUtils.getString("username");
        // The prompt check runs only for tab 1 with a role other than -1. It is skipped once both
        // the item and schedule flags are set for the current username; with no username it always
        // runs.
        boolean hasDeduct = !TextUtils.isEmpty(currentUser) &&
                PreferenceUtils.getBoolean("item"+currentUser) &&
                PreferenceUtils.getBoolean("arrange"+currentUser);
        roleType = PreferenceUtils.getInt("roleType");
        if (roleType != -1 && listType == 1 && !hasDeduct) checkItemOrArrange();

        onRefresh();// 加载数据
        orderApi = new MerchantApi(ApiUrls.apiHost);
        // The title is the entry at index listType in a string array, so the array needs an entry
        // for each tab number in use.
        titleText.setText(activity.getResources().getStringArray(R.array.title_text_text_000f)[listType]);
        String url = "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png";
        ImageUtils.setIcon(activity, url, R.drawable.placeholder_00d3, iconView);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.color_name_text_0047, R.color.send_code_button_text_0055);
        recyclerView.setHasFixedSize(true);

        layoutManager = new MyLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderListAdapter(activity, listType, loadingDialog);
        adapter.setListener(deductListener);
        adapter.setActivity(getLifecycleActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        // Works with canLoadMore; see onListTouch.
        recyclerView.setOnTouchListener(this::onListTouch);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are ignored.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.countText) { //点击确认结算按钮
            if (selectedOrders.isEmpty()) {
                ToastUtils.showToast(activity, "请先选择要收银结算的订单");
            } else {
                // One order goes straight to checkout; several are merged into one order first,
                // under their shared uid or under a payer picked in SelectPayUserDialog.
                boolean canMerge = true;
                if (selectedOrders.size() == 1) {
                    QueuedOrder order = selectedOrders.get(0);
                    openCheckout(order.getOrderId(), order.getUid());
                } else {
                    // 判断订单是否来自同一个用户
                    outer:
                    for (int k = 0; k < selectedOrders.size(); k++) {
                        // Pairwise uid comparison; the labelled break leaves both loops at the
                        // first mismatch, so uids A, A, B stop at orders 0 and 2.
                        QueuedOrder order = selectedOrders.get(k);
                        for (int l = k + 1; l < selectedOrders.size(); l++) {
                            QueuedOrder laterOrder = selectedOrders.get(l);
                            if (!order.getUid().equals(laterOrder.getUid())) {
                                canMerge = false;
                                break outer;
                            }
                        }
                    }
                    // The ids are copied before hideListSelector clears selectedOrders, so the
                    // merge request still has them.
                    List<String> orderIds = new ArrayList<>();
                    for (QueuedOrder queuedOrder : selectedOrders) {
                        orderIds.add(queuedOrder.getOrderId());
                    }
                    if (canMerge) {
                        mergeOrders(orderIds, selectedOrders.get(0).getUid());
                        hideListSelector();
                    } else {
                        // The dialog receives the selection and returns the chosen payer uid; the
                        // merge and the clearing of the selection wait for that choice.
                        SelectPayUserDialog payUserDialog = new SelectPayUserDialog(activity, selectedOrders, uid -> {
                            mergeAndHideSelector(orderIds, uid);
                        });
                        payUserDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Sends the merge request, then clears the selection without waiting for the reply.
     */
    private void mergeAndHideSelector(List orderIds, String uid) {
        mergeOrders(orderIds, uid);
        hideListSelector();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations are undone in onDestroy; the receiver is registered as not exported,
        // so outside apps cannot reach it.
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.refresh.main.list");
        intentFilter.addAction("prilarex.xinmei.refresh.queued");
        intentFilter.addAction("prilarex.xinmei.refresh.no.allot");
        intentFilter.addAction("prilarex.xinmei.refresh.order.hair");
        intentFilter.addAction("prilarex.xinmei.order.selecet.color");
        if (listType < 2 || listType == 3)
            intentFilter.addAction("prilarex.xinmei.refresh.curr.list");
        ContextCompat.registerReceiver(activity, refreshReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        activity.unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UserInfoEvent event) {
        // Copies the event's first name and sex onto each loaded order with the same uid, handing
        // the list back to the adapter so the rows redraw.
        if (event == null) return;
        if (TextUtils.isEmpty(event.getUid())) return;
        if (adapter.listData == null) return;
        for (QueuedOrder order : adapter.listData) {
            if (order.getUid().equals(event.getUid())) {
                order.setFirstName(event.getFirstName());
                order.setSex(event.getSex());
            }
            adapter.setListData(adapter.listData);
        }
    }

    /**
     * Asks the server to merge the orders under the payer uid; the reply's result is used as the
     * order id for checkout.
     */
    private void mergeOrders(List<String> list, String uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderIds", list);
        params.put("payUid", uid);
        showDialog();
        orderApi.mergeOrder(params, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> bean) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                loadingDialog.dismiss();
                openCheckout(bean.getResult(), uid);
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, errorMsg, 2);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name includes the tab number so each tab is tracked separately; it pairs with
        // onPageStart in onResume.
        MobclickAgent.onPageEnd("OrderListFragment_" + listType);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the next request page 1 and marks any reply still pending for an
        // older page as stale.
        pageNum = 0;
        showRefreshing();
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderListFragment_" + listType);
    }

    /**
     * Tells the server the employee accepted the item (1) or schedule (2) notice.
     */
    private void pushItemMessage(int type) {
        showDialog();
        Map<String,Object> params = new HashMap<>();
        params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("state", type); // 1 - 商品   2-排班
        MerchantApi orderApi = new MerchantApi(ApiUrls.apiHost);
        orderApi.pushItemOrScheduleMsg(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> bean) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                loadingDialog.dismiss();
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, errorMsg, 2);
            }
        });
    }

    /**
     * Sets isPercent to 1 on the first loaded order with this id and redraws that row; nothing
     * changes if the order is not loaded.
     */
    private void markOrderPercent(String orderId) {
        List<QueuedOrder> orders = adapter.listData;
        if (TextFormatUtils.listIsNotEmpty(orders)) {
            for (int i = 0; i < orders.size(); i++) {
                QueuedOrder order = orders.get(i);
                if (order.getOrderId().equals(orderId)) {
                    order.setIsPercent(1);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    public void searchCondition(String searchWord, String filterCraftsmanId, String craftsmanName, String orderStatus,
                                String orderType, String isPercent, String startTime, String endTime) {
        // The new filters replace all old ones, and the list reloads from page 1; empty values
        // mean no filter.
        this.searchWord = searchWord;
        this.filterCraftsmanId = filterCraftsmanId;
        this.orderStatus = orderStatus;
        this.orderType = orderType;
        this.isPercent = isPercent;
        this.startTime = startTime;
        this.endTime = endTime;
        onRefresh();
    }

    /**
     * Saves one color for one order. uid and deviceCount are not sent to the server; they only go
     * to the mixer screen, which opens after success when isAdd is true. A successful save reloads
     * the list either way.
     */
    private void saveOrderColor(String colorId, String orderId, String uid, int deviceCount, boolean isAdd) {
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        JSONArray colorIds = new JSONArray();
        colorIds.add(colorId);
        JSONArray orderIds = new JSONArray();
        orderIds.add(orderId);
        params.put("colorIds", colorIds);
        params.put("orderIds", orderIds);
        orderApi.saveOrderColor(params, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> bean) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                ToastUtils.showToast(activity, "选择成功");
                loadingDialog.dismiss();
                onRefresh();
                if (isAdd)
                    startActivity(new Intent(activity, MixColorHomeActivity.class)
                            .putExtra("orderId", orderId)
                            .putExtra("uid", uid)
                            .putExtra("device_count", deviceCount));
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, errorMsg, 2);
            }
        });
    }

    /**
     * Row action from the adapter: which 1 requests goods status 3, which 2 requests status 2, and
     * any other value only stores the row's ids in the fields.
     */
    private final OrderDeductListener deductListener = new OrderDeductListener() {
        @Override
        public void orderListDeductInterface(int which, int position) {
            QueuedOrder order = adapter.listData.get(position);
            orderId = order.getOrderId();
            uid = order.getUid();
            craftsmanId = order.getCraftsmanId();
            if (which == 1) {
                updateOrderStatus(orderId, 3);
            } else if (which == 2) {
                updateOrderStatus(orderId, 2);
            }
        }
    };

    /**
     * On success every loaded row with this id has its goodsStatus flipped locally, not set to the
     * requested value: 3 becomes 2, and null or any other value becomes 3.
     */
    public void updateOrderStatus(String orderId, int goodsStatus) {
        orderApi.updateDeliveryOrderStatus(orderId, goodsStatus, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> bean) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, "设置成功");
                if (TextFormatUtils.listIsNotEmpty(adapter.listData)) {
                    for (int i = 0; i < adapter.listData.size(); i++) {
                        if (orderId.equals(adapter.listData.get(i).getOrderId())) {
                            QueuedOrder queuedOrder = adapter.listData.get(i);
                            queuedOrder.setGoodsStatus(adapter.listData.get(i).getGoodsStatus() != null && adapter.listData.get(i).getGoodsStatus() == 3 ? 2 : 3);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, errorMsg, 2);
            }
        });
    }

    /**
     * Stores a per-user flag, "item" or "arrange" plus the username, so checkItemOrArrange does
     * not prompt again for that kind. Any code other than 1 sets the arrange flag, and nothing is
     * stored without a username.
     */
    private void markItemOrArrangeDone(int code) {
        String currentUser = PreferenceUtils.getString("username");
        if (!TextUtils.isEmpty(currentUser)) {
            if (code == 1) {
                PreferenceUtils.put("item"+currentUser, Boolean.TRUE);
            } else {
                PreferenceUtils.put("arrange"+currentUser, Boolean.TRUE);
            }
        }
    }

    /**
     * Confirm marks the notice done and also notifies the server; cancel below only marks it done.
     */
    private void onDeductConfirm(int action, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        markItemOrArrangeDone(action);
        pushItemMessage(action);
    }

    private void onDeductCancel(int action, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        markItemOrArrangeDone(action);
    }

    /**
     * The checkout screen receives type 0, the stored store id and name, the payer uid, the order
     * id and this tab number.
     */
    private void openCheckout(String orderId, String uid) {
        Intent intent = new Intent(activity, NewBalanceActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("storeId", PreferenceUtils.getString("storeId"));
        intent.putExtra("storeName", PreferenceUtils.getString("storeName"));
        intent.putExtra("uid", uid);
        intent.putExtra("orderId", orderId);
        intent.putExtra("listType", listType);
        activity.startActivity(intent);
    }

    /**
     * Texts use the item version for 1 and the schedule version otherwise. Touching outside closes
     * the dialog without running either handler, so no flag is stored and a later check can show
     * it again.
     */
    private void showDeductDialog(int deduct) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, 0)
                .setTitleText(activity.getString(deduct == 1 ? R.string.title_046f : R.string.title_0472))
                .setContentText(activity.getString(deduct == 1 ? R.string.content_02e2 : R.string.content_04bb))
                .setCancelText(activity.getString(R.string.cancel_005e))
                .setConfirmText(activity.getString(deduct == 1 ? R.string.confirm_018e : R.string.confirm_0190))
                .showCancelButton(true)
                .setCancelClickListener(dialog -> onDeductCancel(deduct, dialog))
                .setConfirmClickListener(dialog -> onDeductConfirm(deduct, dialog));
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.show();
    }

    private void showRefreshing() {
        // Null check because refreshLayout is only assigned in bindViews.
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
    }
}
