/*
 * Dialog for choosing a card's validity: permanent (validType 0) or a number of days after
 * purchase (validType 1). Two image views act as a radio pair and are kept in step with validType
 * by the click cases, the day input's focus, and setData. Confirming checks the day count, passes
 * type, display text and days to the listener, then dismisses.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_set.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ShopInfoBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingDialog;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;

public class ValidDateDialog extends BaseBindingDialog<ShopInfoBinding> implements View.OnClickListener {
    private final OnDateSelectedListener listener;
    private EditText dayInput;
    private ImageView dayRadio;
    private ImageView permanentRadio;
    /**
     * Starts at 0, which matches the permanent radio that initView selects.
     */
    private int validType;

    public interface OnDateSelectedListener {
        void onDateSelected(int validType, String validText, int validDay);
    }

    public ValidDateDialog(Context context, OnDateSelectedListener listener) {
        super(context);
        this.listener = listener;
    }


    /**
     * Uses the views bound in initView, so it must be called after initView has run. Any type
     * other than 0 selects the day option, and for type 0 the day input keeps its current text.
     */
    public void setData(int type, int validDay) {
        this.validType = type;
        if (type == 0) {
            permanentRadio.setSelected(true);
            dayRadio.setSelected(false);
        } else {
            permanentRadio.setSelected(false);
            dayRadio.setSelected(true);
            dayInput.setText(String.valueOf(validDay));
        }
    }


    private void onEditFocusChanged(View v, boolean hasFocus) {
        // Focusing the day field switches to day mode, so a typed number is not sent with
        // validType 0; losing focus changes nothing.
        if (hasFocus) {
            validType = 1;
            dayRadio.setSelected(true);
            permanentRadio.setSelected(false);
        }
    }

    @Override
    protected void initView() {
        permanentRadio = binding.rightIcon;
        dayRadio = binding.leftIcon;
        dayInput = binding.inputText;
        permanentRadio.setSelected(true);

        dayInput.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(v, hasFocus));
        binding.footerLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout:
                dismiss();
                break;
            case R.id.permanent_text:
                permanentRadio.setSelected(true);
                dayRadio.setSelected(false);
                validType = 0;
                break;
            case R.id.day_text:
                dayRadio.setSelected(true);
                permanentRadio.setSelected(false);
                validType = 1;
                break;
            case R.id.right_text:
                int validDay = 0;
                String validString = "永久有效";
                if (validType == 1) {
                    String day = dayInput.getText().toString();
                    // Empty text or a value of 0 shows a toast and returns without dismissing.
                    // Input "30" yields validDay 30 and the text 购买后30天内有效.
                    if (TextUtils.isEmpty(day) || Integer.parseInt(day) == 0) {
                        ToastUtils.showToast(getContext(), "请输入日期");
                        return;
                    }
                    validDay = Integer.parseInt(day);
                    validString = String.format("购买后%s天内有效", validDay);
                }
                // With no listener the choice is dropped and the dialog just closes.
                if (null != listener) {
                    listener.onDateSelected(validType, validString, validDay);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
