/*
 * Shows a store's income for one month. A summary for the month sits at the top, and the list
 * below has one row per day. `initData` wires the views, sets the current month, and calls
 * `loadStoreIncome`. That method posts the month and store id and gets back a list whose first
 * element is the month summary; the remaining elements are the daily rows. `showIncomeList` splits
 * that list into `summary` and `dailyIncomes`, and it builds the adapter header. Taps on the
 * summary, the header or a daily row all go through `startOrderIncomeActivity` with a category
 * flag from 0 to 7. Taps on the summary or header pass the month-level `selectedDate`, and taps on
 * a row pass that day's own date. Picking a new month in the date picker updates `dateText` and
 * `selectedDate` and loads the data again.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.statement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RecyclerListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.adapter.StoreIncomeAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.model.StoreIncomeDay;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店收入
 */

public class StoreIncomeActivity extends BaseActivity<RecyclerListBinding> {

    TextView dateText;
    RelativeLayout emptyLayout;
    TextView totalIncomeText;
    TextView onlinePayText;
    TextView otherIncomeText;
    RecyclerView recyclerView;
    LinearLayout emptyContainer;
    ImageView iconView;
    TextView emptyText;

    /**
     * Client for the store income query, built against `ApiUrls.apiHost` in `initData`.
     */
    private MerchantApi incomeModel;
    private StoreIncomeAdapter adapter;
    /**
     * Raw response list: index 0 is the month summary and the rest are daily entries.
     */
    private List<StoreIncomeDay> incomeList;
    /**
     * Month-level totals, taken from element 0 of the response; they fill the top texts and the
     * header view.
     */
    private StoreIncomeDay summary;
    /**
     * Daily entries from index 1 onward; this is the adapter's data and the list that row click
     * positions index into.
     */
    private List<StoreIncomeDay> dailyIncomes;
    private String storeId;
    /**
     * Date string passed to `OrderIncomeActivity` for summary and header taps. It holds the
     * picker's raw value once a month is picked, and a value derived from the current time before
     * that.
     */
    private String selectedDate;

