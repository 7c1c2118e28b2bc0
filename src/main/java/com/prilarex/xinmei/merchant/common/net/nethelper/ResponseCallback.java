/*
 * Result observer that routes success and failure to two optional hooks.
 */
package com.prilarex.xinmei.merchant.common.net.nethelper;

/**
 * 网络结果回调: 即 HttpResultObserver，另给出 handleResponseSuccess/handleResponseFailure 两个钩子，
 * 子类覆写 onSuccess/onFailure 或这两个钩子之一即可。
 */
public abstract class ResponseCallback<T> extends HttpResultObserver<T> {

    @Override
    protected void onSuccess(T vm) {
        handleResponseSuccess(vm);
    }

    @Override
    protected void onFailure(String error) {
        handleResponseFailure(error);
    }

    /**
     * Both hooks are empty by default, so an outcome the subclass handles nowhere is silently
     * dropped.
     */
    protected void handleResponseSuccess(T vm) {
    }

    protected void handleResponseFailure(String error) {
    }
}
