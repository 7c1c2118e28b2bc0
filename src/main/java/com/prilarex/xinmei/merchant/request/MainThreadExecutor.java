/*
 * Gives RxJava a Scheduler that runs work on the Android main thread by posting each Runnable to a
 * Handler on the main looper.
 */
package com.prilarex.xinmei.merchant.request;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * 线程切换工具类
 */
public class MainThreadExecutor implements Executor {
    /**
     * Uses the main looper, whichever thread first calls mainThread().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

    private MainThreadExecutor() {}

    /**
     * This initializer runs after handler's, so every task the scheduler hands to execute already
     * has a Handler to post to.
     */
    private final Scheduler scheduler = Schedulers.from(this);

    private static MainThreadExecutor instance;

    /**
     * Builds the single instance lazily. Being synchronized, concurrent first calls create only
     * one instance.
     */
    public static synchronized Scheduler mainThread() {
        if (instance == null) {
            instance = new MainThreadExecutor();
        }
        return instance.scheduler;
    }
}
