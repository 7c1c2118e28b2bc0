/*
 * Shows an animated input dialog with a title, an optional subtitle, HTML copy text, one edit
 * field with a live character counter and a length cap, and confirm and cancel buttons. The fluent
 * setters for text, hint, cancel visibility and max length store each value in a field and also
 * apply it when the views already exist. initViews replays those stored values once the layout is
 * inflated, so these setters work before or after the views are created. onTextChanged records
 * where each edit landed, and afterTextChanged uses that to trim input over maxLength. Confirming
 * passes the text to the listener, or shows a toast when the text is empty or no listener is set.
 */
package com.prilarex.xinmei.merchant.customview.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;

import java.text.MessageFormat;

/**
 * 功能介绍：输入对话框
 */

public class InputDialog extends BaseAnimDialog implements View.OnClickListener
        , TextWatcher {
    private OnConfirmClickListener confirmListener;
    private String title;//标题
    private String littleTitle;//小标题
    private String copyText;
    private String contentText;
    private String confirmText;
    private boolean cancelVisible;
    private String errorText;
    /**
     * Character cap for the edit field; it stays 30 unless setMaxLenth is given a positive value.
     */
    private int maxLength = 30;
    /**
     * Start index and inserted count of the latest edit, written by onTextChanged and read by
     * afterTextChanged to decide which characters to trim.
     */
    private int editStart, editCount;
    private String hint;
    private RelativeLayout dialogLayout;
    private TextView cancelView, confirmView,littleTitleView,titleView,countView,copyView;
    private EditText contentEdit;
    /**
     * Screen size from CommonUtils, read once at construction and used in show to size the dialog.
     */
    private int[] screenSize;
    private Context context;

    public InputDialog(Context context) {
        super(context);
        this.context =  context;
        // The cast needs an Activity context; any other Context fails here with a
        // ClassCastException.
        screenSize = CommonUtils.getWidthAndHeight((Activity)context);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removes the surplus from the end of the text just entered, so existing characters are
        // kept. If the surplus is larger than the entered text, the end of the text is cut instead.
        // The delete fires this callback again, but the length then equals max and nothing more
        // happens.
        if (s.length() > maxLength) {
            // Example: maxLength is 30, 28 characters are present, and 5 are pasted at index 10.
            // The length is 33, surplus is 3 and end is 15. Since 3 <= 5, characters 12 to 14 are
            // deleted, keeping the first 2 pasted.
            int surplus = s.length() - maxLength;
            int end = editStart + editCount;
            if (surplus <= editCount) {
                s.delete(end - surplus, end);
            } else {
                s.delete(maxLength, s.length());
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_input_info;
    }

    @Override
    protected void initViews() {
        dialogLayout = findViewById(R.id.dialog_layout);
        titleView = findViewById(R.id.tv_title);
        littleTitleView = findViewById(R.id.tv_confirm_title);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        contentEdit = findViewById(R.id.edt_content);
        countView = findViewById(R.id.tv_text_count);
        copyView = findViewById(R.id.tv_copy);
        // The watcher is attached before setContentText below, so preset content also passes
        // through the length cap.
        contentEdit.addTextChangedListener(this);
        setTitleText(title);
        setLittleTitleText(littleTitle);
        setCopyText(copyText);
        setHintText(hint);
        setErroText(errorText);
        setCancelVisi(cancelVisible);
        setComfirmText(confirmText);
        setContentText(contentText);
        setMaxLenth(maxLength);
    }

    /**
     * Passing true hides the cancel view; false shows it.
     */
    public  InputDialog setCancelVisi(boolean visi) {
        cancelVisible = visi;
        if (cancelView != null)
            cancelView.setVisibility(visi ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Width becomes the first screen value less 100 px, so 1080 gives 980, and height wraps
        // content. The cast assumes the layout's parent uses FrameLayout parameters.
        if (screenSize != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialogLayout.getLayoutParams();
            params.width = screenSize[0] - 100;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            dialogLayout.setLayoutParams(params);
        }
    }

    public  InputDialog setComfirmText(String confirmBtnText) {
        this.confirmText = confirmBtnText;
        // A null text leaves the button as the layout has it; any other text makes it visible.
        if (confirmBtnText != null && confirmView != null) {
            confirmView.setVisibility(View.VISIBLE);
            confirmView.setText(this.confirmText);
        }
        return this;
    }

    public  InputDialog setConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public  InputDialog setContentText(String text) {
        contentText = text;
        if (contentText != null && contentEdit != null) {
            contentEdit.setText(contentText);
            contentEdit.setSelection(contentText.length());
        }
        return this;
    }
    public  InputDialog setCopyText(String text) {
        copyText = text;
        if (copyText != null && copyView != null) {
            copyView.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the copy text's markup as styled text.
            copyView.setText(Html.fromHtml(copyText));
        }
        return this;
    }
    /**
     * Height is taken in dp and converted to pixels. This setter and the next one are not stored,
     * so they only take effect once the views exist.
     */
    public  InputDialog setEditTextHeight(int height, int gravity) {
        if (contentEdit != null) {
            ViewGroup.LayoutParams params = contentEdit.getLayoutParams();
            params.height = CommonUtils.dip2px(context, height);
            contentEdit.setLayoutParams(params);
            contentEdit.setGravity(gravity);
        }
        return this;
    }

    public  InputDialog setEditTextType(int inputType) {
        if (contentEdit != null)
            contentEdit.setInputType(inputType);
        return this;
    }

    /**
     * Only stored here; onConfirmClick shows it in the toast, and shows the hint instead when it
     * is empty.
     */
    public  InputDialog setErroText(String errorText) {
        this.errorText = errorText;
        return this;
    }

    public  InputDialog setHintText(String hint) {
        this.hint = hint;
        if (hint != null && contentEdit != null) {
            contentEdit.setHint(hint);
        }
        return this;
    }

    public  InputDialog setLittleTitleText(String littleTitle) {
        this.littleTitle = littleTitle;
        if (!TextUtils.isEmpty(littleTitle) && littleTitleView != null) {
            littleTitleView.setVisibility(View.VISIBLE);
            littleTitleView.setText(this.littleTitle);
        }
        return this;
    }

    /**
     * A value of zero or less keeps the previous cap. The counter is reset to 0 whatever text is
     * already in the field.
     */
    public  InputDialog setMaxLenth(int len) {
        if (len > 0) {
            this.maxLength = len;
        }
        if (countView != null) {
            countView.setText(MessageFormat.format("{0}/{1}", 0, maxLength));
        }

        return this;
    }

    public  InputDialog setTitleText(String title) {
        this.title = title;
        if (title != null && titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Takes a View visibility constant; like the edit text setters, it is lost if called before
     * the views exist.
     */
    public  InputDialog setTvTextCountIsVisible(int visible) {
        if (countView != null) {
            countView.setVisibility(visible);
        }
        return this;
    }

    @Override
    protected void onConfirmClick() {
        // A missing listener and empty text both end here with a toast. The dialog is not
        // dismissed on success either, so the listener closes it when it wants.
        if (confirmListener == null || TextUtils.isEmpty(contentEdit.getText())) {
            ToastUtils.showToast(context,TextUtils.isEmpty(errorText) ?
                    contentEdit.getHint().toString() : errorText,3);
            return;
        }
        CommonUtils.hideForceIM(context, contentEdit);
        confirmListener.onClick(this, contentEdit.getText().toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter only updates while the length is within the cap. An over-long text is
        // trimmed in afterTextChanged, which calls back here with the length at the cap.
        editStart = start;
        editCount = count;
        int len = s.length();
        if(len<=maxLength){
            countView.setText(MessageFormat.format("{0}/{1}", len, maxLength));
        }
    }

    /**
     * 确认事件（实现类提供具体的事件）
     */
    public interface OnConfirmClickListener {
        void onClick(InputDialog dialog, String inputStr);
    }
}
