/*
 * Shows a paged list of satisfaction survey records for one store and one month, filtered by
 * survey type and, for admins, by craftsman. initData reads storeId, the admin flag and (for
 * non-admins) craftsmanId from preferences, sets the current month, connects the adapter's
 * load-more to loadNextPage and requests page 1. The date picker, the type filter dialog and the
 * craftsman result from ChangeBarberActivity each change one query field and then call onRefresh,
 * which resets page to 1. The presenter answers through satisfactionSurveyRecordsSucc or
 * satisfactionSurveyRecordsFail. These replace surveyList on page 1, append to it on later pages,
 * and roll page back when a load-more fails.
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
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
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
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.adapter.AllSurveyAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Survey;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.presenter.SatisfactionSurveyPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.view.SatisfactionSurveyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有不满意评价
 */
public class AllSurveyActivity extends BaseMvpActivity<MerchantOrderBinding, SatisfactionSurveyPresenter> implements SatisfactionSurveyView {
    TextView dateText;
    RecyclerView recyclerView;
    ImageView icon;
    TextView emptyText;
    LinearLayout emptyLayout;
    private AllSurveyAdapter adapter;
    private List<Survey> surveyList;
    /**
     * 1-based page index sent to the presenter. Page 1 makes the success callback replace the
     * list, and any higher page makes it append.
     */
    private int page = 1;
    /**
     * Query filters passed to the presenter. craftsmanId stays null for admins until
     * ChangeBarberActivity returns one, and craftsmanName is used only for the left label.
     */
    private String storeId, yearMonth, craftsmanId, craftsmanName;
    /**
     * Survey-type filter. It starts from the launch intent (default 0) and later becomes the index
     * chosen in the filter dialog. The labels map 0 to all surveys, 1 to satisfied and any other
     * value to dissatisfied.
     */
    private int type;
    private boolean isAdmin;//是否是管理员

