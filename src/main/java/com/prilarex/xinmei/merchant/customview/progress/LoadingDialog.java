/*
 * Builds a modal progress dialog entirely in code: a vertical, centered layout holds a spinning
 * ProgressBar above a white TextView, drawn on a rounded translucent-black card. The label can be
 * changed after construction through setDialogText.
 */
package com.prilarex.xinmei.merchant.customview.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加文字，点外面不消失。
 */
public class LoadingDialog extends Dialog {
    private final TextView textView;

    public LoadingDialog(Context context, String text) {
        super(context);
        setCanceledOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels. For example, density 3 gives 48px of padding, and half of that
        // (24px) also becomes the card's corner radius.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        layout.addView(textView);
        setContentView(layout);
        // Clears the window's default background so only the rounded card is visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setDialogText(String text) {
        textView.setText(text);
    }
}
