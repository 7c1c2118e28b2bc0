/*
 * Lets a merchant view and edit a store's staff schedule one month at a time. A horizontal tag row
 * lists "全部" plus each staff member from the presenter. The "全部" tag puts the screen in store
 * mode, which shows per-day count labels and requests a tapped day's store schedule. A staff tag
 * loads that employee's shifts into the calendar instead. In employee mode the user taps a start
 * and an end day and picks an entry in SchedulingDialog; the activity checks the range for
 * existing schedules, asks before replacing them, then submits and reloads. The range is held in
 * dateRangeParams, shared with the calendar adapter, and cleared whenever the dialog closes, the
 * tab or month changes, or the right toolbar button is used.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ListPanelBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyStaggeredGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.calendar.CalendarBean;
import com.prilarex.xinmei.merchant.customview.calendar.CalendarHelper;
import com.prilarex.xinmei.merchant.customview.calendar.DateBean;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.mine.adapter.CalendarNewAdapter;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.presenter2.SchedulePresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.DateCount;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ShiftInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.staffdialog.SchedulingDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.staffdialog.StaffListDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.staffdialog.TipPopup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 员工排班
 **/
public class StaffSchedulingActivity extends BaseMvpActivity<ListPanelBinding, SchedulePresenter>
             implements StaffSchedulingView, TagSelectAdapter.OnItemClickListener2 {

    /**
     * View references copied out of viewBinding by bindViews, so they are null until initData has
     * run.
     */
    RecyclerView tagRecyclerView;
    LinearLayout calendarContainer;
    RecyclerView scheduleRecyclerView;
    ImageView loadingImage;
    TextView emptyText;
    TextView firstTipText;
    TextView secondTipText;
    LinearLayout emptyLayout;
    /**
     * Created in CalendarLoadTask.onPostExecute, so it stays null until the background load
     * finishes; most code that uses it checks for null first.
     */
    private CalendarNewAdapter calendarAdapter;
    /**
     * Cell data for the shown month from CalendarHelper.initCalendarData; replaced when another
     * month is picked and cleared in onDestroy.
     */
    private List<CalendarBean> calendarList;
    /**
     * currentYearMonth holds the shown month formatted with "yyyy-MM". It is sent with schedule
     * requests and is the prefix of the keys looked up in dateLabelMap.
     */
    private String storeId, currentYearMonth;
    /**
     * Date key to the text drawn on a day cell: the first shift name in employee mode, a count
     * string in store mode. The range handler treats a checked day as already scheduled when its
     * label here is non-empty.
     */
    private final HashMap<String, String> dateLabelMap = new HashMap<>();
    /**
     * Date key to shift color; only getSchedulHistorySucc fills it, and in store mode it is
     * cleared and left empty.
     */
    private final HashMap<String, Integer> dateColorMap = new HashMap<>();
    private TagSelectAdapter tagAdapter;
    /**
     * Employee whose schedule is shown. It is set to an empty string in store mode and stays null
     * until a tag or the intent extra sets it.
     */
    private String selectedEmployeeId;
    /**
     * Adapter position of the last tapped day; selectedDates takes the year for every date it
     * builds from this cell.
     */
    private int selectedIndex = 0;
    /**
     * Tag position scrolled to after the first layout; left at 0 the "全部" tag stays in view.
     */
    private int scrollToIndex = 0;
    /**
     * Tags in adapter order, "全部" at index 0 then staff in the order received; onItemClick indexes
     * it with the adapter position.
     */
    private List<LabelsBean> tagLabels;
    /**
     * Keys "startIndex" and "endIndex" hold day-of-month strings, and an empty string means unset.
     * The same object is passed to the adapter through setStartTime to draw the selection.
     */
    private JSONObject dateRangeParams;
    private String intentEmployeeId;
    /**
     * True when the "全部" tag is in effect; it decides which month request loadScheduleData makes
     * and what a single-day tap does.
     */
    private boolean isStoreMode;
    /**
     * Set once schedule data or an empty staff list has arrived; the shift-list callbacks close
     * the spinner only after this, so it is not hidden before the calendar is filled.
     */
    private boolean dataLoaded;

    /**
     * Created on the first completed range and reused afterwards. Its dismiss and cancel listeners
     * reset the range.
     */
    private SchedulingDialog classSelectDialog;
    /**
     * Presenter shifts plus a trailing "休息" entry when any exist. The range handler may append or
     * drop a "取消排班" entry at the end, or build a list with only "添加班次" when there are no shifts.
     */
    private List<ScheduleModel> classList;
    /**
     * Entry chosen in the dialog; it is kept across the async existing-schedule check and the
     * confirm dialog so submitSchedule sends the same entry.
     */
    private int clickedPosition;
    private ProgressBar dialogProgressBar;
    private TextView dateRangeText;
    private View clickedView;
    /**
     * Last tip shown; dismissed before a new tap, a tab or month change, or the right toolbar
     * action.
     */
    private TipPopup tipPopup;

    @Override
    protected SchedulePresenter createPresenter() {
        return new SchedulePresenter();
    }

    @Override
    public void initData() {
        // bindViews must run before anything below, since every later step reads the view fields
        // it sets.
        super.initData();
        bindViews();
        // 设置标题信息
        initToolbar(StaffSchedulingActivity.this, "员工排班");
        // When this comes back empty, onResume skips its shift-list refresh.
        storeId = PreferenceUtils.getString("storeId");
        PreferenceUtils.getString("storeName");
        intentEmployeeId = getIntent().getStringExtra("employeeId");
        setCommonSelect(false);
        // Clears the compound drawables of the right toolbar text, leaving only its text.
        rightText.setCompoundDrawables(null, null, null, null);
        dateRangeParams = new JSONObject();

        // Loads the empty-state image from the remote icon, falling back to ic_default_head.
        ImageUtils.setIcon(StaffSchedulingActivity.this,
                "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.ic_default_head, loadingImage);

        // The left text is later compared with the picked month to detect a change, while
        // currentYearMonth is what CalendarLoadTask, started next, builds the grid from.
        leftText.setText(DateTimeUtils.getChineseTime(DateTimeUtils.getCurrentTime(), "yyyy-MM"));
        currentYearMonth = DateTimeUtils.getYearMonthTime(DateTimeUtils.getCurrentTime(), "yyyy-MM");

        (new CalendarLoadTask()).execute();

        tagLabels = new ArrayList<>();

        // Tags sit in one horizontal row, with the adapter's two backgrounds and a 44dp minimum
        // item width.
        tagRecyclerView.setLayoutManager(new MyStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        tagAdapter = new TagSelectAdapter(this, true, false);
        tagRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(this);
        tagAdapter.setBgRes(R.drawable.common_button_bg_a, R.drawable.common_button_bg_b);
        tagAdapter.setViewMinWidth(CommonUtils.dip2px(this, 44));
        tagAdapter.setViewItemPage(true);
        // Staff and shifts are requested together under one spinner. The staff callback goes on to
        // load the month's schedule, and that load is what finally closes the spinner.
        progressDialog.show();
        presenter.getStaffMangmentList(storeId);
        presenter.getEmployeeClassesList(storeId);
    }

    /**
     * The empty-state layout starts hidden and is shown only when the staff list comes back empty.
     */
    private void bindViews() {
        ListPanelBinding binding = viewBinding;
        tagRecyclerView = binding.tagRecyclerView;
        calendarContainer = binding.calendarContainer;
        scheduleRecyclerView = binding.scheduleRecyclerView;
        loadingImage = binding.emptyView.loadingImage;
        emptyText = binding.emptyView.emptyText;
        firstTipText = binding.lTipFirst;
        secondTipText = binding.lTipSecond;
        emptyLayout = binding.emptyView.emptyLayout;
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Called as setDateRange(newDay, oldStart). When the new day is on or after the start, only
     * endIndex is set and the start is kept; otherwise the new day becomes the start and the old
     * start the end. Start 5 then tap 12 gives 5..12; start 5 then tap 3 gives 3..5; tapping 5
     * again gives 5..5. Both values must be integer strings or parseInt throws.
     */
    private void setDateRange(String startIndex, String endIndex) {
        if (Integer.parseInt(startIndex) >= Integer.parseInt(endIndex)) {
            dateRangeParams.put("endIndex", startIndex);
        } else {
            dateRangeParams.put("endIndex", endIndex);
            dateRangeParams.put("startIndex", startIndex);
        }
    }

    /**
     * Builds the month's cells off the main thread, then on the main thread calls
     * CalendarHelper.initCalendarView on the container, creates the day adapter and installs the
     * tap handler that drives range selection.
     */
    @SuppressLint("StaticFieldLeak")
    class CalendarLoadTask extends AsyncTask<Void, Integer, Boolean> {
        @Override
        protected void onPreExecute() { }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Any exception returns false and leaves calendarList as it was; onPostExecute ignores
            // the flag and only checks calendarList for null.
            try {
                calendarList = CalendarHelper.initCalendarData(currentYearMonth);
            } catch (Exception exception) {
                return false;
            }
            return true;
        }

        @SuppressLint({"InflateParams", "RtlHardcoded"})
        @Override
        protected void onPostExecute(Boolean result) {
            CalendarHelper calendarHelper = new CalendarHelper();
            calendarHelper.initCalendarView(calendarContainer, StaffSchedulingActivity.this);
            // With no cell data nothing is attached, so calendarAdapter stays null and day taps do
            // nothing.
            if (null != calendarList) {
                scheduleRecyclerView.setLayoutManager(new MyLinearLayoutManager(StaffSchedulingActivity.this));
                calendarAdapter = new CalendarNewAdapter(R.layout.item_calendar_new, calendarList, StaffSchedulingActivity.this);
                scheduleRecyclerView.setAdapter(calendarAdapter);
                calendarAdapter.setCalendarItemClick((selected, position, view) -> {
                    selectedIndex = position;
                    if (selected) {
                        if (null != tipPopup) {
                            tipPopup.dismissPop();
                        }
                        // The range is updated before start and end are read, so on a first tap
                        // endIndex is still empty and only the start branch below applies.
                        selectCalendarDay(position);
                        String startIndex = dateRangeParams.getString("startIndex");
                        String endIndex = dateRangeParams.getString("endIndex");
                        if (!TextUtils.isEmpty(dateRangeParams.getString("startIndex"))) {
                            List<CalendarBean> data = calendarAdapter.getData();
                            if (TextFormatUtils.listIsNotEmpty(data)) {
                                int count = 0;
                                // Only the first CalendarBean's cells are walked, here and in
                                // selectedDates.
                                List<DateBean> dateBeans = data.get(0).getDateBeans();
                                for (int i = 0; i < dateBeans.size(); i++) {
                                    DateBean dateBean = dateBeans.get(i);
                                    String shownDay = dateBean.getShownDay();
                                    // With only a start, just that day is checked; with both,
                                    // every day from start to end inclusive. Cells with an empty
                                    // shownDay are never checked. Start 3 and end 7 checks days 3
                                    // through 7.
                                    if (TextUtils.isEmpty(endIndex)) {
                                        dateBean.setCheck(!TextUtils.isEmpty(shownDay) && Integer.parseInt(shownDay) == Integer.parseInt(startIndex));
                                    } else {
                                        dateBean.setCheck(!TextUtils.isEmpty(shownDay) && Integer.parseInt(shownDay) >= Integer.parseInt(startIndex) && Integer.parseInt(shownDay) <= Integer.parseInt(endIndex));
                                    }
                                    // A day is looked up in dateLabelMap under currentYearMonth,
                                    // "-" and its getDayStr(), so count is the number of days in
                                    // the range that already show a label.
                                    if (dateBean.isCheck() && !TextUtils.isEmpty(dateLabelMap.get(currentYearMonth + "-" + dateBean.getDayStr()))) {
                                        count++;
                                    }
                                }

                                // The adapter redraws the checked range from the shared params.
                                calendarAdapter.setStartTime(dateRangeParams);
                                // A completed range opens the shift dialog; a start alone goes to
                                // the else branch.
                                if (!TextUtils.isEmpty(endIndex)) {
                                    if (TextFormatUtils.listIsNotEmpty(classList)) {
                                        //判断有没有取消排班
                                        boolean hasClearEntry = false;
                                        for (ScheduleModel item : classList) {
                                            if (item.isClean()) {
                                                hasClearEntry = true;
                                                break;
                                            }
                                        }
                                        // Checked days that already carry a label decide the clear
                                        // entry: it is appended only when the range covers some
                                        // scheduled day and dropped again when it covers none. The
                                        // hasClearEntry check keeps it from being added twice.
                                        if (count != 0) {
                                            if (!hasClearEntry) {
                                                ScheduleModel scheduleModel = new ScheduleModel();
                                                scheduleModel.setName("取消排班");
                                                scheduleModel.setClean(true);
                                                classList.add(scheduleModel);
                                            }
                                        } else {
                                            if (hasClearEntry) {
                                                classList.remove(classList.size() - 1);
                                            }
                                        }
                                    } else {
                                        // With no shifts loaded, the dialog offers only an add
                                        // entry.
                                        classList = new ArrayList<>();
                                        ScheduleModel scheduleModel = new ScheduleModel();
                                        scheduleModel.setAdd(true);
                                        scheduleModel.setName("添加班次");
                                        classList.add(scheduleModel);
                                    }
                                    if (null == classSelectDialog) {
                                        classSelectDialog = new SchedulingDialog(StaffSchedulingActivity.this);
                                    }
                                    // The spinner and date header are looked up on every opening,
                                    // because result callbacks hide this spinner.
                                    dialogProgressBar = classSelectDialog.findViewById(R.id.progressBar_1);
                                    dateRangeText = classSelectDialog.findViewById(R.id.tv_scheduleTime);
                                    classSelectDialog.setDatasList(classList);
                                    classSelectDialog.show();
                                    // Each "yyyy-MM-dd" string from selectedDates is split on "-"
                                    // and rebuilt as "yyyy年MM月dd日"; the first and last are joined
                                    // with " - ". selectedDates walks the cells again on each
                                    // call.
                                    if (TextFormatUtils.listIsNotEmpty(selectedDates())) {
                                        dateRangeText.setText(MessageFormat.format("{0} - {1}",
                                                selectedDates().get(0).split("-")[0] + "年"
                                                        + selectedDates().get(0).split("-")[1] + "月"
                                                        + selectedDates().get(0).split("-")[2] + "日",
                                                selectedDates().get(selectedDates().size() - 1).split("-")[0] + "年"
                                                        + selectedDates().get(selectedDates().size() - 1).split("-")[1] + "月"
                                                        + selectedDates().get(selectedDates().size() - 1).split("-")[2] + "日"));
                                    }
                                    classSelectDialog.setOnDismissListener(this::onClassDialogDismiss);
                                    classSelectDialog.setOnCancelListener(this::onClassDialogCancel);
                                    // The item callback is attached only when selected dates
                                    // exist.
                                    if (TextFormatUtils.listIsNotEmpty(calendarAdapter.getData())
                                            && TextFormatUtils.listIsNotEmpty(selectedDates())) {
                                        classSelectDialog.setOnitemClickCall(this::onClassItemClick);
                                    }
                                    // Day count is end minus start plus one, so 3 to 7 shows 共5天.
                                    showTipPopup(view, String.format("共%s天", Integer.parseInt(endIndex) - Integer.parseInt(startIndex) + 1));
                                } else {
                                    // On a single tap, store mode requests that day's store
                                    // schedule at once, using the tapped cell's day string;
                                    // employee mode just prompts for an end date.
                                    if (isStoreMode) {
                                        progressDialog.show();
                                        presenter.getStoreScheduleList(currentYearMonth + "-" + dateBeans.get(position).getDayStr());
                                    } else {
                                        showTipPopup(view, "请选择结束日期");
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        /**
         * Closing the dialog in either way clears the range so the next tap starts a new one.
         */
        private void onClassDialogDismiss(DialogInterface dialogInterface) {
            resetDateRange();
        }

        private void onClassDialogCancel(DialogInterface dialogInterface) {
            resetDateRange();
        }

        /**
         * Shows the dialog spinner and remembers the entry. Section 99 calls clearSchedules from
         * the first to the last selected date. Any other section indexes classList: the presenter
         * first checks the dates for existing schedules, passing 1 for a rest entry and 0
         * otherwise, and queryIsHadSchedulSucc continues.
         */
        private void onClassItemClick(int section, View view) {
            if (null != dialogProgressBar) {
                dialogProgressBar.setVisibility(View.VISIBLE);
            }
            clickedPosition = section;
            clickedView = view;
            if (section == 99) {
                if (TextFormatUtils.listIsNotEmpty(selectedDates())) {
                    presenter.clearSchedules(selectedEmployeeId, storeId, selectedDates().get(0), selectedDates().get(selectedDates().size() - 1));
                }
            } else {
                int isRest = classList.get(clickedPosition).isRest() ? 1 : 0;
                presenter.queryIsHadSchedul(selectedEmployeeId, isRest, selectedDates());
            }
        }
    }

    /**
     * The first tap since a reset becomes startIndex; later taps go through setDateRange. The
     * stored value is the cell's shownDay, compared as an integer elsewhere.
     */
    private void selectCalendarDay(int position) {
        if (null != calendarAdapter) {
            List<CalendarBean> data = calendarAdapter.getData();
            if (TextFormatUtils.listIsNotEmpty(data)) {
                List<DateBean> dateBeans = data.get(0).getDateBeans();
                String shownDay = dateBeans.get(position).getShownDay();
                String startIndex = dateRangeParams.getString("startIndex");
                if (TextUtils.isEmpty(startIndex)) {
                    dateRangeParams.put("startIndex", shownDay);
                } else {
                    setDateRange(shownDay, startIndex);
                }
            }
        }
    }

    /**
     * Shows or hides the day list, tag row and calendar together; the empty state uses GONE.
     */
    private void setContentVisibility(int viewsVisibility) {
        scheduleRecyclerView.setVisibility(viewsVisibility);
        tagRecyclerView.setVisibility(viewsVisibility);
        calendarContainer.setVisibility(viewsVisibility);
    }

    /**
     * Inflates a fresh tip on each call, anchored to the tapped cell. An anchor x past screen
     * width minus 250 px aligns the text to the end with showPopX(70); x under 100 aligns it to
     * the start with showPopX(-70). On a 1080-wide screen, x 900 is past 830 and takes the first
     * branch. Both branches run only on screens narrower than 350.
     */
    private void showTipPopup(View anchorView, String tipText) {
        View tipView = LayoutInflater.from(StaffSchedulingActivity.this).inflate(R.layout.layout_tip_common, null, false);
        LinearLayout tip = tipView.findViewById(R.id.tip_con);
        TextView contentText = tipView.findViewById(R.id.tv_content);
        contentText.setText(tipText);
        tipPopup = new TipPopup(anchorView, tipView);
        int[] locationArr = new int[2];
        anchorView.getLocationOnScreen(locationArr);
        if (locationArr[0] > (CommonUtils.getWidthAndHeight(StaffSchedulingActivity.this)[0] - 250)) {
            tip.setGravity(Gravity.END);
            tipPopup.showPopX(70);
        }
        if (locationArr[0] < 100) {
            tip.setGravity(Gravity.START);
            tipPopup.showPopX(-70);
        }
        tipPopup.showPop();
    }

    /**
     * Left text opens the month picker. Right text clears the tip and range, then opens
     * WorkClassesListActivity when classList has entries, or EditWorkClassesActivity when it has
     * none.
     */
    @OnClick
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_text:
                showDatePicker();
                break;
            case R.id.right_text:
                if (null != tipPopup) {
                    tipPopup.dismissPop();
                }
                resetDateRange();
                if (TextFormatUtils.listIsNotEmpty(classList)) {
                    startActivity(new Intent(StaffSchedulingActivity.this, WorkClassesListActivity.class)
                                                    .putExtra("storeId", storeId));
                } else {
                    startActivity(new Intent(StaffSchedulingActivity.this, EditWorkClassesActivity.class)
                                                    .putExtra("storeId", storeId));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empties both range keys and pushes them to the adapter. Before the adapter exists it does
     * nothing at all, leaving the params and the tip as they are.
     */
    private void resetDateRange() {
        if (null != calendarAdapter) {
            dateRangeParams.put("startIndex", "");
            dateRangeParams.put("endIndex", "");
            calendarAdapter.setStartTime(dateRangeParams);
            if (null != tipPopup) {
                tipPopup.dismissPop();
            }
        }
    }

    /**
     * Month-only picker with time fields hidden and looping off, bounded by the fixed range in the
     * call. It opens on today, taken as the part of the current time before the first space.
     */
    private void showDatePicker() {
        String now = DateTimeUtils.getCurrentTime();
        CustomDatePicker datePicker = new CustomDatePicker(this, this::onDatePicked,
                "2015-01-01 00:00", "2028-12-31 23:59");
        datePicker.showDayHMTime(false);
        datePicker.setIsLoop(false);
        datePicker.show(now.split(" ")[0]);
    }

    /**
     * Acts only when the picked month differs from the shown one, compared in the left text's
     * Chinese form. It rebuilds the cells on the main thread, unlike CalendarLoadTask, clears the
     * range, swaps the adapter data and reloads that month's schedule.
     */
    private void onDatePicked(String time) {
        String timeStr = DateTimeUtils.getChineseTime(time, "yyyy-MM");
        String title = leftText.getText().toString();
        if (!timeStr.equals(title)) {
            if (null != tipPopup) {
                tipPopup.dismissPop();
            }
            leftText.setText(DateTimeUtils.getChineseTime(time, "yyyy-MM"));
            currentYearMonth = DateTimeUtils.getYearMonthTime(time, "yyyy-MM");
            calendarList.clear();
            calendarList = CalendarHelper.initCalendarData(time);
            if (null != calendarAdapter) {
                dateRangeParams.put("startIndex", "");
                dateRangeParams.put("endIndex", "");
                calendarAdapter.setStartTime(dateRangeParams);
                calendarAdapter.setNewData(calendarList);
            }
            loadScheduleData();
        }
    }

    /**
     * Callers must set isStoreMode, selectedEmployeeId and currentYearMonth first, since they
     * decide which request is made and for which month.
     */
    private void loadScheduleData() {
        progressDialog.show();
        if (isStoreMode) {
            presenter.getStoreScheduleByDate(currentYearMonth);
        } else {
            presenter.getSchedulHistory(selectedEmployeeId, storeId, currentYearMonth);
        }
    }

    /**
     * A tap on the tag already in effect is ignored. A tag with a custom flag, which
     * getStaffMangmentListSucc gives to "全部", switches to store mode with an empty employee id;
     * any other selects that employee. The range is cleared so it does not carry over.
     */
    @Override
    public void onItemClick(View view, int position, String data) {
        LabelsBean labelsBean = tagLabels.get(position);
        if (!labelsBean.getEmployeeId().equals(selectedEmployeeId)) {
            if (null != tipPopup) {
                tipPopup.dismissPop();
            }
            resetDateRange();
            if (null != labelsBean.getCustom()) {
                isStoreMode = true;
                selectedEmployeeId = "";
            } else {
                isStoreMode = false;
                selectedEmployeeId = labelsBean.getEmployeeId();
            }
            loadScheduleData();
        }
    }

    /**
     * 处理已选日期集合
     */
    private List<String> selectedDates() {
        // Checked, selectable cells become "yyyy-MM-dd" strings in cell order, so index 0 is the
        // range start and the last is its end. Month and day are zero-padded, so month 3 and day 7
        // give "03" and "07". The year comes from the cell at selectedIndex. Returns an empty list
        // before the adapter exists.
        List<String> clickedTime = new ArrayList<>();
        if (null != calendarAdapter) {
            List<CalendarBean> data = calendarAdapter.getData();
            if (TextFormatUtils.listIsNotEmpty(data)) {
                List<DateBean> dateBeans = data.get(0).getDateBeans();
                for (int i = 0; i < dateBeans.size(); i++) {
                    if (dateBeans.get(i).isCheck()) {
                        if (dateBeans.get(i).isCanSelect()) {
                            String monthStr = dateBeans.get(i).getMonth() < 10 ? "0" + dateBeans.get(i).getMonth() : String.valueOf(dateBeans.get(i).getMonth());
                            String dayStr = dateBeans.get(i).getDay() < 10 ? "0" + dateBeans.get(i).getDay() : String.valueOf(dateBeans.get(i).getDay());
                            clickedTime.add(dateBeans.get(selectedIndex).getYear() + "-" + monthStr + "-" + dayStr);
                        }
                    }
                }
            }
        }
        return clickedTime;
    }

    /**
     * Sends the chosen entry for the selected dates: its times, id, name and color, its rest flag
     * as 1 or 0, the employee and store, and the operator's id and name from preferences. With no
     * dates selected nothing is sent.
     */
    private void submitSchedule(int position) {
        if (TextFormatUtils.listIsNotEmpty(selectedDates())) {
            String classEndTime = classList.get(position).getEndTime();
            String classId = classList.get(position).getId();
            String className = classList.get(position).getName();
            String classStartTime = classList.get(position).getStartTime();

            String craftsmanId = PreferenceUtils.getString("craftsmanId");
            String craftsmanName = PreferenceUtils.getString("realname");
            ScheduleModel scheduleModel = classList.get(position);
            presenter.settingSchedul(classEndTime, classId, className, classStartTime, selectedEmployeeId,
                    craftsmanName, craftsmanId, selectedDates(), storeId, scheduleModel.isRest() ? 1 : 0, scheduleModel.getColor());
        }
    }

    @Override
    public void getSchedulHistorySucc(ScheduleModel scheduleModel) {
        // Rebuilds both maps keyed by set work date, with the first shift name and color, and
        // pushes them to the adapter. An empty list still pushes the emptied maps so old labels
        // disappear. The method ends by closing the spinner and the shift dialog, whose dismiss
        // listener resets the range.
        dataLoaded = true;
        if (null != scheduleModel) {
            // Employee mode uses white backgrounds; store mode switches them to transparent.
            calendarContainer.setBackgroundColor(Color.WHITE);
            scheduleRecyclerView.setBackgroundColor(Color.WHITE);
            List<ScheduleModel.ScheduleItem> scheduleRespList = scheduleModel.getScheduleRespList();
            if (null != dateLabelMap && !dateLabelMap.isEmpty()) {
                dateLabelMap.clear();
            }
            if (null != dateColorMap && !dateColorMap.isEmpty()) {
                dateColorMap.clear();
            }
            if (TextFormatUtils.listIsNotEmpty(scheduleRespList)) {
                for (int i = 0; i < scheduleRespList.size(); i++) {
                    if (null != dateLabelMap) {
                        dateLabelMap.put(scheduleRespList.get(i).getSetWorkDate(),
                                    scheduleRespList.get(i).getClassesNameFirst());
                    }

                    if (null != dateColorMap) {
                        dateColorMap.put(scheduleRespList.get(i).getSetWorkDate(), scheduleRespList.get(i).getColor());
                    }
                    if (null != calendarAdapter) {
                        // The adapter is refreshed after each entry, so the last call carries the
                        // complete maps.
                        calendarAdapter.updateForClasses(dateLabelMap, dateColorMap);
                    }
                }
            } else {
                calendarAdapter.updateForClasses(dateLabelMap, dateColorMap);
            }
        }
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        if (null != dialogProgressBar) {
            dialogProgressBar.setVisibility(View.GONE);
        }
        if (null != classSelectDialog) {
            classSelectDialog.dismiss();
        }
    }

    @Override
    public void getSchedulHistoryFail(String msg) {
        ToastUtils.showToast(StaffSchedulingActivity.this, msg, 2);
        if (null != dialogProgressBar) {
            dialogProgressBar.setVisibility(View.GONE);
        }
        if (null != classSelectDialog) {
            classSelectDialog.dismiss();
        }
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void getScheduleEmployeeListSuccess(List<ShiftInfo> list) {
        if (TextFormatUtils.listIsNotEmpty(list)) {
            Dialog staffListDialog = new StaffListDialog(StaffSchedulingActivity.this, list);
            staffListDialog.setOnDismissListener(dialogInterface -> resetDateRange());
            staffListDialog.show();
        } else {
            ToastUtils.showLong(StaffSchedulingActivity.this, "当前日期未安排手艺人排班，请先给手艺人添加可预约排班");
            resetDateRange();
        }
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void getStaffMangmentListSucc(List<StaffSummary> list) {
        if (TextFormatUtils.listIsNotEmpty(list)) {
            scheduleRecyclerView.setVisibility(View.VISIBLE);
            calendarContainer.setVisibility(View.VISIBLE);
            firstTipText.setVisibility(View.VISIBLE);
            secondTipText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            setContentVisibility(View.VISIBLE);
            if (!tagLabels.isEmpty()) {
                tagLabels.clear();
            }
            for (int i = 0; i < list.size(); i++) {
                LabelsBean labelsBean = new LabelsBean();
                labelsBean.setLabelName(list.get(i).getRealname());
                labelsBean.setIsSelected(!TextUtils.isEmpty(intentEmployeeId)
                                          && intentEmployeeId.equals(list.get(i).getEmployeeId()));
                labelsBean.setEmployeeId(list.get(i).getEmployeeId());
                tagLabels.add(labelsBean);
                if (!TextUtils.isEmpty(intentEmployeeId) && intentEmployeeId.equals(list.get(i).getEmployeeId())) {
                    selectedEmployeeId = list.get(i).getEmployeeId();
                    scrollToIndex = i + 1;//考虑到前面会加入一个默认的
                }
            }

            // An absent or unmatched intent id leaves selectedEmployeeId as before, null on first
            // load, which selects store mode.
            isStoreMode = TextUtils.isEmpty(selectedEmployeeId);

            // "全部" is selected only when no employee was matched. Its custom flag is what
            // onItemClick checks to enter store mode.
            LabelsBean allLabel = new LabelsBean();
            allLabel.setLabelName("全部");
            tagLabels.add(0, allLabel);//自定义默认“全部”数据项
            allLabel.setIsSelected(TextUtils.isEmpty(selectedEmployeeId));
            allLabel.setCustom(true);

            tagAdapter.setTagDatas(tagLabels);

            tagRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the scroll runs once after the first
                    // layout.
                    tagRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    try {//如果子布局还没填充数据,防止出现滚动报错,这里做了捕获
                        tagRecyclerView.smoothScrollToPosition(scrollToIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            loadScheduleData();
        } else {
            setContentVisibility(View.GONE);
            loadingImage.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText("此门店暂无员工");
            dataLoaded = true;
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void getStaffMangmentListFail(String msg) {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(StaffSchedulingActivity.this, msg, 2);
    }

    @Override
    public void getEmployeeClassesListSucc(List<ScheduleModel> list) {
        if (TextFormatUtils.listIsNotEmpty(classList)) {
            classList.clear();
        }
        classList = list;
        if (TextFormatUtils.listIsNotEmpty(list)) {
            ScheduleModel scheduleModel = new ScheduleModel();
            scheduleModel.setName("休息");
            scheduleModel.setRest(true);
            classList.add(scheduleModel);
        }
        // Until schedule data has arrived, the schedule callback is left to close the spinner.
        if (dataLoaded) {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void getEmployeeClassesListFail(String msg) {
        ToastUtils.showToast(StaffSchedulingActivity.this, msg, 2);
        if (dataLoaded) {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void settingSchedulSucc() {
        if (!TextUtils.isEmpty(selectedEmployeeId)) {
            presenter.getSchedulHistory(selectedEmployeeId, storeId, currentYearMonth);
        } else {
            if (null != dialogProgressBar) {
                dialogProgressBar.setVisibility(View.GONE);
            }
            if (null != classSelectDialog) {
                classSelectDialog.dismiss();
            }
        }
    }

    @Override
    public void clearSchedulesSucc(Object object) {
        if (!TextUtils.isEmpty(selectedEmployeeId)) {
            presenter.getSchedulHistory(selectedEmployeeId, storeId, currentYearMonth);
        } else {
            if (null != dialogProgressBar) {
                dialogProgressBar.setVisibility(View.GONE);
            }
            if (null != classSelectDialog) {
                classSelectDialog.dismiss();
            }
        }
    }

    @Override
    public void settingSchedulFail(String msg) {
        ToastUtils.showToast(StaffSchedulingActivity.this, msg, 2);
        if (null != dialogProgressBar) {
            dialogProgressBar.setVisibility(View.GONE);
        }
        if (null != classSelectDialog) {
            classSelectDialog.dismiss();
        }
    }

    @Override
    public void clearSchedulesFail(String msg) {
        ToastUtils.showToast(StaffSchedulingActivity.this, msg, 2);
        if (null != dialogProgressBar) {
            dialogProgressBar.setVisibility(View.GONE);
        }
        if (null != classSelectDialog) {
            classSelectDialog.dismiss();
        }
    }

    @Override
    public void getStoreScheduleSuccess(List<DateCount> list) {
        dataLoaded = true;
        calendarContainer.setBackgroundColor(Color.TRANSPARENT);
        scheduleRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        if (null != dateLabelMap && !dateLabelMap.isEmpty()) {
            dateLabelMap.clear();
        }
        if (null != dateColorMap && !dateColorMap.isEmpty()) {
            dateColorMap.clear();
        }
        if (TextFormatUtils.listIsNotEmpty(list)) {
            for (DateCount scheduleItem : list) {
                if (null != dateLabelMap) {
                    dateLabelMap.put(scheduleItem.getDate(), scheduleItem.getCountStr());
                }
                if (null != calendarAdapter) {
                    calendarAdapter.updateForClasses(dateLabelMap, dateColorMap);
                }
            }
        } else {
            calendarAdapter.updateForClasses(dateLabelMap, dateColorMap);
        }
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        if (null != dialogProgressBar) {
            dialogProgressBar.setVisibility(View.GONE);
        }
        if (null != classSelectDialog) {
            classSelectDialog.dismiss();
        }
    }

    @Override
    public void queryIsHadSchedulSucc(String msg) {
        if (TextUtils.isEmpty(msg)) {
            submitSchedule(clickedPosition);
        } else {
            showConfirmDialog("更换班次提示", msg, "确认更换班次", 3);
        }
    }

    @Override
    public void queryIsHadSchedulFail(String msg) {
        ToastUtils.showToast(StaffSchedulingActivity.this, msg, 2);
        if (null != dialogProgressBar) {
            dialogProgressBar.setVisibility(View.GONE);
        }
        if (null != classSelectDialog) {
            classSelectDialog.dismiss();
        }
    }

    /**
     * The code picks the buttons and the follow-up. Code 3 shows a cancel button, routes confirm
     * to submitSchedule and routes cancel to closing the shift dialog. Other codes hide cancel,
     * and code 2's confirm opens EditWorkClassesActivity.
     */
    private void showConfirmDialog(String titleText, String contentText, String confirmBtnText, int code) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(StaffSchedulingActivity.this, 0)
                .setTitleText(titleText)
                .setContentText(contentText)
                .setConfirmText(confirmBtnText)
                .setCancelClickListener(dialog -> onSweetCancel(code, dialog))
                .setConfirmClickListener(dialog -> onSweetConfirm(code, dialog));
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        if (code == 3) {
            sweetAlertDialog.setCancelText("取消");
            sweetAlertDialog.showCancelButton(true);
        } else {
            sweetAlertDialog.setCancelText(null);
            sweetAlertDialog.showCancelButton(false);
        }
        sweetAlertDialog.show();
    }

    private void onSweetConfirm(int code, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        if (code == 2) {
            startActivity(new Intent(StaffSchedulingActivity.this,
                                          EditWorkClassesActivity.class).putExtra("storeId", storeId));
        } else if (code == 3) {
            submitSchedule(clickedPosition);
        }
    }

    /**
     * Declining a replacement closes the shift dialog, which also resets the range.
     */
    private void onSweetCancel(int code, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        if (code == 3) {
            if (null != dialogProgressBar) {
                dialogProgressBar.setVisibility(View.GONE);
            }
            if (null != classSelectDialog) {
                classSelectDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the cell data of whichever month is current at teardown.
        if (null != calendarList) {
            calendarList.clear();
        }
    }

    @Override
    protected void onResume() {
        // Shifts are refetched on each resume once storeId is known, so shifts edited in the
        // screens opened by the right toolbar text show up on return.
        super.onResume();
        if (null != presenter && !TextUtils.isEmpty(storeId)) {
            progressDialog.show();
            presenter.getEmployeeClassesList(storeId);
        }
    }

}
