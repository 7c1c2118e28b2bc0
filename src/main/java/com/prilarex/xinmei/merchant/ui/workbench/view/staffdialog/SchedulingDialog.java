/*
 * Shows a bottom-anchored dialog with a four-column grid of shift choices and reports the chosen
 * item to a listener the caller supplies. The constructor inflates the layout and finds its views.
 * setDatasList then builds a fresh adapter for the given list and routes item clicks to
 * onItemSelected. That method marks the tapped cell as selected, then opens the shift editor for
 * an add item or otherwise calls the listener. The listener has to be set before the first click
 * on an item that is not an add item.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staffdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter.StaffSchedulingDialogAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.EditWorkClassesActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.WorkClassesListActivity;

import java.util.List;

public class SchedulingDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ItemClickCall itemClickCall;
    private final Context context;
    private TextView manageButton;
    /**
     * The last tapped cell, kept so that its selected state can be cleared when a different cell
     * is tapped.
     */
    private View selectedView;

    public SchedulingDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        initViews();

    }

    private void initViews() {
        setContentView(R.layout.dialog_schedule_selector_item);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window sits at the bottom of the screen, full width and as tall as its content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        recyclerView = findViewById(R.id.list_booking_item);
        manageButton = findViewById(R.id.tv_control);

        findViewById(R.id.btn_dismiss).setOnClickListener(this);
        findViewById(R.id.tv_control).setOnClickListener(this);
    }

    private void onItemSelected(StaffSchedulingDialogAdapter scheduleAdapter, BaseQuickAdapter adapter, View view, int position) {

        ScheduleModel scheduleModel = scheduleAdapter.getData().get(position);

        // 更新选中状态
        if (this.selectedView != null && this.selectedView != view) {
            // 取消之前选中项的选中状态
            this.selectedView.setSelected(false);
        }
        view.setSelected(true);
        this.selectedView = view; // 保存当前点击的View

        // An add item never reaches the listener: it opens EditWorkClassesActivity with the store
        // id read from preferences and closes the dialog.
        if (scheduleModel.isAdd()) {
            context.startActivity(new Intent(context, EditWorkClassesActivity.class)
                    .putExtra("storeId", PreferenceUtils.getString("storeId")));
            dismiss();
        } else {
            // A clean item swaps its adapter position for 99, so the listener receives 99 instead
            // of the item's index; any other item passes its index unchanged.
            if (scheduleModel.isClean()) {
                position = 99;
            }
            itemClickCall.setOnItemClickCall(position, view);
        }
    }

    public ItemClickCall getOnitemClickCall() {
        return itemClickCall;
    }

    @Override
    public void onClick(View v) {
        // Only the manage button starts an activity, opening the shift list screen with the stored
        // store id; both the close and the manage button then end in dismiss.
        if (v.getId() == R.id.tv_control) {
            context.startActivity(new Intent(context, WorkClassesListActivity.class)
                    .putExtra("storeId", PreferenceUtils.getString("storeId")));
        }
        dismiss();
    }

    public SchedulingDialog setDatasList(List<ScheduleModel> datasList) {
        // The manage button is hidden only for a list of exactly one item; a null list, an empty
        // list or two or more items leave it visible.
        manageButton.setVisibility(datasList != null && datasList.size() == 1 ? View.GONE : View.VISIBLE);
        // Each call replaces the layout manager and the adapter, so a second call drops the old
        // list and its click wiring.
        recyclerView.setLayoutManager(new MyGridLayoutManager(context, 4));
        final StaffSchedulingDialogAdapter scheduleAdapter = new StaffSchedulingDialogAdapter(R.layout.item_schedule_selected_btn);
        recyclerView.setAdapter(scheduleAdapter);
        scheduleAdapter.setNewData(datasList);
        scheduleAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemSelected(scheduleAdapter, baseQuickAdapter, view, position));
        return this;
    }

    public void setOnitemClickCall(ItemClickCall onitemClickCall) {
        this.itemClickCall = onitemClickCall;
    }

    public interface ItemClickCall {
        void setOnItemClickCall(int position, View view);
    }
}
