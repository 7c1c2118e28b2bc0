/*
 * Turns order-screen input into request maps for MerchantApi calls and reports each outcome to the
 * attached OrderView; the input includes item JSON lists, employee lists and commission-plan
 * selections. Each network method fills a HashMap, sometimes flattening each item's
 * "percentProcessList" into one entry per assigned employee, then sends it through an asynchronous
 * HttpResultObserver. The callback forwards the result or error message to the view only when view
 * is non-null, so a response arriving after the view has detached is dropped.
 * isManualSetAmortization and transferAmortizationData make no request and only inspect or repack
 * item JSON. State shared across calls is the orderApi client and the inherited view field that
 * every callback reads.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.order.model.PercentInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.EmployeeInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo.UserInfoAlt;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.view.OrderView;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.EmployeeAmount;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem.PercentProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Typed to OrderView, so every callback below calls a method on that view, and several different
 * requests report their failures through the same addQueuedOrderFail method.
 */
public class OurCataloguePresenter extends PresenterHolder<OrderView> {
    /**
     * One client bound to ApiUrls.apiHost, created with the presenter and reused by most requests;
     * getCardDetail, getPlanDesc and orderSettlementV2 each build a new MerchantApi for the same
     * host instead.
     */
    private final MerchantApi orderApi = new MerchantApi(ApiUrls.apiHost);

