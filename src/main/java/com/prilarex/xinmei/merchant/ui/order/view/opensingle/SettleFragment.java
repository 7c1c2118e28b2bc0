/*
 * Settles an order through a standby path when it was paid outside the app. onLazyLoad reads
 * orderId, listType and expectedAmount, then shows the amount and a tip. Tapping the confirm view
 * opens a dialog with type 1. Confirming calls payDirectly, which posts a pass with actualAmount
 * set to expectedAmount. After a successful pass or re-settle, notifyRefresh broadcasts a refresh
 * carrying listType and finishes the host activity 600 ms later. reSettle runs for any dialog type
 * other than 1, but the only dialog shown here uses type 1.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantSectionBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;

import java.text.MessageFormat;

public class SettleFragment extends BaseBindingFragment<MerchantSectionBinding> {

    private String orderId;
    private int listType;
    private Float expectedAmount;
    private MerchantApi orderApi;
    /**
     * Cleared when a pay request starts and restored in either callback while the activity is
     * alive, so confirming again while a request is in flight does nothing.
     */
    private boolean payEnabled = true;
    TextView amountText;
    TextView confirmButton;
    TextView tipText;
    RelativeLayout settleLayout;

    /**
     * Broadcasts the prilarex.xinmei.refresh.queued action with listType, then finishes the
     * activity 600 ms later on the looper of the calling thread.
     */
    private void notifyRefresh() {
        Intent intent = new Intent("prilarex.xinmei.refresh.queued");
        intent.putExtra("listType",listType);
        activity.sendBroadcast(intent);
        new Handler().postDelayed(() -> {
            closeSelf();
        }, 600);
    }

    private void bindViews() {
        tipText = binding.countText;
        amountText = binding.subtitleText;
        confirmButton = binding.titleText;
        settleLayout = binding.header.settleLayout;
        // Clicks are routed to this fragment's onClick, which checks for this view.
        confirmButton.setOnClickListener(this);
    }

    private void closeSelf() {
        activity.finish();
    }

    /**
     * The dialog is dismissed before anything else. Type 1 pays only while payEnabled is true, and
     * every other type re-settles the order.
     */
    private void onConfirmDialog(int type, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        if (type == 1) {
            if (payEnabled) {
                payDirectly();
            }
        } else {
            reSettle();
        }
    }

    /**
     * Asks the server to re-settle the order. On success it shows a toast and calls notifyRefresh,
     * which also closes the activity.
     */
    private void reSettle() {
        loadingDialog.show();
        orderApi.reStandbySettle(orderId, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String message) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(activity, message, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> stringBaseModel) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(activity, "重新结算成功", 1);
                    notifyRefresh();
                }
            }
        });
    }

    private void payDirectly() {
        // Cleared before the request is sent, so a second confirm during the call is dropped by
        // onConfirmDialog.
        payEnabled = false;
        loadingDialog.show();
        JSONObject param = new JSONObject();
        // The amount paid is always the expected amount, sent with a fixed type of 0 and a fixed
        // remark.
        param.put("actualAmount", expectedAmount);
        param.put("type", 0);
        param.put("remark", "App结算过单");
        param.put("orderId", orderId);
        orderApi.orderPayPass(param, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String message) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    payEnabled = true;
                    loadingDialog.dismiss();
                    ToastUtils.showToast(activity, message, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> stringBaseModel) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    payEnabled = true;
                    // After a successful pass, the isSettleCheckActivty preference key (spelled as
                    // it stands) is reset to false.
                    PreferenceUtils.put("isSettleCheckActivty", false);
                    loadingDialog.dismiss();
                    ToastUtils.showToast(activity, "支付成功", 1);
                    notifyRefresh();
                }
            }
        });
    }


    /**
     * The type is only carried through to onConfirmDialog. Cancelling never reaches this
     * fragment's code.
     */
    private void showConfirmDialog(String message, String confirmWords, int type) {
        new SweetAlertDialog(activity, 0)
                .setTitleText(getString(R.string.normal_dialog_title))
                .setContentText(message)
                .setConfirmText(confirmWords)
                .setCancelText(getString(R.string.enter_cancel))
                .setConfirmClickListener(dialog -> onConfirmDialog(type, dialog))
                .show();
    }

    /**
     * expectedAmount is unboxed by putFloat, so a null value throws a NullPointerException here.
     */
    public static SettleFragment newInstance(String orderId, int listType, Float expectedAmount) {
        SettleFragment fragment = new SettleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putInt("listType", listType);
        bundle.putFloat("expectedAmount", expectedAmount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        bindViews();
        settleLayout.setVisibility(View.GONE);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            listType = getArguments().getInt("listType", 0);
            // A missing key falls back to listType 0 and an expected amount of 0.0. For example,
            // 12.5 reaches the formatter as "12.5" and is shown after the ¥ sign.
            expectedAmount = getArguments().getFloat("expectedAmount", 0.0f);
        }
        orderApi = new MerchantApi(ApiUrls.apiHost);
        amountText.setText(MessageFormat.format("¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(expectedAmount))));
        tipText.setText(Html.fromHtml("该订单通过<font color='#EE414E'>收取现金、扫店里线下二维码、pos收银</font>等方式支付时，可用\"备用结算\"的方式过掉订单。"));
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view reacts. It opens the dialog with type 1, which leads to
        // payDirectly.
        if (v == confirmButton) {
            // 结账
            showConfirmDialog(getString(R.string.confirm_settle), getString(R.string.enter_ok), 1);
        }
    }
}
