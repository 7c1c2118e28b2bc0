/*
 * Lets the user choose one or more job types from a list fetched by JobListPresenter and returns
 * them to the caller. Jobs passed in under "data" are matched by job_type so they are re-marked
 * once the list arrives. Marking and collection run on worker threads that post back with
 * runOnUiThread. Each row's selection is toggled on click and stored in the jobs list. Confirming
 * returns every selected job with result code 101, or shows a toast if none is selected.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.presenter2.JobListPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter.SelectStaffKindAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.SelectStaffKindModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectStaffKindActivity extends BaseMvpActivity<ListBinding, JobListPresenter>
        implements SelectJobListView {

    RecyclerView recyclerView;
    ImageView iconImage;
    LinearLayout emptyLayout;
    TextView confirmText;


    /**
     * Created empty in initData, then cleared and refilled on each non-empty response; row
     * positions index into it directly.
     */
    private List<SelectStaffKindModel> jobs;
    private List<SelectStaffKindModel> selectedJobs;
    private SelectStaffKindAdapter adapter;

    private void initViews() {
        recyclerView = binding.list;
        confirmText = binding.header.confirmText;
        iconImage = binding.filter.iconImage;
        emptyLayout = binding.filter.emptyLayout;
        confirmText.setOnClickListener(this);
    }

    /**
     * Marks every fetched job whose job_type equals that of any passed-in job, so several jobs
     * sharing a type are all marked. The adapter update always follows, posted to the UI thread.
     */
    private void markSelected() {
        if (null != selectedJobs && !selectedJobs.isEmpty()) {
            for (int i = 0; i < jobs.size(); i++) {
                for (int j = 0; j < selectedJobs.size(); j++) {
                    if (jobs.get(i).getJob_type().equals(selectedJobs.get(j).getJob_type())) {
                        jobs.get(i).setSelected(true);
                    }
                }
            }
        }
        runOnUiThread(() -> refreshAdapter());
    }

    /**
     * Flips the clicked child view's selected state and copies it into the job at that position,
     * so the model matches what is shown. This depends on the adapter's data being the jobs list
     * itself.
     */
    private void toggleSelected(BaseQuickAdapter adapter, View view, int position) {
        view.setSelected(!view.isSelected());
        jobs.get(position).setSelected(view.isSelected());
    }

    private void confirmSelection(List<SelectStaffKindModel> selectedJobs) {
        // With nothing selected the screen stays open and only a toast appears.
        if (selectedJobs.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) selectedJobs);
            setResult(101, new Intent().putExtras(bundle));
            finish();
        } else {
            ToastUtils.showToast(this, "请选择岗位");
        }
    }

    @Override
    public void getSelectJobListFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getSelectJobListSucc(List<SelectStaffKindModel> jobList) {
        progressDialog.dismiss();
        // A null or empty response leaves the current list and the empty layout untouched.
        if (null != jobList && !jobList.isEmpty()) {
            emptyLayout.setVisibility(View.GONE);
            jobs.clear();
            jobs.addAll(jobList);
            new Thread(() -> markSelected()).start();
        }
    }

    private void refreshAdapter() {
        adapter.setNewData(jobs);
    }

    private void collectSelected(List<SelectStaffKindModel> selectedJobs) {
        for (int i = 0; i < jobs.size(); i++) {
            if (jobs.get(i).isSelected()) {
                selectedJobs.add(jobs.get(i));
            }
        }
        runOnUiThread(() -> confirmSelection(selectedJobs));
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "选择岗位");
        ImageUtils.setIcon(this, "http://assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.ic_empty_default, iconImage);
        confirmText.setText("确定");
        jobs = new ArrayList<>();
        CommonUtils.setMargins(recyclerView, 0, CommonUtils.dip2px(this, 10.0f), 0, 0);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new SelectStaffKindAdapter(R.layout.layout_select_staff_kind_item);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemChildClickListener((adapter, view, position) -> toggleSelected(adapter, view, position));
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // This unchecked cast is null when the caller sent no selection, and markSelected
                // treats that as nothing to mark.
                selectedJobs = (List<SelectStaffKindModel>) bundle.get("data");
            }
        }
        progressDialog.show();
        presenter.getSelectJobList();
    }

    @Override
    protected JobListPresenter createPresenter() {
        return new JobListPresenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the save_tv view submits; the list is filled on a worker thread and confirmed on
        // the UI thread.
        if (view.getId() == R.id.save_tv) {
            List<SelectStaffKindModel> selectedJobs = new ArrayList<>();
            new Thread(() -> collectSelected(selectedJobs)).start();
        }
    }
}
