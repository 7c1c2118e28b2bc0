/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists the given services
 * with their count and the payable total, and optionally a price field limited to two decimal
 * places. showDialog builds the window and binds the views and click handlers, so dismiss and the
 * button handlers rely on it having run first. Close, cancel and delete only hide the dialog;
 * confirm hides it and passes the field's text to the OnConfirmListener, or an empty string when
 * no field was set up.
 */
package com.prilarex.xinmei.merchant.ui.order.view.modifyservice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.BadgeView;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.adapter.ListItemAdapter;

import java.text.MessageFormat;

public class ModifyServiceDialog implements View.OnClickListener {
    private Context context;
    private AlertDialog dialog;
    private JSONArray services;
    /**
     * Stays 0 with the first constructor; only a value above 0 makes showDialog set up the price
     * field.
     */
    private float discount;
    private RelativeLayout contentLayout;
    /**
     * Hidden together with contentLayout at the start of the hide, so the dialog looks empty
     * before it is dismissed.
     */
    private TextView confirmView;
    private float totalPrice;
    /**
     * Null unless discount > 0; onClick checks this to choose between the field's text and an
     * empty string.
     */
    private EditText priceInput;
    private OnConfirmListener listener;

    /**
     * @param context    上下文
     * @param services   数据源
     * @param totalPrice 应付价格
     * @param listener   确认回调
     */
    ModifyServiceDialog(Context context, JSONArray services, float totalPrice, OnConfirmListener listener) {
        this.context = context;
        this.listener = listener;
        this.totalPrice = totalPrice;
        this.services = services;
    }

    /**
     * 带价格输入框的弹框
     * @param context    上下文
     * @param services   数据源
     * @param discount   输入框初始值，大于0时显示输入框
     * @param totalPrice 应付价格
     */
    ModifyServiceDialog(Context context, JSONArray services, float discount, float totalPrice, OnConfirmListener listener) {
        this.context = context;
        this.listener = listener;
        this.discount = discount;
        this.totalPrice = totalPrice;
        this.services = services;
    }

    /**
     * 隐藏
     */
    private void hideWithAnimation() {
        if (dialog.isShowing()) {
            confirmView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(this::dismissDialog, 50);
        }
    }

    /**
     * 取消
     */
    private void dismissDialog() {
        dialog.dismiss();
    }

    void showDialog() {
        // The context must be an Activity, because it is cast here and again for the display size.
        if (((Activity) context).isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialog);
        // The dialog is created only once and reused on later calls; a new Builder is still made
        // each time but is then unused.
        if (dialog == null) {
            dialog = builder.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        // Without a window, nothing below runs, so the content, listeners and fields stay unset.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Sets the width in pixels to the display width, e.g. 1080 on a display 1080 pixels wide.
        lp.width = point.x;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // The layout must be set before the findViewById calls below, which look up views in it.
        window.setContentView(R.layout.m_dialog_modification_service);
        //允许弹窗中的输入框弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        confirmView = window.findViewById(R.id.tv_confirm_btn);
        window.findViewById(R.id.iv_close).setOnClickListener(this);
        window.findViewById(R.id.tv_cancel_btn).setOnClickListener(this);
        window.findViewById(R.id.tv_confirm_btn).setOnClickListener(this);
        window.findViewById(R.id.tv_delete).setOnClickListener(this);
        BadgeView badgeView = window.findViewById(R.id.badgeView);
        // The badge shows the number of entries in services, e.g. "3" for three items.
        badgeView.setText(String.valueOf(services.size()));
        TextView priceCount = window.findViewById(R.id.tv_price);
        // totalPrice is turned into a string, formatted by CommonUtils.getDecimal2PointValue and
        // wrapped in a red font tag, which Html.fromHtml renders on the next line.
        String total = MessageFormat.format("应付价格：<font color='#EE414E'>¥{0}</font>", CommonUtils.getDecimal2PointValue(totalPrice + ""));
        priceCount.setText(Html.fromHtml(total));
        contentLayout = window.findViewById(R.id.content_layout);
        RecyclerView recyclerView = window.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        ListItemAdapter adapter = new ListItemAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setPageType(4);
        // The round trip through toJSONString and parseArray gives the adapter new JSONObjects, so
        // it does not share objects with the caller's services array.
        adapter.setNewData(JSON.parseArray(services.toJSONString(), JSONObject.class));
        if (discount > 0) {
            RelativeLayout deleteLayout = window.findViewById(R.id.delete_layout);
            priceInput = window.findViewById(R.id.modification_value);
            priceInput.setText(CommonUtils.getDecimal2PointValue(discount + ""));
            // Places the cursor after the pre-filled value.
            priceInput.setSelection(priceInput.length());
            // The watcher is added after setText, so the initial value is not trimmed. When more
            // than two digits follow the dot, the digit just typed before the cursor is removed
            // (or the last one, if the cursor is not among the decimals). The delete re-runs this
            // method until at most two decimal digits remain.
            priceInput.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    int posDot = text.indexOf(".");
                    int textLength = text.length();
                    if (posDot >= 0) {
                        // Example: "12.345" has length 6 and its dot at index 2; since 6 - 3 = 3 >
                        // 2, one digit is removed.
                        if (textLength - 3 > posDot) {
                            int end = Selection.getSelectionEnd(s);
                            // The cursor is inside the decimals, e.g. end 6 in "12.345" deletes
                            // index 5.
                            if (end > posDot + 1 && end <= textLength) {
                                s.delete(end - 1, end);
                            } else {
                                s.delete(textLength - 1, textLength);
                            }
                        }
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
        }
    }

    /**
     * Dismisses at once, without the delayed hide; showDialog must have created the dialog first.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Ignores taps that CommonUtils.isButtonFastDoubleClick reports as too quick.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel_btn:
            case R.id.tv_delete:
                hideWithAnimation();
                break;
            case R.id.tv_confirm_btn:
                // The hide starts before the callback, and the callback runs right away, before
                // the delayed dismiss.
                hideWithAnimation();
                listener.onConfirmListener(priceInput != null ? priceInput.getText().toString() : "");
                break;
            default:
                break;
        }
    }

    /**
     * Receives the price field's text, or "" when the dialog has no price field.
     */
    public interface OnConfirmListener {
        void onConfirmListener(String price);
    }
}
