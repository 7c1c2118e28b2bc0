/*
 * A bottom-sheet dialog that asks for a minimum and a maximum integer for a custom filter, or lets
 * the user choose all. The constructor builds the window and binds the views, so the chained
 * setters can be used at once. Confirm checks in order that min is filled, max is filled, max is
 * within limitMax and min is not above max. It then passes tag 0 with both values to the listener
 * and dismisses. The all button passes tag 1 with -1 for both.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.dialog;

import android.app.Dialog;
import android.content.Context;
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

import java.text.MessageFormat;

/**
 * 筛选-自定义-范围
 */

public class RangeDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private OnDatasClickListener listener;
    private TextView titleView;
    private EditText minInput, maxInput;
    /**
     * -1 turns off the confirm-time cap check. Any other value is the largest maximum allowed.
     * setLimitMax is its only setter.
     */
    private int limitMax;

    public RangeDialog(Context context, OnDatasClickListener listener) {
        super(context, R.style.Dialog_Translucent);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        // The window resizes for the soft keyboard and asks for the keyboard to be shown when the
        // dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.dialog_custom_range);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        // Without a window, the method returns before the click listeners and input views are
        // bound.
        if(window == null) return;
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_all).setOnClickListener(this);
        titleView = findViewById(R.id.tv_title);
        minInput = findViewById(R.id.act_min_value);
        maxInput = findViewById(R.id.act_max_value);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_confirm){
            String min = minInput.getText().toString(), max = maxInput.getText().toString();
            if(TextUtils.isEmpty(min)){
                ToastUtils.showToast(context, "请输入最小值", 3);
                return;
            }
            if(TextUtils.isEmpty(max)){
                ToastUtils.showToast(context, "请输入最大值", 3);
                return;
            }
            // Runs before the min/max comparison, so a max that is too large is reported first.
            // With limitMax 500 and max 800, the cap toast shows.
            if(limitMax != -1 && limitMax < Integer.parseInt(max)){
                ToastUtils.showToast(context, "最大可输入"+limitMax, 3);
                return;
            }
            // Equal values pass, so min 20 and max 20 give a single-value range. Min 50 and max 20
            // are rejected.
            if(Integer.parseInt(min) > Integer.parseInt(max)){
                ToastUtils.showToast(context, "最小值不能大于最大值", 3);
                return ;
            }
            this.listener.onClickDatas(view,  0, Integer.parseInt(min), Integer.parseInt(max));
            dismiss();
        } else if(id == R.id.tv_all){
            this.listener.onClickDatas(view,  1, -1, -1);
            dismiss();
        }
    }

    public interface OnDatasClickListener{
        /**
         * 分类刷选数据监听
         * @param tag 0 筛选，1 全部
         */
        void onClickDatas(View v,  int tag, int min, int max);
    }

    public RangeDialog setContext(String min, String max){
        // Both values must be non-empty, or neither field is changed.
        if(minInput != null && !TextUtils.isEmpty(min) && maxInput != null
                && !TextUtils.isEmpty(max)){
            minInput.setText(min);
            maxInput.setText(max);
            minInput.setSelection(minInput.getText().length());
            maxInput.setSelection(maxInput.getText().length());
        }
        return this;
    }

    public RangeDialog setCustomTitle(String title){
        if(titleView != null && !TextUtils.isEmpty(title)){
            // The title becomes the given text after a fixed prefix, joined through MessageFormat.
            titleView.setText(MessageFormat.format("自定义{0}", title));
        }
        return this;
    }

    public RangeDialog setLimitMax(int limitMax) {
        this.limitMax = limitMax;
        toastLimitMax();
        return this;
    }

    private void toastLimitMax(){
        // The input watchers use 10000 when limitMax is -1, so typing is still capped even though
        // confirm then skips its check.
        int cap = limitMax == -1 ? 10000 : limitMax;
        minInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(minInput, cap, 0, context, "最大可输入" + cap));
        maxInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(maxInput, cap, 0, context, "最大可输入" + cap));
    }

    public RangeDialog setTitle(String title){
        if(titleView != null && !TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        return this;
    }
}
