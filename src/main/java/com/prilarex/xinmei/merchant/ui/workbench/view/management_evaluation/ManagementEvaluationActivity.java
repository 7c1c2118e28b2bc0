/*
 * Shows management evaluations for one store and month. A statText line gives the month's
 * bad-review count and good rate, and below it is a paged list of Evaluation items. initData reads
 * the store and user from preferences, then sends both the count request and the page-1 list
 * request. A date pick, a craftsman result or a store-list result sends the same pair again. The
 * presenter replies through the ManageCommentView callbacks. List results replace the list on page
 * 1 and append on later pages. statText is hidden on any count, store-list or list failure, and
 * whenever page 1 comes back empty.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation;

import com.prilarex.xinmei.merchant.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.ManagementEvaluationBinding;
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
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.adapter.ManagementEvaluationAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Evaluation;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.presenter.ManageCommentPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.view.ManageCommentView;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.m.CommentDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理评价
 */
public class ManagementEvaluationActivity extends BaseMvpActivity<ManagementEvaluationBinding, ManageCommentPresenter> implements ManageCommentView {

    TextView dateText;
    TextView statText;
    RecyclerView recyclerView;
    ImageView icon;
    TextView emptyText;
    LinearLayout emptyLayout;
    private ManagementEvaluationAdapter adapter;
    private List<Evaluation> commentList;
    private String storeId;
    private String storeName;
    private String yearMonth;
    /**
     * 1-based page index. It goes up in loadNextPage and is reset to 1 by onRefresh and by a list
     * failure.
     */
    private int page = 1;
    /**
     * Null for admins until a craftsman result arrives, and the preference value for non-admins.
     */
    private String craftsmanId;
    private String craftsmanName;

    /**
     * 跳转到当前界面入口方法
     */
    public static void createManagementEvaluation(Context context) {
        context.startActivity(new Intent(context, ManagementEvaluationActivity.class));
    }

    /**
     * 日期选择器
     */
    private void showDatePicker() {
        String now = DateTimeUtils.getCurrentTime();
        CustomDatePicker customDatePicker = new CustomDatePicker(this, this::onDateSelected, "2015-01-01 00:00", now);
        customDatePicker.showDayHMTime(false);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(now.split(" ")[0]);
    }

    private void initViews() {
        dateText = binding.header.dateText;
        // statText is the footer view of the binding, and it shows the monthly counts.
        statText = binding.footer;
        recyclerView = binding.recyclerView;
        icon = binding.banner.icon;
        emptyText = binding.banner.emptyText;
        emptyLayout = binding.banner.emptyLayout;
        dateText.setOnClickListener(this);
    }

    /**
     * 选择日期后回调
     */
    private void onDateSelected(String date) {
        dateText.setText(DateTimeUtils.getChineseTime(date, "yyyy-MM"));
        yearMonth = DateTimeUtils.getYearMonthTime(date, "yyyy-MM");
        // Changing the month refreshes both the count line and the list.
        presenter.getManageCommentCount(craftsmanId, yearMonth, storeId);
        onRefresh();
    }

    /**
     * 请求下一页数据
     */
    private void loadNextPage() {
        page += 1;
        requestCommentList();
    }

