/*
 * Shows a bottom-right filter dialog that lists option groups (artisan, service item, order
 * status, order type and commission assignment, matched by their Chinese titles) plus an optional
 * start/end date row, and passes the chosen ids to a confirm listener. initViews builds the
 * adapter and date views, and setDatasList must come after it to supply the groups and mode. The
 * inner adapter rebuilds each group's labels on every bind. It reports each highlighted choice
 * back to this dialog through SelectOrdersDialogListener with a type code from 1 to 5, and the
 * dialog stores the matching id. Confirm checks the date range in mode 4 for role types -1 and 1,
 * then forwards everything with type 0.
 */
package com.prilarex.xinmei.merchant.ui.order.dialog;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.FlowLayout;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.ui.order.model.SelectionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选框
 *
 */
public class SelectOrdersDialog extends BaseAnimDialog implements SelectOrdersDialogListener {
    private RecyclerView recyclerView;
    private List<SelectionGroup> groups;
    private Context context;
    private SelectOrdersAdapter adapter;
    private SelectOrdersDialogListener confirmListener;
    /**
     * Ids last reported by the adapter for each group. Only onClick with the matching type code
     * writes them, and all five are passed on confirm.
     */
    String artisanId, serviceId, statusId, typeId,assignId;
    String startDate, endDate;//开始、结束日期
    private RelativeLayout dateLayout;
    private TextView startDateView, endDateView;
    /**
     * Read from preferences in setDatasList. A value of -1 or 1, together with mode 4, turns on
     * the date checks in onConfirmClick.
     */
    int roleType;
    /**
     * Set by setDatasList. Modes 2 and 4 show the date row, and mode 4 also turns on the
     * order-type rule that hides the artisan and status rows.
     */
    private int mode;

