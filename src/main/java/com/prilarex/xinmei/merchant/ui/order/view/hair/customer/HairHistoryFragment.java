/*
 * Shows a paged history of hair check reports, with admin-only filters for craftsman and status.
 * loadHistory is the only loader. It pre-increments the shared page counter and requests that
 * page. On success it either replaces (page 1) or appends to adapter.data, and sets the footer
 * flags that the scroll listener reads before asking for the next page. Picking a status or
 * receiving a craftsman-selection broadcast resets page to 0, so the next load fetches page 1.
 * notLoading marks a request in flight, and the receiver registered in initData is unregistered in
 * onDestroy.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.customer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantDetailBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.net.nethelper.ResultCallback;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.ui.order.view.hair.adapter.HairCusCheckHisAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.order.view.api.HairCareApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：检测历史记录
 */
public class HairHistoryFragment extends BaseBindingFragment<MerchantDetailBinding2> {
    /**
     * Holds the accumulated rows in its data list and exposes the footer flags that the scroll
     * listener checks.
     */
    private HairCusCheckHisAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyText, craftsmanText, statusText;
    private LinearLayout emptyLayout, filterLayout;
    private ImageView emptyImage;
    private RelativeLayout leftTab, rightTab;
    private MyLinearLayoutManager layoutManager;
    private boolean isAdmin;
    private String storeId;
    /**
     * Zero means nothing is loaded yet; loadHistory increments before requesting, so the first
     * request asks for page 1.
     */
    private int page = 0;
    /**
     * status is an empty string for all statuses, or one of "-1", "0", "1" or "2" from the picker.
     * craftsmanId is empty for admins unless a craftsman was chosen.
     */
    private String craftsmanId, craftsmanName, status;
    private List<String> statusOptions;
    /**
     * False from the start of a request until its callback runs; it blocks touches and stops the
     * scroll listener from starting a second load.
     */
    private boolean notLoading = true;

    public static HairHistoryFragment newInstance() {
        return new HairHistoryFragment();
    }

