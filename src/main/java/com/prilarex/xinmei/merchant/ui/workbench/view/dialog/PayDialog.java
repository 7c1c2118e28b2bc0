/*
 * Presents a bottom-anchored, full-width sheet for choosing one of two payment types and
 * confirming. The constructor inflates dialog_pay_order, sizes the window, routes clicks to this
 * class and preselects type 1. The two option views switch selectedType between 1 and 2, and
 * confirm passes the current type, an empty string and this dialog to OnPayClickListener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

public class PayDialog extends Dialog implements View.OnClickListener {
    private TextView typeOneView;

    private TextView typeTwoView;

    private TextView moneyView;

    /**
     * -1 means nothing is selected yet, so the first selectType(1) call in initView passes the
     * change check and marks typeOneView.
     */
    private int selectedType = -1;

    private OnPayClickListener payListener;

    public PayDialog(Context context, OnPayClickListener payListener) {
        super(context, R.style.base_Theme_Dialog);
        this.payListener = payListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_pay_order);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        // Without a window the method returns here, before any view is looked up or listener
        // attached, so the text view fields stay null.
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = win.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        win.setAttributes(params);
        findViewById(R.id.pay_confirm).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.wechat).setOnClickListener(this);
        findViewById(R.id.alipay).setOnClickListener(this);
        typeOneView = findViewById(R.id.type_one);
        typeTwoView = findViewById(R.id.type_two);
        moneyView = findViewById(R.id.money);
        selectType(1);
    }

    private void selectType(int type) {
        // Repeating the current type does nothing; otherwise exactly one of the two views is
        // marked selected, e.g. type 2 sets typeOneView to false and typeTwoView to true.
        if (selectedType != type) {
            selectedType = type;
            typeOneView.setSelected(selectedType == 1);
            typeTwoView.setSelected(selectedType == 2);
        }
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isButtonFastDoubleClick())
            return;

        if (view.getId() == R.id.pay_confirm) {
            // The dialog stays open after confirm; the listener gets it as the last argument and
            // can dismiss it there.
            payListener.onClickDatas(view, selectedType, "", this);
        }
        else if (view.getId() == R.id.close) {
            this.dismiss();
        }
        else if(view.getId() == R.id.wechat) {
            selectType(1);
        }
        else if(view.getId() == R.id.alipay) {
            selectType(2);
        }
    }

    public PayDialog setMoney(String money) {
        if (!TextUtils.isEmpty(money)) {
            moneyView.setText(money);
        }
        return this;
    }

    public interface OnPayClickListener {
        void onClickDatas(View view, int type, String other, Dialog dialog);
    }

}
