/*
 * Lets the user pick a time slot for an employee at a store. initData reads storeId, employeeId
 * and selectedDate from the intent, then builds a horizontal day-tab list and a vertical slot
 * list, and calls loadDays. loadDays fetches the days, chooses one tab and chains into
 * loadQueuedDates for that date. loadQueuedDates groups the day's slots into LabelGroups through
 * buildTimeSections. A tab click reloads the slots. When the slot adapter reports a time, the
 * activity returns selectedDate and that time with result code 200 and finishes.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.ListWithHeaderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.adapter.SelectTimeAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.adapter.SelectTimeTabAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.model.DaySlot;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.model.LabelGroup;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.model.ScheduleDay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：选择时间
 *
 */
public class SelectTimeActivity extends BaseActivity<ListWithHeaderBinding> implements SelectTimeAdapter.OnSelectTimeListener {

    private SelectTimeTabAdapter tabAdapter;
    private SelectTimeAdapter timeAdapter;
    /**
     * Holds the days from the last successful loadDays. onTabClick indexes it by adapter position,
     * so it must stay the same list that tabAdapter shows.
     */
    private List<DaySlot> timeList;
    private int selectedTabIndex = 0;//选中的tab position
    /**
     * Starts as the intent's selectedDate. loadDays and onTabClick overwrite it, and it is
     * returned in the result intent.
     */
    private String selectedDate;//选中日期时间
    private String storeId;
    private String employeeId;

    RecyclerView tabRecyclerView;
    RecyclerView timeRecyclerView;
    RelativeLayout rootLayout;
    LinearLayout emptyLayout;
    ImageView emptyIcon;
    TextView emptyText;

