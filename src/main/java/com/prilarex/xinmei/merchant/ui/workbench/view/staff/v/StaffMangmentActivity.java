/*
 * Shows the current store's staff as a list, lets the user open a staff member's profile or add
 * one, and switches a member between online and offline. The store id comes from preferences, and
 * the presenter reports back through the StaffManagementView callbacks, which fill staffList and
 * toggle the empty layout. Tapping a row's switch keeps that row's switch and status text in
 * fields and asks for confirmation before sending the request. The up/down callbacks then update
 * those same two views, so they depend on a switch tap having come first. A broadcast with the
 * reload action reloads the list.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.ColorUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.presenter2.StaffListPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter.StaffMangmentAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 员工管理页面
 */
public class StaffMangmentActivity extends BaseMvpActivity<ListBinding, StaffListPresenter> implements StaffManagementView {
    /**
     * Views taken from the binding in initViews; they stay null until initData has run.
     */
    RecyclerView recyclerView;
    TextView addButton;
    ImageView iconView;
    TextView emptyText;
    LinearLayout emptyLayout;

    private StaffMangmentAdapter adapter;
    /**
     * Switch and status text of the row whose switch was last tapped; the confirm step and both
     * up/down callbacks read these, and they stay null until a switch is tapped.
     */
    private SwitchButton switchButton;
    /**
     * Rows shown by the adapter; the click handlers index this list by adapter position.
     */
    private List<StaffSummary> staffList;
    /**
     * Page number checked by the list callback; it is set back to 1 on refresh and on load
     * failure.
     */
    private int pageIndex = 1;
    /**
     * Store whose staff are listed, read from preferences in initData and passed to both presenter
     * requests and to AddStaffActivity.
     */
    private String storeId;
    private TextView statusText;

    /**
     * Binds the view fields and routes both add buttons to onClick; it must run before any of the
     * view fields are used.
     */
    private void initViews() {
        recyclerView = binding.list;
        addButton = binding.header.addButton;
        iconView = binding.filter.iconView;
        emptyText = binding.filter.emptyText;
        emptyLayout = binding.filter.emptyLayout;

        binding.row.addStaffButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "员工管理");
        addButton.setText("添加新员工");
        emptyText.setText("暂无员工信息");
        ImageUtils.setIcon(this, "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.mipmap.icon_list_empty, iconView);

        staffList = new ArrayList<>();
        storeId = PreferenceUtils.getString("storeId");
        PreferenceUtils.getString("storeName");
        // An empty store id shows a tip and closes the screen after AppConfig.delayMillis; the
        // rest of the setup below still runs in the meantime.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.no_store_tips), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }

        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new StaffMangmentAdapter(R.layout.item_staff_mangment, staffList, this);
        recyclerView.setAdapter(adapter);
        // Load-more is enabled, but loadMore ends it at once, so the list holds only what the
        // first request returns.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Lets other screens trigger a reload by sending this action; the receiver is unregistered
        // in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.reload.staff.mangment");
        registerReceiver(reloadReceiver, filter);
        progressDialog.show();
        presenter.getStaffMangmentList(storeId);
    }

    /**
     * Called when the list scrolls to its end; marks load-more as finished without requesting
     * another page.
     */
    private void loadMore() {
        adapter.loadMoreEnd();
    }

    /**
     * 图层点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.staff_parent_lay:
                // 查看员工资料
                startActivity(new Intent(this, AddStaffActivity.class).putExtra("type", 1).putExtra("storeId", storeId)
                        .putExtra("employeeId", staffList.get(position).getEmployeeId()));
                break;
            case R.id.switch_button:   // 是否上线
                // The row's views are kept in fields because the confirm step and the up/down
                // callbacks act on them later.
                switchButton = (SwitchButton) adapter.getViewByPosition(position, R.id.switch_button);
                statusText = (TextView) adapter.getViewByPosition(position, R.id.line_status_tv);
                // Re-syncs the switch with the row's status text, so isOpened matches the shown
                // state when the dialog title is chosen.
                switchButton.setOpened(statusText.getText().toString().equals("上线中"));
                showToggleDialog(position, switchButton.isOpened());
                break;
        }
    }

    /**
     * Sends the status request first, then closes the confirmation dialog.
     */
    private void confirmToggle(int position, SweetAlertDialog sweetAlertDialog) {
        toggleStaffStatus(position);
        sweetAlertDialog.dismissWithAnimation();
    }

