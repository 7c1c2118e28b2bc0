/*
 * Shows a dialog over a StatsRowBinding layout and reports which of three options was tapped to
 * the listener given at construction, as an index from 0 to 2. A fourth view only dismisses.
 * Choosing an option does not dismiss the dialog, so closing it after a choice is up to the
 * listener.
 */
package com.prilarex.xinmei.merchant.customview.dialog;

import android.content.Context;
import android.view.View;

import com.prilarex.xinmei.merchant.binding.StatsRowBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingDialog;

/**
 * 功能介绍：选择弹窗

 */

public class ChoiceDialog extends BaseBindingDialog<StatsRowBinding> {

    private final OnChoiceListener choiceListener;

    public ChoiceDialog(Context context, OnChoiceListener listener) {
        super(context);
        this.choiceListener = listener;
    }

    /**
     * With a null listener the option taps do nothing.
     */
    private void onFirstClick(View view) {
        if (this.choiceListener != null)
            choiceListener.onClick(0);
    }

    private void onSecondClick(View view) {
        if (this.choiceListener != null)
            choiceListener.onClick(1);
    }

    private void onThirdClick(View view) {
        if(this.choiceListener != null)
            choiceListener.onClick(2);
    }
    private void onCloseClick(View view) {
        this.dismiss();
    }
    @Override
    protected void initView() {
        // The indices follow this wiring, not the view names: secondText gives 0, fourthText gives
        // 1, thirdText gives 2, and firstText closes the dialog.
        binding.secondText.setOnClickListener(this::onFirstClick);
        binding.fourthText.setOnClickListener(this::onSecondClick);
        binding.thirdText.setOnClickListener(this::onThirdClick);
        binding.firstText.setOnClickListener(this::onCloseClick);
    }
    public interface OnChoiceListener{
        void onClick(int type);
    }

}
