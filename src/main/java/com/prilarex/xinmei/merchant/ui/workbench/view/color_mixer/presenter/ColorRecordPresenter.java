/*
 * Drives the dye-record screen: deleting and executing a record, reading a record's status and
 * reading an operator detail. Each of these is one asynchronous MerchantApi call whose result goes
 * to the attached ColorRecordView. Status can also be polled: pollingDyeColorRecordsStatus starts
 * a timer that reissues the status request, and detachView disposes that timer so polling stops
 * when the view goes away. Callbacks that touch the view check for an attached view first.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.request.MainThreadExecutor;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.OperatorDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.view.ColorRecordView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Description:染色记录Presenter层
 *
 */
public class ColorRecordPresenter extends PresenterHolder<ColorRecordView> {

    private final MerchantApi api;
    /**
     * Handle for the polling timer, kept so detachView can stop it. It is reset to null after
     * disposal.
     */
    private Disposable pollingDisposable;

    public ColorRecordPresenter(){
        api = new MerchantApi(ApiUrls.apiHost);
    }

    /**
     * 监听生命周期
     */
    @Override
    protected void detachView() {
        // The parent detach runs first, then the timer is disposed so no further status requests
        // fire for a view that is gone.
        super.detachView();
        if (null != pollingDisposable) {
            pollingDisposable.dispose();
            pollingDisposable = null;
        }
    }

    public void deleteColorRecord(String recordId, final int position){
        // position is not sent to the server. It is echoed back so the view can remove that row
        // once the server confirms.
        api.deleteColorRecord(recordId, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (null != view) {
                    view.fail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> data) {
                if (null != view) {
                    view.deleteColorRecord(position);
                }
            }
        });
    }

    public void executeColorRecord(String mixId, int position){
        // As with delete, position only returns to the view so it can update the executed row.
        api.executeColorRecord(mixId, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (null != view) {
                    view.fail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> data) {
                if (null != view) {
                    view.executeColorRecord(position);
                }
            }
        });
    }
    /**
     * 查询染色记录状态
     *
     */
    public void getDyeColorRecordsStatus(String mixId){
        // Called directly for a one-off check and also by every polling tick. Each call is a
        // separate request.
        api.getDyeColorRecordsStatus(mixId, new HttpResultObserver<BaseModel<ColorMixRecordPage>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (null != view) {
                    view.fail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<ColorMixRecordPage> data) {
                if (null != view) {
                    view.getDyeColorRecordsStatus(data.getResult());
                }
            }
        });
    }

    /**
     * 查询用户单种操作颜色
     *
     */
    public void getUserOrderColor(String mixId,String userOrderColorId) {
        // Only success reaches the view. Failures are swallowed, so the view gets no fail callback
        // for this request.
        api.getUserOrderColor(mixId,userOrderColorId, new HttpResultObserver<BaseModel<OperatorDetail>>() {
            @Override
            protected void onSuccess(BaseModel<OperatorDetail> operatorDetailBaseModel) {
                if (null != view) {
                    view.getUserOrderColor(operatorDetailBaseModel.getResult());
                }
            }

            @Override
            protected void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * 轮询：每3秒查询一次染色记录状态
     */
    public void pollingDyeColorRecordsStatus(String mixId) {
        // interval(0, 3, SECONDS) emits its first tick at once and then one every 3 seconds on the
        // io scheduler. observeOn moves each tick to the main thread, so the status request is
        // started from there. Ticks do not stop on their own, and in this class only detachView
        // disposes the handle.
        pollingDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadExecutor.mainThread())
                .subscribe(tick -> pollTick(mixId, tick));
    }

    /**
     * The tick counter is not used. Each tick triggers one status request for the same mixId.
     */
    private void pollTick(String mixId, Long ignored) throws Exception {
        // 在这里执行任务逻辑
        getDyeColorRecordsStatus(mixId);
    }
}
