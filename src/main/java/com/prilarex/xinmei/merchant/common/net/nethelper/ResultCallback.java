/*
 * Callback pair that receives either a successful result or an error message.
 */
package com.prilarex.xinmei.merchant.common.net.nethelper;

/**
 * @describe：通用网络访问返回回调
 */
public interface ResultCallback<T> {
    void onSuccess(T vm);

    void onFailed(String errorMsg);
}
