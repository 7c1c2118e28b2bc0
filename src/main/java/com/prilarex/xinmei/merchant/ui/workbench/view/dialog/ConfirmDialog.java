/*
 * Shows a confirmation dialog from layout_dialog_confirm with a title, two content lines and a
 * confirm label, each filled by a chained setter. initViews binds the four text views, and the
 * setters write to them only once they are bound, so calls made before that leave the layout's
 * text in place. The confirm hook either hands the dialog to the registered listener or closes it
 * with the base class's animation.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;

public class ConfirmDialog extends BaseAnimDialog {
    private TextView titleView;
    private TextView content1View;
    private TextView content2View;
    private TextView confirmView;

    private OnConfirmClickListener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_dialog_confirm;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.title);
        content1View = findViewById(R.id.content_1);
        content2View = findViewById(R.id.content_2);
        confirmView = findViewById(R.id.confirm);
    }

    @Override
    protected void onConfirmClick() {
        // With a listener set, closing the dialog is the listener's job, since it receives this
        // dialog; without one the dialog just animates away.
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismissWithAnimation();
        }
    }

    public ConfirmDialog setTitleContent(String content) {
        // A null or empty string keeps the current text, and the other three setters follow the
        // same rule.
        if (!TextUtils.isEmpty(content) && titleView != null) {
            titleView.setText(content);
        }
        return this;
    }

    public ConfirmDialog setContent1(String text) {
        if (!TextUtils.isEmpty(text) && content1View != null) {
            content1View.setText(text);
        }
        return this;
    }

    public ConfirmDialog setContent2(String text) {
        if (!TextUtils.isEmpty(text) && content2View != null) {
            content2View.setText(text);
        }
        return this;
    }

    public ConfirmDialog setConfirm(String text) {
        if (!TextUtils.isEmpty(text) && confirmView != null) {
            confirmView.setText(text);
        }
        return this;
    }

    public ConfirmDialog setOnConfimClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmClickListener {
        public void onClick(ConfirmDialog dialog);
    }

}
