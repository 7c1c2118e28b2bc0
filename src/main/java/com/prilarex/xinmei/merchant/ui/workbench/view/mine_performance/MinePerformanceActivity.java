/*
 * Shows a paged list of performance records (type 1) or commission records (any other type) for
 * one store and month, with a summary line of count and total above it. The store comes from
 * preferences. The craftsman filter comes from the login role or from the result of
 * ChangeBarberActivity, and the month comes from a date picker. Every change runs the same pair of
 * steps: queryAchievementNum for the summary, then onRefresh, which resets pageNum to 1 and asks
 * for the first page of 10. Load-more raises pageNum instead. Presenter callbacks rebuild or
 * extend the shared details list behind the adapter and dismiss the progress dialog. Tapping a row
 * opens the order detail when the row carries a usable order id.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance.adapter.MinePerformanceAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance.presenter.MinePerformancePresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance.view.MinePerformanceView;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderStats;

import java.util.ArrayList;
import java.util.List;

public class MinePerformanceActivity extends BaseMvpActivity<RefreshListBinding3, MinePerformancePresenter>
        implements MinePerformanceView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These views are assigned in bindViews, so nothing may touch them before initData calls it.
     */
    TextView dateText;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    ImageView headerIcon;
    TextView emptyText;
    LinearLayout emptyLayout;
    TextView summaryText;
    RelativeLayout summaryLayout;

    private MinePerformanceAdapter adapter;
    /**
     * Backs the adapter and is reset on page 1 and appended to on later pages; onItemClick indexes
     * it by adapter position, so it must stay in step with the displayed rows.
     */
    private List<ServiceOrderStats.Detail> details;
    private int pageNum = 1;
    /**
     * Read from the "type" extra and defaults to 0; it picks the title and empty-state text,
     * configures the adapter, and changes the row click rules.
     */
    private int type;
    /**
     * craftsmanId stays null for an admin until a craftsman is picked, and it is passed to both
     * queries as it is.
     */
    private String storeId, storeName, craftsmanId, craftsmanName, queryMonth;

    /**
     * Starts the screen; the type extra is what initData reads back.
     */
    public static void createMinePerformance(Context context, int type) {
        Intent intent = new Intent(context, MinePerformanceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @SuppressLint({"RtlHardcoded", "RestrictedApi"})
    @Override
    public void initData() {
        super.initData();
        // Binding the views first lets every later step use the view fields.
        bindViews();
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }
        initToolbar(this, type == 1 ? "业绩明细" : "提成明细");
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");

        // With no stored store id, a toast is shown and finish is posted after
        // AppConfig.delayMillis; the rest of initData still runs until then.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.no_store_list), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }

        ImageUtils.setIcon(this, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png"
                , R.mipmap.ic_performance, headerIcon);

        setCommonSelect(true);
        summaryLayout.setVisibility(View.GONE);
        rightText.setText("全部手艺人");
        dateText.setVisibility(View.VISIBLE);
        dateText.setText(DateTimeUtils.getChineseTime(DateTimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm"));
        // queryMonth holds the month in "yyyy-MM" form and is sent with every query; the label
        // above shows the full current time.
        queryMonth = DateTimeUtils.getYearMonthTime(DateTimeUtils.getCurrentTime(), "yyyy-MM");
        refreshLayout.setOnRefreshListener(this);
        details = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new MinePerformanceAdapter(R.layout.item_income_v1_layout, this);
        recyclerView.setAdapter(adapter);
        // Passes the screen type so the adapter lays out rows for performance or commission.
        adapter.setNewView(type);
        adapter.setEnableLoadMore(true);
        // Scrolling to the end calls loadNextPage, which advances pageNum before querying.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        summaryText.setBackgroundResource(R.color.transparency);
        summaryText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        adapter.setOnItemClickListener(this::onItemClick);

        boolean adminLogin = PreferenceUtils.getBoolean("isAdiminLogin");
        rightText.setVisibility(View.GONE);
        // 店长登录时可查看所有手艺人的明细，否则只查看自己的明细
        if (adminLogin) {
            leftText.setText("全部手艺人");
        } else {
            // A non-admin is limited to their own stored craftsman id, and stubView is hidden.
            craftsmanId = PreferenceUtils.getString("craftsmanId");
            stubView.setVisibility(View.GONE);
        }

        // The dialog opened here is dismissed by whichever presenter callback returns.
        progressDialog.show();
        presenter.queryAchievementNum(queryMonth, storeId, craftsmanId, type);
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 is handled, and the request code is not checked; a null intent keeps
        // the previous craftsman id and name.
        if (resultCode == 4) {
            if (data != null) {
                craftsmanId = data.getStringExtra("craftsmanId");
                craftsmanName = data.getStringExtra("craftsmanName");
            }
            // An empty craftsman name falls back to the "all craftsmen" label.
            if (!TextUtils.isEmpty(craftsmanName)) {
                leftText.setText(craftsmanName);
            } else {
                leftText.setText("全部手艺人");
            }

            presenter.queryAchievementNum(queryMonth, storeId, craftsmanId, type);
            onRefresh();
        }
    }

    @Override
    protected MinePerformancePresenter createPresenter() {
        return new MinePerformancePresenter();
    }

    @Override
    public void getCommonStoreListFail(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getCommonStoreListSucc(List<PickerItem> data) {
        if (data != null && !data.isEmpty()) {
            storeId = data.get(0).getVal();
            storeName = data.get(0).getName();
            leftText.setText(TextFormatUtils.getNames(storeName));
            if (data.size() == 1) {
                leftText.setClickable(false);
                leftText.setCompoundDrawables(null, null, null, null);
            }
            presenter.queryAchievementNum(queryMonth, storeId, craftsmanId, type);
            onRefresh();
        } else {
            leftText.setClickable(false);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtils.showToast(this, "当前账户下无门店", 2);
        }
    }

    /**
     * 绑定View
     */
    private void bindViews() {
        dateText = binding.includeTitle.tvDate;
        recyclerView = binding.rcvList;
        refreshLayout = binding.swipeRefreshWidget;
        headerIcon = binding.includeEmpty.ivEmpty;
        emptyText = binding.includeEmpty.tvEmpty;
        emptyLayout = binding.includeEmpty.llEmpty;
        summaryText = binding.includeTotal.tvTotal;
        summaryLayout = binding.includeTotal.rlTotal;
        // Only the date label gets its click listener here; onClick also handles left_text.
        dateText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.nav_bar_tv_date:
                showDatePicker();
                break;
            case R.id.left_text:
                // Opens the craftsman chooser for the current store with request code 4, which
                // onActivityResult answers through its result code.
                Intent intent = new Intent();
                intent.putExtra("pageType", 2);
                intent.putExtra("storeId", storeId);
                intent.setClass(this, ChangeBarberActivity.class);
                startActivityForResult(intent, 4);
                break;
        }
    }

    private void showDatePicker() {
        String now = DateTimeUtils.getCurrentTime();
        // Picks a date between 2015-01-01 00:00 and now; on selection the label shows the month,
        // queryMonth is updated, and the summary and first page are reloaded.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, date -> {
            dateText.setText(DateTimeUtils.getChineseTime(date, "yyyy-MM"));
            queryMonth = DateTimeUtils.getYearMonthTime(date, "yyyy-MM");
            presenter.queryAchievementNum(queryMonth, storeId, craftsmanId, type);
            onRefresh();
        }, "2015-01-01 00:00", now);
        customDatePicker.showDayHMTime(false);
        customDatePicker.setIsLoop(false);
        // The text before the first space in the current time is used as the picker's initial
        // value.
        customDatePicker.show(now.split(" ")[0]);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes queryAchievementListSucc replace the list instead of appending
        // to it.
        pageNum = 1;
        queryData();
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        pageNum++;
        queryData();
    }

    /**
     * Requests page pageNum with a page size of 10 and shows the dialog only if it is not already
     * up; without a presenter it just closes any open dialog.
     */
    private void queryData() {
        if (presenter != null) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            presenter.queryAchievementList(queryMonth, storeId, craftsmanId, pageNum, 10, type);
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void queryAchievementNumSucc(ServiceOrderStats data) {
        if (data != null) {
            // A zero count hides the summary; otherwise the count and a two-decimal total are
            // shown, with the label in grey and the amount in red.
            if (data.getQuantity() != 0) {
                summaryLayout.setVisibility(View.VISIBLE);
                summaryText.setText(Html.fromHtml("<font color='#666666'>笔数：" + data.getQuantity()
                        + "   合计：" + "</font>" + "<font color='#EE414E'>" + "¥ "
                        + CommonUtils.getDecimal2PointValue(data.getSumAmt()) + "</font>"));
            } else {
                summaryLayout.setVisibility(View.GONE);
            }
        }

        // The dialog is dismissed even when data is null, which leaves the summary as it was.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void queryAchievementNumFail(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void queryAchievementListSucc(List<ServiceOrderStats.Detail> data) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Later pages append: with pages of 10, a third page of 4 rows makes details 24 and
        // completes the load-more; an empty page calls loadMoreEnd to show there is nothing
        // further.
        if (pageNum > 1) {
            if (TextFormatUtils.listIsNotEmpty(data)) {
                details.addAll(data);
                adapter.setNewData(details);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // Page 1 replaces the list, stops the pull-to-refresh spinner, and shows the empty
            // layout when no rows came back.
            details.clear();
            details.addAll(data);
            adapter.setNewData(details);
            refreshLayout.setRefreshing(false);
            adapter.loadMoreComplete();
            if (details.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText(type == 1 ? "暂无业绩明细" : "暂无提成明细");
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void queryAchievementListFail(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Any failure, including one during load-more, resets to page 1 and clears the list, so
        // the screen shows no rows until the next success.
        pageNum = 1;
        details.clear();
        adapter.setNewData(details);
        refreshLayout.setRefreshing(false);
        ToastUtils.showToast(this, msg, 2);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In performance mode, rows whose tag is 2 ignore taps; the null check comes first because
        // the Integer tag is unboxed for the comparison.
        if (type == 1 && details.get(position).getTag() != null
                && details.get(position).getTag() == 2) {
            return;
        }
        Intent intentOrderDetail = new Intent();
        intentOrderDetail.putExtra("openType", 0);
        intentOrderDetail.putExtra("uid", details.get(position).getUid());
        intentOrderDetail.setClass(this, CheckOrderDetailActivity.class);
        if (type != 1) {
            // Commission rows open the detail only when source is "0" and sourceId is non-empty,
            // and they use sourceId as the order id; otherwise the tap does nothing.
            if (!TextUtils.isEmpty(details.get(position).getSourceId())
                    && !TextUtils.isEmpty(details.get(position).getSource())
                    && details.get(position).getSource().equals("0")) {
                intentOrderDetail.putExtra("orderId", details.get(position).getSourceId());
                startActivity(intentOrderDetail);
            }
        } else {
            // Performance rows always open the detail, keyed by sourceOrderId.
            intentOrderDetail.putExtra("orderId", details.get(position).getSourceOrderId());
            startActivity(intentOrderDetail);
        }
    }
}