    public SelectOrdersDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     *  清除选择
     */
    private void clearSelections(){
        //取消上次选择
        for (int i = 0; i < groups.size(); i++) {
            // Only the order-status and artisan groups are reset here, and every other group keeps
            // its flags. onTypeClick calls this when those two rows are hidden.
            if ("订单状态".equals(groups.get(i).getTitle())||"手艺人".equals(groups.get(i).getTitle())) {
                for (int k = 0; k < groups.get(i).getList().size(); k++) {
                    if (groups.get(i).getList().get(k).isSelected()) {
                        groups.get(i).getList().get(k).setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Opens a date-only, non-looping picker bounded by the fixed earliest value and the current
     * time. Type 0 edits the start date and any other type edits the end date. currentDate is the
     * text already shown, and it is passed to show as the starting value.
     */
    private void showDatePicker(int type, String currentDate) {
        String now = DateTimeUtils.getCurrentTime();
        CustomDatePicker datePicker = new CustomDatePicker(context, date -> {
            // 返回日期
            onDatePicked(type, date);
        }, "2019-01-01 09:00", now);
        // 不显示时和分
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        datePicker.show(currentDate);
    }

    /**
     * Normalises the picked value to yyyy-MM-dd and writes it to both the date field and its view,
     * so the field and the displayed text agree.
     */
    private void onDatePicked(int type, String dateValue) {
        String date = DateTimeUtils.getTxtDateFormatTime(dateValue, "yyyy-MM-dd");
        if (type == 0) {
            startDate = date;
            startDateView.setText(date);
        } else {
            endDate = date;
            endDateView.setText(date);
        }
    }

    /**
     * Sizes the window to the screen width minus 75dp and the screen height minus 25dp, anchored
     * bottom-right. It then finds the date views and the list and creates the adapter with this
     * dialog as its listener. setDatasList uses the adapter and date views made here, so it must
     * not be called before this runs.
     */
    @SuppressLint("RtlHardcoded")
    @Override
    protected void initViews() {
        // 设置window动画
        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomSheet_Animation);
        // 设置显示位置
        window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        // 设置弹出框宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = CommonUtils.getWidthAndHeight(context)[0] - CommonUtils.dip2px(context, 75);
        lp.height = CommonUtils.getWidthAndHeight(context)[1] - CommonUtils.dip2px(context, 25);
        window.setAttributes(lp);
        // 点击 Dialog 外部消失
        this.setCanceledOnTouchOutside(true);
        dateLayout = findViewById(R.id.date_layout);
        startDateView = findViewById(R.id.start_date);
        endDateView = findViewById(R.id.end_date);
        recyclerView = findViewById(R.id.rv_list);
        // The reset row and both date rows are handled by onClick(View) below.
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.rl_start_date).setOnClickListener(this);
        findViewById(R.id.rl_end_date).setOnClickListener(this);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        adapter = new SelectOrdersAdapter(R.layout.item_layout_selectflow, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Without a listener, confirm only dismisses the dialog. With a listener, the dialog stays
     * open and the listener receives it, so the listener must dismiss it if needed.
     */
    @Override
    protected void onConfirmClick() {
        if (confirmListener != null) {
            if ((roleType == -1 || roleType == 1) && mode == 4) {
                // The date fields are refreshed from the views first, so the check runs on exactly
                // what is displayed.
                startDate = startDateView.getText().toString();
                endDate = endDateView.getText().toString();
                // A positive comparison result is treated as the start being later than the end.
                // It blocks confirmation with a toast.
                int result = DateTimeUtils.compareDate(startDate, endDate, "yyyy-MM-dd");
                if (result > 0) {
                    ToastUtils.showToast(context, "开始时间不能晚于结束时间");
                    return;
                }
                // Both dates are converted to millisecond strings and measured. A first element of
                // the result above 180 blocks confirmation, so a value of exactly 180 still
                // passes.
                long[] hdr = DateTimeUtils.getDistanceTimes(String.valueOf(DateTimeUtils.getTimeString2mill("yyyy-MM-dd", startDate)),
                        String.valueOf(DateTimeUtils.getTimeString2mill("yyyy-MM-dd", endDate)));
                if (hdr[0] > 180) {
                    ToastUtils.showToast(context, "最大区间不能超过6个月");
                    return;
                }
            }
            // Type 0 marks confirmation. An id is still null if its group never reported a choice.
            confirmListener.onClick(this, 0, artisanId, serviceId, statusId, typeId,assignId, startDate, endDate);
        } else {
            dismissWithAnimation();
        }
    }

    /**
     * Handles the adapter's reports. A type of 1 to 5 picks the single id that is copied, and any
     * other type copies none. The dates are always copied, but the adapter passes this dialog's
     * own startDate and endDate, so these calls leave them unchanged.
     */
    @Override
    public void onClick(SelectOrdersDialog dialog, int type, String artisanId, String serviceId, String statusId, String typeId,String assignId, String startDate, String endDate) {
        if (type == 1) this.artisanId = artisanId;
        if (type == 2) this.serviceId = serviceId;
        if (type == 3) this.statusId = statusId;
        if (type == 4) this.typeId = typeId;
        if (type == 5) this.assignId = assignId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Stores the mode and groups and rebinds the adapter. In mode 4, if the order-type group
     * already has a selected option other than the service order, it hides the artisan and status
     * rows. Returns this so calls can be chained.
     */
    public SelectOrdersDialog setDatasList(int mode, String startDate, String endDate, List<SelectionGroup> datasList) {
        this.mode = mode;
        this.groups = datasList;
        adapter.setNewData(datasList);
        for (int i = 0; i < datasList.size(); i++) {
            if (mode == 4 && "订单类型".equals(datasList.get(i).getTitle())) {
                for (int k = 0; k < datasList.get(i).getList().size(); k++) {
                    boolean isSelect = datasList.get(i).getList().get(k).isSelected();
                    String name = datasList.get(i).getList().get(k).getName();
                    if (isSelect&& !"服务订单".equals(name)){
                        adapter.setHideDatas(true);
                        // The rows at positions 2 and 3 are rebound so their convert applies the
                        // new hide flag.
                        adapter.notifyItemChanged(2);
                        adapter.notifyItemChanged(3);
                    }
                }
            }
        }
        // The role type is reread on every call and is consulted only in onConfirmClick.
        roleType = PreferenceUtils.getInt("roleType");
        if (mode == 2|| mode == 4) {
            dateLayout.setVisibility(View.VISIBLE);
            // An empty start shows 30 days before today and an empty end shows today. The shown
            // dates are copied into the fields.
            if (TextUtils.isEmpty(startDate)) {
                this.startDateView.setText(DateTimeUtils.plusDay(-30, DateTimeUtils.getCurrentTime("yyyy-MM-dd"), "yyyy-MM-dd"));
            } else {
                startDateView.setText(startDate);
            }
            if (TextUtils.isEmpty(endDate)) {
                this.endDateView.setText(DateTimeUtils.getCurrentTime("yyyy-MM-dd"));
            } else {
                endDateView.setText(endDate);
            }
            this.startDate = startDateView.getText().toString();
            this.endDate = endDateView.getText().toString();
        } else {
            // Outside modes 2 and 4 the date row is hidden, and the date fields keep whatever
            // values they already had.
            dateLayout.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * This listener is only for confirmation. The adapter's per-group reports go to the dialog
     * itself.
     */
    public void setOnConfimClickListener(SelectOrdersDialogListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_layout_selectorder;
    }

    /**
     * The base class handles the click first. The fast-double-click guard throttles only the reset
     * and date actions below.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.tv_reset) {
            // Reset clears every option in every non-empty group, then rebinds the adapter. Each
            // add*Views falls back to index 0 when nothing is selected, so the first option of
            // each bound group is highlighted and reported again.
            for (int i = 0; i < groups.size(); i++) {
                if (TextFormatUtils.listIsNotEmpty(groups.get(i).getList())) {
                    for (int k = 0; k < groups.get(i).getList().size(); k++) {
                        groups.get(i).getList().get(k).setSelected(false);
                    }
                }
            }
            adapter.setNewData(groups);
            // The date views go back to 30 days before today and today in every mode. The fields
            // are updated only in modes 2 and 4, where the date row is visible.
            startDateView.setText(DateTimeUtils.plusDay(-30, DateTimeUtils.getCurrentTime("yyyy-MM-dd"), "yyyy-MM-dd"));
            endDateView.setText(DateTimeUtils.getCurrentTime("yyyy-MM-dd"));
            if (mode == 2 || mode == 4) {
                startDate = startDateView.getText().toString();
                endDate = endDateView.getText().toString();
            }
            // In mode 4, reset also sets the hide flag and refreshes the rows at positions 2 and
            // 3.
            if (mode == 4){
                adapter.setHideDatas(true);
                adapter.notifyItemChanged(2);
                adapter.notifyItemChanged(3);
            }

        } else if (id == R.id.rl_start_date) {
            // The picker starts from the text currently shown in the matching date view.
            showDatePicker(0, startDateView.getText().toString());
        } else if (id == R.id.rl_end_date) {
            showDatePicker(1, endDateView.getText().toString());
        }
    }

    /**
     * Binds one row per SelectionGroup and draws its options as tappable labels in a FlowLayout,
     * tracking the highlighted index and id per group. It is an inner class, so mode, startDate,
     * endDate and adapter refer to the enclosing dialog's fields.
     */
    public class SelectOrdersAdapter extends BaseCompatAdapter<SelectionGroup, BaseViewHolder> {
        /**
         * Highlighted index per group, -1 until updateSelection first sets it. A tap passes it as
         * oldIndex so the previous highlight can be cleared.
         */
        private int artisanIndex = -1, serviceIndex = -1, statusIndex = -1, typeIndex = -1,assignIndex = -1;
        /**
         * In this file this is always the enclosing dialog, which stores each reported id.
         */
        private SelectOrdersDialogListener confirmListener;
        /**
         * groupOptions holds the group being bound. Each add*Views reads it, so it must be
         * assigned just before. Artisan ids are looked up in artisanItems.
         */
        private List<SelectionGroup.SelectableOption> groupOptions, serviceItems,statusItems, typeItems, assignItems;
        /**
         * Labels of the most recently bound row of each group, in the same order as the group's
         * options. Each label's tag holds its index.
         */
        private List<TextView> artisanViews, serviceViews,statusViews, typeViews, assignViews;
        /**
         * Ids of the highlighted options. All five are passed together in every report.
         */
        private String artisanId, serviceId, statusId, typeId,assignId;
        private List<SelectionGroup.SelectableOption> artisanItems;
        /**
         * When true, the artisan and status rows hide their rl_data container. Other rows ignore
         * the flag.
         */
        private boolean hideDatas;

        public SelectOrdersAdapter(int layoutResId, SelectOrdersDialogListener listener) {
            super(layoutResId);
            confirmListener = listener;
        }

        /**
         * The row's FlowLayout is rebuilt from scratch on every bind, which discards the earlier
         * labels and their listeners. The title decides which add*Views runs. A title that matches
         * none of the five, or an empty option list, leaves the row showing only its title.
         */
        @Override
        protected void convert(BaseViewHolder helper, SelectionGroup item) {
            RelativeLayout dataLayout = helper.getView(R.id.rl_data);
            LinearLayout linearLayout = helper.getView(R.id.ll_selected);
            helper.setText(R.id.textview_name, item.getTitle());
            linearLayout.removeAllViews();
            FlowLayout flow = new FlowLayout(context);
            linearLayout.addView(flow);
            groupOptions = item.getList();
            if (TextFormatUtils.listIsNotEmpty(groupOptions)) {
                if ("手艺人".equals(item.getTitle())) {
                    addArtisanViews(flow);
                    dataLayout.setVisibility(hideDatas?View.GONE:View.VISIBLE);
                }
                if ("服务项目".equals(item.getTitle())) {
                    addServiceViews(flow);
                }
                if ("订单状态".equals(item.getTitle())) {
                    addStatusViews(flow);
                    dataLayout.setVisibility(hideDatas?View.GONE:View.VISIBLE);
                }
                if ("订单类型".equals(item.getTitle())) {
                    addTypeViews(flow);
                }
                if ("是否分配提成".equals(item.getTitle())) {
                    addAssignViews(flow);
                }
            }
        }

        /**
         * Inflates one label per option, tags it with its position and records the option in
         * assignItems. index ends as the last selected option, or 0 if none is selected; for
         * example, flags false, true, true give 2. updateSelection then runs with oldIndex -1, so
         * on every bind that label is highlighted and reported with type 5.
         */
        private void addAssignViews(FlowLayout flow) {
            assignViews = new ArrayList<>();
            assignItems = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < groupOptions.size(); i++) {
                View labelView = LayoutInflater.from(context).inflate(R.layout.subscriptionmeettimetab, null, false);
                TextView labelText = labelView.findViewById(R.id.subscrip_tag_textview);
                labelText.setText(groupOptions.get(i).getName());
                flow.addView(labelView);
                assignViews.add(labelText);
                assignItems.add(groupOptions.get(i));
                assignViews.get(i).setTag(i);
                if (groupOptions.get(i).isSelected()) {
                    index = i;
                }
                assignViews.get(i).setOnClickListener(v -> onAssignClick(v));
            }
            updateSelection("是否分配提成", assignViews, -1, index);
        }

        /**
         * Same pattern for artisans. The bound choice is highlighted and reported with type 1.
         */
        private void addArtisanViews(FlowLayout flow) {
            artisanViews = new ArrayList<>();
            artisanItems = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < groupOptions.size(); i++) {
                View labelView = LayoutInflater.from(context).inflate(R.layout.subscriptionmeettimetab, null, false);
                TextView labelText = labelView.findViewById(R.id.subscrip_tag_textview);
                labelText.setText(groupOptions.get(i).getName());
                flow.addView(labelView);
                artisanViews.add(labelText);
                artisanItems.add(groupOptions.get(i));
                artisanViews.get(i).setTag(i);
                if (groupOptions.get(i).isSelected()) {
                    index = i;
                }
                artisanViews.get(i).setOnClickListener(v -> onArtisanClick(v));
            }

            updateSelection("手艺人", artisanViews, -1, index);
        }

        /**
         * Same pattern for service items, reported with type 2.
         */
        private void addServiceViews(FlowLayout flow) {
            serviceViews = new ArrayList<>();
            serviceItems = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < groupOptions.size(); i++) {
                View labelView = LayoutInflater.from(context).inflate(R.layout.subscriptionmeettimetab, null, false);
                TextView labelText = labelView.findViewById(R.id.subscrip_tag_textview);
                labelText.setText(groupOptions.get(i).getName());
                flow.addView(labelView);
                serviceViews.add(labelText);
                serviceItems.add(groupOptions.get(i));
                serviceViews.get(i).setTag(i);
                if (groupOptions.get(i).isSelected()) {
                    index = i;
                }
                serviceViews.get(i).setOnClickListener(v -> onServiceClick(v));
            }
            updateSelection("服务项目", serviceViews, -1, index);
        }

        /**
         * Same pattern for order statuses, reported with type 3.
         */
        private void addStatusViews(FlowLayout flow) {
            statusViews = new ArrayList<>();
            statusItems = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < groupOptions.size(); i++) {
                View labelView = LayoutInflater.from(context).inflate(R.layout.subscriptionmeettimetab, null, false);
                TextView labelText = labelView.findViewById(R.id.subscrip_tag_textview);
                labelText.setText(groupOptions.get(i).getName());
                flow.addView(labelView);
                statusViews.add(labelText);
                statusItems.add(groupOptions.get(i));
                statusViews.get(i).setTag(i);
                if (groupOptions.get(i).isSelected()) {
                    index = i;
                }
                statusViews.get(i).setOnClickListener(v -> onStatusClick(v));
            }

            updateSelection("订单状态", statusViews, -1, index);
        }

        /**
         * Same pattern for order types, reported with type 4. The hide rule in onTypeClick does
         * not run on a bind.
         */
        private void addTypeViews(FlowLayout flow) {
            typeViews = new ArrayList<>();
            typeItems = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < groupOptions.size(); i++) {
                View labelView = LayoutInflater.from(context).inflate(R.layout.subscriptionmeettimetab, null, false);
                TextView labelText = labelView.findViewById(R.id.subscrip_tag_textview);
                labelText.setText(groupOptions.get(i).getName());
                flow.addView(labelView);
                typeViews.add(labelText);
                typeItems.add(groupOptions.get(i));
                typeViews.get(i).setTag(i);
                if (groupOptions.get(i).isSelected()) {
                    index = i;
                }
                typeViews.get(i).setOnClickListener(v -> onTypeClick(v));
            }

            updateSelection("订单类型", typeViews, -1, index);
        }

        private void onTypeClick(View view) {
            if (view.getTag() == null) return;
            int newIndex = Integer.parseInt(view.getTag().toString());
            //不是服务订单，则隐藏手艺人和订单状态筛选
            if (mode == 4 && !"服务订单".equals(typeItems.get(newIndex).getName())){
                adapter.setHideDatas(true);
                artisanIndex = -1;
                artisanId = "";
                statusIndex = -1;
                statusId = "";
                clearSelections();
                confirmListener.onClick(null, 1, "", "", "", "","", startDate, endDate);
                confirmListener.onClick(null, 3, "", "", "", "","", startDate, endDate);
            }else{
                adapter.setHideDatas(false);
            }
            // Both branches rebind positions 2 and 3. That re-runs add*Views for those rows, which
            // highlights and reports index 0 when no option is selected.
            adapter.notifyItemChanged(2);
            adapter.notifyItemChanged(3);
            // The type row's highlight moves last, after the other rows are refreshed.
            updateSelection("订单类型", typeViews, typeIndex, newIndex);
        }

        private void onServiceClick(View view) {
            if (view.getTag() == null) return;
            int newIndex = Integer.parseInt(view.getTag().toString());
            updateSelection("服务项目", serviceViews, serviceIndex, newIndex);
        }

        private void onStatusClick(View view) {
            if (view.getTag() == null) return;
            int newIndex = Integer.parseInt(view.getTag().toString());
            updateSelection("订单状态", statusViews, statusIndex, newIndex);
        }

        private void onArtisanClick(View view) {
            if (view.getTag() == null) return;
            int newIndex = Integer.parseInt(view.getTag().toString());
            updateSelection("手艺人", artisanViews, artisanIndex, newIndex);
        }

        private void onAssignClick(View view) {
            if (view.getTag() == null) return;
            int newIndex = Integer.parseInt(view.getTag().toString());
            updateSelection("是否分配提成", assignViews, assignIndex, newIndex);
        }

        /**
         * Moves the highlight in one group from oldIndex to newIndex and marks that option
         * selected in the model. It stores the index and id under the group named by key and
         * reports them with type 1 to 5. Tapping the label that is already highlighted does
         * nothing, so a choice cannot be cleared by tapping it again.
         */
        private void updateSelection(String key, List<TextView> labels, int oldIndex, int newIndex) {
            // The call is ignored if the labels were never built or newIndex is past their end.
            if (labels == null||labels.size()<=newIndex) return;
            // -1 means nothing is highlighted yet in this set of labels, as right after a bind.
            if (oldIndex != -1 && oldIndex != newIndex) {
                labels.get(oldIndex).setTextColor((context.getResources().getColor(R.color.b3b3b3)));
                labels.get(oldIndex).setBackgroundResource(R.drawable.subscriptionmeet_unclick_bg);
            }
            if (oldIndex != newIndex) {
                labels.get(newIndex).setTextColor((context.getResources().getColor(R.color.white)));
                labels.get(newIndex).setBackgroundResource(R.drawable.subscriptionmeet_blueclick_bg);
                // A key that matches none of the titles leaves type at -1, and the dialog then
                // stores no id.
                int type = -1;
                if ("手艺人".equals(key)) {
                    artisanIndex = newIndex;
                    artisanId = artisanItems.get(newIndex).getId();
                    SelectionGroup.markSelected(artisanItems, newIndex);
                    type = 1;
                } else if ("服务项目".equals(key)) {
                    serviceIndex = newIndex;
                    serviceId = serviceItems.get(newIndex).getId();
                    SelectionGroup.markSelected(serviceItems, newIndex);
                    type = 2;
                } else if ("订单状态".equals(key)) {
                    statusIndex = newIndex;
                    statusId = statusItems.get(newIndex).getId();
                    SelectionGroup.markSelected(statusItems, newIndex);
                    type = 3;
                } else if ("订单类型".equals(key)) {
                    typeIndex = newIndex;
                    typeId = typeItems.get(newIndex).getId();
                    SelectionGroup.markSelected(typeItems, newIndex);
                    type = 4;
                } else if ("是否分配提成".equals(key)) {
                    assignIndex = newIndex;
                    assignId = assignItems.get(newIndex).getId();
                    SelectionGroup.markSelected(assignItems, newIndex);
                    type = 5;
                }
                // Every report carries all five current ids and the dialog's dates.
                confirmListener.onClick(null, type, artisanId, serviceId, statusId, typeId,assignId, startDate, endDate);
            }

        }

        public void setHideDatas(boolean hideDatas) {
            this.hideDatas = hideDatas;
        }
    }
}
