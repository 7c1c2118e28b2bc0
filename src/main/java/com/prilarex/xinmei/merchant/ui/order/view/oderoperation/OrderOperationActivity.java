/*
 * Shows the quick actions for one queued or reserved order, which arrives as a JSON string in the
 * "dataJson" extra and is parsed once in initData. Order status and queue status decide which
 * action rows are visible. Taps open the transaction detail, apply-to-customer or
 * change-technician screens, and the apply path first passes a user check and a last-order lookup,
 * or a confirm dialog. A broadcast registered in initData and unregistered in onDestroy closes the
 * screen. Views and orderInfo are only ready after initData, so every click path depends on it
 * having run.
 */
package com.prilarex.xinmei.merchant.ui.order.view.oderoperation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.StatusRowBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;

/**
 * 排队/预约订单快捷操作
 */

public class OrderOperationActivity extends BaseActivity<StatusRowBinding> {

    TextView tvOrderDetail;
    TextView tvApplyPass;
    TextView tvChangeBarber;
    TextView tvQueueOpen;
    View layoutApplyPass;
    View layoutChangeBarber;
    View layoutQueueOpen;

    /**
     * Parsed in initData and read by every click path; it stays null until then.
     */
    private QueuedOrder orderInfo;
    private int orderStatus;
    private int queuedStatus;
    /**
     * True only when getIsRepair() returns exactly 1; such orders are refused on the apply path
     * with the no_vip message.
     */
    private boolean isRepair;