    /**
     * 新增排队单
     *
     * @param actualAmount   商品总金额
     * @param craftsmanId    技师Id
     * @param items          商品
     * @param memberCardId   会员卡id
     * @param storeId        门店id
     * @param uid            会员id
     */
    public void addQueuedOrder(String orderId,
                               String actualAmount,
                               String craftsmanId,
                               List<JSONObject> items,
                               String memberCardId,
                               String storeId,
                               String uid,
                               List<EmployeeInfo> orderEmployeeList,
                               int isEarmark,
                               boolean isPercentType) {
        // orderId is sent only when non-empty; TextUtils.isEmpty treats null and "" alike, so
        // either produces a request with no orderId key at all.
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(orderId)) {
            param.put("orderId", orderId);
        }
        param.put("actualAmount", actualAmount);
        param.put("appId", "YOUR_WECHAT_APP_ID");
        param.put("channel", 3);
        param.put("craftsmanId", craftsmanId);
        param.put("items", items);
        // memberCardId and uid follow the same rule as orderId: the key is left out rather than
        // sent blank, e.g. uid "" yields a body without a uid field.
        if (!TextUtils.isEmpty(memberCardId)) {
            param.put("memberCardId", memberCardId);
        }
        // channel and queuedType are fixed constants on every request built by this method.
        param.put("queuedType", 1);
        param.put("storeId", storeId);
        if (!TextUtils.isEmpty(uid)) {
            param.put("uid", uid);
        }
        // The two attribution modes are exclusive: without percent type the employee list and
        // isEarmark go out unchanged; with it, per-item commission processes are flattened into
        // orderPercentList instead.
        if (!isPercentType) {
            param.put("orderEmployeeList", orderEmployeeList);
            param.put("isEarmark", isEarmark);
        }else{
            JSONArray  orderPercentList = new JSONArray();
            // orderPercentList is attached only when items is non-empty, so an empty item list
            // sends percentType 1 with no orderPercentList key.
            if (TextFormatUtils.listIsNotEmpty(items)) {
                for (JSONObject item : items) {
                    // getBoolean yields null when the key is absent, hence the null check; the
                    // suffix is appended only when isRecommend is explicitly true.
                    Boolean isRecommend = item.getBoolean("isRecommend");
                    String recommend = isRecommend == null || !isRecommend ? "" : "(智能推荐)";
                    String percentId = item.getString("percentId");
                    // Items lacking a percentProcessList array contribute no entries.
                    JSONArray jsonArray = item.getJSONArray("percentProcessList");
                    if(jsonArray != null){
                        List<PercentProcess> percentProcessList = jsonArray.toJavaList(PercentProcess.class);
                        for(PercentProcess process : percentProcessList){
                           String employeeId  =  process.getEmployeeId();
                            // Processes without an employee are skipped. Example: an item with
                            // three processes, one having a blank employeeId, adds two entries,
                            // each repeating that item's percentId, name, description and itemId.
                            if (!TextUtils.isEmpty(employeeId)) {
                                JSONObject jsonObj = new JSONObject();
                                jsonObj.put("employeeId",employeeId);
                                jsonObj.put("isMain",process.getIsMain());
                                jsonObj.put("isEarmark",process.getIsEarmark());
                                jsonObj.put("percentProcessId",process.getProcessId());
                                jsonObj.put("percentId",percentId);
                                jsonObj.put("percentName",item.getString("percentName") + recommend);
                                jsonObj.put("percentDesc",item.getString("percentDesc"));
                                jsonObj.put("itemId",item.getString("itemId"));
                                orderPercentList.add(jsonObj);
                            }
                        }
                    }
                }
                param.put("orderPercentList", orderPercentList);
            }
        }
        // percentType is sent in both branches, as 1 or 0.
        param.put("percentType", isPercentType ? 1 : 0);
        // The call is asynchronous: this method returns before the response, and results reach the
        // view only through the observer below.
        orderApi.addQueuedOrder(param, new HttpResultObserver<BaseModel<QueueInfo>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.addQueuedOrderFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<QueueInfo> model) {
                if (view != null) {
                    view.addQueuedOrderSucc(model.getResult());
                }
            }
        });
    }

    /**
     * 查询指定订单信息
     *
     * @param orderId
     * @param queuedType
     */
    public void queryOrderDetail(String orderId, int queuedType) {
        // This observer is typed to a raw JSONObject rather than BaseModel, so the "result" member
        // has to be pulled out by hand in onSuccess.
        orderApi.queryOrderDetail(orderId, queuedType, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.queryOrderDetailFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (view != null) {
                    // If the response has no "result" object, getJSONObject returns null and the
                    // view receives null.
                    view.queryOrderDetailSucc(jsonObject.getJSONObject("result"));
                }
            }
        });
    }


    /**
     * 取消订单
     *
     * @param orderId
     */
    public void cancelOfflineOrder(String orderId) {
        // The body carries only the order id; the untyped result is passed to the view, which must
        // interpret it.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        orderApi.cancelOfflineOrder(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.cancelOfflineOrderFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> model) {
                if (view != null) {
                    view.cancelOfflineOrderSucc(model.getResult());
                }
            }
        });
    }

    /**
     * 检查订单是否允许编辑
     *
     * @param orderId
     */
    public void checkOffLineOrderAllowEdit(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        // Same shape as cancelOfflineOrder: one orderId key, and the Object result is forwarded
        // unchanged.
        orderApi.checkOffLineOrderAllowEdit(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.checkOffLineOrderAllowEditFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> model) {
                if (view != null) {
                    view.checkOffLineOrderAllowEditSucc(model.getResult());
                }
            }
        });
    }

    /**
     * 识别是否新门店
     */
    public void getIsNewStore() {
        // The store id comes from PreferenceUtils, not a parameter, so a store id must already
        // have been saved under "storeId" before this is called.
        orderApi.getIsNewStore(PreferenceUtils.getString("storeId"), new HttpResultObserver<BaseModel<Integer>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.addQueuedOrderFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Integer> model) {
                if (view != null) {
                    view.getIsNewStore(model.getResult());
                }
            }
        });
    }


    /**
     * 创建提成金额
     */
    public void createPercentAchievement(String storeOrderId, List<JSONObject> itemList) {
        // sourceType and state are fixed at 0; storeOrderId is sent as sourceId.
        Map<String, Object> param = new HashMap<>();
        param.put("sourceId", storeOrderId);
        param.put("sourceType", 0);
        param.put("state", 0);
        JSONArray assignPercentAchievementList = new JSONArray();
        // itemList must be non-null, since the for-each would throw on null.
        for(JSONObject json : itemList){
            JSONArray setAmortizationModelList = json.getJSONArray("setAmortizationModelList");
            if(setAmortizationModelList != null){
                for(int i = 0; i < setAmortizationModelList.size(); i++){
                    // When the array elements are already JSONObject instances, the puts below
                    // write itemId and percentDesc into the caller's own item data as well as the
                    // outgoing list.
                    JSONObject setAmortizationModel = setAmortizationModelList.getJSONObject(i);
                    setAmortizationModel.put("itemId",json.getString("itemId"));
                    setAmortizationModel.put("percentDesc",json.getString("percentDesc"));
                    // Flattens all items into one list. Example: two items holding two and one
                    // amortization models give three entries, each tagged with its owning item's
                    // itemId and percentDesc.
                    assignPercentAchievementList.add(setAmortizationModel);
                }
            }
        }
        param.put("assignPercentAchievementList", assignPercentAchievementList);
        orderApi.createPercentAchievement(param, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.addQueuedOrderFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                if (view != null) {
                    // The String result is not passed on; the view is only told that creation
                    // succeeded.
                    view.createPercentSuccess();
                }
            }
        });
    }

    /**
     * 查询会员卡详情
     *
     * @param memberCardId 会员卡id
     */
    public void getCardDetail(String memberCardId, float remainBanlance) {
        Map<String, Object> params = new HashMap<>();
        // source is fixed at 1; the card id goes under the key "id".
        params.put("id", memberCardId);
        params.put("source", 1);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        MerchantApi merchantSevice = new MerchantApi(ApiUrls.apiHost);
        merchantSevice.memberCardDetail(params, new HttpResultObserver<BaseModel<MemberCardItem>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.addQueuedOrderFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<MemberCardItem> model) {
                if (view != null) {
                    // The view receives the remainBanlance value passed into getCardDetail,
                    // captured by this anonymous observer, once the lookup succeeds.
                    view.getCardDetailSuccess(remainBanlance);
                }
            }
        });
    }


    /**
     * 按手机号搜索用户
     */
    public void getUserListKeyword(String keyword) {
        Map<String, Object> param = new HashMap<>();
        param.put("storeId", PreferenceUtils.getString("storeId"));
        param.put("mobile", keyword);
        orderApi.getUserListKeyword(param, new HttpResultObserver<BaseModel<List<UserInfoAlt>>>() {
            @Override
            protected void onFailure(String errorMessage) {
            }

            @Override
            protected void onSuccess(BaseModel<List<UserInfoAlt>> model) {
            }
        });
    }

    /**
     * 获取会员卡用户详情
     * @param uId
     */
    public void getUserInfoAndList(String uId,String storeId) {
        // Unlike the methods that read storeId from preferences, this one takes it as an argument.
        Map<String, Object> param = new HashMap<>();
        param.put("storeId", storeId);
        param.put("uid", uId);
        orderApi.getUserInfo(param, new HttpResultObserver<BaseModel<MemberDetail>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.getUserInfoAndListFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<MemberDetail> model) {
                if (view != null) {
                    view.getUserInfoAndListSucc(model.getResult());
                }
            }
        });
    }


    /**
     * 查询指定项目的提成人员和项目信息
     * @param itemId
     */
    public void queryItemAssignPercentList(String itemId) {
        // itemId is passed as a direct argument rather than in a map; the result map of string
        // keys to EmployeeAmount lists goes to the view as received.
        orderApi.queryItemAssignPercentList(itemId, new HttpResultObserver<BaseModel<Map<String, List<EmployeeAmount>>>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.addQueuedOrderFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Map<String, List<EmployeeAmount>>> model) {
                if (view != null) {
                    view.getItemPercentListSuccess(model.getResult());
                }
            }
        });
    }


    /**
     * 获取提成明细
     *
     * @param actualAmount
     * @param isMemberCardPercent
     * @param item
     */
    public void getPercentAchievementAmount(String actualAmount, int isMemberCardPercent, JSONObject item, ProcessItem percent) {
        Map<String, Object> params = new HashMap<>();
        // getIntValue returns 0 when "quantity" is absent, so an item without it is sent with
        // itemCount 0.
        params.put("itemId", item.getString("itemId"));
        params.put("itemCount", item.getIntValue("quantity"));
        params.put("actualAmount", actualAmount);
        // percentType is fixed at 0 here, independent of the mode used in addQueuedOrder.
        params.put("percentType", 0);
        params.put("isMemberCardPercent", isMemberCardPercent);
        //来自方案id
        params.put("percentPlanId", percent.getId());
        // percent and its process list must be non-null, because the loop below iterates the list
        // directly.
        List<PercentProcess> percentProcessList = percent.getPercentProcessList();
        JSONArray array = new JSONArray();
        for(PercentProcess process : percentProcessList){
            String employeeId  =  process.getEmployeeId();
            // Only processes with an employee are sent. Example: processes for employees "a", ""
            // and "b" yield a two-entry processInfoList.
            if (!TextUtils.isEmpty(employeeId)) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("employeeId",employeeId);
                jsonObj.put("isEarmark",process.getIsEarmark());
                jsonObj.put("isMain",process.getIsMain());
                // The process id goes under "percentProcessId" here, while getPlanDesc sends the
                // same value under "processId"; each key name belongs to its own endpoint.
                jsonObj.put("percentProcessId",process.getProcessId());
                array.add(jsonObj);
            }
        }
        params.put("processInfoList", array);
        orderApi.getRecordItemPercentAmount(params, new HttpResultObserver<BaseModel<PercentInfo>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.addQueuedOrderFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<PercentInfo> obj) {
                if (view != null) {
                    view.getRecordItemPercentAmount(obj.getResult());
                }
            }
        });
    }

    /**
     * 获取推荐方案
     * @param employeeId
     * @param isMemberCardPercent
     * @param itemList
     */
    public void getRecommendPlan(String employeeId, boolean isMemberCardPercent,List<JSONObject> itemList) {
        Map<String, Object> params = new HashMap<>();
        // Store id comes from saved preferences, as in getIsNewStore.
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("employeeId", employeeId);
        // The boolean is sent as 1 or 0, the same convention getPlanDesc uses for isMemberCard.
        params.put("isMemberCard", isMemberCardPercent ? 1 : 0);
        JSONArray percentTypeInfos = new JSONArray();
        // One entry per item with no filtering, so every item is queried; itemList must be
        // non-null.
        for (JSONObject item : itemList) {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("itemId",item.getString("itemId"));
            jsonObj.put("percentType",0); //提成类型
            percentTypeInfos.add(jsonObj);
        }
        params.put("percentTypeInfos", percentTypeInfos);
        orderApi.recommendPercentPlan(params, new HttpResultObserver<BaseModel<List<PercentInfo>>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.addQueuedOrderFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<PercentInfo>> obj) {
                if (view != null) {
                    view.getRecommendPlanSuccess(obj.getResult());
                }
            }
        });
    }



    /**
     * 获取提成方案详细描述
     * @param isMemberCardPercent
     * @param itemList
     */
    public void getPlanDesc(boolean isMemberCardPercent, List<JSONObject> itemList) {
        Map<String, Object> params = new HashMap<>();
        JSONArray benefitPercentDTOList = new JSONArray();
        // Builds one DTO per item that has a plan. Example: three items, one with no percentId,
        // give two DTOs.
        for (JSONObject item : itemList) {
            String planId = item.getString("percentId");
            //未选提成方案的项目跳过
            if (TextUtils.isEmpty(planId)) {
                continue;
            }
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("isMemberCard", isMemberCardPercent ? 1 : 0);
            jsonObj.put("itemId", item.getString("itemId"));
            // getIntValue turns a missing isHelp into 0.
            jsonObj.put("isHelp", item.getIntValue("isHelp"));
            jsonObj.put("percentType", 0); //提成类型
            jsonObj.put("percentPlanId", planId);
            JSONArray percentProcessArray = item.getJSONArray("percentProcessList");
            JSONArray processInfoList = new JSONArray();
            // An item with a plan but no processes is still sent, carrying an empty
            // processInfoList.
            if (TextFormatUtils.listIsNotEmpty(percentProcessArray)) {
                List<PercentProcess> percentProcessList = percentProcessArray.toJavaList(PercentProcess.class);
                for(PercentProcess process : percentProcessList){
                    String employeeId  =  process.getEmployeeId();
                    if (TextUtils.isEmpty(employeeId)) {
                        continue;
                    }
                    JSONObject processInfo = new JSONObject();
                    processInfo.put("employeeId",employeeId);
                    processInfo.put("isEarmark",process.getIsEarmark());
                    processInfo.put("isMain",process.getIsMain());
                    // Uses the key "processId", unlike the "percentProcessId" key sent by
                    // getPercentAchievementAmount and the order payloads.
                    processInfo.put("processId",process.getProcessId());
                    processInfoList.add(processInfo);
                }
            }
            jsonObj.put("processInfoList",processInfoList);
            benefitPercentDTOList.add(jsonObj);
        }
        params.put("percentProcessInfoDtos", benefitPercentDTOList);
        MerchantApi merchantSevice = new MerchantApi(ApiUrls.apiHost);
        merchantSevice.getPercentDesc(params, new HttpResultObserver<BaseModel<List<JSONObject>>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.addQueuedOrderFail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<JSONObject>> obj) {
                // The description list is forwarded as received, with no per-item matching here.
                List<JSONObject> list = obj.getResult();
                if (view != null) {
                   view.getItemPlanDesc(list);
                }
            }
        });
    }

    /**
     * 订单结算V2
     *
     * @param storeOrderId
     * @param memberCardId
     * @param isPreview
     * @param itemList
     * @param isPercentType
     * @param orderEmployeeList
     * @param isEarmark
     */
    public void orderSettlementV2(String storeOrderId, String memberCardId,
                                   boolean isPreview,   List<JSONObject> itemList,boolean isPercentType,
                                   List<EmployeeInfo> orderEmployeeList,int isEarmark) {
        Map<String, Object> params = new HashMap<>();
        // client is fixed at 0; memberCardId is put even when null, unlike addQueuedOrder, which
        // omits an empty card id.
        params.put("client", 0);
        params.put("isPreview", isPreview);
        params.put("orderId", storeOrderId);//  订单Id
        params.put("memberCardId", memberCardId);//会员卡id
        params.put("percentType", isPercentType ? 1 : 0);
        // flag becomes true on the first item whose revisePrice differs from itemPrice.
        // getFloatValue returns 0 for a missing key, so an item lacking both keys compares equal.
        boolean flag = false;
        if(TextFormatUtils.listIsNotEmpty(itemList)) {
            for (JSONObject item : itemList) {
                //是否修改了价格 修改就传
                if (item.getFloatValue("revisePrice") != item.getFloatValue("itemPrice")) {
                    flag = true;
                    break;
                }
            }
            // If any item changed, prices for all items are sent, not just the changed ones.
            // Example: A (revise 100, price 100) and B (revise 80, price 100) produce entries A at
            // 100 and B at 80. If none changed, modifyPriceItems is omitted.
            if(flag){
                JSONArray itemModifyPriceList = new JSONArray();
                for (JSONObject item : itemList) {
                    JSONObject modifyPrice = new JSONObject();
                    modifyPrice.fluentPut("itemId",item.getString("itemId"));
                    // The outgoing "itemPrice" field carries the revised price.
                    modifyPrice.fluentPut("itemPrice",item.getFloatValue("revisePrice"));
                    itemModifyPriceList.add(modifyPrice);
                }
                params.put("modifyPriceItems", itemModifyPriceList);
            }
        }
        // A preview sends only the order, card and price data; employee or commission attribution
        // is added only for a real settlement.
        if(!isPreview) {
            if(!isPercentType){
                params.put("orderEmployeeList", orderEmployeeList);
                params.put("isEarmark", isEarmark);
            }else{
                // Built the same way as orderPercentList in addQueuedOrder, but here the key is
                // set even when itemList is empty, sending an empty array.
                JSONArray itemPercentList = new JSONArray();
                if(TextFormatUtils.listIsNotEmpty(itemList)) {
                    for (JSONObject item : itemList) {
                        Boolean isRecommend = item.getBoolean("isRecommend");
                        String recommend = isRecommend == null || !isRecommend ? "" : "(智能推荐)";
                        String percentId = item.getString("percentId");
                        JSONArray jsonArray = item.getJSONArray("percentProcessList");
                        if(jsonArray != null){
                            List<PercentProcess> percentProcessList = jsonArray.toJavaList(PercentProcess.class);
                            for(PercentProcess process : percentProcessList){
                                String employeeId  =  process.getEmployeeId();
                                if (!TextUtils.isEmpty(employeeId)) {
                                    JSONObject jsonObj = new JSONObject();
                                    jsonObj.put("employeeId",employeeId);
                                    jsonObj.put("isMain",process.getIsMain());
                                    jsonObj.put("isEarmark",process.getIsEarmark());
                                    jsonObj.put("percentProcessId",process.getProcessId());
                                    jsonObj.put("percentId",percentId);
                                    jsonObj.put("percentName",item.getString("percentName") + recommend);
                                    jsonObj.put("percentDesc",item.getString("percentDesc"));
                                    jsonObj.put("itemId",item.getString("itemId"));
                                    itemPercentList.add(jsonObj);
                                }
                            }
                        }
                    }
                }
                params.put("orderPercentList", itemPercentList);
            }
        }
        MerchantApi merchantSevice = new MerchantApi(ApiUrls.apiHost);
        merchantSevice.orderSettlementV2(params, new HttpResultObserver<BaseModel<JSONObject>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (view != null) {
                    view.orderSettlementV2Fail(errorMessage);
                }
            }

            @Override
            protected void onSuccess(BaseModel<JSONObject> model) {
                if (view != null) {
                    // isPreview is passed back so the view can tell a preview result from a final
                    // settlement.
                    view.orderSettlementV2Success(model.getResult(),isPreview);
                }
            }
        });

    }

    /**
     * 是否有项目带手动设置的摊销数据
     * @param itemList
     * @return
     */
    public boolean isManualSetAmortization(List<JSONObject> itemList) {
        // Returns true on the first item that has a setAmortizationModelList array, even an empty
        // one; itemList must be non-null.
        boolean isManualSet = false;
        for(JSONObject item : itemList){
            if(item.getJSONArray("setAmortizationModelList") != null){
                isManualSet = true;
                break;
            }
        }
        return isManualSet;
    }

    /**
     * 处理默认显示摊销数据
     * @param item
     */
    public String transferAmortizationData(JSONObject item) {
        // Returns "" when the item has no process list, so callers must treat an empty string as
        // no amortization data.
        JSONArray amortizationList = item.getJSONArray("percentProcessList");
        if(amortizationList == null){
            return "";
        }
        ProcessItem percentProcess = new ProcessItem();
        percentProcess.setName(item.getString("percentName"));
        percentProcess.setId(item.getString("percentId"));
        Boolean isRecommend = item.getBoolean("isRecommend");
        // A missing isRecommend is stored as false.
        percentProcess.setRecommend(isRecommend == null ? false: isRecommend);
        percentProcess.setPercentProcessList(amortizationList.toJavaList(PercentProcess.class));
        // The result is the fastjson serialization of ProcessItem's bean properties, combining
        // plan name, id, recommend flag and processes in one string.
        return JSON.toJSONString(percentProcess);
    }
}
