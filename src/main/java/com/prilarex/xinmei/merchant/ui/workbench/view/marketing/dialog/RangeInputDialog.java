/*
 * Bottom-sheet dialog that asks for a minimum and a maximum, validates them and returns them to a
 * RangeConfirmListener as a JSON-encoded LabelsBean. The constructor stores the listener and runs
 * initViews, which sets keyboard and window layout and binds views. Callers may chain setContext
 * and setTitle to prefill the text and heading. onClick then either reports the range or reports
 * an empty id on close, and dismisses in both cases.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;

import java.text.MessageFormat;

public class RangeInputDialog extends Dialog implements View.OnClickListener {
    private TextView titleText;
    private EditText minInput;
    private EditText maxInput;

    private Context context;

    public interface RangeConfirmListener {
        void onClickDatas(View view, int selectedPos, String selectedId, Dialog dialog);
    }

    private RangeConfirmListener listener;

    public RangeInputDialog(Context context, RangeConfirmListener listener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.listener = listener;

        initViews();
    }

    private void initViews() {
        // Asks for the soft keyboard to show when the dialog opens and for the window to resize
        // around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_range_input);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Without a window, the buttons and inputs stay unbound.
        if (null == window) return;
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);

        titleText = findViewById(R.id.text_range_title);
        minInput = findViewById(R.id.min_input);
        maxInput = findViewById(R.id.max_input);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            String min = minInput.getText().toString();
            String max = maxInput.getText().toString();
            if (TextUtils.isEmpty(min)) {
                ToastUtils.showToast(context, "请输入最小值", 3);
                return;
            }

            if (TextUtils.isEmpty(max)) {
                ToastUtils.showToast(context, "请输入最大值", 3);
                return;
            }

            // Both strings are parsed with Integer.parseInt and equal values pass; e.g. min 5 with
            // max 3 shows a toast and keeps the dialog open.
            if (Integer.parseInt(min) > Integer.parseInt(max)) {
                ToastUtils.showToast(context, "最小值不能大于最大值", 3);
                return;
            }

            LabelsBean customBean = new LabelsBean();
            customBean.setCustom(true);
            // The display value joins the raw strings with a tilde, e.g. 5 and 10 give 5~10.
            customBean.setValue(min + "~" + max);
            customBean.setMinValue(min);
            customBean.setMaxValue(max);
            // The listener is called before dismiss runs.
            listener.onClickDatas(v, 0, JSON.toJSONString(customBean), this);
            dismiss();
        } else if (id == R.id.btn_close) {
            // Closing reports an empty id, so the listener can tell it apart from a confirmed
            // range, whose id is the JSON text.
            listener.onClickDatas(v, 0, "", this);
            dismiss();
        }
    }

    public RangeInputDialog setContext(String minStr, String maxStr) {
        // Prefills only when both inputs exist and both strings are non-empty; otherwise neither
        // field changes. The cursor then goes to the end of each text.
        if (null == minInput || TextUtils.isEmpty(minStr)) return this;
        if (null == maxInput || TextUtils.isEmpty(maxStr)) return this;
        minInput.setText(minStr);
        maxInput.setText(maxStr);
        minInput.setSelection(minInput.getText().length());
        maxInput.setSelection(maxInput.getText().length());
        return this;
    }

    public RangeInputDialog setTitle(String title) {
        // Ignores a null or empty title; otherwise the heading is the title after a fixed prefix,
        // formatted with MessageFormat.
        if (null == titleText || TextUtils.isEmpty(title)) return this;
        titleText.setText(MessageFormat.format("自定义{0}", title));
        return this;
    }
}