    /**
     * Copies binding fields into the short-named view fields. It also routes the date title and
     * the three summary texts to `onClick`, so it must run before any of those fields are used.
     */
    private void bindViews() {
        dateText = this.binding.titleBar.tvTitleDate;
        emptyLayout = this.binding.container;
        totalIncomeText = this.binding.firstText;
        onlinePayText = this.binding.secondText;
        otherIncomeText = this.binding.thirdText;
        recyclerView = this.binding.recyclerView;
        emptyContainer = this.binding.header.llEmpty;
        iconView = this.binding.header.ivEmpty;
        emptyText = this.binding.header.tvEmpty;

        // The activity is the click listener here, so these taps reach `onClick`, where the fast
        // double click guard filters them.
        dateText.setOnClickListener(this);
        binding.fourthText.setOnClickListener(this);
        onlinePayText.setOnClickListener(this);
        otherIncomeText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        bindViews();
        super.initToolbar(this, "门店收入");
        ImageUtils.setIcon(this, "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.placeholder_00d3, iconView);
        incomeModel = new MerchantApi(ApiUrls.apiHost);
        dateText.setVisibility(View.VISIBLE);
        // `dateText` is the only place the chosen month is stored for the request.
        // `loadStoreIncome` parses it with the pattern yyyy年MM月, and `showIncomeList` splits it on
        // 年.
        dateText.setText(DateTimeUtils.getChineseTime(DateTimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm"));
        selectedDate = DateTimeUtils.getYearMonthTime(DateTimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
        emptyLayout.setVisibility(View.GONE);
        storeId = PreferenceUtils.getString("storeId");
        PreferenceUtils.getString("storeName");
        // With no stored store id, a toast shows and the screen finishes after
        // `AppConfig.delayMillis`. Setup continues until then, so the list and the first request
        // still go ahead.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.toast_0349), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        incomeList = new ArrayList<>();
        initRecycler();
        // `initRecycler` must come first, because the success callback writes into `adapter`.
        loadStoreIncome();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));

        // Row child clicks come back to `onItemChildClick`; the ids it reacts to are the ones
        // `StoreIncomeAdapter` registers with `addOnClickListener`.
        adapter = new StoreIncomeAdapter(R.layout.item_store_income);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Maps the tapped child view of a daily row to a category flag and opens the detail for that
     * row's own date. `tv_service_income` and `tv_tot_amount` both give flag 0. `position` is used
     * directly as an index into `dailyIncomes`, the list handed to the adapter.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_service_income:
            case R.id.tv_tot_amount:
                startOrderIncomeActivity(0, dailyIncomes.get(position).getDate(), "");
                break;
            case R.id.ll_service_income:
                startOrderIncomeActivity(1, dailyIncomes.get(position).getDate(), "");
                break;
            case R.id.tv_third_text:
                startOrderIncomeActivity(2, dailyIncomes.get(position).getDate(), "");
                break;
            case R.id.tv_fourth_text:
                startOrderIncomeActivity(3, dailyIncomes.get(position).getDate(), "");
                break;
            case R.id.ll_income_consume:
                startOrderIncomeActivity(4, dailyIncomes.get(position).getDate(), "");
                break;
            case R.id.ll_income_refund:
                startOrderIncomeActivity(5, dailyIncomes.get(position).getDate(), "");
                break;
            case R.id.ll_income_transfer:
                startOrderIncomeActivity(6, dailyIncomes.get(position).getDate(), "");
                break;
            case R.id.ll_packcard_income:
                // The income line is filled only for a positive pack card amount; a null amount or
                // one of 0 sends an empty string.
                String income = "";
                if (dailyIncomes.get(position).getPcardIncomeAmt() != null
                        && dailyIncomes.get(position).getPcardIncomeAmt().floatValue() > 0) {
                    income = "今日累计收入：¥" + CommonUtils.getFloatValue(dailyIncomes.get(position).getPcardIncomeAmt());
                }
                startOrderIncomeActivity(7, dailyIncomes.get(position).getDate(), income);
                break;
            default:
                break;
        }
    }

    /**
     * Sends `dateStr` as year-month and `storeId`. For example, a title of 2021年03月 gives dateStr
     * 2021-03. The progress dialog is dismissed in both callbacks.
     */
    private void loadStoreIncome() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("dateStr", DateTimeUtils.formatDate(dateText.getText().toString(),
                "yyyy年MM月", "yyyy-MM"));
        params.put("storeId", storeId);
        incomeModel.queryStoreIncome(params, new HttpResultObserver<BaseModel<List<StoreIncomeDay>>>() {

            @Override
            protected void onFailure(String errorMsg) {
                // The response can arrive after the screen has closed, so views and the dialog are
                // touched only while the activity is alive.
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(StoreIncomeActivity.this, errorMsg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<StoreIncomeDay>> result) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    incomeList = result.getResult();
                    // Both the summary and the daily list start fresh on each response, so a
                    // reload rebuilds them instead of appending to the previous month's rows.
                    summary = new StoreIncomeDay();
                    dailyIncomes = new ArrayList<>();
                    if (TextFormatUtils.listIsNotEmpty(incomeList)) {
                        emptyContainer.setVisibility(View.GONE);
                        showIncomeList();
                    } else {
                        showEmptyState(1);
                    }
                }
            }
        });
    }

    /**
     * Clears the adapter and hides both the list and the summary block. Argument 0 picks one empty
     * message, and any other value picks the other; this file only passes 1.
     */
    private void showEmptyState(int emptyStateExist) {
        adapter.setNewData(null);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        emptyText.setText(getString(emptyStateExist == 0 ? R.string.empty_text_text_0348 : R.string.empty_text_text_034a));
    }

    /**
     * Inflating with a null parent is why the lint warning is suppressed; the view is attached as
     * the adapter header below.
     */
    @SuppressLint("InflateParams")
    private void showIncomeList() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        // Example: a response of 4 elements gives a summary from index 0 and 3 daily rows from
        // indexes 1 to 3.
        for (int j = 0; j < incomeList.size(); j++) {
            if (j == 0) {
                summary = incomeList.get(0);
            } else {
                dailyIncomes.add(incomeList.get(j));
            }
        }
        View headView = LayoutInflater.from(StoreIncomeActivity.this).inflate(R.layout.layout_store_income_head_view, null);
        TextView tvService = headView.findViewById(R.id.tv_service_income_header);
        TextView tvScardConsume = headView.findViewById(R.id.tv_income_stored_header);
        TextView tvMcardConsume = headView.findViewById(R.id.tv_income_monthcard_header);
        TextView tvGroupConsume = headView.findViewById(R.id.tv_income_group_header);
        TextView tvScard = headView.findViewById(R.id.tv_scard_income_header);
        TextView tvPcard = headView.findViewById(R.id.tv_pcard_income_header);
        TextView tvMcard = headView.findViewById(R.id.tv_mcard_income_header);
        TextView tvTitle = headView.findViewById(R.id.tv_title);
        // Each amount falls back to a default string resource when the value is null.
        totalIncomeText.setText(formatAmountText("¥{0}", summary.getTotalIncomeAmt(), R.string.amount_default_0251));
        // 在线收入
        onlinePayText.setText(formatAmountText("在线收入：¥{0}", summary.getOnlinePayAmt(), R.string.amount_default_029e));
        // 其他收入
        otherIncomeText.setText(formatAmountText("其他收入：¥{0}", summary.getOtherIncomeAmt(), R.string.amount_default_029f));
        tvService.setText(formatAmountText("¥{0}", summary.getServiceOrderIncomeAmt(), R.string.amount_default_0251));
        tvScardConsume.setText(formatAmountText("-¥{0}", summary.getScardConsumeAmt(), R.string.amount_default_02f3));
        tvMcardConsume.setText(formatAmountText("-¥{0}", summary.getMcardConsumeAmt(), R.string.amount_default_02f3));
        tvGroupConsume.setText(formatAmountText("-¥{0}", summary.getGroupConsumeAmt(), R.string.amount_default_02f3));
        tvScard.setText(formatAmountText("¥{0}", summary.getScardIncomeAmt(), R.string.amount_default_0251));
        tvPcard.setText(formatAmountText("¥{0}", summary.getPcardIncomeAmt(), R.string.amount_default_0251));
        tvMcard.setText(formatAmountText("¥{0}", summary.getMcardIncomeAmt(), R.string.amount_default_0251));
        // Takes the text after 年 in the date title; for example, 2021年03月 gives the title
        // 03月门店收入日报.
        tvTitle.setText(MessageFormat.format("{0}门店收入日报", dateText.getText().toString().split("年")[1]));

        // A new header view is inflated on every successful load, and its listeners are set right
        // after.
        adapter.setHeaderView(headView);
        // Header taps use the month-level `selectedDate`. The flags are 0, 1, 2, 4, 5, 6 and 7;
        // flag 3 is reached only through `onClick` or a row tap.
        headView.findViewById(R.id.tv_service_income_header).setOnClickListener(v -> openOrderIncome(v));
        headView.findViewById(R.id.ll_service_income_header).setOnClickListener(v -> openServiceIncome(v));
        headView.findViewById(R.id.tv_third_text_header).setOnClickListener(v -> openChargeIncome(v));
        headView.findViewById(R.id.ll_income_consume_header).setOnClickListener(v -> openConsumeIncome(v));
        headView.findViewById(R.id.ll_income_refund_header).setOnClickListener(v -> openRefundIncome(v));
        headView.findViewById(R.id.ll_income_transfer_header).setOnClickListener(v -> openTransferIncome(v));
        headView.findViewById(R.id.ll_packcard_income_header).setOnClickListener(v -> openPcardIncome(v));
        adapter.setNewData(dailyIncomes);
    }

    /**
     * Nothing opens when the date string is empty. The date string is sent as "dateStr".
     */
    private void startOrderIncomeActivity(int flag, String dateStr, String income) {
        if (!TextUtils.isEmpty(dateStr)) {
            Intent intent = new Intent(StoreIncomeActivity.this, OrderIncomeActivity.class);
            intent.putExtra("flag", flag);
            intent.putExtra("dateStr", dateStr);
            intent.putExtra("storeId", storeId);
            intent.putExtra("income", income);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click before the double click guard runs, so the guard only
        // affects the cases below.
        super.onClick(view);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.nav_bar_tv_title_date:
                showDatePicker();
                break;
            // The `tv_double_text` case takes no action.
            case R.id.tv_double_text:
                break;
            case R.id.tv_tot_amount:
                startOrderIncomeActivity(0, selectedDate, "");
                break;
            case R.id.tv_fourth_text:
                startOrderIncomeActivity(3, selectedDate, "");
                break;
            default:
                break;
        }
    }

    private void openOrderIncome(View v) {
        startOrderIncomeActivity(0, selectedDate, "");
    }

    private void openServiceIncome(View v) {
        startOrderIncomeActivity(1, selectedDate, "");
    }

    private void openChargeIncome(View v) {
        startOrderIncomeActivity(2, selectedDate, "");
    }

    private void openConsumeIncome(View v) {
        startOrderIncomeActivity(4, selectedDate, "");
    }

    private void openRefundIncome(View v) {
        startOrderIncomeActivity(5, selectedDate, "");
    }

    private void openTransferIncome(View v) {
        startOrderIncomeActivity(6, selectedDate, "");
    }

    /**
     * Uses the month summary, unlike the row version, and sends a monthly total line. A null or
     * zero amount gives an empty string.
     */
    private void openPcardIncome(View v) {
        String income = "";
        if (summary.getPcardIncomeAmt() != null && summary.getPcardIncomeAmt().floatValue() > 0) {
            income = "本月累计收入：¥" + (summary.getPcardIncomeAmt() == null ? "0" : CommonUtils.getFloatValue(summary.getPcardIncomeAmt()));
        }
        startOrderIncomeActivity(7, selectedDate, income);
    }

    /**
     * 显示时间选择器
     */
    private void showDatePicker() {
        // The current time serves as both the picker's upper bound and its starting value, so the
        // range runs from 2015-01-01 00:00 up to now.
        String initialDate = DateTimeUtils.getCurrentTime();
        CustomDatePicker startDatePicker = new CustomDatePicker(this, date -> onDateSelected(date),
                "2015-01-01 00:00", initialDate);
        startDatePicker.showDayHMTime(false);
        startDatePicker.setIsLoop(false);
        // Only the date part opens the picker; for example, 2021-03-15 10:20 becomes 2021-03-15.
        startDatePicker.show(initialDate.split(" ")[0]);
    }

    /**
     * The picked value sets the title, stored as yyyy-MM, and is kept raw in `selectedDate`.
     * Reloading then reads the month back from the title.
     */
    private void onDateSelected(String time) {
        dateText.setText(DateTimeUtils.getChineseTime(time, "yyyy-MM"));
        selectedDate = time;
        loadStoreIncome();
    }

    /**
     * Returns the default string resource for a null value. Otherwise the float goes through
     * `String.valueOf`, for example 12.5f becomes "12.5", and then `getDecimal2PointValue`.
     * Because the argument is a String, `MessageFormat` inserts it without number formatting.
     */
    private String formatAmountText(String pattern, Float value, int defaultRes) {
        return value != null ? MessageFormat.format(pattern,
                CommonUtils.getDecimal2PointValue(String.valueOf(value))) : getString(defaultRes);
    }

    /**
     * Reloads for the month currently shown in `dateText`.
     */
    public void onRefresh() {
        loadStoreIncome();
    }

}
