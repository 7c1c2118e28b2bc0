/*
 * A dialog for deducting an amount from a fixed balance: as the amount field changes it shows the
 * balance that would remain, a remark field shows its length against 30, and a switch sets a
 * yes/no label. Confirm hands the raw amount text, the remark and the switch state to an
 * OnDeductListener. Confirm neither parses the amount nor dismisses the dialog itself. The other
 * methods rely on the views bound in initViews.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;
import com.prilarex.xinmei.merchant.customview.SwitchButton;

public class DeductDialog extends BaseAnimDialog {
    /**
     * Fixed at construction. The starting display, the remaining-balance figure and the clear
     * button all work from this value.
     */
    private final float balance;
    private final OnDeductListener listener;
    private EditText amountInput, remarkInput;
    private TextView wordCountView, switchStatusView, balanceView;
    private SwitchButton switchButton;

    public DeductDialog(Context context, float balance, OnDeductListener listener) {
        super(context);
        this.balance = balance;
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard from the amount field before the window goes away.
        CommonUtils.closeKeybord(amountInput, getContext());
        super.dismiss();
    }

    @Override
    protected void initViews() {
        TextView totalBalanceView = findViewById(R.id.tv_total_balance);
        amountInput = findViewById(R.id.act_amount);
        remarkInput = findViewById(R.id.act_remark);
        wordCountView = findViewById(R.id.tv_word_count);
        switchButton = findViewById(R.id.sb_message);
        switchStatusView = findViewById(R.id.tv_switch_status);
        findViewById(R.id.ibtn_clear).setOnClickListener(this);
        balanceView = findViewById(R.id.tv_balance);

        amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The remaining balance is recomputed only when CommonUtils.isCanInput accepts the
                // text against the balance with 2. Empty text counts as 0, so the full balance
                // shows again. For balance 100 and input 30.5, the view shows 69.5 as formatted by
                // getFloatValue.
                if (CommonUtils.isCanInput(getContext(), s, balance, 2)) {
                    String input = s.toString();
                    float deductAmount = TextUtils.isEmpty(input) ? 0 : Float.parseFloat(input);
                    DeductDialog.this.balanceView.setText(String.format("¥%s", CommonUtils.getFloatValue(balance - deductAmount)));
                }
            }
        });
        remarkInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                wordCountView.setText(String.format("%s/30", s.length()));
            }
        });
        // Both views start at the full balance. totalBalanceView never changes after this; balanceView
        // tracks the input.
        totalBalanceView.setText(String.format("¥%s", CommonUtils.getFloatValue(balance)));
        balanceView.setText(String.format("¥%s", CommonUtils.getFloatValue(balance)));
        switchButton.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOff(SwitchButton button) {
                switchStatusView.setText("否");
                // The label and the switch are set together, so the state read through isOpened on
                // confirm matches the label text.
                switchButton.toggleSwitch(false);
            }

            @Override
            public void toggleToOn(SwitchButton button) {
                switchStatusView.setText("是");
                switchButton.toggleSwitch(true);
            }
        });
    }

    @Override
    protected void onConfirmClick() {
        String amount = amountInput.getText().toString();

        // An empty amount stops here with a toast. The remark may be empty and is passed on
        // unchanged.
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showToast(getContext(), "请输入扣除金额");
            return;
        }

        if (listener != null) {
            listener.onDeductCard(amount, remarkInput.getText().toString(), switchButton.isOpened());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ibtn_clear) {
            // Fills the amount with the whole balance and puts the cursor at its end. The text
            // watcher then handles this text the same way as typed input.
            amountInput.setText(CommonUtils.getFloatValue(balance));
            amountInput.setSelection(amountInput.getText().length());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_deduct_amount;
    }


    public interface OnDeductListener {
        void onDeductCard(String amount, String remark, boolean isOpenSwitch);
    }
}
