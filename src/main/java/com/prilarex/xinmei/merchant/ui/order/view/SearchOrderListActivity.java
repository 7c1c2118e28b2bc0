/*
 * Shows one type of order list, searchable and loaded page by page, and keeps it current. initData
 * binds the views, reads listType from the intent and wires the adapter, scroll, touch and search
 * listeners. It then calls onRefresh, which zeroes pageNum and calls loadOrderList;
 * buildOrderParams advances pageNum, so each request asks for the next page of six. The isLoading
 * flag is shared by the loader, the touch listener and the scroll listener: it is false while a
 * request is out, which blocks scrolling and further loads. Matching broadcasts restart the list
 * from page one, and UserInfoEvent posts patch matching orders in place.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.ListRefreshBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.profile.UserInfoEvent;
import com.prilarex.xinmei.merchant.ui.order.adapter.OrderListAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * @description: 通用单据列表
 */
public class SearchOrderListActivity extends BaseActivity<ListRefreshBinding> implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TextView emptyText;
    LinearLayout emptyLayout;
    private OrderListAdapter adapter;
    private MyLinearLayoutManager layoutManager;
    /**
     * Last page requested. It is 0 before any request, and buildOrderParams increments it first,
     * so the first request after onRefresh asks for page 1 and the next for page 2.
     */
    private int pageNum = 0;
    /**
     * Order list type from the intent extra listType (default 0). It indexes R.array.titleList for
     * the empty text, is sent as the request's type, and decides which broadcasts refresh the
     * list.
     */
    private int listType;
    /**
     * True when no request is in flight. loadOrderList clears it and the reply for the current
     * page sets it again; while it is false, touches on the list are consumed and load-more is
     * skipped.
     */
    private boolean isLoading = true;

    /** 刷新单据列表的广播接收 */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is dropped here because switching on a null String throws
            // NullPointerException.
            if (intent.getAction() == null) return;
            // curr.list refreshes only list types 0, 1 and 3; queued refreshes only when the
            // broadcast's listType extra (default 0) equals this list's; main.list always
            // refreshes.
            switch (intent.getAction()) {
                case "prilarex.xinmei.refresh.curr.list":  // 刷新当前单据列表
                    if (listType == 0 || listType == 1 || listType == 3) {
                        onRefresh();
                    }
                    break;
                case "prilarex.xinmei.refresh.queued":  // 根据listType参数判断是否刷新
                    if (listType == intent.getIntExtra("listType", 0)) {
                        onRefresh();
                    }
                    break;
                case "prilarex.xinmei.refresh.main.list":
                    onRefresh();
                    break;
                default:break;
            }
        }
    };

    public static OrderListFragment newInstance(int listType) {
        final Bundle bundle = new Bundle();
        final OrderListFragment fragment = new OrderListFragment();
        bundle.putInt("listType", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 显示SwipeRefreshLayout刷新动画 */
    private void showRefreshing() {
        if (refreshLayout!=null) refreshLayout.setRefreshing(true);
    }

    /** 账单列表*/
    private void loadOrderList() {
        // Cleared before sending, so the touch and scroll listeners hold off until a reply for
        // this page arrives.
        isLoading=false;
        // buildOrderParams(0) advances pageNum, so it must run before requestPage is captured:
        // right after onRefresh, pageNum goes from 0 to 1 and requestPage is 1.
        final JSONObject params = buildOrderParams(0);
        // Kept to match each reply to its page: if the list is refreshed while page 3 loads,
        // pageNum returns to 1 and the page-3 reply is ignored.
        final int requestPage = pageNum;
        new MerchantApi(ApiUrls.apiHost).getOrderList(params,
                new HttpResultObserver<BaseModel<List<QueuedOrder>>>() {
                    @Override
                    protected void onFailure(String msg) {
                        if (isFinishing() || isDestroyed()) return;
                        // A reply for a page that is no longer the current one is dropped.
                        if (requestPage != pageNum) return;
                        // The page was not loaded, so the next load asks for it again.
                        pageNum--;
                        hideRefreshing();
                        isLoading = true;
                        ToastUtils.showToast(SearchOrderListActivity.this,msg,3);
                    }
                    @Override
                    protected void onSuccess(BaseModel<List<QueuedOrder>> baseResp) {
                        if (isFinishing() || isDestroyed()) return;
                        // A reply for a page that is no longer the current one is dropped.
                        if (requestPage != pageNum) return;
                        isLoading=true;hideRefreshing();
                        final List<QueuedOrder> datas = baseResp.getResult();
                        if (datas != null) {
                            // Footer flags are reset to (false, true) for every non-null page,
                            // then changed only for a short first page or an empty later page.
                            adapter.setShowFooter(false,true);
                            if (pageNum == 1) {
                                // Page 1 replaces the old rows, so a refresh or a new search does
                                // not append to the previous results.
                                adapter.listData.clear();
                                // Six is the pageSize sent by buildOrderParams, so fewer rows
                                // marks the last page: 4 rows give setShowFooter(true, true), and
                                // a single row gives (false, false).
                                if (datas.size() < 6) {
                                    adapter.setShowFooter(datas.size()>1,datas.size()>1);
                                }
                            } else if (datas.size() == 0 ) {
                                // A later page with no rows sets both flags true.
                                adapter.setShowFooter(true,true);
                            }
                            adapter.listData.addAll(datas);
                            adapter.setListData(adapter.listData);
                            // The empty view shows only when page 1 comes back with no rows; an
                            // empty later page keeps the rows already loaded.
                            emptyLayout.setVisibility(pageNum == 1 && datas.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // A null result leaves the adapter's rows untouched and only sets the
                            // empty view, which is visible on page 1.
                            emptyLayout.setVisibility(pageNum == 1 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /** 获取账单列表参数 */
    private JSONObject buildOrderParams(int requestType) {
        // Only requestType 0 adds paging; any other value leaves out pageSize and pageNum and does
        // not change the pageNum field.
        JSONObject params = new JSONObject();
        String searchWord = searchEditText.getText().toString();
        searchWord = TextUtils.isEmpty(searchWord) ? "" : searchWord;
        // Craftsman and store ids come from saved preferences, and searchWord is the search box
        // text, sent as an empty string when the box is blank.
        params.put("craftsmanId", PreferenceUtils.getString("craftsmanId"));
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("searchWord", searchWord);
        params.put("type", listType);
        if (requestType == 0) {
            // 分页参数，每次请求页码加一
            params.put("pageSize", 6);
            // The field itself is incremented, so each call with requestType 0 moves the list on
            // one page; calling it twice for one request would skip a page.
            params.put("pageNum", ++pageNum);
        }
        return params;
    }

    private void bindViews() {
        // Copies the binding's views into fields; initData calls this first because its later
        // steps use these fields.
        recyclerView = binding.listView;
        refreshLayout = binding.refreshLayout;
        emptyText = binding.header.emptyText;
        emptyLayout = binding.header.emptyLayout;
        ImageView emptyView = binding.header.emptyIcon;
    }

    /** 下拉刷新结束 */
    private void hideRefreshing() {
        if (refreshLayout!=null) refreshLayout.setRefreshing(false);
    }

    private void setupSearch() {
        setSearchLayout(true);
        searchEditText.setHint(getString(R.string.order_search_hint));
        searchEditText.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        searchIcon.setOnClickListener(this::onSearchClick);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        bindViews();
        initToolbar(this,getString(R.string.order_search));
        listType = getIntent().getIntExtra("listType", 0);
        // listType must be a valid index into R.array.titleList, or this line throws
        // ArrayIndexOutOfBoundsException.
        emptyText.setText(getResources().getStringArray(R.array.titleList)[listType]);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        recyclerView.setHasFixedSize(true);
        layoutManager = new MyLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OrderListAdapter(this,listType,progressDialog);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        // Returning true consumes the touch, so the list cannot be scrolled while a request is
        // out.
        recyclerView.setOnTouchListener((v, event) -> isListTouchable(v, event));
        setupSearch();
        // Starts the first load, which asks for page 1.
        onRefresh();
    }

    /**判断list在加载数据时不可滚动*/
    private boolean isListTouchable(View v, MotionEvent event) {
        return !isLoading;
    }

    /**搜索输入法动作*/
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Search actions, and unspecified actions that carry a key event, start a search. Returning
        // false leaves every other action to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
            onRefresh();
            CommonUtils.hideForceIM(SearchOrderListActivity.this);
            return true;
        }
        return false;
    }

    /**搜索图标点击事件*/
    private void onSearchClick(View v) {
        // A tap on the search icon restarts from page 1, and buildOrderParams reads the box text
        // as it is at that moment.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that onEvent receives UserInfoEvent posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.refresh.main.list");
        filter.addAction("prilarex.xinmei.refresh.queued");
        // curr.list is subscribed only for list types 0, 1 and 3, the same types the receiver
        // refreshes for.
        if (listType < 2 || listType == 3) filter.addAction("prilarex.xinmei.refresh.curr.list");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (refreshReceiver != null) unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UserInfoEvent event) {
        // Events with no uid change nothing.
        if (event == null) return;
        if (TextUtils.isEmpty(event.getUid())) return;
        // 更改性别和姓氏
        for (QueuedOrder order : adapter.listData) {
            if (order.getUid().equals(event.getUid())) {
                order.setFirstName(event.getFirstName());
                order.setSex(event.getSex());
            }
            adapter.setListData(adapter.listData);
        }
    }

    /**
     * Adapter position of the last visible row. It is refreshed on every scroll and read when
     * scrolling stops.
     */
    private int lastVisiblePosition;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Load-more fires only when scrolling has stopped on the adapter's last item, the
            // footer is shown and isNodata is false; with 7 items, lastVisiblePosition must be 6.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()
                    && adapter.isShowFooter() && !adapter.isNodata()) {
                Logger.e("加载更多 ...");
                // Skips the request while an earlier one is still out.
                if (isLoading) {
                    loadOrderList();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }
    };


    @Override
    public void onPause() {
        super.onPause();
        // Analytics page timing for this list type; the onPageStart in onResume and this onPageEnd
        // form a pair.
        MobclickAgent.onPageEnd("OrderListFragment_" + listType);
    }

    @Override
    public void onRefresh() {
        // Zeroed before the finishing check, so the next request asks for page 1 and a late reply
        // for page 2 or later no longer matches pageNum.
        pageNum = 0;
        if (isFinishing() || isDestroyed()) return;
        showRefreshing();
        loadOrderList();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderListFragment_" + listType);
    }

}
