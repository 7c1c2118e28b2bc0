package com.prilarex.xinmei.merchant.customview.progress;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * 加载中对话框: 显示一行提示文字
 */
public class LoadingDialog extends Dialog {

    private final TextView textView;

    public LoadingDialog(Context context, String text) {
        super(context);
        textView = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        setContentView(textView);
        setCanceledOnTouchOutside(false);
    }

    public void setDialogText(String text) {
        textView.setText(text);
    }
}
