/*
 * Shows the stored staff member's schedule for a month as a calendar with per-day shift names and
 * colours, plus a summary of shift definitions. initData sets the current month, builds calendar
 * cells on a background task and asks the presenter for the schedule using store and staff ids
 * from preferences. The presenter answers through the EmployeeScheduleView callbacks. curMonth
 * links the calendar data, the schedule request and both pickers. Picking a month rebuilds the
 * cells and fetches again. The overtime dialog leads to a time picker that also fetches again.
 */
package com.prilarex.xinmei.merchant.ui.mine.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantListItemBinding;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.calendar.CalendarBean;
import com.prilarex.xinmei.merchant.customview.calendar.CalendarHelper;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.presenter.mine.StaffSchedulePresenter;
import com.prilarex.xinmei.merchant.ui.mine.adapter.CalendarNewAdapter;
import com.prilarex.xinmei.merchant.ui.mine.adapter.MineClassesAdapter;
import com.prilarex.xinmei.merchant.ui.mine.dialog.ConfirmDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;

import java.util.HashMap;
import java.util.List;

public class MineClassesActivity extends BaseMvpActivity<MerchantListItemBinding, StaffSchedulePresenter>
    implements EmployeeScheduleView {

    RecyclerView rvCalendar;
    LinearLayout llCalendarView;
    TextView tvChangeMonth;
    TextView tvChangeDate;
    TextView tvCheckMore;
    TextView tvClassesList;
    RelativeLayout rlScheduleClasses;

    /**
     * Created in LoadCalendarTask.onPostExecute and null until then; schedule callbacks check it
     * before pushing day data.
     */
    private CalendarNewAdapter calendarNewAdapter;
    /**
     * Day cells for curMonth, built by CalendarHelper.initCalendarData.
     */
    private List<CalendarBean> calendarBeanList;
    /**
     * Month in yyyy-MM form, used both to build calendar cells and as the schedule request's
     * month.
     */
    private String curMonth;
    
    private String craftsmanId;
    private String storeId;
    /**
     * Shift definitions from the last response, used in the summary line and the see-more dialog.
     */
    private List<ScheduleModel.TimeSlot> classesRespList;
    /**
     * Keyed by work date; this one holds each day's first shift name and scheduleColorMap holds
     * its colour. Both are rebuilt on every response.
     */
    private final HashMap<String, String> classesMap = new HashMap<>();
    private final HashMap<String, Integer> scheduleColorMap = new HashMap<>();

    /**
     * Starts this screen from any Context.
     */
    public static void createMineClasses(Context ctx) {
        ctx.startActivity(new Intent(ctx, MineClassesActivity.class));
    }

    /**
     * 初始化绑定数据
     */
    private void initBindingData() {
        rvCalendar = binding.rvCalendar;
        llCalendarView = binding.llCalendarView;
        tvChangeMonth = binding.layoutTitle.tvNowmonth;
        tvChangeDate = binding.tvChangeDate;
        tvCheckMore = binding.tvCheckMore;
        tvClassesList = binding.tvClassesList;
        rlScheduleClasses = binding.rlScheduleClasses;

        // Clicks on these three views go to this activity's onClick.
        tvChangeMonth.setOnClickListener(this);
        binding.tvSubmitTimeoff.setOnClickListener(this);
        tvCheckMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        initBindingData();
        initToolbar(MineClassesActivity.this, "我的排班");
        tvChangeMonth.setVisibility(View.VISIBLE);
        // The label shows the current time in Chinese form, while curMonth keeps only the
        // year-month.
        tvChangeMonth.setText(DateTimeUtils.getChineseTime(DateTimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm")); //设置默认月份
        curMonth = DateTimeUtils.getYearMonthTime(DateTimeUtils.getCurrentTime(), "yyyy-MM");
        // Cells are built off the main thread, and the adapter is attached once the task posts
        // back.
        new LoadCalendarTask().execute(); //日历默认今日初始化数据

        //获取本地缓存的门店id 和员工id
        storeId = PreferenceUtils.getString("storeId");
        craftsmanId = PreferenceUtils.getString("craftsmanId");
        // The dialog is closed in either the success or the failure callback.
        progressDialog.show();
        presenter.getEmployeeScheduleResp(craftsmanId, storeId, curMonth);  //获取排班接口
    }

    @Override
    protected StaffSchedulePresenter createPresenter() {
        return new StaffSchedulePresenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A second tap in quick succession is dropped before any branch runs.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        if (view.getId() == R.id.tv_nowmonth) {
            showMonthPicker();
        } else if (view.getId() == R.id.tv_submit_timeoff) {
            showShiftDialog();
        } else if (view.getId() == R.id.tv_check_more) {
            // Opens a dialog with 25dp side margins that lists every shift definition. Confirming
            // dismisses it with animation.
            ConfirmDialog confirmDialog = new ConfirmDialog(MineClassesActivity.this);
            CommonUtils.setWindow(confirmDialog, CommonUtils.dip2px(MineClassesActivity.this, 25),
                    0, CommonUtils.dip2px(MineClassesActivity.this, 25), 0);
            confirmDialog.setOnConfimClickListener(BaseAnimDialog::dismissWithAnimation);
            confirmDialog.show();
            RecyclerView rvClassesList = confirmDialog.findViewById(R.id.rv_employees);
            TextView tvTitle = confirmDialog.findViewById(R.id.tv_title);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("排班时间");
            rvClassesList.setLayoutManager(new MyLinearLayoutManager(MineClassesActivity.this));
            MineClassesAdapter classesAdapter = new MineClassesAdapter(R.layout.item_mineemployeeschedule);
            rvClassesList.setAdapter(classesAdapter);
            classesAdapter.setNewData(classesRespList);
        }
    }

    /**
     * 显示月份选择器
     */
    private void showMonthPicker() {
        // On a picked month, the label and curMonth are updated and the cells rebuilt here on the
        // main thread. The new list is then pushed into the adapter if one exists.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, month -> {
            tvChangeMonth.setText(DateTimeUtils.getChineseTime(month, "yyyy-MM"));
            curMonth = DateTimeUtils.getYearMonthTime(month, "yyyy-MM");
            if (null != calendarBeanList) {
                calendarBeanList.clear();
            }
            calendarBeanList = CalendarHelper.initCalendarData(curMonth);
            if (null != calendarNewAdapter) {
                calendarNewAdapter.setNewData(calendarBeanList);
            }

            //获取排班接口   带上月份
            if (!TextUtils.isEmpty(craftsmanId)) {
                progressDialog.show();
                presenter.getEmployeeScheduleResp(craftsmanId, storeId, curMonth);
            }
        }, "2015-01-01 00:00", "2028-12-31 23:59");

        // Only year and month are shown, with no wrap-around. The picker starts on the date part
        // of the current time, the text before the space.
        customDatePicker.showDayHMTime(false);
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        customDatePicker.show(DateTimeUtils.getCurrentTime().split(" ")[0]);
    }

    /**
     * 显示日期时间选择器
     */
    private void showDateTimePicker(TextView textView) {
        String currTime = DateTimeUtils.getCurrentTime();
        // The chosen date goes into the given label, and its month replaces curMonth before the
        // fetch. No dialog is shown and the id is not checked here.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, date -> {
            textView.setText(date);
            curMonth = DateTimeUtils.getYearMonthTime(date, "yyyy-MM");

            //获取排班接口   带上月份
            presenter.getEmployeeScheduleResp(craftsmanId, storeId, curMonth);
        }, "2015-01-01 00:00", "2028-12-31 23:59");
        customDatePicker.showSpecificTime(true); // 显示时分
        customDatePicker.showYearAndMonth(false); // 不显示年月 只显示时分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        customDatePicker.show(currTime.split(" ")[0]);
    }

    private void showShiftDialog() {
        // Shows fixed overtime text; confirming dismisses it and opens the time picker bound to
        // tvChangeDate.
        SweetAlertDialog shiftDialog = new SweetAlertDialog(MineClassesActivity.this, 0)
                .setTitleText("设置今日加班时间")
                .setContentText("你今日班次为早班，下班时间为22:00")
                .setCancelText(getApplicationContext().getString(R.string.cancel))
                .setConfirmText(getApplicationContext().getString(R.string.to_start))
                .showCancelButton(true)
                .setCancelClickListener(dialog -> dialog.dismissWithAnimation())
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    showDateTimePicker(tvChangeDate);
                });
        // Tapping outside the dialog also closes it.
        shiftDialog.setCanceledOnTouchOutside(true);
        shiftDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cell list when the activity is destroyed.
        if(null != calendarBeanList) {
            calendarBeanList.clear();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getEmployeeScheduleRespSucc(ScheduleModel scheduleModel) {

        // With a null model, only the progress dialog is closed.
        if (null != scheduleModel) {
            List<ScheduleModel.ScheduleItem> scheduleItemList = scheduleModel.getScheduleRespList();

            // Both maps are emptied first so days from a previously shown month do not linger. A
            // later entry with the same date overwrites an earlier one.
            if (classesMap != null && !classesMap.isEmpty())
                classesMap.clear();
            if (scheduleColorMap != null && !scheduleColorMap.isEmpty())
                scheduleColorMap.clear();
            if (TextFormatUtils.listIsNotEmpty(scheduleItemList)) {
                for(int i = 0; i < scheduleItemList.size(); i++) {
                    if (classesMap != null) {
                        classesMap.put(scheduleItemList.get(i).getSetWorkDate(), scheduleItemList.get(i).getClassesNameFirst());
                    }
                    if (scheduleColorMap != null) {
                        scheduleColorMap.put(scheduleItemList.get(i).getSetWorkDate(), scheduleItemList.get(i).getColor());
                    }
                    // The adapter is refreshed after each item; the last call carries the complete
                    // maps.
                    if (null != calendarNewAdapter ) {
                        calendarNewAdapter.updateForClasses(classesMap, scheduleColorMap);
                    }
                }
            } else {
                // With no schedule items, the emptied maps are pushed so the calendar shows no
                // shifts.
                if (null != calendarNewAdapter) {
                    calendarNewAdapter.updateForClasses(classesMap, scheduleColorMap);
                }
            }
            
            classesRespList= scheduleModel.getClassesRespList();
            if (TextFormatUtils.listIsNotEmpty(classesRespList)) {
                rlScheduleClasses.setVisibility(View.VISIBLE);
                // The see-more link appears only for more than two shifts, and the summary shows
                // at most the first two. Example: three shifts → first two shown plus the link;
                // one shift → just that shift, no link.
                tvCheckMore.setVisibility(classesRespList.size()>2?View.VISIBLE:View.GONE);
                if (classesRespList.size() >= 2) {
                    String classesString = classesRespList.get(0).getName() + ":" +
                            classesRespList.get(0).getStartTime() + "-" + classesRespList.get(0).getEndTime()+" " +
                            classesRespList.get(1).getName() + ":" +
                            classesRespList.get(1).getStartTime() + "-" + classesRespList.get(1).getEndTime();
                    tvClassesList.setText(classesString);
                } else {
                    String classesString = classesRespList.get(0).getName() + ":" +
                            classesRespList.get(0).getStartTime() + "-" + classesRespList.get(0).getEndTime();
                    tvClassesList.setText(classesString);
                }
            } else {
                rlScheduleClasses.setVisibility(View.GONE);
            }
        }
        // Closed whether or not the model was null.
        if(progressDialog!= null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void getEmployeeScheduleRespFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(MineClassesActivity.this, msg, 2);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getEmployeeClassesListSucc(List<ScheduleModel> classesList) {
    }

    @Override
    public void getEmployeeClassesListFail(String msg) {
        ToastUtils.showToast(MineClassesActivity.this, msg, 2);
    }

    /**
     * Builds the cell list in doInBackground; an exception gives false.
     */
    @SuppressLint("StaticFieldLeak")
    class LoadCalendarTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                //初始化当前月份的日历数据
                calendarBeanList = CalendarHelper.initCalendarData(curMonth);
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean loaded) {
            // The calendar header is set up regardless of the result. The adapter is attached only
            // if a list exists, since the Boolean is not read.
            CalendarHelper calendarHelper = new CalendarHelper();
            calendarHelper.initCalendarView(llCalendarView, MineClassesActivity.this);
            if (null != calendarBeanList) {
                rvCalendar.setLayoutManager(new MyLinearLayoutManager(MineClassesActivity.this));
                calendarNewAdapter = new CalendarNewAdapter(R.layout.item_calendardatanew, calendarBeanList, MineClassesActivity.this);
                rvCalendar.setAdapter(calendarNewAdapter);
            }
        }
    }

}
