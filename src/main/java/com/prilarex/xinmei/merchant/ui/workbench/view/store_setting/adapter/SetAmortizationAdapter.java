/*
 * Binds a list of EmployeeAmount rows to item_set_amortization views and writes typed amounts back
 * into the bound row. convert fills in the employee name and amount text, registers child clicks,
 * and installs a focus listener on the amount field. bindAmountWatcher then adds a text watcher
 * when the field gains focus and removes it when focus is lost. The field's view tag carries the
 * watcher instance between those two calls. Because the watcher exists only while the field is
 * focused, the setText calls made while binding an unfocused row do not feed back into the entity.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.EmployeeAmount;

import java.util.List;

/**
 * <b>类描述：设置摊销员工列表（金额输入）</b>
 */
public class SetAmortizationAdapter extends BaseCompatAdapter<EmployeeAmount, BaseViewHolder> {

    public SetAmortizationAdapter(List<EmployeeAmount> list) {
        super(R.layout.item_set_amortization, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeAmount item) {
        String employeeName = item.getEmployeeName();
        Float amount = item.getAmount();
        // The root view's visibility depends on whether the row is past the first position (layout
        // position > 0). A missing or empty name shows the select_employee prompt instead. Taps on
        // root and brand are reported to the adapter's child-click listener.
        helper.setGone(R.id.root, helper.getLayoutPosition() > 0)
                .setText(R.id.brand, TextUtils.isEmpty(employeeName) ? mContext.getString(R.string.select_employee) : employeeName)
                .addOnClickListener(R.id.root)
                .addOnClickListener(R.id.brand);
        // productPrice is the amount field. getAmount never returns null (it defaults to 0), so
        // the comparison below unboxes without a null check.
        EditText amountInput = helper.getView(R.id.productPrice);
        // A zero or negative amount leaves the field empty rather than showing 0. A positive
        // amount is formatted by getFloatValue, and the caret is moved to the end of the text.
        if (amount > 0) {
            amountInput.setText(CommonUtils.getFloatValue(amount));
            amountInput.setSelection(amountInput.getText().length());
        } else {
            amountInput.setText("");
        }
        // The listener is replaced on every bind, so on a recycled view the lambda always captures
        // the item currently bound.
        amountInput.setOnFocusChangeListener((activeView, hasFocus) -> bindAmountWatcher(item, amountInput, activeView, hasFocus));
    }

    /**
     * 获得焦点时添加金额文本改变监听器，失去焦点时移除
     *
     * @param item       员工摊销金额对象
     * @param amountInput 文本框
     * @param activeView 焦点变化的控件
     * @param hasFocus   是否获得焦点
     */
    private void bindAmountWatcher(EmployeeAmount item, EditText amountInput, View activeView, boolean hasFocus) {
        // Every focus gain creates a new watcher, and the tag keeps only the latest one.
        if (hasFocus) {
            TextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The amount is written only when isCanInput accepts the text against a cap of
                    // 9999.99 and 2 decimal places. Cleared text stores 0, and for example "12.5"
                    // stores 12.5f.
                    if (CommonUtils.isCanInput(mContext, s, 9999.99f, 2)) {
                        String data = s.toString();
                        item.setAmount(TextUtils.isEmpty(data) ? 0 : Float.parseFloat(data));
                    }
                }
            };
            amountInput.addTextChangedListener(watcher);
            // The tag is the only reference the focus-loss branch has, so it removes this same
            // instance.
            amountInput.setTag(watcher);
        } else {
            // If focus is lost before any watcher was stored, the tag is null and nothing is
            // removed.
            TextWatcher watcher = (TextWatcher) amountInput.getTag();
            if (watcher != null) {
                amountInput.removeTextChangedListener(watcher);
            }
        }
    }
}
