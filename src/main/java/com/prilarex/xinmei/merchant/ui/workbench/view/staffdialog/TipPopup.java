/*
 * Wraps one PopupWindow built around the content view at wrap-content size. The window is not
 * focusable and is closed by touches outside it. showPopX only stores the x offset and showPop
 * reads it, so call showPopX first; otherwise the offset stays 0.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staffdialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 排班页的提示气泡：在锚点视图下方弹出 contentView，showPopX 设置水平偏移后由 showPop 显示。
 */
public class TipPopup {
    private final View anchorView;
    private final PopupWindow popupWindow;
    private int offsetX;

    public TipPopup(View anchorView, View contentView) {
        this.anchorView = anchorView;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
    }

    public void showPopX(int x) {
        offsetX = x;
    }

    public void showPop() {
        popupWindow.showAsDropDown(anchorView, offsetX, 0);
    }

    public void dismissPop() {
        // The isShowing check makes dismissPop a no-op when the popup is not on screen.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
