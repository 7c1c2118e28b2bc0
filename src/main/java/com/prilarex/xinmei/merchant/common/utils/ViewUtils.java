/*
 * Small view helpers: toggling a clear button, reading the system status bar height, and scrolling
 * a root view so a chosen child stays above the soft keyboard.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

public class ViewUtils {

    /**
     * 输入框有焦点且有内容时显示清除按钮，否则隐藏。
     */
    public static void setBtnDisplay(boolean hasFocus, EditText editText, View clearButton) {
        clearButton.setVisibility(hasFocus && editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 状态栏高度（像素）。
     */
    public static int getStatusHeight(Activity activity) {
        // Looks up the framework's own dimension by name; if the platform has none, the id is 0
        // and the method returns 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 软键盘弹出时把 root 上移，使 scrollToView（如登录按钮）露在键盘上方；键盘收起时复位。
     */
    public static void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            int invisibleHeight = root.getRootView().getHeight() - rect.bottom;
            // The keyboard counts as open when more than a quarter of the root's height is hidden:
            // with height 2000 and rect.bottom 1200, 800 > 500.
            if (invisibleHeight > root.getRootView().getHeight() / 4) {
                int[] location = new int[2];
                scrollToView.getLocationInWindow(location);
                // How far the view's bottom sits below the visible area: a top at 1100 plus a
                // height of 150, minus 1200, gives 50 more pixels of scroll.
                int scrollHeight = location[1] + scrollToView.getHeight() - rect.bottom;
                if (scrollHeight > 0) {
                    root.scrollTo(0, root.getScrollY() + scrollHeight);
                }
            } else {
                root.scrollTo(0, 0);
            }
        });
    }
}
