/*
 * Presenter fragment that renames the lazy-load hook: onLazyLoad forwards to lazyLoad, which
 * therefore runs at most once per created view.
 */
package com.prilarex.xinmei.merchant.common.base;

import androidx.viewbinding.ViewBinding;

/**
 * MVP Fragment 基类 (mBinding/mActivity/mPresenter/mDialog 的写法)，第一次显示时调用 lazyLoad()。
 */
public abstract class BaseMvpFragment<B extends ViewBinding, P extends PresenterHolder> extends BasePresenterFragment<B, P> {

    /**
     * 第一次对用户可见时调用一次
     */
    protected void lazyLoad() {
    }

    @Override
    protected void onLazyLoad() {
        lazyLoad();
    }
}
