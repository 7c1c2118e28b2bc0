/*
 * Shows a store's basic-configuration checklist. On start it asks the presenter for the
 * configuration groups of the saved store id and shows a detection dialog while it waits. On
 * success it waits three seconds, then counts the pending items, closes the dialog and fills the
 * list. The configLoaded flag starts true and either callback clears it, so each onResume after
 * the first result or failure requests the groups again. Tapping the action text restarts the
 * whole load, and delayed results go through one Handler that onDestroy clears.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.StatsListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.adapter.PypttoolModuleAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.dialog.DetectionDialog;
import com.prilarex.xinmei.merchant.ui.workbench.model.CommissionPlanGroup;
import com.prilarex.xinmei.merchant.workbench.helper.ConfigFuncPresenter;

import java.util.List;

public class PypttoolListActivity extends BaseMvpActivity<StatsListBinding, ConfigFuncPresenter>
        implements PypttoolListView {
    /**
     * Set by loadConfig, which must run before any presenter callback or showModules reads it;
     * each reload replaces it with a new dialog.
     */
    private DetectionDialog loadingDialog;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * activity. onDestroy drops its pending callbacks so a delayed result is not shown after the
     * screen is gone.
     */
    private final Handler resultHandler = new Handler();
    private PypttoolModuleAdapter moduleAdapter;
    /**
     * Stays true until the first success or failure callback, so an onResume before any result
     * arrives sends no extra request.
     */
    private boolean configLoaded;

    Toolbar headerToolbar;
    RelativeLayout headerLayout;
    ImageView iconView;
    TextView headerTitle;
    TextView actionView;
    TextView countView;
    TextView statusView;
    RelativeLayout badgeLayout;
    RecyclerView moduleList;

    public PypttoolListActivity() {
        configLoaded = true;
    }

    private void initViews() {
        headerToolbar = binding.includedHeader.toolbar;
        iconView = binding.includedHeader.backIcon;
        headerTitle = binding.includedHeader.titleTv;
        headerLayout = binding.includedHeader.titleBg;
        actionView = binding.firstText;
        countView = binding.thirdText;
        statusView = binding.secondText;
        badgeLayout = binding.bodyPanel;
        moduleList = binding.list;
        // Only this view gets a click listener here, and onClick reloads only for the id
        // stats_first_text.
        actionView.setOnClickListener(this);
    }

    private void initModuleList() {
        moduleList.setHasFixedSize(true);
        moduleList.setLayoutManager(new MyLinearLayoutManager(this));
        moduleAdapter = new PypttoolModuleAdapter(R.layout.item_pypttool_module);
        moduleList.setAdapter(moduleAdapter);
    }

    private void loadConfig() {
        // Sends request type 1 for the saved store id, then shows a fresh dialog and empties the
        // list so stale groups are hidden until the result arrives.
        presenter.getConfigFunc(1, PreferenceUtils.getString("storeId"));
        loadingDialog = new DetectionDialog(this);
        loadingDialog.show();
        moduleAdapter.setNewData(null);
    }

    /**
     * Example: groups whose item statuses are [0, 1] and [null, 0] give a total of 2, so the badge
     * is shown with the pending label and "2". No status-0 items give 0, which hides the badge and
     * shows the completion text.
     */
    private void updateStatus(List<CommissionPlanGroup> groups) {
        // Count the items whose status is still 0
        int pendingTotal = 0;
        for (int i = 0; i < groups.size(); i++) {
            // Groups with a null or empty item list are skipped.
            if (TextFormatUtils.listIsNotEmpty(groups.get(i).getItems())) {
                for (int j = 0; j < groups.get(i).getItems().size(); j++) {
                    // The null check comes first because comparing a null Integer with 0 would
                    // unbox it and throw a NullPointerException; a null status is therefore never
                    // counted as pending.
                    if (groups.get(i).getItems().get(j).getStatus() != null
                            && groups.get(i).getItems().get(j).getStatus() == 0) {
                        pendingTotal++;
                    }
                }
            }
        }
        // INVISIBLE hides the badge but keeps its space in the layout.
        badgeLayout.setVisibility(pendingTotal == 0 ? View.INVISIBLE : View.VISIBLE);
        statusView.setText(pendingTotal == 0 ? "全部设置完成" : "待处理");
        countView.setText(String.valueOf(pendingTotal));
    }

    /**
     * The dialog is told detection is finished before the badge is updated and before it is
     * dismissed. The list is filled last.
     */
    private void showModules(List<CommissionPlanGroup> groups) {
        loadingDialog.detectionFinish();
        updateStatus(groups);
        loadingDialog.dismissWithAnimation();
        moduleAdapter.setNewData(groups);
    }

    @Override
    public void getConfigFuncFail(String msg) {
        // Clearing the flag here means the next onResume retries the request.
        configLoaded = false;
        loadingDialog.dismissWithAnimation();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getConfigFuncSucc(List<CommissionPlanGroup> groups) {
        // After this flag is cleared, each onResume refetch shows no new dialog and reuses the
        // previous one when its delayed result arrives.
        configLoaded = false;
        // Show the result after a 3 s delay
        resultHandler.postDelayed(() -> showModules(groups), 3000L);
    }

    @Override
    protected ConfigFuncPresenter createPresenter() {
        return new ConfigFuncPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        applyStatusBar(true, false, R.color.default_bg);
        initViews();
        initToolbar(this, "店铺经营基础配置");
        headerTitle.setTextColor(getResources().getColor(R.color.default_bg));
        iconView.setImageResource(R.mipmap.opt_back_white);
        headerToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        headerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        initModuleList();
        loadConfig();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fast repeated taps are dropped before the id is checked.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.stats_first_text) {
            loadConfig();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!configLoaded) {
            presenter.getConfigFunc(1, PreferenceUtils.getString("storeId"));
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, including any queued showModules call.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