    /**
     * 请求记录列表
     */
    private void requestCommentList() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Page size is 10. As in the success callback, only an empty later page ends paging.
        presenter.getManageCommentList(craftsmanId, yearMonth, storeId, page, 10);
    }

    @Override
    public void getCommonStoreListFail(String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, message, 2);
        // Stats are hidden together with the store-list error.
        statText.setVisibility(View.GONE);
    }

    @Override
    public void getCommonStoreListSucc(List<PickerItem> list) {
        if (list != null && !list.isEmpty()) {
            // The first store in the list becomes the active store, replacing the storeId and
            // storeName read from preferences.
            storeId = list.get(0).getVal();
            storeName = list.get(0).getName();
            leftText.setText(TextFormatUtils.getNames(storeName));
            // With exactly one store there is nothing to switch to, so the label is made
            // unclickable and loses its drawables.
            if (list.size() == 1) {
                leftText.setClickable(false);
                leftText.setCompoundDrawables(null, null, null, null);
            }
            presenter.getManageCommentCount(craftsmanId, yearMonth, storeId);
            onRefresh();
        } else {
            // An empty or null store list leaves storeId unchanged, disables the label, stops the
            // progress dialog and sends no requests.
            leftText.setClickable(false);
            ToastUtils.showToast(this, "当前账户下无门店", 2);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            statText.setVisibility(View.GONE);
        }
    }

    @Override
    public void getManageCommentCountFail(String message) {
        statText.setVisibility(View.GONE);
        ToastUtils.showToast(this, message, 2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getManageCommentCountSucc(CommentDataBean object) {
        // Only the background and text change here. Visibility is left to the list callbacks, so
        // the stats stay hidden while the list is empty.
        statText.setBackgroundResource(R.color.stat_text_bg_0078);
        // The good rate is treated as a fraction. For example, 0.953 becomes 95.3 before
        // getDecimal2PointValue formats it and "%" is appended. A rate absent from the response
        // shows as 0.
        statText.setText("本月差评数:" + object.getBadCount() + "   本月好评率:" + CommonUtils.getDecimal2PointValue(String.valueOf(object.getGoodRate() == null ? 0 : object.getGoodRate() * 100.0F)) + "%");
    }

    @Override
    public void getManageCommentListFail(String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A list failure resets to page 1 and clears the list on any page, so no earlier rows
        // remain and loadMoreFail is not called.
        page = 1;
        commentList.clear();
        adapter.setNewData(commentList);
        ToastUtils.showToast(this, message, 2);
    }

    @Override
    public void getManageCommentListSucc(List<Evaluation> list) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Later pages append a non-empty result, and an empty one calls loadMoreEnd.
        if (page > 1) {
            if (TextFormatUtils.listIsNotEmpty(list)) {
                commentList.addAll(list);
                adapter.setNewData(commentList);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // Page 1 replaces the list. An empty result shows the empty layout and hides the
            // stats, and a non-empty one shows the stats again.
            commentList.clear();
            commentList.addAll(list);
            adapter.setNewData(commentList);
            adapter.loadMoreComplete();
            if (commentList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("暂无管理评价");
                statText.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                statText.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint({"SetTextI18n", "RestrictedApi"})
    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "管理评价");
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // Without a storeId a toast is shown and finish is posted after AppConfig.delayMillis.
        // Setup below still runs until then.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.toast_0349), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        ImageUtils.setIcon(this, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3, icon);
        setCommonSelect(true);
        rightText.setText("全部手艺人");
        dateText.setVisibility(View.VISIBLE);
        dateText.setText(DateTimeUtils.getChineseTime(DateTimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm"));
        // The header starts in the full date-time format while the query uses only year and month.
        yearMonth = DateTimeUtils.getYearMonthTime(DateTimeUtils.getCurrentTime(), "yyyy-MM");
        commentList = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new ManagementEvaluationAdapter(R.layout.item_management_evaluation, this);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Reaching the end of the list calls loadNextPage.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        rightText.setVisibility(View.GONE);
        // Admins start with craftsmanId null. Non-admins are fixed to their own craftsmanId and
        // the stub view is hidden.
        boolean isAdmin = PreferenceUtils.getBoolean("isAdiminLogin");
        if (isAdmin) {
            leftText.setText("全部手艺人");
        } else {
            craftsmanId = PreferenceUtils.getString("craftsmanId");
            stubView.setVisibility(View.GONE);
        }
        // The dialog is shown here, so the isShowing check in requestCommentList does not show it
        // again. The count and list requests then go out together.
        progressDialog.show();
        presenter.getManageCommentCount(craftsmanId, yearMonth, storeId);
        onRefresh();
    }

    @Override
    protected ManageCommentPresenter createPresenter() {
        return new ManageCommentPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 4 && data != null) {
            craftsmanId = data.getStringExtra("craftsmanId");
            craftsmanName = data.getStringExtra("craftsmanName");
            // An empty name puts the all-craftsmen label back on the left text.
            if (!TextUtils.isEmpty(craftsmanName)) {
                leftText.setText(craftsmanName);
            } else {
                leftText.setText("全部手艺人");
            }
            // A result without a craftsmanId queries all craftsmen again.
            presenter.getManageCommentCount(craftsmanId, yearMonth, storeId);
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // The date header is the only click this screen handles itself, after the base
            // handling and the double-click guard.
            case R.id.nav_bar_date_text:
                showDatePicker();
                break;
        }
    }

    public void onRefresh() {
        // Resets to the first page so the next success replaces the list.
        page = 1;
        requestCommentList();
    }
}