    /**
     * 跳转到当前界面入口方法
     */
    public static void createAllSurvey(Context context, int type) {
        // The "type" extra is read back in initData as the initial survey filter.
        Intent intent = new Intent(context, AllSurveyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 日期选择器
     */
    private void showDatePicker() {
        // The picker's range runs from the fixed lower bound up to now. The text before the first
        // space in now, its date part, is the initial selection.
        String now = DateTimeUtils.getCurrentTime();
        CustomDatePicker customDatePicker = new CustomDatePicker(this, this::onDateSelected, "2015-01-01 00:00", now);
        customDatePicker.showDayHMTime(false);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(now.split(" ")[0]);
    }

    private void initViews() {
        dateText = binding.header.dateText;
        recyclerView = binding.recyclerView;
        icon = binding.footer.icon;
        emptyText = binding.footer.emptyText;
        emptyLayout = binding.footer.emptyLayout;
        dateText.setOnClickListener(this);
    }

    /**
     * 选择日期后回调
     */
    private void onDateSelected(String date) {
        dateText.setText(DateTimeUtils.getChineseTime(date, "yyyy-MM"));
        // The header label and the query month both derive from the picked date, and only
        // yearMonth reaches the presenter.
        yearMonth = DateTimeUtils.getYearMonthTime(date, "yyyy-MM");
        // onRefresh resets page to 1, so a new month replaces the list instead of being appended
        // to it.
        onRefresh();
    }

    /**
     * 请求下一页数据
     */
    private void loadNextPage() {
        // page is advanced before the request. If the request fails, satisfactionSurveyRecordsFail
        // steps it back, so the next load-more asks for the same page again.
        page += 1;
        requestSurveyRecords();
    }

    /**
     * 调查类型筛选后回调
     */
    private void onFilterSelected(String name, String val) {
        // val is the item index string built in showFilterDialog, so it always parses, e.g. "2"
        // gives type 2.
        type = Integer.parseInt(val);
        // Admins show the type label on rightText because leftText holds the craftsman choice.
        // Non-admins show it on leftText.
        if (isAdmin) {
            rightText.setText(type == 0 ? "全部调查" : (type == 1 ? "满意" : "不满意"));
        } else {
            leftText.setText(type == 0 ? "全部调查" : (type == 1 ? "满意" : "不满意"));
        }
        onRefresh();
    }

    /**
     * 调查类型筛选
     */
    private void showFilterDialog() {
        List<PickerItem> pickerItemList = new ArrayList<>();
        // Each picker item's value is its index in R.array.items_001e as a string, e.g. the third
        // entry gets "2". onFilterSelected parses that back into type.
        for (int i = 0; i < getResources().getStringArray(R.array.items_001e).length; i++) {
            PickerItem pickerItem = new PickerItem();
            pickerItem.setName(getResources().getStringArray(R.array.items_001e)[i]);
            pickerItem.setVal(String.valueOf(i));
            pickerItemList.add(pickerItem);
        }
        SinglePickerDialog singlePickerDialog = new SinglePickerDialog(this, getString(R.string.single_picker_dialog_0458),
                pickerItemList, this::onFilterSelected);
        singlePickerDialog.setIsLoop(false);
        singlePickerDialog.show();
    }

    /**
     * 请求调查记录
     */
    private void requestSurveyRecords() {
        // The dialog is shown only when it is not already visible, so a refresh or load-more
        // started while it is up does not show it again.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Page size is 8. Paging ends only when a later page comes back empty, because the success
        // callback does not check for a short page.
        presenter.satisfactionSurveyRecords(craftsmanId, yearMonth, storeId, page, 8, type);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initData() {
        super.initData();
        // initViews must run before any code below touches dateText, icon, the list views or the
        // empty layout.
        initViews();
        initToolbar(this, "不满意评价");
        storeId = PreferenceUtils.getString("storeId");
        PreferenceUtils.getString("storeName");
        type = getIntent().getIntExtra("type", 0);
        // Without a storeId a toast is shown and finish is posted after AppConfig.delayMillis.
        // Setup below still runs in the meantime.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.toast_0349), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        ImageUtils.setIcon(this, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3, icon);
        setCommonSelect(true);
        dateText.setVisibility(View.VISIBLE);
        // At first the header uses the full date-time format while the query uses only year and
        // month. After a pick, the header switches to the yyyy-MM form.
        dateText.setText(DateTimeUtils.getChineseTime(DateTimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm"));
        yearMonth = DateTimeUtils.getYearMonthTime(DateTimeUtils.getCurrentTime(), "yyyy-MM");
        surveyList = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new AllSurveyAdapter(R.layout.item_all_survey);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Scrolling to the end calls loadNextPage. The adapter's loadMoreComplete, loadMoreEnd and
        // loadMoreFail calls in the callbacks report each result back to it.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        isAdmin = PreferenceUtils.getBoolean("isAdiminLogin");
        // Admins start with no craftsman filter and choose one through the left label. Non-admins
        // are always limited to their own craftsmanId.
        if (isAdmin){
            leftText.setText("全部手艺人");
            rightText.setVisibility(View.GONE);
        }else {
            leftText.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            stubView.setVisibility(View.GONE);
            craftsmanId = PreferenceUtils.getString("craftsmanId");
        }
        progressDialog.show();
        // The first request goes out directly for page 1 with the initial type and current month.
        presenter.satisfactionSurveyRecords(craftsmanId, yearMonth, storeId, page, 8, type);
    }

    @Override
    protected SatisfactionSurveyPresenter createPresenter() {
        return new SatisfactionSurveyPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 4 is checked; onClick starts ChangeBarberActivity with request code 4.
        // An empty returned name resets the label to all craftsmen, and the returned craftsmanId,
        // possibly null, becomes the filter.
        if (resultCode == 4 && data != null){
            craftsmanId = data.getStringExtra("craftsmanId");
            craftsmanName = data.getStringExtra("craftsmanName");
            if (!TextUtils.isEmpty(craftsmanName)){
                leftText.setText(craftsmanName);
            }else {
                leftText.setText("全部手艺人");
            }
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks in quick succession are dropped after the base class handles the click.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.nav_bar_date_text:
                showDatePicker();
                break;
            case R.id.left_text:
                // Admins pick a craftsman for this store (pageType 2), and the choice arrives in
                // onActivityResult. Non-admins get the type filter on the same label instead.
                if (isAdmin) {
                    Intent it = new Intent();
                    it.putExtra("pageType", 2);
                    it.putExtra("storeId", storeId);
                    it.setClass(this, ChangeBarberActivity.class);
                    startActivityForResult(it, 4);
                } else {
                    showFilterDialog();
                }
                break;
            case R.id.leftText:
                showFilterDialog();
                break;
        }
    }

    public void onRefresh() {
        page = 1;
        requestSurveyRecords();
    }

    @Override
    public void satisfactionSurveyRecordsFail(String message) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, message, 2);
        // Only a load-more failure rolls back page and marks load-more as failed. A page-1 failure
        // keeps whatever list is already shown.
        if (page > 1) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void satisfactionSurveyRecordsSucc(List<Survey> list) {
        progressDialog.dismiss();
        // On later pages, a non-empty result is appended. An empty one calls loadMoreEnd, which
        // stops further load-more calls.
        if (page > 1) {
            if (TextFormatUtils.listIsNotEmpty(list)) {
                surveyList.addAll(list);
                adapter.setNewData(surveyList);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // Page 1 replaces the whole list, and the empty-state layout is shown only when the
            // new list has no items.
            surveyList.clear();
            surveyList.addAll(list);
            adapter.setNewData(surveyList);
            adapter.loadMoreComplete();
            if (surveyList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText("暂无数据");
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }
}
