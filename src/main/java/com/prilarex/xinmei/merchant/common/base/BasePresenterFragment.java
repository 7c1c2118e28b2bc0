/*
 * Fragment base that ties a presenter to the view lifecycle: each onViewCreated creates and
 * attaches a fresh one, and onDestroyView detaches it.
 */
package com.prilarex.xinmei.merchant.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 带 presenter 的 Fragment 基类: initPresener() 创建 presenter，绑定本 Fragment 为其 view，视图销毁时解绑。
 */
public abstract class BasePresenterFragment<B extends ViewBinding, P extends PresenterHolder> extends BaseBindingFragment<B> {

    protected P presenter;
    protected P mPresenter;

    protected abstract P initPresener();

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This runs before super.onViewCreated, which calls initData, so initData already sees an
        // attached presenter; a null presenter is skipped at both ends.
        presenter = mPresenter = initPresener();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
