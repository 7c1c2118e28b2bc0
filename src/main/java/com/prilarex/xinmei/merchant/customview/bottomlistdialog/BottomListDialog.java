/*
 * A bottom-anchored dialog listing helper names, one 48 dp row each, inside a scroll view. A tap
 * on a row passes that row's helper id to the confirm listener, and the dialog itself stays open.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperItem;

import java.util.List;

/**
 * 底部弹出的助手名单，点一个名字把该助手的 id 交给 OnConfirmClickListener。
 */
public class BottomListDialog extends Dialog {
    private OnConfirmClickListener confirmListener;

    public BottomListDialog(Context context, List<HelperItem> helpers) {
        super(context, R.style.wheel_dialog);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (HelperItem helper : helpers) {
            TextView item = new TextView(context);
            item.setText(helper.getHelperName());
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.parseColor("#FF333333"));
            // Each lambda captures its own helper and reads confirmListener only at tap time, so
            // the listener may be set after construction.
            item.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm(helper.getHelperId());
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        setContentView(scrollView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window is as tall as the rows, up to six. Three helpers give 3 x 48 dp; ten
            // helpers give 6 x 48 dp and the rest scroll; an empty list gives height 0. Rows and
            // window use the same truncated row height, so six rows fit exactly.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Math.min(helpers.size(), 6) * (int) (48 * density));
        }
    }

    public void setOnConfimClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(String helperId);
    }
}
