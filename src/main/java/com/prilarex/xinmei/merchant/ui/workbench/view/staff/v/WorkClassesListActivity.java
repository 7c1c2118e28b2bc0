/*
 * Lists a store's work shifts and lets the user add, edit or delete them. The store id arrives in
 * the launching intent; if it is present the presenter loads the shifts, and the result callback
 * fills the adapter or shows the empty layout. Tapping a row or the add button opens
 * EditWorkClassesActivity for a result, and a returned result reloads the list. A long press asks
 * for confirmation and sends a delete, and the index of the row being deleted is kept in a field
 * until the delete callback removes it.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.presenter2.ClassesPresenter2;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter.AddWorkClassesAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;

import java.util.List;

/**
 * @Description: 班次列表页面
 */
public class WorkClassesListActivity extends BaseMvpActivity<ListBinding, ClassesPresenter2> implements WorkClassesView {
    RecyclerView recyclerView;
    TextView addButton;
    private LinearLayout emptyLayout;
    private String storeId;
    private AddWorkClassesAdapter adapter;
    /**
     * Adapter position of the row whose delete is pending; deleteClassesSucc removes this index,
     * so only one delete can be tracked at a time.
     */
    private int pendingIndex;

    /**
     * The empty layout starts hidden, and only the list and delete callbacks show it.
     */
    private void initViews() {
        recyclerView = binding.list;
        emptyLayout = binding.filter.emptyLayout;
        binding.filter.emptyText.setText("暂无班次");
        ImageUtils.setIcon(this, "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.mipmap.icon_list_empty, binding.filter.iconView);
        emptyLayout.setVisibility(View.GONE);

        addButton = binding.header.addButton;
        addButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "班次");
        addButton.setText("添加班次");

        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("storeId");
        }

        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new AddWorkClassesAdapter(R.layout.item_add_work_classes);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);

        // Without a store id no request is sent, so the list stays empty and the empty layout
        // stays hidden.
        if (!TextUtils.isEmpty(storeId)) {
            progressDialog.show();
            presenter.getEmployeeClassesList(storeId);
        }
    }

    /**
     * Opens the editor prefilled with the tapped shift's name, id, start and end time and colour,
     * under request code 101.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivityForResult(new Intent(this, EditWorkClassesActivity.class)
                .putExtra("storeId", storeId)
                .putExtra("name", this.adapter.getData().get(position).getName())
                .putExtra("id", this.adapter.getData().get(position).getId())
                .putExtra("startTime", this.adapter.getData().get(position).getStartTime())
                .putExtra("endTime", this.adapter.getData().get(position).getEndTime())
                .putExtra("color", this.adapter.getData().get(position).getColor()), 101);
    }

    /**
     * Returns true so the long press is consumed; the delete is sent only from the dialog's
     * confirm button.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        SweetAlertDialog mDialog = new SweetAlertDialog(this, 0)
                .setTitleText("操作提示")
                .setContentText("删除班次可能会影响已排班手艺人的预约订单，确认是否删除？")
                .setCancelText(getApplicationContext().getString(R.string.cancel)).setConfirmText(getApplicationContext().getString(R.string.confirm))
                .showCancelButton(true)
                .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .setConfirmClickListener(dialog -> confirmDelete(position, dialog));
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        return true;
    }

    /**
     * The position is stored before the request so that the success callback knows which row to
     * remove; for example, confirming on row 2 stores 2, and a successful delete removes data
     * index 2.
     */
    private void confirmDelete(int position, SweetAlertDialog dialog) {
        pendingIndex = position;
        progressDialog.show();
        progressDialog.setDialogText("删除中...");
        presenter.deleteClasses(adapter.getData().get(position).getId());
        dialog.dismissWithAnimation();
    }

    @Override
    public void deleteClassesFail(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void deleteClassesSucc() {
        List<ScheduleModel> data = adapter.getData();
        data.remove(pendingIndex);
        adapter.setNewData(data);
        if (data.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, "删除成功", 1);
    }

    @Override
    public void getEmployeeClassesListFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getEmployeeClassesListSucc(List<ScheduleModel> data) {
        progressDialog.dismiss();
       // On null or empty data the previous rows are cleared from the adapter and the empty
       // layout is shown.
       if (TextFormatUtils.listIsNotEmpty(data)) {
           emptyLayout.setVisibility(View.GONE);
           adapter.setNewData(data);
       } else {
           adapter.setNewData(null);
           emptyLayout.setVisibility(View.VISIBLE);
       }
    }

    @Override
    protected ClassesPresenter2 createPresenter() {
        return new ClassesPresenter2();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.search_bar_inner_add_button:   //添加班次
                startActivityForResult(new Intent(this, EditWorkClassesActivity.class)
                        .putExtra("storeId", storeId), 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, against 101, and the result must carry data; the store
        // id is then taken from the result, replacing the current one, and the list is reloaded if
        // that id is not empty.
        if (data != null && resultCode == 101) {
            storeId = data.getStringExtra("storeId");
            if (!TextUtils.isEmpty(storeId)) {
                progressDialog.show();
                presenter.getEmployeeClassesList(storeId);
            }
        }
    }
}