    /**
     * 检测历史记录
     */
    private void loadHistory() {
        loadingDialog.show();
        notLoading = false;
        // ++page happens before the call and is rolled back on failure, so the next load asks
        // for the same page again.
        final int requestPage = ++page;
        // On failure the page is rolled back only if no filter reset has changed it meanwhile. For
        // example, page 2 becomes 3 for the request and returns to 2, so the next scroll retries
        // page 3.
        HairCareApi.checkHairHisReport(activity, requestPage, craftsmanId, status, storeId, new ResultCallback<JSONArray>() {
            @Override
            public void onFailed(String error) {
                if (page == requestPage) {
                    page--;
                }
                notLoading = true;
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, error, 2);
            }

            @Override
            public void onSuccess(JSONArray jsonArray) {
                notLoading = true;
                loadingDialog.dismiss();
                if (jsonArray != null) {
                    // Starts from the default footer state and then adjusts it for a short first
                    // page or an empty later page.
                    adapter.setShowFooter(false, true);
                    if (page == 1) {
                        adapter.data.clear();
                        // A first page under 8 rows sets both flags to whether it has more than 5
                        // rows: 6 rows gives (true, true) and 3 rows gives (false, false).
                        if (jsonArray.size() < 8) {
                            adapter.setShowFooter(jsonArray.size() > 5, jsonArray.size() > 5);
                        }
                    } else {
                        // An empty later page sets both footer flags to true, leaving the rows
                        // already loaded in place.
                        if (jsonArray.size() == 0) {
                            adapter.setShowFooter(true, true);
                        }
                    }
                    adapter.data.addAll(jsonArray);
                    adapter.setHairCusCheckHisList(adapter.data);
                    // The empty view shows only when page 1 comes back with no rows; a null
                    // response shows it on any page.
                    emptyLayout.setVisibility(page == 1 && jsonArray.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        bindViews();
        emptyText.setText("暂无检测历史");
        isAdmin = PreferenceUtils.getBoolean("isAdiminLogin");
        ImageUtils.setIcon(activity, "http://assets.example/app-skin/prod/static/empty_bg.png", R.mipmap.placeholder_0060, emptyImage);
        storeId = PreferenceUtils.getString("storeId");
        recyclerView.setHasFixedSize(true);
        layoutManager = new MyLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HairCusCheckHisAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        // While a request is running shouldBlockTouch returns true, so touches on the list are
        // consumed.
        recyclerView.setOnTouchListener((v, event) -> shouldBlockTouch(v, event));

        // Only admins see the filter row; its first option "全部" matches the initially unset
        // status, which is sent as no status filter.
        if (isAdmin) {
            filterLayout.setVisibility(View.VISIBLE);
            statusOptions = new ArrayList<>();
            statusOptions.add("全部");
            statusOptions.add("提交医院失败");
            statusOptions.add("已登记未提交医院");
            statusOptions.add("已提交医院跟进");
            statusOptions.add("已结算");
            statusText.setText(statusOptions.get(0));
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.select.people");
        // Registered on the host activity so the craftsman choice made in ChangeBarberActivity
        // reaches this fragment; onDestroy unregisters it.
        activity.registerReceiver(receiver, intentFilter);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.select.people".equals(intent.getAction())) {
                int type = intent.getIntExtra("hairType", 0);
                // hairType 1 matches the extra set by the left filter here;
                // CommissionRecordFragment sends and accepts 2 on the same action.
                if (type != 1) return;
                craftsmanId = intent.getStringExtra("craftsmanId");
                craftsmanName = intent.getStringExtra("craftsmanName");
                if (!TextUtils.isEmpty(craftsmanName))
                    craftsmanText.setText(craftsmanName);
                else craftsmanText.setText("全部手艺人");
                // Resetting to 0 makes loadHistory request page 1, which clears the old rows
                // before adding the new ones.
                page = 0;
                loadHistory();
            }
        }
    };

    private void bindViews() {
        recyclerView = binding.listView;
        emptyText = binding.headerBar.tvEmpty;
        emptyLayout = binding.headerBar.llEmpty;
        emptyImage = binding.headerBar.ivEmpty;
        filterLayout = binding.bodyLayout;
        leftTab = binding.leftTab;
        rightTab = binding.rightTab;
        craftsmanText = binding.craftsmanText;
        statusText = binding.statusText;
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
    }

    private boolean shouldBlockTouch(View v, MotionEvent event) {
        // 加载中时阻止触摸事件
        return !notLoading;
    }

    /**
     * Item values are the option indexes as strings, which onStatusSelected turns into status
     * codes.
     */
    private void showStatusPicker() {
        List<PickerItem> models = new ArrayList<>();
        for (int i = 0; i < statusOptions.size(); i++) {
            PickerItem model = new PickerItem();
            model.setName(statusOptions.get(i));
            model.setVal(String.valueOf(i));
            models.add(model);
        }
        SinglePickerDialog Picker = new SinglePickerDialog(activity, getResources().getString(R.string.picker_040d), models, (text, val) -> {
            onStatusSelected(text, val);
        });
        Picker.setIsLoop(false);
        Picker.show();
    }

    /**
     * Maps the picked index to the status code sent to the server: "0" gives "" (all), "1" gives
     * "-1", "2" gives "0", "3" gives "1" and "4" gives "2". For example, "已提交医院跟进" at index 3
     * sends "1".
     */
    private void onStatusSelected(String text, String value) {
        statusText.setText(text);
        switch (value) {
            case "0":
                status = "";
                break;
            case "1":
                status = "-1";
                break;
            case "2":
                status = "0";
                break;
            case "3":
                status = "1";
                break;
            case "4":
                status = "2";
                break;
        }
        page = 0;
        loadHistory();
    }



    /**
     * 加载更多的数据
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        private int lastVisiblePosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // 检查是否滚动到底部并触发加载更多
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisiblePosition + 1 == adapter.getItemCount() &&
                    adapter.isShowFooter() &&
                    !adapter.isNodata()) {
                Logger.e("加载更多 ...");
                // 未在加载中时加载下一页
                if (notLoading) {
                    loadHistory();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Saved on every scroll so that onScrollStateChanged can compare it with the adapter's
            // item count once scrolling stops.
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }
    };


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Non-admins are always limited to their own stored craftsmanId; an empty id lets admins
        // see every craftsman's reports.
        craftsmanId = isAdmin ? "" : PreferenceUtils.getString("craftsmanId");
        loadHistory();
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are ignored, so the selection screen or picker does not open twice.
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        // The two filter rows are the bound fields, so the click is matched on the view.
        if (v == leftTab) {
            // hairType 1 is what this fragment's receiver accepts when the chosen craftsman is
            // broadcast back.
            Intent intent = new Intent();
            intent.putExtra("pageType", 2);
            intent.putExtra("storeId", storeId);
            intent.putExtra("hairType", 1);
            intent.setClass(activity, ChangeBarberActivity.class);
            activity.startActivity(intent);
        } else if (v == rightTab) {
            showStatusPicker();
        }
    }

    @Override
    public void onDestroy() {
        if (receiver != null)
            activity.unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding when the view is destroyed; the receiver stays registered until
        // onDestroy.
        binding = null;
    }
}
