/*
 * Bottom-sheet dialog with two tabs, each keeping its own draft of an amount and a value.
 * initViews sizes the window, binds views and ends with switchTab(1). switchTab saves the outgoing
 * tab's text, restores the incoming tab's text and swaps the value field's TextWatcher.
 * setDataShow lets a caller pick a tab and prefill both fields.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;

public class DiscountInputDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private EditText amountInput;
    private EditText valueInput;
    private TextView titleText, tabOneText, tabTwoText;
    private View tabOneIndicator, tabTwoIndicator;
    /**
     * When this is 4, tapping tab two only shows a toast and the tab does not change.
     */
    private int mode;
    private TextWatcher valueWatcher;

    /**
     * Trimmed per-tab drafts, written by switchTab when a tab is left and read when a tab is
     * entered.
     */
    private String tabOneValue, tabOneAmount, tabTwoValue, tabTwoAmount;

    private DiscountConfirmListener listener;

    public interface DiscountConfirmListener {
        void onClickDatas(View view, int selectedPos, String selectedId, Dialog dialog);
    }

    public DiscountInputDialog(Context context, int mode, DiscountConfirmListener listener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_discount_input);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Without a window, setup stops here: no listeners or views are bound and switchTab(1)
        // does not run.
        if (null == window) return;
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.tab_one_container).setOnClickListener(this);
        findViewById(R.id.tab_two_container).setOnClickListener(this);

        tabOneText = findViewById(R.id.text_one);
        tabOneIndicator = findViewById(R.id.indicator_one);
        tabTwoText = findViewById(R.id.text_two);
        tabTwoIndicator = findViewById(R.id.indicator_two);

        titleText = findViewById(R.id.text_title);
        valueInput = findViewById(R.id.value_input);
        amountInput = findViewById(R.id.amount_input);
        amountInput.setHint(context.getString(R.string.eg_spend_gift));
        amountInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(1E7f,1, context, false));

        switchTab(1);
    }

    private void switchTab(int pos) {
        // Read before the selection flags change, so it names the tab being left and picks which
        // draft pair receives the current text.
        boolean wasTabOne = tabOneText.isSelected();
        tabOneText.setSelected(pos == 1);
        tabOneIndicator.setSelected(pos == 1);
        tabTwoText.setSelected(pos != 1);
        tabTwoIndicator.setSelected(pos != 1);

        valueInput.setHint(context.getString(pos == 1 ? R.string.eg_full_reduce : R.string.eg_discount_level));
        titleText.setText(context.getString(pos == 1 ? R.string.amount_input : R.string.discount_input));

        // Detached before setText so the outgoing tab's watcher does not process the restored
        // text.
        valueInput.removeTextChangedListener(valueWatcher);
        if (wasTabOne) {
            tabOneValue = valueInput.getText().toString().trim();
            tabOneAmount = amountInput.getText().toString().trim();
        } else {
            tabTwoValue = valueInput.getText().toString().trim();
            tabTwoAmount = amountInput.getText().toString().trim();
        }
        String shownValue = pos == 1 ? tabOneValue : tabTwoValue;
        String shownAmount = pos == 1 ? tabOneAmount : tabTwoAmount;
        // Null or empty drafts give an empty field, e.g. the first switch to tab two clears both
        // inputs.
        valueInput.setText(TextUtils.isEmpty(shownValue) ? "" : shownValue);
        amountInput.setText(TextUtils.isEmpty(shownAmount) ? "" : shownAmount);
        // The limit argument is 1E7f on tab one and 9.9f on tab two; the amount watcher from
        // initViews keeps 1E7f on both tabs.
        valueWatcher = CommonUtils.setInputRegIntegerAndFloat(pos == 1 ? 1E7f : 9.9f, 1, context, false);
        valueInput.addTextChangedListener(valueWatcher);
    }

    @Override
    public void onClick(View v){
        if (CommonUtils.isButtonFastDoubleClick()) return;
        switch (v.getId()){
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Passes position 0 and an empty id along with this dialog, and does not dismiss;
                // the listener receives the dialog and decides whether to close it.
                listener.onClickDatas(v,0,"",this);
                break;
            case R.id.tab_one_container:
                switchTab(1);
                break;
            case R.id.tab_two_container:
                if (mode == 4) {
                    ToastUtils.showToast(context,"积分兑换，目前只支持满减券",3);
                    return;
                }
                switchTab(2);
                break;
        }

    }

    /**
     * 数据回显
     */
    public void setDataShow(String value, int type, String amount) {
        // Any type other than 1 selects tab two. Non-empty arguments then overwrite the restored
        // draft and are saved into that tab's draft on the next switch.
        switchTab(type == 1 ? 1 : 2);
        if (!TextUtils.isEmpty(value))
            valueInput.setText(value);
        if (!TextUtils.isEmpty(amount))
            amountInput.setText(amount);
    }
}