    /**
     * Only shows the empty layout. Hiding it again is left to the success paths that have data.
     */
    private void showEmptyMessage(String message) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(message);
    }

    /**
     * Each QueueTime becomes a LabelsBean: showTime is the label and queuedTime is the id. An item
     * is marked selected only when its queuedTime exactly equals the intent's selectedTime extra,
     * so a missing extra leaves every item unselected. A null list throws at list.size().
     */
    private LabelGroup buildTimeSections(int type, List<ScheduleDay.MorningSection.QueueTime> list) {
        LabelGroup labelGroup = new LabelGroup();
        List<LabelsBean> labelList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ScheduleDay.MorningSection.QueueTime bean = list.get(i);
            LabelsBean labels = new LabelsBean();
            labels.setLabelName(bean.getShowTime());
            labels.setId(bean.getQueuedTime());
            // Only isQueued 0 leaves the button clickable. Any other value, such as 1, disables
            // it.
            labels.setCantClickBtn(bean.getIsQueued() == 0 ? false : true);
            labels.setIsQueued(bean.getIsQueued());
            String selectedTime = getIntent().getStringExtra("selectedTime");
            boolean isSelected = !TextUtils.isEmpty(selectedTime)
                    && !TextUtils.isEmpty(bean.getQueuedTime())
                    && selectedTime.equals(bean.getQueuedTime());
            labels.setIsSelected(isSelected);
            labelList.add(labels);
        }
        labelGroup.setType(type);
        labelGroup.setList(labelList);
        return labelGroup;
    }


    /**
     * Requests the day tabs starting from today, formatted as yyyy-MM-dd, with a fixed day count
     * of 6 for the current store and employee. On success the progress dialog stays up, because
     * loadQueuedDates takes it over and dismisses it.
     */
    private void loadDays() {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("now", DateTimeUtils.getTxtDateFormatTime(DateTimeUtils.getCurrentTime(), "yyyy-MM-dd"));
        map.put("day", 6);
        map.put("storeId", storeId);
        map.put("employeeId", employeeId);
        new MerchantApi(ApiUrls.apiHost).getEmployeeQueuedDate(map, new HttpResultObserver<BaseModel<List<DaySlot>>>() {
            @Override
            protected void onFailure(String message) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    // A null or empty message is shown as an empty string in the empty layout, and
                    // the same message is also toasted.
                    showEmptyMessage(TextUtils.isEmpty(message) ? "" : message);
                    ToastUtils.showToast(SelectTimeActivity.this, message, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<DaySlot>> dataSourceBaseModel) {
                if (!isFinishing() && !isDestroyed()) {
                    // Chooses the tab. With no selectedDate, the first day whose type is 0 is
                    // selected, and the days before it are marked unselected. With a selectedDate,
                    // each day is selected only if its date matches, and the last match sets the
                    // index. If nothing matches, the index stays 0.
                    timeList = dataSourceBaseModel.getResult();
                    if (TextFormatUtils.listIsNotEmpty(timeList)) {
                        emptyLayout.setVisibility(View.GONE);
                        selectedTabIndex = 0;
                        if (TextUtils.isEmpty(selectedDate)) {
                            for (int j = 0; j < timeList.size(); j++) {
                                if (timeList.get(j).getType() != null && timeList.get(j).getType() == 0) {
                                    selectedTabIndex = j;
                                    timeList.get(j).setSelected(true);
                                    break;
                                } else {
                                    timeList.get(j).setSelected(false);
                                }
                            }
                        } else {
                            for (int m = 0; m < timeList.size(); m++) {
                                timeList.get(m).setSelected(selectedDate.equals(timeList.get(m).getDate()));
                                if (selectedDate.equals(timeList.get(m).getDate())) {
                                    selectedTabIndex = m;
                                }
                            }
                        }
                        // An index of 0 forces day 0 to be selected. For example, if no day has
                        // type 0, or selectedDate matches no date, the loops leave every day
                        // unselected, and day 0 is then selected and its slots are loaded anyway.
                        if (selectedTabIndex == 0) {
                            timeList.get(0).setSelected(true);
                        }
                        tabAdapter.setNewData(timeList);
                        // Overwriting selectedDate here means the result carries the shown day
                        // even if the user never taps a tab.
                        selectedDate = timeList.get(selectedTabIndex).getDate();
                        loadQueuedDates(timeList.get(selectedTabIndex).getDate());
                    } else {
                        // On an empty day list the tabs keep their earlier data, and only the
                        // empty message is shown.
                        progressDialog.dismiss();
                        showEmptyMessage("当前时间没排班");
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the selectedDate field, and this method never changes that field. When
     * the morning list is null or empty, or the request fails, the earlier slots are cleared.
     */
    private void loadQueuedDates(String selectedDate) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("now", selectedDate);
        map.put("storeId", storeId);
        map.put("employeeId", employeeId);
        new MerchantApi(ApiUrls.apiHost).getGueuedDates(map, new HttpResultObserver<BaseModel<ScheduleDay>>() {
            @Override
            protected void onFailure(String message) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    timeAdapter.setNewData(new ArrayList<>());
                    showEmptyMessage(TextUtils.isEmpty(message) ? "" : message);
                    ToastUtils.showToast(SelectTimeActivity.this, message, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<ScheduleDay> dataSourceBaseModel) {
                if (!isFinishing() && !isDestroyed()) {
                    // The dialog is dismissed before the result is examined, so it closes on every
                    // success path.
                    progressDialog.dismiss();
                    ScheduleDay scheduleDay = dataSourceBaseModel.getResult();
                    if (TextFormatUtils.listIsNotEmpty(scheduleDay.getMorningList())) {
                        List<LabelGroup> arrayList = new ArrayList<>();
                        List<ScheduleDay.MorningSection> morningList = scheduleDay.getMorningList();
                        // Each MorningSection becomes one LabelGroup that keeps the section's
                        // type, in the server's order.
                        for (int i = 0; i < morningList.size(); i++) {
                            LabelGroup period = buildTimeSections(morningList.get(i).getType(), morningList.get(i).getList());
                            arrayList.add(period);
                        }
                        if (TextFormatUtils.listIsNotEmpty(arrayList)) {
                            emptyLayout.setVisibility(View.GONE);
                            timeAdapter.setNewData(arrayList);
                        } else {
                            showEmptyMessage("当前时间没排班");
                        }

                    } else {
                        timeAdapter.setNewData(new ArrayList<>());
                        showEmptyMessage("当前时间没排班");
                    }
                }
            }
        });
    }

    /**
     * Every later step reads these fields, which is why initData calls this first. The day tabs
     * are the top-level recyclerView, and the slot list and empty views live inside
     * layoutReportHead.
     */
    private void bindViews() {
        binding.layoutReportHead.countText.setEnabled(false);
        tabRecyclerView = binding.recyclerView;
        timeRecyclerView = binding.layoutReportHead.recyclerView;
        rootLayout = binding.layoutTopTitle.containerLayout;
        emptyLayout = binding.layoutReportHead.headerBinding.emptyLayout;
        emptyIcon = binding.layoutReportHead.headerBinding.icon;
        emptyText = binding.layoutReportHead.headerBinding.emptyText;
    }

    /**
     * Only days whose type is 0 can be chosen; any other day only shows a toast. A valid click
     * selects exactly that position, records its date in selectedDate, refreshes the tabs and
     * reloads that day's slots.
     */
    private void onTabClick(BaseQuickAdapter adapter, View view, int position) {
        DaySlot bean = timeList.get(position);
        if (bean.getType() != null && bean.getType() == 0) {
            for (int i = 0; i < timeList.size(); i++) {
                timeList.get(i).setSelected(i == position);
                if (i == position) {
                    selectedDate = timeList.get(i).getDate();
                }
            }
            tabAdapter.setNewData(timeList);
            loadQueuedDates(bean.getDate());
        } else {
            ToastUtils.showToast(SelectTimeActivity.this, "当前时间没排班", 3);
        }
    }

    /**
     * The order matters. The views are bound before use, and missing storeId or employeeId extras
     * become empty strings. selectedDate is read before loadDays so it can steer the tab choice.
     * loadDays runs last, because its callbacks use both adapters.
     */
    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "选择时间");
        rootLayout.setBackgroundResource(R.color.backgroundColor);
        ImageUtils.setIcon(this, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.icon_notime, emptyIcon);
        storeId = getIntent().getStringExtra("storeId") != null ? getIntent().getStringExtra("storeId") : "";
        employeeId = getIntent().getStringExtra("employeeId") != null ? getIntent().getStringExtra("employeeId") : "";
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerView.setLayoutManager(manager);
        tabAdapter = new SelectTimeTabAdapter(R.layout.adapter_label_select_time, this);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setEnableLoadMore(true);
        selectedDate = getIntent().getStringExtra("selectedDate");
        tabAdapter.setOnItemChildClickListener((adapter, view, position) -> onTabClick(adapter, view, position));
        MyLinearLayoutManager timeManager = new MyLinearLayoutManager(this);
        timeRecyclerView.setLayoutManager(timeManager);
        timeAdapter = new SelectTimeAdapter(R.layout.item_common_list, this);
        timeRecyclerView.setAdapter(timeAdapter);
        timeAdapter.setEnableLoadMore(true);
        loadDays();
    }

    /**
     * A null time is ignored. Otherwise the result uses code 200 rather than RESULT_OK, with the
     * extras selectedDate and queuedTime.
     */
    @Override
    public void onClickSelectTimeListener(String time) {
        if (time == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("selectedDate", selectedDate);
        intent.putExtra("queuedTime", time);
        setResult(200, intent);
        finish();

    }
}
