/*
 * A confirmation dialog built on BaseAnimDialog. It supplies the layout and lets callers set the
 * cancel and confirm labels and whether the cancel button shows, using chained setters. A confirm
 * tap goes either to a registered listener or to an animated dismiss. Each setter changes a button
 * only when the base class has already created it; otherwise the value is just kept in a field.
 */
package com.prilarex.xinmei.merchant.ui.mine.dialog;

import android.content.Context;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;

public class ConfirmDialog extends BaseAnimDialog {

    private String cancelText;
    private String confirmText;
    private boolean cancelButtonShown;

    private OnConfirmClickListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void onConfirmClick() {
        // With a listener set, the dialog stays open and the listener must dismiss it; without
        // one, confirming simply closes the dialog with its animation.
        if (confirmListener != null) {
            confirmListener.onClick(this);
        } else {
            dismissWithAnimation();
        }
    }

    public ConfirmDialog setCancelText(String cancelText){
        this.cancelText = cancelText;
        // Non-null text also makes the cancel button visible. Null text is stored, but the button
        // is left unchanged.
        if (closeButton != null && cancelText != null) {
            showCancelButton(true);
            closeButton.setText(this.cancelText);
        }
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (confirmButton != null && confirmText != null) {
            confirmButton.setText(confirmText);
        }
        return this;
    }

    /**
     * Unlike the other setters, this one returns void, so it cannot be chained.
     */
    public void setOnConfimClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    public ConfirmDialog showCancelButton(boolean isShow){
        cancelButtonShown = isShow;
        if(closeButton != null){
            closeButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public interface OnConfirmClickListener {
        void onClick(ConfirmDialog dialog);
    }
}
