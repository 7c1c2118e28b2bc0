/*
 * Loads and updates a store's message marketing data for NoteMarketingView through five requests:
 * switching an open notice, getting and claiming a free message package, listing marketing notes,
 * and fetching the store's message record. Every method builds a fresh parameter map, sends one
 * asynchronous call through the shared MerchantApi and routes the outcome to the view's matching
 * success or failure method. The methods keep no state of their own, so they can be called in any
 * order.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.MarketingNoteInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.StoreMessageInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.NoteMarketingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request sends the store id under "storeId". A response that arrives after the view
 * has detached is dropped.
 */
public class MessagePresenter extends PresenterHolder<NoteMarketingView> {

    /**
     * Built once per presenter on ApiUrls.apiHost and reused by every request below.
     */
    private final MerchantApi service = new MerchantApi(ApiUrls.apiHost);

    /**
     * status and type go into the map as boxed integers, not strings, and status is echoed back to
     * the view with the result so it can tell which state was requested.
     */
    public void addStoreOpenNotice(int status, String storeId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("storeId", storeId);
        map.put("type", type);
        service.addStoreOpenNotice(map, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> data) {
                if(null != view)
                    view.getOpenNoticeSucc(status, data.getResult());
            }

            @Override
            protected void onFailure(String msg) {
                if(null != view)
                    view.getOpenNoticeFail(msg);
            }
        });
    }

    /**
     * The result arrives as a String and is passed to getMessageSucc unchanged.
     */
    public void getFreeStoreMessagePkg(String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        service.getFreeStoreMessagePkg(map, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> data) {
                if(null != view)
                    view.getMessageSucc(data.getResult());
            }

            @Override
            protected void onFailure(String msg) {
                if(null != view)
                    view.getMessageFail(msg);
            }
        });
    }

    /**
     * The result is a list of MarketingNoteInfo, whose getters supply 0 or empty-string defaults
     * for missing fields.
     */
    public void queryMessageList(String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        service.queryMessageList(map, new HttpResultObserver<BaseModel<List<MarketingNoteInfo>>>() {
            @Override
            protected void onSuccess(BaseModel<List<MarketingNoteInfo>> data) {
                if(null != view)
                    view.getNoteMarketingListSucc(data.getResult());
            }

            @Override
            protected void onFailure(String msg) {
                if(null != view)
                    view.getNoteMarketingListFail(msg);
            }
        });
    }

    /**
     * Delivers a single StoreMessageInfo, whose getSurplus returns 0 when the remaining count is
     * unset.
     */
    public void queryMessageStoreByStoreId(String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);

        service.queryMessageStoreByStoreId(map, new HttpResultObserver<BaseModel<StoreMessageInfo>>() {
            @Override
            protected void onSuccess(BaseModel<StoreMessageInfo> data) {
                if(null != view)
                    view.getMessageStoreByStoreIdSucc(data.getResult());
            }

            @Override
            protected void onFailure(String msg) {
                if(null != view)
                    view.getMessageStoreByStoreIdFail(msg);
            }
        });
    }

    /**
     * Unlike getFreeStoreMessagePkg, this call reports success with an untyped Object result
     * through receiveMessageSucc.
     */
    public void receiveFreeStoreMessagePkg(String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        service.receiveFreeStoreMessagePkg(map, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> data) {
                if(null != view)
                    view.receiveMessageSucc(data.getResult());
            }

            @Override
            protected void onFailure(String msg) {
                if(null != view)
                    view.receiveMessageFail(msg);
            }
        });
    }
}
