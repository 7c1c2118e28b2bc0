/*
 * Keeps one process-wide CompositeDisposable, so subscriptions added from anywhere can later be
 * disposed one at a time or all together.
 */
package com.prilarex.xinmei.merchant.common.net.nethelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 统一管理订阅产生的Disposable
 */
public class DisposableManager {
    /**
     * Created lazily by getInstance, and every caller shares this one container.
     */
    private static DisposableManager instance;
    private CompositeDisposable disposables;

    private DisposableManager() {
        if (disposables == null)
            disposables = new CompositeDisposable();
    }

    public static DisposableManager getInstance() {
        if (instance == null) {
            synchronized (DisposableManager.class) {
                if (instance == null)
                    instance = new DisposableManager();
            }
        }
        return instance;
    }

    /**
     * 将订阅后的Disposable添加进入管理以便后续取消订阅
     */
    public void add(Disposable disposable) {
        // A null disposable is ignored rather than passed on to the composite.
        if (disposable == null)
            return;
        disposables.add(disposable);
    }

    public void cancel(Disposable disposable) {
        if (disposables != null) {
            // remove stops tracking the disposable and disposes it.
            disposables.remove(disposable);
        }
    }

    /**
     * clear disposes every tracked subscription but leaves the composite open, so later add calls
     * still register and are not disposed immediately.
     */
    public void cancelall() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
