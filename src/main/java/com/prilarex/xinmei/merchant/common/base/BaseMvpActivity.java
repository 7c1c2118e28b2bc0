/*
 * Activity base that owns a presenter for its whole lifetime: it is created and attached in
 * onCreate and detached in onDestroy.
 */
package com.prilarex.xinmei.merchant.common.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * MVP 页面基类: createPresenter() 创建 presenter 并绑定本页面为其 view，页面销毁时解绑。
 */
public abstract class BaseMvpActivity<B extends ViewBinding, P extends PresenterHolder> extends BaseActivity<B> {

    protected P presenter;
    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so it is ready when
        // BaseActivity's onCreate runs; a null from createPresenter skips both attach and detach.
        presenter = mPresenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    public void setTopBar(boolean fitsSystemWindows, boolean darkIcons, int colorRes) {
        applyStatusBar(fitsSystemWindows, darkIcons, colorRes);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