    /**
     * 展示上线状态显示
     */
    private void showToggleDialog(int position, boolean isOpened) {
        // An online row (isOpened true) gets the hide question and an offline row the show
        // question; only the confirm button sends a request, while cancel or an outside tap just
        // closes the dialog.
        SweetAlertDialog mDialog = new SweetAlertDialog(this, 0)
                .setTitleText(isOpened ? "确认要在小程序端隐藏该手艺人吗？" : "确认要在小程序端展示该手艺人吗？")
                .setContentText("注：上线中状态，表示该手艺人将展示在禾田小程序端，用户可正常取号；下线中状态，表示该手艺人不在禾田小程序端展示，用户无法取号。")
                .setCancelText(getString(R.string.cancel)).setConfirmText(getString(R.string.confirm))
                .showCancelButton(true)
                .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .setConfirmClickListener(dialog -> confirmToggle(position, dialog));
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * 手艺人上线下线
     */
    private void toggleStaffStatus(int position) {
        progressDialog.show();
        // The requested status is the opposite of the shown text: a row showing "下线中" sends 1, a
        // row showing "上线中" sends 0.
        presenter.getUpDownStaff(storeId, staffList.get(position).getEmployeeId(), !statusText.getText().toString().equals("上线中") ? 1 : 0);
    }

    @Override
    public void getStaffMangmentListFail(String msg) {
        progressDialog.dismiss();
        // Resets paging and empties the list so the adapter shows no stale rows; the empty layout
        // is left as it was.
        pageIndex = 1;
        staffList.clear();
        adapter.setNewData(staffList);
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getStaffMangmentListSucc(List<StaffSummary> data) {
        progressDialog.dismiss();
        // Past page 1 the result is appended, and a null or empty result ends load-more; on page 1
        // all rows are replaced.
        if (pageIndex > 1) {
            if (data == null || data.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                staffList.addAll(data);
                adapter.setNewData(staffList);
                adapter.loadMoreComplete();
            }
        } else {
            // Replaces the rows in place, then shows the empty layout only when no rows remain.
            staffList.clear();
            staffList.addAll(data);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            if (staffList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getUpDownStaffFail(String msg) {
        // Nothing changed on the server, so the stored switch is set back to what the status text
        // says, then the text and colour are rewritten from it: green for "上线中", red for "下线中".
        switchButton.setOpened(statusText.getText().toString().equals("上线中"));
        statusText.setText(switchButton.isOpened() ? "上线中" : "下线中");
        statusText.setTextColor(ColorUtils.getColor(this, statusText.getText().toString().equals("上线中") ? R.color.color_45ce10 : R.color.color_D42D2D));
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getUpDownStaffSucc() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Flips the stored switch, then rewrites the text and colour from it, after the progress
        // dialog is closed.
        switchButton.setOpened(!switchButton.isOpened());
        statusText.setText(switchButton.isOpened() ? "上线中" : "下线中");
        statusText.setTextColor(ColorUtils.getColor(this, statusText.getText().toString().equals("上线中") ? R.color.color_45ce10 : R.color.color_D42D2D));
    }

    @Override
    protected StaffListPresenter createPresenter() {
        return new StaffListPresenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.nav_bar_add_staff_button:
            case R.id.search_bar_inner_add_button:
                startActivity(new Intent(this, AddStaffActivity.class).putExtra("type", 2).putExtra("storeId", storeId));
                break;
        }
    }

    /**
     * Reloads the list when the reload action arrives; intents without an action are ignored.
     */
    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) return;
            if ("prilarex.xinmei.reload.staff.mangment".equals(intent.getAction())) {
                onRefresh();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that initData registered.
        super.onDestroy();
        if (reloadReceiver != null) {
            unregisterReceiver(reloadReceiver);
        }
    }

    /**
     * Reloads from page 1, showing the progress dialog only if it is not already showing.
     */
    public void onRefresh() {
        pageIndex = 1;
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        presenter.getStaffMangmentList(storeId);
    }

    /**
     * Required by CommonStoreListView; this screen does not use the store list, so both store list
     * callbacks do nothing.
     */
    @Override
    public void getCommonStoreListFail(String msg) {

    }

    @Override
    public void getCommonStoreListSucc(List<PickerItem> data) {

    }
}
