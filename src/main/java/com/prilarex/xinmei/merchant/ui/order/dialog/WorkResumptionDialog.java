/*
 * Shows a dialog for picking when paused service should resume, and returns the chosen date and
 * time plus an auto-restore flag to the caller. initViews preselects the first schedule day whose
 * isSelect is 1, fills the time wheel and date text through updateTimeDisplay, and wires the day
 * list, the pause-duration list and the switch. Picking a pause option forces the first day
 * (position 0) and sets the wheel to now plus that many hours. Scrolling the wheel or picking
 * another day clears the pause highlight. onConfirmClick builds "date HH:mm:00", rejects an empty
 * date or a past time, and then calls the listener.
 */
package com.prilarex.xinmei.merchant.ui.order.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.SpaceItemDecoration;
import com.prilarex.xinmei.merchant.ui.order.adapter.WorkResumptionAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.ScheduleDay;

import java.util.Arrays;
import java.util.List;

/**
 * 复工安排弹窗
 */

public class WorkResumptionDialog extends BaseAnimDialog {

    private TimeWheelLayout timeWheel;
    private TextView dateText;
    private SwitchButton switchButton;
    private WorkResumptionAdapter adapter;
    private String selectedDate;
    /**
     * Labels for the pause list; index 0, 1 and 2 map to 1, 2 and 4 hours in onPauseOptionClick.
     */
    private final List<String> pauseOptions = Arrays.asList("暂停1小时", "暂停2小时", "暂停4小时");
    /**
     * Hours added to the current time when position 0 is shown; 0 means no offset.
     * resetPauseSelection does not clear it.
     */
    private int pauseHours = 0;
    /**
     * Index into items of the highlighted day; -1 until a day is selected, so selectItem skips
     * un-highlighting on the first pick.
     */
    private int selectedPosition = -1;
    /**
     * Index of the highlighted pause option, or -1 for none; convert compares each row's layout
     * position against it.
     */
    private int selectedPauseOption = -1;
    /**
     * The caller's list, used directly: selectItem writes isSelect on its elements, so the change
     * is visible outside the dialog.
     */
    private final List<ScheduleDay> items;
    private final OnSelectedListener listener;

    public WorkResumptionDialog(Context context,
                                List<ScheduleDay> items,
                                OnSelectedListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    /**
     * Receives the time as "yyyy-MM-dd HH:mm:00" and enable as 1 when the switch is on, otherwise
     * 0.
     */
    public interface OnSelectedListener {
        void onSelected(String time, int enable);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_work_resumption;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initViews() {
        dateText = findViewById(R.id.dateText);
        timeWheel = findViewById(R.id.timeWheel);
        timeWheel.getHourLabelView().setTextColor(0xFF333333);
        timeWheel.getMinuteLabelView().setTextColor(0xFF333333);
        // Any wheel movement clears the pause highlight, because the shown time no longer matches
        // now plus the pause hours.
        timeWheel.setOnTimeSelectedListener(this::onTimeSelected);
        // 核心逻辑：找到第一个isSelect=1的位置，自动选中并更新时间
        for (int i = 0; i < items.size(); i++) {
            ScheduleDay item = items.get(i);
            // Only the first match is taken; if no item has isSelect 1, selectedDate stays null
            // and confirming shows the "choose a time" toast.
            if (item.getIsSelect() == 1) {
                selectedPosition = i;
                updateTimeDisplay(item);
                break;
            }
        }
        // 初始化主列表
        RecyclerView rvResumption = findViewById(R.id.rv_resumption);
        adapter = new WorkResumptionAdapter(items);
        adapter.setOnItemClickListener(this::onResumptionClick);
        rvResumption.addItemDecoration(new SpaceItemDecoration(CommonUtils.dip2px(getContext(), 5)));
        rvResumption.setAdapter(adapter);
        // 初始化暂停列表
        RecyclerView rvPause = findViewById(R.id.rv_pause);
        rvPause.addItemDecoration(new SpaceItemDecoration(CommonUtils.dip2px(getContext(), 8)));
        pauseAdapter.setOnItemClickListener(this::onPauseOptionClick);
        rvPause.setAdapter(pauseAdapter);
        TextView switchButtonTip = findViewById(R.id.switch_button_tip);
        switchButton = findViewById(R.id.switch_button);
        switchButton.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOff(SwitchButton view) {
                // The switch is set explicitly and the tip text is swapped so the tip always
                // describes the current state.
                switchButton.toggleSwitch(false);
                switchButtonTip.setText("关闭时，到复工时间时，依然保持暂停服务状态");
            }

            @Override
            public void toggleToOn(SwitchButton view) {
                switchButton.toggleSwitch(true);
                switchButtonTip.setText("开启时，到复工时间时，自动切换到之前的状态");
            }
        });
    }

    /**
     * 选择主列表项
     */
    private void selectItem(int position) {
        // 取消之前选中的状态
        if (selectedPosition >= 0) {
            // Clears the old flag and redraws that row so that only one item in items carries
            // isSelect 1 at a time.
            ScheduleDay prevItem = items.get(selectedPosition);
            prevItem.setIsSelect(0);
            adapter.notifyItemChanged(selectedPosition);
        }
        // 设置新选中的状态
        selectedPosition = position;
        // selectedPosition is assigned before updateTimeDisplay because that method reads it to
        // choose between the current time and the day's start time.
        ScheduleDay newItem = items.get(position);
        updateTimeDisplay(newItem);
        newItem.setIsSelect(1);
        adapter.notifyItemChanged(position);
    }

