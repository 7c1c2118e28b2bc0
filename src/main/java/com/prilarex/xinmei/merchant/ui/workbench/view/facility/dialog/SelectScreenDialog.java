/*
 * Bottom-right filter dialog where the user picks one option in each of three titled groups plus a
 * start and end date, and then passes them to an outside listener. The dialog is both the
 * adapter's host and its listener. Each highlight change in SelectOrdersAdapter calls onClick with
 * type 1, 2 or 3, and the dialog copies that group's id into its own fields. Dates live in the two
 * labels and in startDate/endDate. Confirm rereads the labels, rejects a start that is after the
 * end, and reports everything with type 0. setDatasList loads the groups and the default dates,
 * and it uses the adapter and views that initViews assigns.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.FlowLayout;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.ui.order.model.SelectionGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectScreenDialog extends BaseAnimDialog implements OnConfirmClickListener {

    private RecyclerView recyclerView;
    private Context mContext;
    private List<SelectionGroup> filterGroups;
    private SelectOrdersAdapter adapter;
    private OnConfirmClickListener listener;
    private RelativeLayout contentLayout;
    private TextView endTimeView, startTimeView;
    /**
     * Latest filter values. The three ids are written only through onClick(dialog, ...), which the
     * adapter calls. startDate and endDate are also overwritten from the labels when the user
     * confirms.
     */
    String technicianId,deviceId,statusId,startDate,endDate;

    public SelectScreenDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * @param index 0-开始时间；1-结束时间
     */
    private void showDatePicker(int index, String time) {
        // The picker's range runs from a fixed earliest moment up to the current time, so no later
        // date is offered. The label's current text is passed to show as the starting value.
        String now = DateTimeUtils.getCurrentTime();
        CustomDatePicker customDatePicker = new CustomDatePicker(mContext, (date) -> {
            onDateSelected(index, date);
        }, "2019-01-01 09:00", now);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
        customDatePicker.show(time);
    }

    /**
     * Reformats the picked value to yyyy-MM-dd before storing it, so the field and the label hold
     * the same text that onConfirmClick later reads and compares with that pattern. Index 0
     * updates the start; any other index updates the end.
     */
    private void onDateSelected(int index, String time) {
        String txtDateFormatTime = DateTimeUtils.getTxtDateFormatTime(time, "yyyy-MM-dd");
        if (index == 0) {
            startDate = txtDateFormatTime;
            startTimeView.setText(txtDateFormatTime);
        } else {
            endDate = txtDateFormatTime;
            endTimeView.setText(txtDateFormatTime);
        }
    }

    @SuppressLint("RtlHardcoded")
    @Override
    protected void initViews() {
        // 获取window和属性
        Window window = getWindow();
        // 设置动画
        window.setWindowAnimations(R.style.dialog_right_slide_animation);
        // 底部
        window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height are the two values from getWidthAndHeight reduced by dip2px of 75 and
        // 25. With bottom-right gravity, that leaves a gap on the left and at the top.
        lp.width = CommonUtils.getWidthAndHeight(mContext)[0] - CommonUtils.dip2px(mContext, 75);
        lp.height = CommonUtils.getWidthAndHeight(mContext)[1] - CommonUtils.dip2px(mContext, 25);
        window.setAttributes(lp);
        // 点击外部取消显示
        setCanceledOnTouchOutside(true);
        contentLayout = findViewById(R.id.content_layout);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        recyclerView = findViewById(R.id.recyclerView);
        // The dialog handles taps on reset and on both date labels; the branches are in
        // onClick(View).
        findViewById(R.id.reset_txt).setOnClickListener(this);
        findViewById(R.id.start_time_txt).setOnClickListener(this);
        findViewById(R.id.end_time_txt).setOnClickListener(this);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        // Passing this makes the dialog the adapter's listener, which is how each group's
        // selection reaches the id fields.
        adapter = new SelectOrdersAdapter(R.layout.item_select_orders, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_select_screen_dialog;
    }
    @Override
    protected void onConfirmClick() {
        // Without an outside listener, confirm only closes the dialog. With a listener, the dialog
        // stays open and is passed along, so closing it is left to the receiver.
        if (listener != null) {
            startDate = startTimeView.getText().toString();
            endDate = endTimeView.getText().toString();
            // A positive result means the start is later than the end, for example a start one day
            // after the end. In that case the toast is shown and nothing is reported. Equal dates
            // pass.
            int compareDate = DateTimeUtils.compareDate(startDate, endDate, "yyyy-MM-dd");
            if (compareDate > 0) {
                ToastUtils.showToast(mContext,"开始时间不能晚于结束时间");
                return;
            }
            // Type 0 marks a confirm, unlike the single-group values 1 to 3 that the adapter
            // sends.
            listener.onClick(this,0,technicianId,deviceId,statusId,startDate,endDate);
        } else {
            dismissWithAnimation();
        }
    }

    /**
     * Loading the groups makes the adapter build the option labels and report each group's initial
     * choice. An empty start defaults to 30 days before today and an empty end to today, both in
     * yyyy-MM-dd. Returns this for chaining.
     */
    public SelectScreenDialog setDatasList(String startDateTime,String endDateTime, List<SelectionGroup> filterGroups) {
        this.filterGroups = filterGroups;
        adapter.setNewData(filterGroups);
        contentLayout.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(startDateTime)){
            startTimeView.setText(DateTimeUtils.plusDay(-30, DateTimeUtils.getCurrentTime("yyyy-MM-dd"),"yyyy-MM-dd"));
        }else {
            startTimeView.setText(startDateTime);
        }
        if(TextUtils.isEmpty(endDateTime)){
            endTimeView.setText(DateTimeUtils.getCurrentTime("yyyy-MM-dd"));
        }else {
            endTimeView.setText(endDateTime);
        }
        return this;
    }

    @Override
    public void onClick(SelectScreenDialog dialog,int type, String technicianId,String deviceId,String statusId,String startDate,String endDate) {
        if(type == 1){
            this.technicianId = technicianId;
        }
        if(type == 2){
            this.deviceId = deviceId;
        }
        if(type == 3){
            this.statusId = statusId;
        }
        this.startDate = startDate;
        this.endDate = endDate;

    }

    public void setOnConfimClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tap flagged by isButtonFastDoubleClick is ignored, but only after super.onClick has
        // already seen it.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id != R.id.reset_txt) {
            if (id == R.id.start_time_txt) {
                // The picker opens on the label's current text and writes back through
                // onDateSelected with 0 for the start or 1 for the end.
                showDatePicker(0, startTimeView.getText().toString());
            } else if (id == R.id.end_time_txt) {
                showDatePicker(1, endTimeView.getText().toString());
            }
        }else {
            // Reset relies on filterGroups, which only setDatasList assigns. With every selected
            // flag cleared, the reload makes each group fall back to index 0, so the first option
            // is highlighted and its id is reported again. The dates return to the last 30 days.
            for (int i = 0; i < filterGroups.size(); i++) {
                // 如果列表不为空
                if (TextFormatUtils.listIsNotEmpty(filterGroups.get(i).getList())) {
                    for (int j = 0; j < filterGroups.get(i).getList().size(); j++) {
                        filterGroups.get(i).getList().get(j).setSelected(false);
                    }
                }
            }
            adapter.setNewData(filterGroups);
            startTimeView.setText(DateTimeUtils.plusDay(-30, DateTimeUtils.getCurrentTime("yyyy-MM-dd"),"yyyy-MM-dd"));
            endTimeView.setText(DateTimeUtils.getCurrentTime("yyyy-MM-dd"));
        }
    }


    /**
     * Draws each SelectionGroup as a title plus a FlowLayout of tappable option labels, with one
     * highlighted option per group. For each group it keeps the label views, the option beans, the
     * highlighted index and the chosen id, and it reports every change to listener.
     */
    public class SelectOrdersAdapter extends BaseCompatAdapter<SelectionGroup, BaseViewHolder> {

        /**
         * Options of the group being bound. convert sets this just before the matching add method
         * reads it.
         */
        private List<SelectionGroup.SelectableOption> currentItems;
        private List<TextView> technicianViews;
        private List<TextView> deviceViews;
        private List<TextView> statusViews;
        private String technicianId;
        private String deviceId;
        private String statusId;
        private List<SelectionGroup.SelectableOption> technicianItems;
        private List<SelectionGroup.SelectableOption> deviceItems;
        private List<SelectionGroup.SelectableOption> statusItems;
        /**
         * -1 means the group has no highlight yet; updateSelection treats the stored index as the
         * one to grey out.
         */
        private int technicianIndex = -1;
        private int deviceIndex = -1;
        private int statusIndex = -1;
        private OnConfirmClickListener listener;

        public SelectOrdersAdapter(@LayoutRes int layoutResId,OnConfirmClickListener listener) {
            super(layoutResId);
            this.listener = listener;
        }

        /**
         * Each label's tag is its position, set when the label was built. The tap goes to the
         * model through markSelected, then updateSelection moves the highlight from the stored
         * index. Tapping the label that is already highlighted changes nothing and sends no
         * callback.
         */
        private void onTechnicianClick(View v) {
            if (v.getTag() == null) {
                return;
            }
            int index = Integer.parseInt(v.getTag().toString());
            SelectionGroup.markSelected(technicianItems, index);
            updateSelection("手艺人", technicianViews, technicianIndex, index);
        }

        /**
         * Same flow as the technician tap, for the 设备 group.
         */
        private void onDeviceClick(View v) {
            if (v.getTag() == null) {
                return;
            }
            int index = Integer.parseInt(v.getTag().toString());
            SelectionGroup.markSelected(deviceItems, index);
            updateSelection("设备", deviceViews, deviceIndex, index);
        }
        /**
         * Same flow as the technician tap, for the 状态 group.
         */
        private void onStatusClick(View v) {
            if (v.getTag() == null) {
                return;
            }
            int index = Integer.parseInt(v.getTag().toString());
            SelectionGroup.markSelected(statusItems, index);
            updateSelection("状态", statusViews, statusIndex, index);
        }
        /**
         * Builds one label per option, tags it with its position and wires the tap. The initial
         * choice is the last option flagged selected, or 0 if none is; flags false, true, true
         * give 2. Passing -1 as the previous index ignores any index left from an earlier bind,
         * because these labels are new.
         */
        private void addTechnicianViews(FlowLayout flowLayout){
            technicianViews = new ArrayList<>();
            technicianItems = new ArrayList<>();
            int selectedIndex = 0;
            for (int i = 0; i < currentItems.size(); i++) {
                View child = LayoutInflater.from(SelectScreenDialog.this.mContext).inflate(R.layout.text_check_item, null, false);
                TextView itemText = child.findViewById(R.id.tvContent);
                //将选项名称 设置给Text
                itemText.setText(currentItems.get(i).getName());
                flowLayout.addView(child);
                // 数据填充到TagView集合中，方便后续操作
                technicianViews.add(itemText);
                // 数据填充到数据Bean集合中，方便后续操作
                technicianItems.add(currentItems.get(i));
                // 设置TagView标识位置
                technicianViews.get(i).setTag(i);
                // 获取初始化选择的选项
                if (currentItems.get(i).isSelected()) {
                    selectedIndex = i;
                }
                // 设置点击事件
                technicianViews.get(i).setOnClickListener(v -> onTechnicianClick(v));

            }
            // 默认设置选择项
            updateSelection("手艺人", technicianViews, -1, selectedIndex);
        }
        /**
         * Same construction as the technician labels, filling the device lists and reporting type
         * 2.
         */
        private void addDeviceViews(FlowLayout flowLayout){
            deviceViews = new ArrayList<>();
            deviceItems = new ArrayList<>();
            int selectedIndex = 0;
            for (int i = 0; i < currentItems.size(); i++) {
                View child = LayoutInflater.from(SelectScreenDialog.this.mContext).inflate(R.layout.text_check_item, null, false);
                TextView itemText = child.findViewById(R.id.tvContent);
                //将选项名称 设置给Text
                itemText.setText(currentItems.get(i).getName());
                flowLayout.addView(child);
                // 数据填充到TagView集合中，方便后续操作
                deviceViews.add(itemText);
                // 数据填充到数据Bean集合中，方便后续操作
                deviceItems.add(currentItems.get(i));
                // 设置TagView标识位置
                deviceViews.get(i).setTag(i);
                // 获取初始化选择的选项
                if (currentItems.get(i).isSelected()) {
                    selectedIndex = i;
                }
                // 设置点击事件
                deviceViews.get(i).setOnClickListener(v -> onDeviceClick(v));
            }
            // 默认设置选择项
            updateSelection("设备", deviceViews, -1, selectedIndex);
        }
        /**
         * Same construction as the technician labels, filling the status lists and reporting type
         * 3.
         */
        private void addStatusViews(FlowLayout flowLayout){
            statusViews = new ArrayList<>();
            statusItems = new ArrayList<>();
            int selectedIndex = 0;
            for (int i = 0; i < currentItems.size(); i++) {
                View child = LayoutInflater.from(SelectScreenDialog.this.mContext).inflate(R.layout.text_check_item, null, false);
                TextView itemText = child.findViewById(R.id.tvContent);
                // 将选项名称 设置给Text
                itemText.setText(currentItems.get(i).getName());
                flowLayout.addView(child);
                // 数据填充到TagView集合中，方便后续操作
                statusViews.add(itemText);
                // 数据填充到数据Bean集合中，方便后续操作
                statusItems.add(currentItems.get(i));
                // 设置TagView标识位置
                statusViews.get(i).setTag(i);
                // 获取初始化选择的选项
                if (currentItems.get(i).isSelected()) {
                    selectedIndex = i;
                }
                // 设置点击事件
                statusViews.get(i).setOnClickListener(v -> onStatusClick(v));
            }
            // 默认设置选择项
            updateSelection("状态", statusViews, -1, selectedIndex);
        }
        /**
         * @param viewList      TagView集合
         * @param previousIndex 上次选择item的位置
         * @param index         当前选择item的位置
         *                      更新相关条目显示
         */
        private void updateSelection(String title, List<TextView> viewList, int previousIndex, int index) {
            // Only an index past the end needs guarding, since callers pass tag positions or an
            // initial index, and neither is negative.
            if (viewList == null || viewList.size() <= index) {
                return;
            }
            // 上次选择的索引和当前相同 则不更新
            if (previousIndex != -1 && previousIndex != index) {
                viewList.get(previousIndex).setTextColor(SelectScreenDialog.this.mContext.getResources().getColor(R.color.blacklevel6));
                viewList.get(previousIndex).setBackgroundResource(R.drawable.bg_order_status_gray);
            }
            if (previousIndex != index) {
                // 当前选择
                viewList.get(index).setTextColor(SelectScreenDialog.this.mContext.getResources().getColor(R.color.colorprimary));
                viewList.get(index).setBackgroundResource(R.drawable.bg_order_status_pink);
                // The title string picks which group's index and id are updated and which type (1,
                // 2 or 3) is sent.
                int type = -1;
                if("手艺人".equals(title)){
                    technicianIndex = index;
                    technicianId = technicianItems.get(index).getId();
                    type = 1;
                }else if("设备".equals(title)){
                    deviceIndex = index;
                    deviceId = deviceItems.get(index).getId();
                    type = 2;
                }else if("状态".equals(title)){
                    statusIndex = index;
                    statusId = statusItems.get(index).getId();
                    type = 3;
                }
                // The dialog argument is null. The three ids here are this adapter's own fields,
                // while startDate and endDate belong to the enclosing dialog, so the dialog gets
                // its own dates back.
                listener.onClick(null,type,technicianId,deviceId,statusId,startDate,endDate);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectionGroup item) {
            RelativeLayout titleLayout = helper.getView(R.id.title_my_layout);
            LinearLayout contentLayout = helper.getView(R.id.ll_content);
            helper.setText(R.id.title_text, item.getTitle());
            // Rows are recycled, so earlier option views are removed and a new FlowLayout is built
            // on every bind.
            contentLayout.removeAllViews();
            FlowLayout flowLayout = new FlowLayout(SelectScreenDialog.this.mContext);
            contentLayout.addView(flowLayout);
            currentItems = item.getList();
            // Only groups titled 手艺人, 设备 or 状态 with a non-empty list get options; any other title
            // shows only its heading.
            if (TextFormatUtils.listIsNotEmpty(currentItems)) {
                if("手艺人".equals(item.getTitle())){
                    addTechnicianViews(flowLayout);
                }
                if("设备".equals(item.getTitle())){
                    addDeviceViews(flowLayout);
                }
                if("状态".equals(item.getTitle())){
                    addStatusViews(flowLayout);
                }
            }
        }
    }
}