    /**
     * 收到关闭排队/预约订单广播,关闭此页面
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an action is ignored.
            if (intent.getAction() == null) {
                return;
            }
            if ("prilarex.xinmei.closed.order.manager".equals(intent.getAction())) {
                // Closes this screen whenever the order-manager close broadcast arrives, so it
                // does not outlive the order it shows.
                OrderOperationActivity.this.finish();
            }
        }
    };

    @Override
    public void initData() {
        super.initData();

        // Must run before updateButtonVisibility, which toggles the views assigned here.
        bindViews();

        initToolbar(this, getString(R.string.order_manager));

        // Turns the extra into a JSONObject and then maps it onto QueuedOrder; the statuses below
        // are read from that object.
        orderInfo = JSON.toJavaObject(
            JSON.parseObject(
                getIntent().getStringExtra("dataJson")),
            QueuedOrder.class);
        orderStatus = orderInfo.getOrderStatus();
        queuedStatus = orderInfo.getQueuedStatus();
        //是否补录订单
        isRepair = orderInfo.getIsRepair() == 1;

        // Depends on orderStatus and queuedStatus being set just above.
        updateButtonVisibility();
        //注册关闭排队/预约订单页面广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.closed.order.manager");
        // Paired with unregisterReceiver in onDestroy.
        OrderOperationActivity.this.registerReceiver(closeReceiver, filter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Drops a second tap that comes too soon, so one click cannot start the same screen twice.
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.detail_text_075f://交易详情
                openCheckOrderDetail(0);
                break;
            case R.id.extra_text:
                // An empty uid or "0" means no customer is bound to the order, so the lookup is
                // never sent.
                if (TextUtils.isEmpty(orderInfo.getUid()) || "0".equals(orderInfo.getUid())) {
                    ToastUtils.showToast(this, "该订单未绑定用户，不可设置", 3);
                    return;
                }
                if (isRepair) {
                    ToastUtils.showToast(this, getString(R.string.no_vip), 3);
                    return;
                }
                // Opens the detail screen with openType 1 only if the server reports a previous
                // order.
                checkLastOrder();
                break;
            case R.id.status_text_0756:
                showConfirmDialog();
                break;
            case R.id.value_text_0953://更换技师
                Intent intent = new Intent();
                // Passes the queue record id from getId(), not getOrderId().
                intent.putExtra("queuedId", orderInfo.getId());
                intent.setClass(this, ChangeBarberActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 查询顾客上次订单，存在时打开交易详情
     */
    private void checkLastOrder() {
        // Both callbacks dismiss this dialog, but they first return without dismissing if the
        // activity is finishing or destroyed.
        progressDialog.show();
        new MerchantApi(ApiUrls.API_HOST).queryLastOrderId(orderInfo.getUid(),
            new HttpResultObserver<JSONObject>() {
                @Override
                protected void onSuccess(JSONObject result) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    progressDialog.dismiss();
                    // An empty or missing "result" string means the customer has no earlier order,
                    // so the detail screen is not opened.
                    if (TextUtils.isEmpty(result.getString("result"))) {
                        ToastUtils.showToast(OrderOperationActivity.this, "未找到顾客上次订单，不可设置", 3);
                        return;
                    }
                    //跳转交易详情操作页面
                    openCheckOrderDetail(1);
                }

                @Override
                protected void onFailure(String msg) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    progressDialog.dismiss();
                    ToastUtils.showToast(OrderOperationActivity.this, msg, 2);
                }
            });
    }


    /**
     * 初始化控件
     */
    private void bindViews() {

        tvOrderDetail = binding.detailText;
        tvApplyPass = binding.extraText;
        tvChangeBarber = binding.valueText;
        tvQueueOpen = binding.statusText;

        layoutApplyPass = binding.applyPassLayout;
        layoutChangeBarber = binding.changeBarberLayout;
        layoutQueueOpen = binding.queueOpenLayout;

        tvOrderDetail.setOnClickListener(this);
        tvApplyPass.setOnClickListener(this);
        tvChangeBarber.setOnClickListener(this);
        tvQueueOpen.setOnClickListener(this);

    }

    /**
     * 确认弹框
     */
    private void showConfirmDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 0);
        dialog.setTitleText(getString(R.string.setting))
            .setCancelText(getString(R.string.cancel))
            .setContentText(getString(R.string.is_settings_customer))
            .setConfirmText(getString(R.string.confirm))
            .showCancelButton(true)
            .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
            .setConfirmClickListener(this::dismissAndOpenApplyPass).show();
    }

    /**
     * 关闭弹框并打开应用于顾客页
     */
    private void dismissAndOpenApplyPass(SweetAlertDialog pDialog) {
        pDialog.dismissWithAnimation();
        openApplyPassActivity();
    }

    /**
     * 打开应用于顾客页
     */
    private void openApplyPassActivity() {
        // Starts from firstName, or from an empty builder when it is empty.
        StringBuilder lastName = new StringBuilder(TextUtils.isEmpty(orderInfo.getFirstName())?"":orderInfo.getFirstName());
        Intent intent = new Intent();
        intent.putExtra("smallPic", orderInfo.getHeadImgUrl());
        intent.putExtra("sex", orderInfo.getSex());
        intent.putExtra("nickName", TextFormatUtils.userNameReplace(orderInfo.getNickname(), 10));
        // Only filled when sex is non-null and above 0 and a name exists. For example, first name
        // "王" with sex 1 gives "王" followed by getCusSex(1), formatted into R.string.login.
        // Otherwise an empty string is sent.
        intent.putExtra("firstName", orderInfo.getSex() != null && orderInfo.getSex() > 0 && !TextUtils.isEmpty(lastName)
            ? this.getString(R.string.login, lastName.append(TextFormatUtils.getCusSex(orderInfo.getSex())) )
                    : "");
        intent.putExtra("tell", orderInfo.getMobile());
        intent.putExtra("queuedId", orderInfo.getId());
        intent.setClass(this, ApplyPassOrderActivity.class);
        startActivity(intent);
    }

    /**
     * 更新按钮可见显示
     */
    private void updateButtonVisibility() {

        // Example: orderStatus 1 with queuedStatus 0 shows all three rows, while queuedStatus -5
        // leaves them at their layout default. orderStatus 2 or 3 shows only the apply row. The
        // detail row is not touched here.
        if ((orderStatus == 0 || orderStatus == 1) && queuedStatus != -5) {
            tvApplyPass.setVisibility(View.VISIBLE);
            tvChangeBarber.setVisibility(View.VISIBLE);
            tvQueueOpen.setVisibility(View.VISIBLE);
            layoutApplyPass.setVisibility(View.VISIBLE);
            layoutChangeBarber.setVisibility(View.VISIBLE);
            layoutQueueOpen.setVisibility(View.VISIBLE);
        }
        if (orderStatus == 2 || orderStatus == 3) {
            tvApplyPass.setVisibility(View.VISIBLE);
            layoutApplyPass.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转交易详情操作页面
     */
    private void openCheckOrderDetail(int openType) {
        Intent intent = new Intent();
        // 0 comes from the detail tap, 1 from the apply path after the last-order check.
        intent.putExtra("openType", openType);
        intent.putExtra("orderId", orderInfo.getOrderId());
        intent.putExtra("uid", orderInfo.getUid());
        intent.setClass(this, CheckOrderDetailActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        //注销广播
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }
        super.onDestroy();
    }
}
