/*
 * Popup that builds a vertical list of text rows from the given strings once, in its constructor,
 * and shows it as a drop-down from an anchor. Clicks go to whatever listener is held at click
 * time, and show reads the offsets stored by setOff, so both can be set after construction.
 */
package com.prilarex.xinmei.merchant.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉选项菜单：每项一行文字，点选后把位置和文字交给 ItemClickListener。
 * setOff 给出相对锚点的偏移，show(gravity, anchor) 在锚点下方弹出。
 */
public class OptionPopupWindow extends PopupWindow {
    private ItemClickListener itemClickListener;
    private int offX;
    private int offY;

    public OptionPopupWindow(Context context, List<String> items) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The border is one pixel wide and is not scaled by density.
        background.setStroke(1, Color.parseColor("#FFDDDDDD"));
        background.setCornerRadius(4 * density);
        layout.setBackground(background);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final String text = items.get(i);
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextColor(Color.parseColor("#FF333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setMinWidth((int) (100 * density));
            item.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            // With no listener set the click is ignored; the popup itself stays open unless the
            // listener dismisses it.
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, text);
                }
            });
            // Each row is 46dp high and set to fill the popup's width, with at least 100dp from
            // its minimum width.
            layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (46 * density)));
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside or the back key close the
        // popup.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOff(int offX, int offY) {
        this.offX = offX;
        this.offY = offY;
    }

    public void show(int gravity, View anchor) {
        // Both offsets are 0 until setOff is called.
        showAsDropDown(anchor, offX, offY, gravity);
    }

    public interface ItemClickListener {
        void onItemClick(int position, String text);
    }
}
