/*
 * Lets the user close out an order by hand: it shows the expected amount from the intent and
 * offers two actions, each behind a confirm dialog. The main button leads to a backup settlement,
 * which posts orderPayPass with the expected amount. The header's right text leads to a repeat
 * settlement through reStandbySettle. On success either path shows a toast, broadcasts a refresh
 * carrying listType and finishes shortly after. canPay blocks a second payment request while one
 * is pending, and a fast double-click check drops repeated taps.
 */
package com.prilarex.xinmei.merchant.ui.order.view.checkout;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantSectionBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;

import java.text.MessageFormat;

public class SettleCheckActivity extends BaseActivity<MerchantSectionBinding> {
    TextView amountText,tipText,titleText;
    TextView backupSettleButton;
    private MerchantApi settleApi;
    /**
     * Amount shown on screen and sent as actualAmount; 0.0 when the intent has no expectedAmount.
     */
    private Float expectedAmount;
    private int listType;
    private String orderId;
    /**
     * Cleared when orderPayPass starts and set again by either of its callbacks.
     */
    private boolean canPay = true;

    private void notifyAndFinish() {
        // The broadcast goes out at once, while finish runs 600 ms later through a Handler on the
        // calling thread's looper.
        Intent intent = new Intent("prilarex.xinmei.refresh.queued");
        intent.putExtra("listType", listType);
        sendBroadcast(intent);

        new Handler().postDelayed(this::finish, 600);
    }

    private void bindViews(){
        // The header's right text serves as the repeat-settle button and the title text view as
        // the backup-settle button; onClick maps both to button ids.
        titleText = binding.header.tvRight;
        tipText = binding.countText;
        amountText = binding.subtitleText;
        backupSettleButton = binding.titleText;
        backupSettleButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, getString(R.string.alert_title_bak_settle));

        orderId = getIntent().getStringExtra("orderId");
        listType = getIntent().getIntExtra("listType", 0);
        expectedAmount = getIntent().getFloatExtra("expectedAmount", 0.00f);
        settleApi = new MerchantApi(ApiUrls.apiHost);

        amountText.setText(MessageFormat.format("¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(expectedAmount))));

        titleText.setText(R.string.title_repeat_settle);
        titleText.setVisibility(View.VISIBLE);

        tipText.setText(Html.fromHtml("该订单通过<font color='#EE414E'>收取现金、扫店里线下二维码、pos收银</font>等方式支付时，可用\"备用结算\"的方式过掉订单。"));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Rapid repeat taps are dropped before any dialog opens.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return; }

        // Both buttons are bound fields with other ids, so they are matched on the view.
        switch (view == backupSettleButton ? R.id.btn_sure : view == titleText ? R.id.tv_repeat_settle : view.getId()){
            case R.id.btn_sure:
                showConfirmDialog(getString(R.string.alert_confirm_backup_settle),
                        getString(R.string.title_bak_settle), 1);
                break;

            case R.id.tv_repeat_settle:
                showConfirmDialog(getString(R.string.alert_confirm_repeat_settle),
                        getString(R.string.title_repeat_settle), 0);
                break; }
    }

    private void showConfirmDialog(String msg, String confirmText, int type) {
        new SweetAlertDialog(this, 0)
                .setTitleText(getString(R.string.dialog_title))
                .setContentText(msg)
                .setConfirmText(confirmText)
                .setCancelText(getString(R.string.btn_cancel))
                .setConfirmClickListener(dialog -> onConfirmDialog(type, dialog))
                .show();
    }

    // type 1 pays the order through backup settlement, otherwise the order is settled again
    private void onConfirmDialog(int type, SweetAlertDialog dialog) {
        // The dialog closes before either request starts.
        dialog.dismissWithAnimation();
        if(type==1){
            // A backup payment is sent only if no earlier one is pending; the repeat settlement
            // has no such guard.
            if(canPay){
                payOrder();
            }
        }else{
            reSettle();
        }
    }

    private void reSettle() {
        progressDialog.show();
        settleApi.reStandbySettle(orderId, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errMsg) {
                // Callbacks that arrive after the screen is finishing or destroyed do nothing, so
                // neither the progress dialog nor a toast touches a closed activity.
                if (isFinishing() || isDestroyed())
                    return;
                progressDialog.dismiss();
                ToastUtils.showToast(SettleCheckActivity.this, errMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                if (isFinishing() || isDestroyed())
                    return;
                progressDialog.dismiss();
                ToastUtils.showToast(SettleCheckActivity.this, "重新结算成功",
                        1);
                notifyAndFinish();
            }
        });
    }

    private void payOrder() {
        // Cleared before the request so a second confirm cannot start another payment while this
        // one runs.
        canPay = false;
        progressDialog.show();
        JSONObject params = new JSONObject();
        // The expected amount is sent unchanged as the paid amount, with type 0 and a fixed
        // remark.
        params.put("actualAmount", expectedAmount);
        params.put("type", 0);
        params.put("remark", "App结算过单");
        params.put("orderId", orderId);
        settleApi.orderPayPass(params, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errMsg) {
                if (isFinishing() || isDestroyed())
                    return;
                canPay = true;
                progressDialog.dismiss();
                ToastUtils.showToast(SettleCheckActivity.this, errMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                if (isFinishing() || isDestroyed())
                    return;
                canPay = true;
                progressDialog.dismiss();
                ToastUtils.showToast(SettleCheckActivity.this, "支付成功",
                        1);
                notifyAndFinish();
            }
        });
    }
}
