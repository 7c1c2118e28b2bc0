package com.prilarex.xinmei.merchant.common.base;

/**
 * Presenter 的基类: 持有页面 view，页面销毁时 detachView 置空，之后到达的回调据此跳过。
 */
public class PresenterHolder<V> {

    protected V view;

    protected void attachView(V view) {
        this.view = view;
    }

    protected void detachView() {
        view = null;
    }
}
