/*
 * A text input dialog on BaseAnimDialog's layout and lifecycle. Each setter stores its value and
 * also applies it when the views exist, so it may be called before or after initViews. Typing
 * updates a count such as "3/20" whenever a limit is set.
 */
package com.prilarex.xinmei.merchant.customview.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;

/**
 * 输入一行文字的对话框：标题、输入框（可限长、限数字）、字数、取消与确定；
 * 确定时把输入的文字交给 OnConfirmClickListener，由它决定何时关闭。
 */
public class EditTextDialog extends BaseAnimDialog {
    private String title;
    private String hint;
    private int maxLength;
    private OnConfirmClickListener confirmListener;
    private TextView titleView;
    private EditText contentEdit;
    private TextView countView;

    public EditTextDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_input_info;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title);
        contentEdit = findViewById(R.id.edt_content);
        countView = findViewById(R.id.tv_text_count);
        // The shared dialog_input_info layout also has a copy button and a second title; this
        // dialog hides both.
        findViewById(R.id.tv_copy).setVisibility(View.GONE);
        findViewById(R.id.tv_confirm_title).setVisibility(View.GONE);
        contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Values set before the views existed live only in fields and are applied here; without
        // this replay they would not appear.
        setTitleText(title);
        setHintText(hint);
        setMaxLenth(maxLength);
    }

    @Override
    protected void onConfirmClick() {
        if (confirmListener != null) {
            // The text is read at click time; with no listener the click does nothing here.
            confirmListener.onClick(this, contentEdit.getText().toString());
        }
    }

    public EditTextDialog setTitleText(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    public EditTextDialog setHintText(String hint) {
        this.hint = hint;
        if (contentEdit != null) {
            contentEdit.setHint(hint);
        }
        return this;
    }

    public EditTextDialog setConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * 最多可输入的字数，0 为不限。
     */
    public void setMaxLenth(int maxLength) {
        this.maxLength = maxLength;
        if (contentEdit != null) {
            // A limit of 0 or less installs an empty filter array, which also removes a limit set
            // earlier.
            contentEdit.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)}
                    : new InputFilter[0]);
            // Refreshes the count so it shows the new limit at once: 5 typed characters with limit
            // 20 read "5/20".
            updateCount();
        }
    }

    /**
     * 输入框高度（dp）与字号（sp）。
     */
    public void setEditTextHeight(int heightDp, int textSizeSp) {
        // Unlike the other setters, this and the two below use the views directly, so they only
        // work once initViews has assigned them. heightDp is converted to pixels, so 48 dp at
        // density 3 becomes 144 px.
        contentEdit.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                heightDp, getContext().getResources().getDisplayMetrics());
        contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // Changing the layout params field alone does not trigger a new layout, so one is
        // requested.
        contentEdit.requestLayout();
    }

    /**
     * 2 只能输入数字，其他为普通文字。
     */
    public void setEditTextType(int type) {
        // Any value other than 2 gives plain text, so switching back needs a call with another
        // type.
        contentEdit.setInputType(type == 2 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    public void setTvTextCountIsVisible(int visibility) {
        countView.setVisibility(visibility);
    }

    private void updateCount() {
        // With no limit, the count text is left as the layout set it.
        if (countView != null && maxLength > 0) {
            countView.setText(contentEdit.length() + "/" + maxLength);
        }
    }

    public interface OnConfirmClickListener {
        void onClick(EditTextDialog dialog, String text);
    }
}
