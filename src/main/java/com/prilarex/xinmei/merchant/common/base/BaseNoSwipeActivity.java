/*
 * Activity base that adds only setStatusBar, which passes its three arguments unchanged to
 * applyStatusBar.
 */
package com.prilarex.xinmei.merchant.common.base;

import androidx.viewbinding.ViewBinding;

/**
 * 不带侧滑返回的页面基类
 */
public abstract class BaseNoSwipeActivity<B extends ViewBinding> extends BaseActivity<B> {

    public void setStatusBar(boolean fitsSystemWindows, boolean darkIcons, int colorRes) {
        applyStatusBar(fitsSystemWindows, darkIcons, colorRes);
    }
}
