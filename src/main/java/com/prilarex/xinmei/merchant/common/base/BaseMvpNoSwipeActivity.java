package com.prilarex.xinmei.merchant.common.base;

import androidx.viewbinding.ViewBinding;

/**
 * 不带侧滑返回的 MVP 页面基类
 */
public abstract class BaseMvpNoSwipeActivity<B extends ViewBinding, P extends PresenterHolder> extends BaseMvpActivity<B, P> {
}
