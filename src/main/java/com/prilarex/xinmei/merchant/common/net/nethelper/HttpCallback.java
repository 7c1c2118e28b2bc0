/*
 * Result observer that renames the failure hook: every failure message from HttpResultObserver is
 * passed on to onFailed.
 */
package com.prilarex.xinmei.merchant.common.net.nethelper;

/**
 * 网络结果回调: 即 HttpResultObserver，失败回调名为 onFailed
 */
public abstract class HttpCallback<T> extends HttpResultObserver<T> {

    @Override
    protected void onFailure(String error) {
        onFailed(error);
    }

    protected abstract void onFailed(String msg);
}
