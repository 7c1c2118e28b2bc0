/*
 * Base RxJava observer that registers each subscription with DisposableManager and reduces every
 * result to onSuccess or onFailure. Errors are turned into text by ExceptionHandle. Values are
 * checked for null and for a false success flag before onSuccess runs.
 */
package com.prilarex.xinmei.merchant.common.net.nethelper;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Describe: 通用网络结果回调 Observer ，RxJava 直接在当前页面 进行订阅的样式，方便对网络结果进行个性化处理
 */
public abstract class HttpResultObserver<T> implements Observer<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // onComplete is invoked before onFailure, so any override of it also runs on the error
        // path.
        onComplete();

        String errorMessage = ExceptionHandle.getErrorMessage(e);
        LogUtils.e("xinmei_error", e.toString(), true);
        onFailure(errorMessage);
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            onFailure("返回数据为空");
            return;
        }

        if (t instanceof BaseModel) {
            BaseModel vm = (BaseModel) t;
            if (!vm.isSuccess()) {
                onFailure(vm.getRetMsg());
                return;
            }
        }

        if (t instanceof JSONObject) {
            JSONObject json = (JSONObject) t;
            // A missing or null "success" key counts as failure, since only Boolean.TRUE passes;
            // retMsg may then be null.
            if (!Boolean.TRUE.equals(json.getBoolean("success"))) {
                onFailure(json.getString("retMsg"));
                return;
            }
        }
        onSuccess(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering here lets DisposableManager.cancelall dispose this subscription later.
        DisposableManager.getInstance().add(d);
    }

    protected abstract void onSuccess(T vm);

    /**
     * 访问失败之后的回调
     */
    protected abstract void onFailure(String error);
}
