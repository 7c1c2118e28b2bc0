/*
 * Loads the data for a customer's record screen: paged consumption, goods delivery and time-card
 * usage records, held privilege cards, hairstyle history and comments for a set of orders. Each
 * public method builds a request from its arguments and calls one MerchantApi endpoint with an
 * HttpResultObserver. On success it hands the unwrapped result list to the attached
 * CustomerRecordView. Callbacks first check the inherited view field for null, so a response that
 * arrives after the view is detached is dropped. Failures from every query except the comment one
 * go to the single getUserConsumeRecordListFail callback.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.card;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardUserSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.OrderInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.view.CustomerRecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerRecordPresenter extends PresenterHolder<CustomerRecordView> {
    /**
     * One API client per presenter, bound to the host in ApiUrls.apiHost when the presenter is
     * constructed.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * Sends the IDs of all given orders in one request, with a comma after each ID, so orders 11
     * and 12 give "11,12,".
     */
    public void getComment(List<OrderInfo> orderInfoList) {
        StringBuilder orderIds = new StringBuilder();
        for (OrderInfo orderInfo : orderInfoList) {
            orderIds.append(orderInfo.getOrderId()).append(",");
        }
        // An empty list appends nothing, so no request is made and the view gets no callback.
        if (orderIds.length() == 0) return;
        api.getCommentByOrder(orderIds.toString(), new HttpResultObserver<BaseModel<List<OrderInfo.OrderComment>>>() {
            @Override
            protected void onSuccess(BaseModel<List<OrderInfo.OrderComment>> data) {
                if (view != null) {
                    view.getCommentListSuccess(data.getResult());
                }
            }

            // A failed comment query is ignored: the view receives neither a result nor an error
            // message.
            @Override
            protected void onFailure(String error) {
            }
        });
    }

    /**
     * Fetches one page of the customer's hairstyle history; pageNum is passed through unchanged,
     * so its base is whatever the server expects.
     */
    public void getHairHistory(int pageNum, String uid) {
        JSONObject param = new JSONObject();
        param.put("uid",uid);
        param.put("pageNum",pageNum);
        // Hairstyle pages hold 6 entries, unlike the 8 used by the record queries below.
        param.put("pageSize", 6);
        api.queryCusHairList(param,new HttpResultObserver<BaseModel<List<CustomerHairstylesBean>>>() {
            @Override
            protected void onSuccess(BaseModel<List<CustomerHairstylesBean>> result) {
                if (view != null) {
                    view.getHairHistoryList(result.getResult());
                }
            }

            // Reports through the consumption-record failure callback, the only error callback
            // CustomerRecordView has.
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getUserConsumeRecordListFail(msg);
                }
            }
        });
    }

    /**
     * 查询用户持有的特权卡
     */
    public void getPrivilegeCardUserByUid(String storeId, String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("uid", uid);
        // The status filter is sent as one comma-separated string rather than as a list.
        map.put("statusList", "0,1,2");
        api.getPrivilegeCardUserByUid(map, new HttpResultObserver<BaseModel<List<PrivilegeCardInfo>>>() {
            @Override
            protected void onSuccess(BaseModel<List<PrivilegeCardInfo>> result) {
                if (view != null) {
                    view.getPrivilegeCardUserByUid(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getUserConsumeRecordListFail(msg);
                }
            }
        });
    }

    /**
     * 查询会员消费记录
     */
    public void getUserConsumeRecordList(String storeId, String uid, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("uid", uid);
        map.put("pageNum", pageNumber);
        // Page size 8 is also written into the delivery and time-card queries, so changing it here
        // alone leaves the three inconsistent.
        map.put("pageSize", 8);
        api.getUserConsumeRecordList(map, new HttpResultObserver<BaseModel<List<OrderInfo>>>() {
            @Override
            protected void onSuccess(BaseModel<List<OrderInfo>> result) {
                if (view != null) {
                    view.getUserConsumeRecordListSucc(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getUserConsumeRecordListFail(msg);
                }
            }
        });
    }

    /**
     * 查询会员商品交付记录
     */
    public void getUserDeliveryGoodsRecordList(String storeId, String uid, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("uid", uid);
        map.put("pageNum", pageNumber);
        map.put("pageSize", 8);
        // Same request shape as the consumption query, but success is routed to
        // getDeliveryRecordListSuccess so the view can keep the two lists apart.
        api.getUserDeliveryGoodsRecordList(map, new HttpResultObserver<BaseModel<List<OrderInfo>>>() {
            @Override
            protected void onSuccess(BaseModel<List<OrderInfo>> result) {
                if (view != null) {
                    view.getDeliveryRecordListSuccess(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getUserConsumeRecordListFail(msg);
                }
            }
        });
    }

    /**
     * 查询次卡使用记录
     */
    public void getUserTimeCardRecordList(String storeId, String uid, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("uid", uid);
        map.put("pageNum", pageNumber);
        map.put("pageSize", 8);
        // Time-card usage comes back as CardUserSummary items rather than OrderInfo.
        api.getUserTimeCardRecordList(map, new HttpResultObserver<BaseModel<List<CardUserSummary>>>() {
            @Override
            protected void onSuccess(BaseModel<List<CardUserSummary>> result) {
                if (view != null) {
                    view.getUserTimeCardRecordList(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getUserConsumeRecordListFail(msg);
                }
            }
        });
    }

}
