/*
 * Shows a store's service reminder rules in a list and lets the user create, edit, enable, disable
 * and delete them. initData reads the store id from preferences, builds the header and list, then
 * asks ServiceRemindPresenter for the rules. Each presenter call is preceded by
 * progressDialog.show(), and each ServiceRemindView callback, success or fail, dismisses it.
 * Creating and editing open CreateServiceRemindActivity with request code 1001, and a result code
 * of 102 reloads the whole list. State changes and deletions pass the row position to the
 * presenter and get it back, so only that row is patched.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.ConstraintRecyclerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.adapter.ServiceRemindAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationRule;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.presenter.ServiceRemindPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.view.ServiceRemindView;

import java.text.MessageFormat;
import java.util.List;

/**
 * 服务提醒
 */
public class ServiceRemindActivity extends BaseMvpActivity<ConstraintRecyclerBinding, ServiceRemindPresenter> implements ServiceRemindView {

    /**
     * Read once in initData and reused for every list load and for the web page opened by the
     * header button.
     */
    private String storeId;
    private ServiceRemindAdapter adapter;
    /**
     * Child clicks arrive only from views the adapter registered with addOnClickListener; in
     * ServiceRemindAdapter those are the delete and action views.
     */
    private final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            NotificationRule data = ServiceRemindActivity.this.adapter.getData().get(position);
            int viewId = view.getId();
            if (viewId == R.id.txt_delete) {
                showDeleteDialog(data.getId(), position, data.getName());
            } else if (data.getState() == 1) {
                showCloseDialog(data.getId(), position, data.getName());
            } else {
                progressDialog.show();
                presenter.updateState(data.getId(), position, 1);
            }
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The rule is serialised with fastjson and passed under the "data" extra, so the
            // create screen receives the existing rule.
            NotificationRule remindInfo = ServiceRemindActivity.this.adapter.getData().get(position);
            Intent intent = new Intent(ServiceRemindActivity.this, CreateServiceRemindActivity.class);
            intent.putExtra("data", JSON.toJSONString(remindInfo));
            startActivityForResult(intent, 1001);
        }
    };

    @Override
    public void initData() {
        storeId = PreferenceUtils.getString("storeId");
        initToolbar(this, getString(R.string.title_service_remind));
        initHeader();
        initRecyclerView();
        progressDialog.show();
        presenter.getServiceRemindList(storeId);
    }

    @Override
    protected ServiceRemindPresenter createPresenter() {
        return new ServiceRemindPresenter();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = binding.itemList;
        adapter = new ServiceRemindAdapter();
        recyclerView.addOnItemTouchListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen started for result here that returns 102
        // reloads the list; other results leave it as it is.
        if (resultCode == 102) {
            progressDialog.show();
            presenter.getServiceRemindList(storeId);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Returns early when CommonUtils.isButtonFastDoubleClick reports a fast repeat tap, before
        // any screen is started.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_right:
                // The page URL is built from ApiUrls.wxHost and carries the store id and the
                // current timestamp from DateTimeUtils.
                startActivity(new Intent(this, CommonWebViewActivity.class)
                        .putExtra("type", "data_marketing_three")
                        .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/operational-data.html#/scene_detail?isShowTabs=false&tabIndex=3&storeId="
                                + storeId + "&timestemp=" + DateTimeUtils.getCurrTimeStemp()));
                break;
            case R.id.search_bar_inner_tv_action:
                // Uses the same request code as editing, so a 102 result after creating also
                // reloads the list.
                startActivityForResult(new Intent(this, CreateServiceRemindActivity.class), 1001);
                break;
            default:
                break;
        }
    }

    private void initHeader() {
        // The summary section's right-hand button is styled in code, with 12dp by 6dp padding and
        // a 15dp right margin, and routed to onClick.
        TextView button = binding.summarySection.tvRight;
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.btn_recently_config);
        button.setTextColor(getResources().getColor(R.color.qb_px_34));
        button.setBackgroundResource(R.drawable.bg_yellow_gradient_line_r100);
        button.setPadding(CommonUtils.dip2px(this, 12), CommonUtils.dip2px(this, 6),
                CommonUtils.dip2px(this, 12), CommonUtils.dip2px(this, 6));
        CommonUtils.setMargins(button, 0, 0, CommonUtils.dip2px(this, 15), 0);
        button.setOnClickListener(this);
        binding.toolbarSection.layoutBanner.setBackgroundResource(R.drawable.bg_blue_gradient_rect);
        binding.toolbarSection.ivBanner.setVisibility(View.GONE);
        binding.toolbarSection.tvTitle.setText(R.string.desc_automatic_marketing_tool);
        binding.toolbarSection.tvDesc.setText(R.string.desc_automatic_service_remind);
        TextView moreAction = binding.headerSection.tvAction;
        moreAction.setText(R.string.btn_create_service_remind);
        moreAction.setOnClickListener(this);
    }

    /**
     * Shows progress and closes the confirmation dialog, then asks the presenter for state 0.
     * updateStateSuccess later updates the row.
     */
    private void disableRemind(String id, int position, SweetAlertDialog alertDialog) {
        progressDialog.show();
        alertDialog.dismissWithAnimation();
        presenter.updateState(id, position, 0);
    }

    /**
     * Follows the same steps as disableRemind but asks for deletion. deleteSuccess removes the row
     * at the saved position.
     */
    private void deleteRemind(String id, int position, SweetAlertDialog alertDialog) {
        progressDialog.show();
        alertDialog.dismissWithAnimation();
        presenter.deleteServiceRemind(id, position);
    }

    private void showCloseDialog(String id, int position, String name) {
        // {0} appears twice in the pattern, so MessageFormat puts the rule name in both places of
        // the closing warning.
        new SweetAlertDialog(ServiceRemindActivity.this, 0)
                .setCancelText(getString(R.string.btn_cancel))
                .setConfirmText(getString(R.string.btn_confirm))
                .setContentText(MessageFormat.format("关闭{0}后，将无法给顾客发送{0}消息，确定要关闭？", name))
                .setConfirmClickListener(alertDialog -> disableRemind(id, position, alertDialog))
                .show();
    }

    private void showDeleteDialog(String id, int position, String name) {
        new SweetAlertDialog(ServiceRemindActivity.this, 0)
                .setContentText(String.format("确定要删除%s？", name))
                .setCancelText(getString(R.string.btn_cancel))
                .setConfirmText(getString(R.string.btn_confirm))
                .setConfirmClickListener(alertDialog -> deleteRemind(id, position, alertDialog))
                .show();
    }

    @Override
    public void deleteSuccess(int position) {
        progressDialog.dismiss();
        // Removing by position relies on the list not having been reloaded or reordered since the
        // dialog captured the position.
        adapter.remove(position);
        ToastUtils.showToast(this, "删除成功");
    }

    @Override
    public void fail(String message) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, message, 2);
    }

    @Override
    public void getRemindListSuccess(List<NotificationRule> list) {
        progressDialog.dismiss();
        adapter.setNewData(list);
    }

    @Override
    public void updateStateSuccess(int position, int state) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, state == 0 ? "关闭成功" : "开启成功");
        // Changing the model and notifying only this row makes ServiceRemindAdapter redraw its
        // action label. State 0 shows the open label and any other state shows the close label.
        adapter.getData().get(position).setState(state);
        adapter.notifyItemChanged(position);
    }
}