    /**
     * 时间选择回调
     */
    private void onTimeSelected(int hour, int minute, int second) {
        // 重置暂停选项选择状态
        resetPauseSelection();
    }

    /**
     * 复工时间项点击处理
     */
    private void onResumptionClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already selected does nothing, so the wheel keeps any time the
        // user has scrolled to.
        if (selectedPosition == position) return;
        selectItem(position); // 调用封装方法处理选择逻辑
        resetPauseSelection();
    }

    /**
     * 暂停选项点击处理
     */
    private void onPauseOptionClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectedPauseOption == position) return;
        // Positions outside 0–2 leave pauseHours unchanged.
        switch (position) {
            case 0:
                pauseHours = 1;
                break;
            case 1:
                pauseHours = 2;
                break;
            case 2:
                pauseHours = 4;
                break;
        }
        selectedPauseOption = position;
        pauseAdapter.notifyDataSetChanged();
        // Jumps to the first day, which updateTimeDisplay treats as "now", so that the pause
        // offset is applied to the wheel.
        selectItem(0);
    }

    /**
     * 重置暂停选项选择状态
     */
    @SuppressLint("NotifyDataSetChanged")
    private void resetPauseSelection() {
        selectedPauseOption = -1;
        pauseAdapter.notifyDataSetChanged();
    }

    /**
     * 更新时间显示
     */
    private void updateTimeDisplay(ScheduleDay item) {
        selectedDate = item.getDate();
        TimeEntity timeEntity;
        // Example: at 10:15 with pauseHours 4 the wheel shows 14:15; at 22:30 with pauseHours 2
        // the hour would be 24, so it is clamped to 23:59.
        if (selectedPosition == 0) {
            timeEntity = TimeEntity.now(); // 立即点击
            // 如果有暂停时长，计算新的时间
            if (pauseHours > 0) {
                int newHour = timeEntity.getHour() + pauseHours;
                if (newHour > 23) {
                    newHour = 23;
                    timeEntity.setMinute(59);
                }
                timeEntity.setHour(newHour);
            }
        } else {
            // Any day other than position 0 shows its workStartTime, parsed as "HH:mm"; a value
            // without a colon or with non-numeric parts throws here.
            String[] startStrings = item.getWorkStartTime().split(":");
            timeEntity = TimeEntity.target(Integer.parseInt(startStrings[0]), Integer.parseInt(startStrings[1]), 0);
        }
        timeWheel.setDefaultValue(timeEntity);
        // Only the year and month of the date are shown, for example "yyyy年MM月" from a
        // "yyyy-MM-dd" date.
        dateText.setText(DateTimeUtils.formatDate(selectedDate,
                "yyyy-MM-dd", "yyyy年MM月"));
    }

    /**
     * 暂停选项适配器
     */
    private final BaseQuickAdapter<String, BaseViewHolder> pauseAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pause, pauseOptions) {

        // Builds a rounded 15dp outline that turns red in the selected state and is grey
        // otherwise.
        private StateListDrawable createBackground() {
            int radius = CommonUtils.dip2px(mContext, 15);
            // 1. 未选中状态背景
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setStroke(2, 0xFF999999); // 2px边框，颜色#999999
            normalDrawable.setCornerRadius(radius);        // 圆角半径
            // 2. 选中状态背景
            GradientDrawable selectedDrawable = new GradientDrawable();
            selectedDrawable.setStroke(2, 0xFFEE414E); // 选中边框颜色#EE414E
            selectedDrawable.setCornerRadius(radius);        // 圆角半径
            // 3. 创建状态选择器
            StateListDrawable selector = new StateListDrawable();
            // 选中状态（当view.setSelected(true)时生效）
            selector.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            // 默认状态（未选中）
            selector.addState(new int[]{}, normalDrawable);
            return selector;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            // With selectedPauseOption at -1 no row matches, so every option is drawn unselected.
            boolean isSelected = selectedPauseOption == holder.getLayoutPosition();
            TextView textView = (TextView) holder.itemView;
            // A fresh selector is set on every bind; setSelected below chooses which of its two
            // states is drawn.
            textView.setBackground(createBackground());
            // 文字颜色
            textView.setTextColor(isSelected ? 0xFFEE414E : 0xFF666666);
            textView.setSelected(isSelected);
            textView.setText(item);
        }
    };

    @Override
    protected void onConfirmClick() {
        // selectedDate is set only by updateTimeDisplay, so it is empty when no day has been
        // selected.
        if (TextUtils.isEmpty(selectedDate)) {
            ToastUtils.showToast(getContext(), "请选择复工时间");
            return;
        }
        int hour = timeWheel.getSelectedHour();
        int minute = timeWheel.getSelectedMinute();
        // Zero-pads both parts, so hour 7 and minute 5 give "07" and "05" and the string reads
        // "<date> 07:05:00".
        String hourStr = String.format("%s%s", hour < 10 ? "0" : "", hour);
        String minuteStr = String.format("%s%s", minute >= 10 ? "" : "0", minute);
        String selectedTime = String.format("%s %s:%s:00", selectedDate, hourStr, minuteStr);
        // A positive comparison of the current time against the chosen time means the chosen time
        // is earlier than now, so it is rejected.
        if (DateTimeUtils.compareDate(DateTimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), selectedTime, "yyyy-MM-dd HH:mm:ss") > 0) {
            ToastUtils.showToast(getContext(), "复工时间不能是过去时间");
            return;
        }
        if (listener != null) {
            // The dialog is dismissed whether or not a listener was given.
            listener.onSelected(selectedTime, switchButton.isOpened() ? 1 : 0); // 回调选中的时间
        }
        dismissWithAnimation();
    }
}
