/*
 * Confirmation dialog for booking a settlement. setUserInfo fills the text views from the order
 * and card values, and the confirm hook inherited from BaseAnimDialog passes the dialog itself to
 * the registered listener. newPlan is read when setUserInfo runs, so setNewPlan has to be called
 * before it for the employees text to show. The item count falls back to 0 when the list is null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.dialog;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

import java.util.List;

/**
 * 记账结算确认框：显示会员、手艺人、项目数、所用会员卡与应付金额，确认后回调 OnConfimClickListener
 */
public class PaymentDialog extends BaseAnimDialog {

    public interface OnConfimClickListener {
        void onConfim(PaymentDialog dialog);
    }

    private OnConfimClickListener onConfimClickListener;
    /**
     * When true, the staff line shows the employees string in place of the single craftsman name.
     */
    private boolean newPlan;

    public PaymentDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_our_catalogue_payment;
    }

    @Override
    protected void initViews() {
    }

    public void setOnConfimClickListener(OnConfimClickListener listener) {
        this.onConfimClickListener = listener;
    }

    public void setNewPlan(boolean newPlan) {
        this.newPlan = newPlan;
    }

    /**
     * orderType 1 为会员卡结算 (显示卡名与余额)，0 为散客
     */
    public void setUserInfo(String orderId, int orderType, String headImgUrl, String nickname, String mobile,
                            String craftsmanName, List<JSONObject> orderItems, String cardName, Float cardBalance,
                            String payAmount, String employees, int earmark) {
        ((TextView) findViewById(R.id.tv_nickname)).setText(orderType == 1 ? nickname + " " + mobile : "散客");
        ((TextView) findViewById(R.id.tv_craftsman)).setText(newPlan ? employees : craftsmanName);
        ((TextView) findViewById(R.id.tv_item_count)).setText(String.valueOf(orderItems == null ? 0 : orderItems.size()));
        ((TextView) findViewById(R.id.tv_card)).setText(orderType == 1
                ? cardName + " " + CommonUtils.getDecimal2PointValue(String.valueOf(cardBalance)) : "");
        ((TextView) findViewById(R.id.tv_pay_amount)).setText(payAmount);
    }

    @Override
    protected void onConfirmClick() {
        // With no listener set, a confirm tap has no effect from this method.
        if (onConfimClickListener != null) {
            onConfimClickListener.onConfim(this);
        }
    }
}
