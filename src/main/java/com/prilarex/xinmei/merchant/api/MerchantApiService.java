/*
 * Declares, through Retrofit annotations, the HTTP requests the merchant app sends. Each method
 * ties one server path and HTTP verb to a way of packing its arguments: a single query value, a
 * query map, a converted request body, a multipart part, or a whole URL. Retrofit generates the
 * implementation at runtime. Each returned RxJava Observable sends its request only when
 * subscribed, and again on each new subscription. Most calls decode into a BaseModel wrapper
 * around a typed payload; some return a raw fastjson JSONObject or Object that the caller must
 * interpret itself. The interface holds no state, so its methods can be called in any order.
 */
package com.prilarex.xinmei.merchant.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.pickerwidget.Area;
import com.prilarex.xinmei.merchant.ui.login.model.LoginUser;
import com.prilarex.xinmei.merchant.ui.mine.model.AddressModel;
import com.prilarex.xinmei.merchant.ui.mine.model.ArticleCategoryModel;
import com.prilarex.xinmei.merchant.ui.mine.model.CategoryModel;
import com.prilarex.xinmei.merchant.ui.mine.model.IntegralMallModel;
import com.prilarex.xinmei.merchant.ui.mine.model.NoticeModel;
import com.prilarex.xinmei.merchant.ui.mine.model.StaffModel;
import com.prilarex.xinmei.merchant.ui.mine.model.StoreModel;
import com.prilarex.xinmei.merchant.ui.mine.model.VersionModel;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.message.NotifyMessage;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.message.NotifySummary;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.bean.StoreDetailsInfo;
import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;
import com.prilarex.xinmei.merchant.ui.order.model.CardPayment;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;
import com.prilarex.xinmei.merchant.ui.order.model.Craftsman;
import com.prilarex.xinmei.merchant.ui.order.model.CraftsmanGroup;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerInfo;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerProfile;
import com.prilarex.xinmei.merchant.ui.order.model.MessageRecord;
import com.prilarex.xinmei.merchant.ui.order.model.PercentInfo;
import com.prilarex.xinmei.merchant.ui.order.model.PrivilegeCardOrder;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedVoGroup;
import com.prilarex.xinmei.merchant.ui.order.model.ScheduleDay;
import com.prilarex.xinmei.merchant.ui.order.model.ServiceItemBean;
import com.prilarex.xinmei.merchant.ui.order.model.DailyOrderInfo;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.model.DaySlot;
import com.prilarex.xinmei.merchant.ui.workbench.model.AddInfoBean;
import com.prilarex.xinmei.merchant.ui.workbench.model.CraftsmanStatisticsResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.CommissionPlanGroup;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperItem;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelpResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.OrderDetail;
import com.prilarex.xinmei.merchant.ui.workbench.model.PerformanceData;
import com.prilarex.xinmei.merchant.ui.workbench.model.DailyIncome;
import com.prilarex.xinmei.merchant.ui.workbench.model.PerformanceStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model.ClubCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model.ClubCardTheme;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixTask;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.OperatorDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.RecipeChoice;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.LabelGroup;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.FilterGroup;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CustomerSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.OrderInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.RechargeRecord;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.ScoreRecord;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardUserSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DyeRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.OperateInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.ReportResponse;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.model.InviteActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Evaluation;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.EvaluationStatistics;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Survey;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.MarketingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model.MaterialCategory;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model.MaterialItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.CartGoods;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.MarketingNoteInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.StoreMessageInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationRule;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationTemplate;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.AllCategoryModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.GoodsItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.ItemDetailModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.ServiceItemWithEmployees;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardHolder;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardListModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardUsageRecord;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.m.CommentDataBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.DateCount;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.RelevanceStaffModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.SelectStaffKindModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ShiftInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.model.OrderIncome;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.model.StoreIncomeDay;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.CraftsmanQueue;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.EmployeeAmount;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreSetting;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreTemplate;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model.Opus;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MerchantApiService {

    /**
     * Returns the decoded response as a raw JSONObject rather than a BaseModel, so the caller
     * picks out the fields itself. The id travels as one query parameter, and Retrofit leaves it
     * out of the URL entirely when it is null.
     */
    @GET("/op/account/account/getAccountInfo")
    Observable<JSONObject> updateAdminInfo(@Query("id") String id);

    @GET("/op/account/account/updateEmployeeMobile")
    Observable<BaseModel<Object>> updateAdminMobile(@QueryMap Map<String, Object> map);

    /**
     * Same GET-with-query-map shape as updateAdminMobile. Whatever the map holds is written into
     * the URL query string, not into a request body.
     */
    @GET("/op/account/account/updateEmployeePassword")
    Observable<BaseModel<Object>> updateAdminPassword(@QueryMap Map<String, Object> map);

    //修改名称
    @POST("/order/user/user/editMobileName")
    Observable<BaseModel<String>> editMobileName(@Body Map<String, Object> map);

    /**
     * 图片上传
     */
    @Multipart
    @POST("/base/file/file/upload")
    Observable<BaseModel<String>> uploadPhotoFile(@Part MultipartBody.Part part, @Query("type") int type);

    /**
     * An empty map sends the bare path with no query string. The result is a list of
     * MaterialCategory inside BaseModel.
     */
    @GET("/op/marketing/material/getMaterialCategory")
    Observable<BaseModel<List<MaterialCategory>>> getMaterialCategory(@QueryMap Map<String, Object> map);

    //批量删除店铺素材
    @GET("/op/marketing/materialStore/batchDeleteById")
    Observable<BaseModel<String>> deleteMaterial(@QueryMap Map<String, Object> map);

    //获取我的素材
    @GET("/op/marketing/materialStore/listMaterialStore")
    Observable<BaseModel<List<MaterialItem>>> getMyMaterialList(@QueryMap Map<String, Object> map);

    /**
     * Decodes into the same List<MaterialItem> type as getMyMaterialList and
     * getMaterialByCategory, so a change to MaterialItem affects all three material responses at
     * once.
     */
    @GET("/op/marketing/material/listMaterial")
    Observable<BaseModel<List<MaterialItem>>> getMaterialList(@QueryMap Map<String, Object> map);

    /**
     * categoryAlias is a primitive int, so it is always sent; 0 goes out as categoryAlias=0 rather
     * than being omitted.
     */
    @GET("/op/marketing/material/getMaterialByCategoryAlias")
    Observable<BaseModel<List<MaterialItem>>> getMaterialByCategory(@Query("categoryAlias") int categoryAlias);

    /**
     * uid is a single query parameter. If it is null, the request still goes out, just without any
     * uid in the URL.
     */
    @GET("/base/user/getUserMsgSubscribeList")
    Observable<BaseModel<List<MessageRecord>>> getUserMsgSubscribeList(@Query("uid") String uid);

    /**
     * Both arguments build the query string; for example id=42 and type=1 give
     * queryMsgNum?id=42&type=1. The count comes back as an Integer inside BaseModel.
     */
    @GET("/op/marketing/msgNotify/queryMsgNum")
    Observable<BaseModel<Integer>> getNewMsgCount(@Query("id") String id, @Query("type") int type);


    //获取消息通知列表
    @GET("/op/marketing/msgNotify/queryMsgList")
    Observable<BaseModel<List<NotifySummary>>> queryMsgList(@QueryMap Map<String, Object> map);

    /**
     * Returns individual NotifyMessage entries, whereas queryMsgList above returns NotifySummary
     * rows; both take their filters through a query map.
     */
    @GET("/op/marketing/msgNotify/queryMsgDetailList")
    Observable<BaseModel<List<NotifyMessage>>> queryMsgDetailList(@QueryMap Map<String, Object> map);

    //点击消息
    @POST("/op/statistic/msgNotify/clickMsg")
    Observable<BaseModel<Boolean>> clickMsg(@Query("msgId") String msgId,
                                   @Query("type") int type);

    /**
     * The map is handed to the converter registered on the Retrofit instance and becomes the
     * request body, so its keys are body fields, not URL parameters. The payload type is untyped
     * Object.
     */
    @POST("/base/employee/modifyAvatar")
    Observable<BaseModel<Object>> updatePhotoOrNickname(@Body Map<String, Object> map);

    /**
     * Sends the map as a POST body to the employee-edit path; the caller gets back an untyped
     * payload.
     */
    @POST("/op/employee/manage/editEmployee")
    Observable<BaseModel<Object>> getEditStaff(@Body Map<String, Object> map);

    /**
     * 上传图片到oss
     */
    @POST
    Observable<String> aliUploadFile(@Url String url, @Body RequestBody body);

    /**
     * 查询商品订单
     */
    @POST("/order/queued/goodsOrder/queryOutGoodsOrderList")
    Observable<BaseModel<List<OrderModel>>> getDeliveryOrderList(@Body Map<String, Object> map);


    /**
     * On this GET, orderId is skipped when null, while status is an int and is always written, so
     * a status of 0 still appears in the URL.
     */
    @GET("/order/queued/goodsOrder/updateGoodsOrderStatus")
    Observable<BaseModel<String>> updateDeliveryOrderStatus(@Query("orderId") String orderId, @Query("status") int status);

    /**
     * Targets the employee login path, not the op account path used by updateAdminMobile. The two
     * have identical signatures but reach different endpoints, so they cannot stand in for each
     * other.
     */
    @GET("/base/employee/login/updateEmployeemoMobile")
    Observable<BaseModel<Object>> updateEmployeeMobile(@QueryMap Map<String, Object> map);

    /**
     * Counterpart of updateAdminPassword under the employee login path; the map's values end up in
     * the URL query string.
     */
    @GET("/base/employee/login/updateEmployeePassword")
    Observable<BaseModel<Object>> updateEmployeePassword(@QueryMap Map<String, Object> map);

    /**
     * The mobile number is the only query parameter and a Boolean comes back in BaseModel.
     * getManagerMsgCode has the same shape under /op/account/account.
     */
    @GET("/base/employee/account/sendVerifyCode")
    Observable<BaseModel<Boolean>> getMsgCode(@Query("mobile") String mobile);

    /**
     * Takes a Map<String, String> rather than Map<String, Object>, so callers must convert values
     * to strings before the call. A null value still makes Retrofit fail the request.
     */
    @GET("/base/employee/account/sendVerifyCodeWithCaptcha")
    Observable<BaseModel<Boolean>> getPhotoCode(@QueryMap Map<String, String> map);

    //账号忘记密码
    @GET("/base/employee/account/updatePwd")
    Observable<BaseModel<Boolean>> getForgetPassword(@QueryMap Map<String, String> map);

    //账号登录
    @POST("/base/employee/account/login")
    Observable<BaseModel<LoginUser>> getLogin(@Body Map<String, Object> map);

    /**
     * 发送验证码
     */
    @GET("/base/employee/manage/sendVerifyCode")
    Observable<BaseModel<Object>> getStaffSmsCode(@Query("mobile") String mobile);

    //员工管理页面
    @GET("/base/employee/manage/getStoreEmployees")
    Observable<BaseModel<List<StaffSummary>>> getStaffMangmentList(@Query("storeId") String storeId);

    //员工管理上下班
    @GET("/base/employee/manage/onOrOffEmployee")
    Observable<BaseModel<Object>> getUpDownStaff(@QueryMap Map<String, Object> map);

    /**
     * Issues a GET under the queued-order prefix with the map as query parameters; the payload is
     * untyped.
     */
    @GET("/order/queued/queued/deleteEmployee")
    Observable<BaseModel<Object>> getDeleteStaff(@QueryMap Map<String, Object> map);

    //获取员工详情
    @GET("/op/employee/manage/getEmployeeDetail")
    Observable<BaseModel<StaffDetail>> getStaffDetailsInfo(@QueryMap Map<String, Object> map);

    //启用/停用员工
    @POST("/base/employee/storeEmployee/updateEmployeeActiveStatus")
    Observable<BaseModel<Object>> modifyCraftsmanStatus(@QueryMap Map<String, Object> map);


    //同步查询员工状态
    @GET("/base/employee/storeEmployee/queryEmployeeByEmployeeId")
    Observable<JSONObject> queryCraftsmanStatus(@Query("storeId") String storeId,
                                       @Query("employeeId") String employeeId);

    /**
     * 员工新增提交
     */
    @POST("/op/employee/manage/addEmployee")
    Observable<BaseModel<Object>> getAddStaff(@Body Map<String, Object> addmap);


    /**
     * 获取员工的开单状态、订单状态设置
     */
    @GET("/base/employee/getEmployeeOpenConfig")
    Observable<BaseModel<StaffModel>> getEmployeeOpenConfig(@QueryMap Map<String, Object> map);


    /**
     * Posts the map as the body and decodes a list of OrderItem.
     */
    @POST("/base/item/item/getStoreItemForApp")
    Observable<BaseModel<List<OrderItem>>> getServiceItem(@Body Map<String, Object> map);

    /**
     * Writes through a POST body; getAvailableStoreBanners below reads StoreTemplate entries for a
     * store.
     */
    @POST("/base/store/banner/saveStoreBanner")
    Observable<BaseModel<Object>> saveStoreBanner(@Body Map<String, Object> map);

    /**
     * The Java parameter is named bannerStoreId, but the annotation sends it under the key
     * storeId. The annotation string, not the variable name, decides what the server receives.
     */
    @GET("/base/store/banner/getAvailableStoreBanners")
    Observable<BaseModel<List<StoreTemplate>>> getAvailableStoreBanners(@Query("storeId") String bannerStoreId);

    /**
     * The map is the only source of query parameters for this GET under /op/item/itemMgt.
     */
    @GET("/op/item/itemMgt/updateState")
    Observable<BaseModel<Object>> updateState(@QueryMap Map<String, Object> map);

    /**
     * 从url地址返回JSON数据
     */
    @GET
    Observable<Object> getCommonGETNet(@Url String url);

    @POST
    Observable<Object> getCommonPOSTNet(@Url String url);

    /**
     * Multipart POST to a caller-supplied address carrying exactly one prebuilt part. The part's
     * own headers set its form-field name and content type.
     */
    @Multipart
    @POST
    Observable<Object> getCommonPOSTNetUpLoad(@Url String url, @Part MultipartBody.Part part);

    /**
     * Overload of getCommonPOSTNet that adds a JSONObject body. Java picks the overload by
     * argument count, so the one-argument form still posts with an empty body.
     */
    @POST
    Observable<Object> getCommonPOSTNet(@Url String url, @Body JSONObject variables);

    /**
     * Reads a static JSON resource from the server root rather than an API path, and decodes it as
     * a BaseModel holding a list of Area.
     */
    @GET("/static_resource/all_city.json")
    Observable<BaseModel<List<Area>>> getAllArea();

    /**
     * Takes no arguments. The result arrives as an untyped Object, so callers read its fields
     * themselves.
     */
    @GET("/base/file/file/getSign")
    Observable<BaseModel<Object>> getAliSign();

    /**
     * Returns a JSONObject payload, whereas getEmployeeCard below returns a plain String payload.
     * Both send storeId as a query parameter.
     */
    @GET("/order/queued/queued/storeQrcodeUrl")
    Observable<BaseModel<JSONObject>> getStoreCard(@Query("storeId") String storeId);

    /**
     * Both ids are separate query parameters; Retrofit omits either one if it is null rather than
     * sending an empty value.
     */
    @GET("/order/queued/queued/craftsmanQrcodeUrl")
    Observable<BaseModel<String>> getEmployeeCard(@Query("storeId") String storeId, @Query("employeeId") String employeeId);

    /**
     * Decodes List<AllCategoryModel>, the same type that getAllCategory and getItemCategoryList
     * return under the item paths.
     */
    @GET("/order/goods/delivery/getCategorys")
    Observable<BaseModel<List<AllCategoryModel>>> getCategorys(@QueryMap Map<String, Object> map);


    /**
     * 修改分类状态
     */
    @GET("/order/goods/delivery/updateCategoryState")
    Observable<BaseModel<Object>> updateCategoryState(@QueryMap Map<String, Object> map);

    /**
     * One POST both saves and updates a category, with the map as the body and an untyped payload.
     */
    @POST("/order/goods/delivery/saveOrUpdateCategory")
    Observable<BaseModel<Object>> saveOrUpdateCategory(@Body Map<String, Object> map);


    /**
     * With no parameters, the request URL is exactly the bare path.
     */
    @GET("/base/item/item/allCategory")
    Observable<BaseModel<List<AllCategoryModel>>> getAllCategory();

    /**
     * 商品详情
     */
    @GET("/order/goods/delivery/getGoodsDetail")
    Observable<BaseModel<GoodsItemModel>> getGoodsDetail(@QueryMap Map<String, Object> map);

    /**
     * 修改商品上下架状态
     */
    @GET("/order/goods/delivery/updateGoodsState")
    Observable<BaseModel<Object>> updateGoodsState(@QueryMap Map<String, Object> map);

    /**
     * 保存、编辑商品
     */
    @POST("/order/goods/delivery/saveOrUpdateGoods")
    Observable<BaseModel<Object>> saveOrUpdateGoods(@Body Map<String, Object> map);


    /**
     * Returns a ServiceItemWithEmployees, the type whose nested EmployeeItem class addEmployeeItem
     * accepts as a list body.
     */
    @POST("/base/item/item/savaOrUpdate")
    Observable<BaseModel<ServiceItemWithEmployees>> savaOrUpdate(@Body Map<String, Object> map);

    /**
     * Posts the map body under /order/dye and returns a String payload.
     */
    @POST("/order/dye/saveOrderColor")
    Observable<BaseModel<String>> saveOrderColor(@Body Map<String, Object> map);

    /**
     * 项目管理 - 获取项目详情页
     */
    @GET("/base/item/item/getItemDetail")
    Observable<BaseModel<ItemDetailModel>> getItemDetail(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body to add a queued order and decodes the reply as QueueInfo.
     */
    @POST("/order/queued/queued/addQueued")
    Observable<BaseModel<QueueInfo>> addQueuedOrder(@Body Map<String, Object> map);

    @POST("/order/queued/order/mergeOrder")
    Observable<BaseModel<String>> mergeOrder(@Body Map<String, Object> map);


    /**
     * Returns a list of PercentInfo, while getSingleItemPercentAmount below returns a single
     * PercentInfo. Both post a map body under /op/percent.
     */
    @POST("/op/percent/getMultiItemAmount")
    Observable<BaseModel<List<PercentInfo>>> getMultiItemAmount(@Body Map<String, Object> map);

    @POST("/op/percent/getSingleItemPercentAmount")
    Observable<BaseModel<PercentInfo>> getSingleItemPercentAmount(@Body Map<String, Object> map);

    /**
     * Each description row arrives as a raw JSONObject in a list, so the caller reads field names
     * directly rather than through a model class.
     */
    @POST("/op/percent/getPercentDesc")
    Observable<BaseModel<List<JSONObject>>> getPercentDesc(@Body Map<String, Object> map);

    /**
     * The query map is a fastjson JSONObject, which Retrofit accepts because JSONObject implements
     * Map<String, Object>. Each top-level value goes through string conversion into the URL, and
     * the reply is a raw JSONObject as well.
     */
    @GET("/base/item/item/existItemCategoryByEmployee")
    Observable<JSONObject> getCategoryEmployee(@QueryMap JSONObject jsonObject);

    @GET("/base/item/item/existItemCategory")
    Observable<BaseModel<List<AllCategoryModel>>> getItemCategoryList(@QueryMap Map<String, Object> map);

    /**
     * Posts the filter map and decodes a single CraftsmanGroup. getFilterCraftsmanList below takes
     * the same kind of body but returns a flat List<Craftsman>.
     */
    @POST("/order/queued/queued/getFilterItemCraftsmanList")
    Observable<BaseModel<CraftsmanGroup>> getFilterItemCraftsmanList(@Body Map<String, Object> map);

    @POST("/order/queued/queued/getFilterCraftsmanList")
    Observable<BaseModel<List<Craftsman>>> getFilterCraftsmanList(@Body Map<String, Object> map);

    /**
     * Items arrive as List<Object>, so each element is whatever the converter produces for an
     * untyped value, and the caller must cast or re-parse it.
     */
    @POST("/order/queued/queued/getFilterItemList")
    Observable<BaseModel<List<Object>>> getFilterItemList(@Body Map<String, Object> map);

    /**
     * The three help calls share the /op/employe/sysHelp prefix and take a query map; this one
     * lists CategoryModel entries.
     */
    @GET("/op/employe/sysHelp/querySysHelpCategoryList")
    Observable<BaseModel<List<CategoryModel>>> querySysHelpCategoryList(@QueryMap Map<String, Object> map);

    /**
     * Returns NoticeModel entries for the filters in the query map.
     */
    @GET("/op/employe/sysHelp/getSysHelps")
    Observable<BaseModel<List<NoticeModel>>> getSysHelps(@QueryMap Map<String, Object> map);

    /**
     * Returns ArticleCategoryModel entries for the filters in the query map.
     */
    @GET("/op/employe/sysHelp/getSysHelpVo")
    Observable<BaseModel<List<ArticleCategoryModel>>> getSysHelpVo(@QueryMap Map<String, Object> map);

    /**
     * Returns a list of LoginUser, unlike getLogin and getManagerLogin, which each return a single
     * LoginUser.
     */
    @POST("/op/account/account/unifiedLogin")
    Observable<BaseModel<List<LoginUser>>> getUnifiedLogin(@Body Map<String, Object> map);

    /**
     * Sends the mobile number under /op/account/account; getMsgCode sends the same parameter under
     * the employee account path.
     */
    @GET("/op/account/account/genericSendVerifyCode")
    Observable<BaseModel<Boolean>> getManagerMsgCode(@Query("mobile") String mobile);

    /**
     * Uses a Map<String, String> query like getPhotoCode, but under /op/account/account.
     * sendPhotoCode further down targets yet another path under this same prefix.
     */
    @GET("/op/account/account/genericSendVerifyCodeWithCaptcha")
    Observable<BaseModel<Boolean>> getManagerPhotoCode(@QueryMap Map<String, String> map);

    //商户忘记密码
    @GET("/op/account/account/updatePwd")
    Observable<BaseModel<Boolean>> getManagerForgetPassword(@QueryMap Map<String, String> map);

    /**
     * Posts the map body and yields one LoginUser, the same type that getLogin returns for the
     * employee path.
     */
    @POST("/op/account/account/login")
    Observable<BaseModel<LoginUser>> getManagerLogin(@Body Map<String, Object> map);


    /**
     * A no-argument GET; the result lists SelectStaffKindModel entries.
     */
    @GET("/base/employee/getEmployeeJobs")
    Observable<BaseModel<List<SelectStaffKindModel>>> getSelectJobList();


    /**
     * Shares the List<StoreBasicItemModel> result type with getStoreItemByType and
     * getStoreItemForMiniPg; the three differ only in path.
     */
    @GET("/base/item/item/getStoreBasicItem")
    Observable<BaseModel<List<StoreBasicItemModel>>> getStoreBasicItem(@QueryMap Map<String, Object> map);

    /**
     * 更新排队状态
     */
    @POST("/order/queued/queued/updateQueuedStatus")
    Observable<BaseModel<Integer>> modifyQueuedStatus(@QueryMap JSONObject queryMap);

    /**
     * The store is looked up by a single id query parameter, and the payload is an untyped
     * JSONObject inside BaseModel.
     */
    @GET("/base/store/store/getStoreById")
    Observable<BaseModel<JSONObject>> getStoreById(@Query("id") String id);

    /**
     * 获取订单排队列表
     */
    @POST("/order/queued/order/getStoreOrderList")
    Observable<BaseModel<List<QueuedOrder>>> getOrderList(@Body JSONObject map);

    /**
     * Posts the same kind of JSONObject body as getOrderList but returns the count as a String
     * payload, so callers must parse the number themselves.
     */
    @POST("/order/queued/queued/getQueuedListCount")
    Observable<BaseModel<String>> getOrderListCount(@Body JSONObject map);

    /**
     * orderId and uid are independent query parameters; either one is dropped from the URL when
     * null.
     */
    @GET("/base/user/userHairstyle/getLastSaasHairstyle")
    Observable<BaseModel<List<CustomerHairstylesBean>>> getLastSaasHairstyle(@Query("orderId") String orderId, @Query("uid") String uid);

    /**
     * Check results arrive as a list of plain strings in BaseModel.
     */
    @GET("/order/queued/queued/getCashierConditionCheck")
    Observable<BaseModel<List<String>>> getCashierConditionCheck(@QueryMap Map<String, Object> map);

    /**
     * 获取订单排队分组列表
     */
    @POST("/order/queued/queued/getQueuedListByGroup")
    Observable<BaseModel<List<QueuedVoGroup>>> getQueuedListByGroup(@Body JSONObject map);

    /**
     * 添加顾客发型
     */
    @Multipart
    @POST("/base/user/userHairstyle/saveOrUpdateSaasHairstyle")
    Observable<BaseModel<CustomerHairstylesBean>> addCusHair(@QueryMap JSONObject queryMap,
                                                    @Part MultipartBody.Part part);

    /**
     * Adding and updating an address post map bodies. delShippingAddr uses a GET with the map in
     * the query string, and getAddrs lists AddressModel entries.
     */
    @POST("/base/employee/addShippingAddr")
    Observable<BaseModel<Object>> addShippingAddr(@Body Map<String, Object> map);

    @POST("/base/employee/updateShippingAddr")
    Observable<BaseModel<Object>> updateShippingAddr(@Body Map<String, Object> map);

    /**
     * 更新员工的开单状态、订单状态设置
     */
    @POST("/base/employee/updateEmployeeOpenConfig")
    Observable<BaseModel<Boolean>> updateEmployeeOpenConfig(@Body Map<String, Object> map);

    /**
     * cardType is an int and is always sent; employeeId is omitted when null.
     */
    @GET("/base/employee/getEmployeeBusinessCard")
    Observable<BaseModel<StoreModel>> getBusinessCard(@Query("employeeId") String employeeId, @Query("cardType") int cardType);

    /**
     * Saves the card from a JSONObject body and returns a String payload. getBusinessCard returns
     * the card as StoreModel.
     */
    @POST("/base/employee/saveOrUpdateEmployeeBusinessCard")
    Observable<BaseModel<String>> updateBusinessCard(@Body JSONObject jsonObject);

    /**
     * Deletion goes through a GET, so the map contents appear in the URL query string.
     */
    @GET("/base/employee/delShippingAddr")
    Observable<BaseModel<Object>> delShippingAddr(@QueryMap Map<String, Object> map);

    /**
     * A single alias query parameter selects the resource list, which decodes as AddInfoBean
     * entries.
     */
    @GET("/op/marketing/bizOperation/queryResourceListByAlias")
    Observable<BaseModel<List<AddInfoBean>>> getWorkAds(@Query("alias") String alias);


    /**
     * getStoreServiceProject declares this same path with a List<RelevanceStaffModel> result.
     * Retrofit treats them as separate methods, so the reply is decoded into whichever type
     * belongs to the method the caller invokes.
     */
    @GET("/base/item/item/getStoreItemByType")
    Observable<BaseModel<List<StoreBasicItemModel>>> getStoreItemByType(@QueryMap Map<String, Object> map);

    /**
     * The query map carries the filters, and the result lists AddressModel entries.
     */
    @GET("/base/employee/getAddrs")
    Observable<BaseModel<List<AddressModel>>> getAddrs(@QueryMap Map<String, Object> map);


    /**
     * Posts the map body to /base/store/store/basicSetting. getStoreInfo calls
     * /base/store/store/getBasicSetting and decodes StoreSetting.
     */
    @POST("/base/store/store/basicSetting")
    Observable<BaseModel<Object>> getSaveStore(@Body Map<String, Object> map);

    /**
     * accountId is the only query parameter; each returned store decodes as StoreInfo.
     */
    @GET("/op/store/storeMgt/getMerchantStores")
    Observable<BaseModel<List<StoreInfo>>> getStoreList(@Query("accountId") String accountId);

    /**
     * Decodes into StoreDetailsInfo using the query map's parameters.
     */
    @GET("/op/store/storeMgt/getStoreDetails")
    Observable<BaseModel<StoreDetailsInfo>> getStoreDetailsInfo(@QueryMap Map<String, Object> map);

    /**
     * Posts a JSONObject body. passQueued below posts to the separate saveQueuedCancel path under
     * the same prefix.
     */
    @POST("/order/queued/queued/saveQueuedCancelApply")
    Observable<BaseModel<Object>> saveQueuedCancelApply(@Body JSONObject jsonObject);


    // 通过订单ids获取评论
    @GET("/op/manage/comment/selectCommentTagByOrderId")
    Observable<BaseModel<List<OrderInfo.OrderComment>>> getCommentByOrder(@Query("orderIds") String orderIds);

    /**
     * Decodes into the nested ScheduleModel.ScheduleItem type rather than ScheduleModel itself.
     */
    @GET("/base/employee/getEmployeeScheduleForWorkbench")
    Observable<BaseModel<List<ScheduleModel.ScheduleItem>>> getEmployeeScheduleForWorkbench(@QueryMap Map<String, Object> map);

    /**
     * Returns CommentDataBean, the same type queryCommentNum returns from the
     * /order/queued/orderComment path.
     */
    @GET("/op/manage/comment/getManageCommentCount")
    Observable<BaseModel<CommentDataBean>> getManageCommentCount(@QueryMap Map<String, Object> map);

    /**
     * Comment rows decode as Evaluation entries filtered by the query map.
     */
    @GET("/op/manage/comment/queryManageCommentList")
    Observable<BaseModel<List<Evaluation>>> getManageCommentList(@QueryMap Map<String, Object> map);

    /**
     * Cancellation is a GET, so the query map's values are written into the URL.
     */
    @GET("/order/queued/order/cancelOfflineOrder")
    Observable<BaseModel<Object>> cancelOfflineOrder(@QueryMap Map<String, Object> queryMap);

    /**
     * Both the request body and the response are raw JSONObject, so neither side is bound to a
     * model class.
     */
    @POST("/order/goods/delivery/getGoodsList")
    Observable<JSONObject> getGoodsList(@Body JSONObject jsonObject);

    /**
     * Posts the map body to the goods-order pay path and receives a String payload.
     */
    @POST("/order/goods/goodsOrder/pay")
    Observable<BaseModel<String>> pay(@Body Map<String, Object> map);

    /**
     * storeId is the only query parameter, and the reply is a Boolean payload.
     */
    @GET("/base/store/store/isShowAliPayQrCode")
    Observable<BaseModel<Boolean>> getIsShowAlipay(@Query("storeId") String storeId);

    /**
     * Decodes the store's settings into StoreSetting for the given storeId.
     */
    @GET("/base/store/store/getBasicSetting")
    Observable<BaseModel<StoreSetting>> getStoreInfo(@Query("storeId") String storeId);

    //取消排队
    @POST("/order/queued/queued/saveQueuedCancel")
    Observable<BaseModel<Object>> passQueued(@Body JSONObject jsonObject);

    /**
     * Consumption records decode into OrderInfo, the class whose nested OrderComment type
     * getCommentByOrder returns.
     */
    @POST("/order/queued/order/getUserConsumeRecordList")
    Observable<BaseModel<List<OrderInfo>>> getUserConsumeRecordList(@Body Map<String, Object> map);

    /**
     * A POST carrying only a query parameter, so queuedId sits in the URL and the body is empty.
     */
    @POST("/order/queued/queued/callQueued")
    Observable<BaseModel<Object>> callCusMsg(@Query("queuedId") String queuedId);

    /**
     * A POST whose parameters come from the query map, leaving the body empty.
     */
    @POST("/order/queued/orderComment/queryCommentNum")
    Observable<BaseModel<CommentDataBean>> queryCommentNum(@QueryMap Map<String, Object> map);

    /**
     * Comment data arrives as List<Object>, so each element needs casting by the caller.
     */
    @POST("/order/queued/orderComment/queryCommentData")
    Observable<BaseModel<List<Object>>> queryCommentList(@Body Map<String, Object> map);

    /**
     * The two change-service calls exchange raw JSONObject bodies and replies; the caller shapes
     * the request and reads result fields directly.
     */
    @POST("/order/queued/queued/getStoreChangeItemForApp")
    Observable<JSONObject> getModifyServiceList(@Body JSONObject jsonObject);

    /**
     * Posts the change as a JSONObject body and returns a raw JSONObject.
     */
    @POST("/order/queued/queued/itemChange")
    Observable<JSONObject> saveModifyService(@Body JSONObject jsonObject);

    /**
     * The path sits directly under /order rather than one of the deeper prefixes; the reply is a
     * String payload.
     */
    @POST("/order/orderSupplementInfo")
    Observable<BaseModel<String>> orderSupplementInfo(@Body Map<String, Object> map);

    /**
     * The JSONObject query map is flattened into URL parameters, and the results decode as
     * CardPayment.
     */
    @GET("/order/market/memberCard/getMemberCardUsers")
    Observable<BaseModel<List<CardPayment>>> queryVipCardList(@QueryMap JSONObject jsonObject);

    /**
     * Returns ServiceItemBean entries. The companion createPercentAchievement posts to
     * batchCreatePercentAchievement and returns a String.
     */
    @POST("/op/percent/checkPercentAchievement")
    Observable<BaseModel<List<ServiceItemBean>>> checkPercentAchievement(@Body Map<String, Object> map);

    @POST("/op/percent/batchCreatePercentAchievement")
    Observable<BaseModel<String>> createPercentAchievement(@Body Map<String, Object> map);

    /**
     * The selection decodes into a single ProcessItem.
     */
    @GET("/order/orderPercent/getOrderPercentSelected")
    Observable<BaseModel<ProcessItem>> getOrderPercentSelected(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body and returns a String payload.
     */
    @POST("/order/market/userMemberCard/deductionMemberCard")
    Observable<BaseModel<String>> deductionMemberCard(@Body Map<String, Object> map);

    /**
     * storeId is the only query parameter and the result is a list of ScheduleModel.
     * getEmployeeScheduleResp returns a single ScheduleModel.
     */
    @GET("/op/employe/schedule/getStoreEmployeeClassesList")
    Observable<BaseModel<List<ScheduleModel>>> getEmployeeClassesList(@Query("storeId") String storeId);

    //排班
    @POST("/op/employe/schedule/addStoreEmployeeClasses")
    Observable<BaseModel<Object>> addEmployeeClasses(@Body Map<String, Object> map);


    //开单排班获取日期列表
    @GET("/op/employee/queued/getQueuedDates")
    Observable<BaseModel<com.prilarex.xinmei.merchant.ui.order.view.opensingle.model.ScheduleDay>> getGueuedDates(@QueryMap Map<String, Object> map);

    //获取日期下的班次列表
    @GET("/op/employee/queued/getResumeTimeShowData")
    Observable<BaseModel<List<ScheduleDay>>> getResumeTimeShowData(@QueryMap Map<String, Object> map);

    @POST("/base/user/userInfo/getUserInfo")
    Observable<BaseModel<List<CustomerProfile>>> getEditUserInfo(@Query("ids") List<String> ids);

    /**
     * Decodes the map-body query into a single PerformanceData.
     */
    @POST("/op/percent/queryAchievementAndPercent")
    Observable<BaseModel<PerformanceData>> queryAchievementAndPercent(@Body Map<String, Object> map);

    /**
     * storeId selects the staff, who decode as StaffSummary, the same type getStaffMangmentList
     * returns.
     */
    @GET("/base/employee/manage/getStoreHairdressers")
    Observable<BaseModel<List<StaffSummary>>> getClassesWorkList(@Query("storeId") String storeId);

    /**
     * Posts the map body and returns a String payload.
     */
    @POST("/order/orderPercent/updateOrderPercent")
    Observable<BaseModel<String>> updateOrderPercent(@Body Map<String, Object> map);

    /**
     * Posts the map body under /op/percent; each entry decodes as ProcessItem.
     */
    @POST("/op/percent/queryPercentPlanDetailInfoList")
    Observable<BaseModel<List<ProcessItem>>> queryCommissionPlanList(@Body Map<String, Object> map);

    /**
     * The tip arrives as a single String payload.
     */
    @POST("/op/employe/schedule/getStoreEmployeeScheduleTips")
    Observable<BaseModel<String>> getStoreEmployeeScheduleTips(@Body Map<String, Object> map);

    /**
     * Decodes the dates as DaySlot entries from the opensingle package.
     */
    @GET("/op/employee/queued/getEmployeeQueuedDate")
    Observable<BaseModel<List<DaySlot>>> getEmployeeQueuedDate(@QueryMap Map<String, Object> map);

    /**
     * A GET with the map in the query string and an untyped payload.
     */
    @GET("/op/employe/schedule/pushItemOrScheduleMsg")
    Observable<BaseModel<Object>> pushItemOrScheduleMsg(@QueryMap Map<String, Object> map);

    /**
     * Removal is a GET, so the map's values travel in the URL query string.
     */
    @GET("/op/employe/schedule/daleteClasses")
    Observable<BaseModel<Object>> deleteClasses(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body; the payload is untyped.
     */
    @POST("/op/employe/schedule/clearSchedules")
    Observable<BaseModel<Object>> clearSchedules(@Body Map<String, Object> map);

    /**
     * Posts the map body to addEmployeeSchedule; the payload is untyped.
     */
    @POST("/op/employe/schedule/addEmployeeSchedule")
    Observable<BaseModel<Object>> setEmployeeSchedule(@Body Map<String, Object> map);

    /**
     * Pairs with queryAchievementNum below: this returns the detail rows as the nested
     * ServiceOrderStats.Detail type, and that one returns the totals as ServiceOrderStats.
     */
    @GET("/op/analysis/queryAchievement")
    Observable<BaseModel<List<ServiceOrderStats.Detail>>> queryAchievementList(@QueryMap Map<String, Object> map);

    /**
     * Totals come back as ServiceOrderStats under /op/analysis/queryAchievementSum.
     */
    @GET("/op/analysis/queryAchievementSum")
    Observable<BaseModel<ServiceOrderStats>> queryAchievementNum(@QueryMap Map<String, Object> map);

    /**
     * The check result is an Integer payload.
     */
    @GET("/op/employe/schedule/checkEmployeeItemOrSchedule")
    Observable<BaseModel<Integer>> checkEmployeeItemOrSchedule(@QueryMap Map<String, Object> map);


    /**
     * A GET with the map in the query string and an untyped payload.
     */
    @GET("/order/queued/order/checkOffLineOrderAllowEdit")
    Observable<BaseModel<Object>> checkOffLineOrderAllowEdit(@QueryMap Map<String, Object> queryMap);

    /**
     * Returns a single PercentInfo like getSingleItemPercentAmount, but from a different path.
     */
    @POST("/op/percent/getRecordItemPercentAmount")
    Observable<BaseModel<PercentInfo>> getRecordItemPercentAmount(@Body Map<String, Object> map);

    //员工排班设置
    @GET("/op/employe/schedule/getStoreEmployeeScheduleResp")
    Observable<BaseModel<ScheduleModel>> getEmployeeScheduleResp(@QueryMap Map<String, Object> map);

    //排班列表
    @GET("/op/employe/schedule/getStoreScheduleList")
    Observable<BaseModel<List<ShiftInfo>>> getStoreScheduleList(@Query("storeId") String storeId, @Query("date") String date);

    /**
     * storeId and month are both string query parameters; each result row decodes as DateCount.
     */
    @GET("/op/employe/schedule/getStoreScheduleByDate")
    Observable<BaseModel<List<DateCount>>> getStoreScheduleByDate(@Query("storeId") String storeId, @Query("month") String month);

    /**
     * Returns CardInfoBean entries, the same type that getHistoryCardList and getMyCardList decode
     * from their POST bodies.
     */
    @GET("/order/market/cardUser/optimalCardList")
    Observable<BaseModel<List<CardInfoBean>>> queryCardList(@QueryMap JSONObject jsonObject);

    /**
     * A GET with the map in the query string; results decode as PrivilegeCardInfo.
     */
    @GET("/order/market/privilegeCardUser/getPrivilegeCardUserByUid")
    Observable<BaseModel<List<PrivilegeCardInfo>>> getPrivilegeCardUserByUid(@QueryMap Map<String, Object> queryMap);

    //最优特权卡使用推荐
    @GET("/order/market/privilegeCardUser/optimalPrivilegeCardListForOrder")
    Observable<BaseModel<List<PrivilegeCardOrder>>> optimalPrivilegeCardlistForOrder(@QueryMap Map<String, Object> queryMap);

    /**
     * A POST whose parameters all come from the query map, so the body is empty.
     */
    @POST("/op/analysis/income/modifyRecommendEmployee")
    Observable<BaseModel<String>> modifyRecommendEmployee(@QueryMap Map<String, Object> map);

    /**
     * Posts a JSONObject and receives an untyped payload. orderSettlementV2 below posts a map to a
     * different path and receives a JSONObject payload.
     */
    @POST("/order/queued/order/orderSettlement")
    Observable<BaseModel<Object>> orderSettlement(@Body JSONObject jsonObject);

    @POST("/order/queued/order/orderSettlementV2")
    Observable<BaseModel<JSONObject>> orderSettlementV2(@Body Map<String, Object> map);

    /**
     * storeId is the only query parameter, and the reply is a Boolean payload.
     */
    @GET("/base/common/ConfigConst/getIsNotSupportCashPay")
    Observable<BaseModel<Boolean>> getIsSupportCashPay(@Query("storeId") String storeId);

    /**
     * orderPay and orderPayPass post to the identical path and differ only in the Java type of the
     * body: a Map here, a JSONObject there. Both return a String payload.
     */
    @POST("/order/order/pay/orderPay")
    Observable<BaseModel<String>> orderPay(@Body Map<String, Object> map);

    /**
     * Same endpoint as orderPay, with the body supplied as a JSONObject.
     */
    @POST("/order/order/pay/orderPay")
    Observable<BaseModel<String>> orderPayPass(@Body JSONObject jsonObject);

    /**
     * orderId is a query parameter and the POST body is empty.
     */
    @POST("/order/queued/order/orderSettlementReset")
    Observable<BaseModel<String>> reStandbySettle(@Query("orderId") String orderId);

    /**
     * A no-argument GET that lists CartGoods.
     */
    @GET("/order/market/shortMsg/buyList")
    Observable<BaseModel<List<CartGoods>>> buyList();

    /**
     * 查询优惠券列表
     */
    @POST("/order/market/coupon/queryCouponList")
    Observable<BaseModel<List<Coupon>>> getCouponList(@Body Map<String, Object> map);

    /**
     * 查询优惠券详情
     */
    @GET("/order/market/coupon/queryCouponById")
    Observable<BaseModel<Coupon>> getCouponInfo(@QueryMap Map<String, Object> map);

    /**
     * A GET with the map in the query string and an untyped payload.
     */
    @GET("/base/item/item/isExistBasicItem")
    Observable<BaseModel<Object>> isExistBasicItem(@QueryMap Map<String, Object> map);

    /**
     * The code is the only query parameter; the reply decodes as ReportResponse.
     */
    @GET("/base/dye/getDyeSurplus")
    Observable<BaseModel<ReportResponse>> getDyeSurplus(@Query("code") String code);

    /**
     * Two overloads share this path. The one-argument form sends only storeId; the two-argument
     * form adds employeeId, which Retrofit drops when null, so the two requests are identical in
     * that case. Results decode as the facility DeviceInfo, not the color_mixer DeviceInfo used by
     * getDyeDeviceSelectInfo.
     */
    @GET("/order/dye/queryDyeItemsByStoreId")
    Observable<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo>>> queryDyeItemsByStoreId(@Query("storeId") String storeId);

    /**
     * Adds employeeId to the storeId query; both are strings and both are omitted when null.
     */
    @GET("/order/dye/queryDyeItemsByStoreId")
    Observable<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo>>> queryDyeItemsByStoreId(@Query("storeId") String storeId,
                                                             @Query("employeeId") String employeeId);

    /**
     * The body is a JSONArray rather than a map, so a JSON array, not an object, is written as the
     * request body.
     */
    @POST("/order/dye/savaOrUpdateColorRecords")
    Observable<BaseModel<String>> savaOrUpdateColorRecords(@Body JSONArray map);

    /**
     * Decodes List<ColorMixTask> for an orderId; getDyeColorRecordsAndRecipeList returns the same
     * type from a different path.
     */
    @GET("/order/dye/getDyeColorRecords")
    Observable<BaseModel<List<ColorMixTask>>> getDyeColorRecords(@Query("orderId") String orderId);

    /**
     * isDisplay is an int and is always sent; the POST body is empty.
     */
    @POST("/base/employee/opus/setIsDisplay")
    Observable<BaseModel<String>> setOpusDisplay(@Query("opusId") String opusId,
                                        @Query("isDisplay") int isDisplay);

    /**
     * opusId travels in the query string and the POST body is empty.
     */
    @POST("/base/employee/opus/removeOpus")
    Observable<BaseModel<String>> removeOpus(@Query("opusId") String opusId);

    /**
     * Returns a single Opus, the same type saveOrUpdateOpus posts as its body.
     */
    @GET("/base/employee/opus/getOpusDetail")
    Observable<BaseModel<Opus>> getOpusDetail(@Query("opusId") String opusId);

    /**
     * The query map filters the list, and each entry decodes as Opus.
     */
    @GET("/base/employee/opus/getOpusListByEmpId")
    Observable<BaseModel<List<Opus>>> getOpusListByEmpId(@QueryMap Map<String, Object> map);

    /**
     * The manager and employee menu calls read from different paths but share the JSONObject query
     * map and the raw JSONObject reply.
     */
    @GET("/op/account/account/getWorkbenchMenus")
    Observable<JSONObject> getWorkMenuManager(@QueryMap JSONObject jsonObject);


    /**
     * Employee-side counterpart of getWorkMenuManager under /base/employee/menu.
     */
    @GET("/base/employee/menu/getWorkbenchMenus")
    Observable<JSONObject> getWorkMenuEmp(@QueryMap JSONObject jsonObject);

    /**
     * Posts the menu map body and returns a Boolean. getWorkbenchDIYMenus below reads from the
     * matching get path with a raw JSONObject reply.
     */
    @POST("/op/account/account/saveWorkbenchDIYMenus")
    Observable<BaseModel<Boolean>> saveWorkbenchDIYMenus(@Body Map<String, Object> map);

    @GET("/op/account/account/getWorkbenchDIYMenus")
    Observable<JSONObject> getWorkbenchDIYMenus(@QueryMap JSONObject jsonObject);

    /**
     * The JSONObject query map selects the hairstyles, which decode as CustomerHairstylesBean, the
     * type addCusHair also returns.
     */
    @GET("/base/user/userHairstyle/getSaasHairstyleList")
    Observable<BaseModel<List<CustomerHairstylesBean>>> queryCusHairList(@QueryMap JSONObject jsonObject);

    /**
     * The config reply decodes into ClubCardItem.
     */
    @GET("/base/common/ConfigConst/queryConfigConst")
    Observable<BaseModel<ClubCardItem>> queryConfigConst(@QueryMap Map<String, Object> map);

    @POST("/order/queued/order/getUserDeliveryGoodsRecordList")
    Observable<BaseModel<List<OrderInfo>>> getUserDeliveryGoodsRecordList(@Body Map<String, Object> map);

    /**
     * Looks up a customer by the query map's parameters and decodes CustomerInfo.
     */
    @GET("/order/queued/order/queryOrderUserInfoByMobile")
    Observable<BaseModel<CustomerInfo>> getUserOrderByMobile(@QueryMap Map<String, Object> queryMap);

    /**
     * The query map filters the store's cards; each one decodes as MemberCardItem.
     */
    @GET("/order/market/memberCard/storeCardList")
    Observable<BaseModel<List<MemberCardItem>>> storeCardList(@QueryMap Map<String, Object> queryMap);

    //获取用户能用的优惠券
    @GET("/order/market/coupon/queryUserCouponListByUid")
    Observable<BaseModel<List<CouponBean>>> queryCouponList(@QueryMap JSONObject jsonObject);

    //保存方案
    @POST("/op/percent/saveOrUpdateModel")
    Observable<BaseModel<String>> saveOrUpdateModel(@Body Map<String, Object> queryMap);

    //删除方案
    @GET("/op/percent/deleteModel")
    Observable<BaseModel<Object>> deletePercentModel(@QueryMap Map<String, Object> queryMap);

    /**
     * The payload is a map from string keys to lists of EmployeeAmount, so each key groups several
     * amounts.
     */
    @GET("/op/percent/queryItemAssignPercentList")
    Observable<BaseModel<Map<String, List<EmployeeAmount>>>> queryItemAssignPercentList(@Query("orderId") String orderId);

    /**
     * orderType is an int and is always sent, while id is dropped when null; the reply is a raw
     * JSONObject.
     */
    @GET("/order/queued/order/queryGoodsOrderDetail")
    Observable<JSONObject> queryCardOrderDetail(@Query("id") String id, @Query("orderType")  int orderType);

    /**
     * OrderDetail here is the fully qualified class from the order hair package, which is distinct
     * from the workbench OrderDetail imported at the top.
     */
    @POST("/order/hairplant/getCommissionRecordList")
    Observable<BaseModel<List<com.prilarex.xinmei.merchant.ui.order.view.hair.m.OrderDetail>>> getCommissionRecordList(@Body Map<String, Object> map);

    /**
     * id is the only query parameter, and the reply is a raw JSONObject.
     */
    @GET("/order/queued/order/queryOrderDetail")
    Observable<JSONObject> queryOrderDetail(@Query("id") String id);

    /**
     * Posts a JSONObject body; the payload is untyped.
     */
    @POST("/order/queued/order/setRepairOrder")
    Observable<BaseModel<Object>> setTrimOrder(@Body JSONObject jsonObject);

    /**
     * Reads from a separate detail path and returns a raw JSONObject.
     */
    @GET("/order/queued/order/queryOrderDetailForSetRepair")
    Observable<JSONObject> queryReOrderDetail(@Query("id") String id);

    /**
     * The statistics decode into a single CraftsmanStatisticsResult, while
     * getRealTimeOrderListForCraftsman below returns the rows as workbench OrderDetail.
     */
    @GET("/order/queued/order/getRealTimeOrderStatistics")
    Observable<BaseModel<CraftsmanStatisticsResult>> getRealTimeOrderStatistics(@QueryMap Map<String, Object> map);

    @GET("/order/queued/order/getRealTimeOrderListForCraftsman")
    Observable<BaseModel<List<OrderDetail>>> getRealTimeOrderListForCraftsman(@QueryMap Map<String, Object> map);

    /**
     * A no-argument GET. getPrivilegeCardTheme also decodes ClubCardTheme, from the privilege-card
     * path.
     */
    @GET("/order/market/memberCard/getMemberCardThemes")
    Observable<BaseModel<List<ClubCardTheme>>> getMemberCardThemes();

    //获取特权卡主题
    @GET("/order/market/privilegeCard/getPrivilegeCardThemes")
    Observable<BaseModel<List<ClubCardTheme>>> getPrivilegeCardTheme();

    /**
     * Records arrive as List<Object> and need casting by the caller.
     */
    @POST("/order/market/userMemberCard/getUserAllConsumeRecord")
    Observable<BaseModel<List<Object>>> getUserAllConsumeRecord(@Body Map<String, Object> map);

    /**
     * Posts the map body; each record decodes as Survey.
     */
    @POST("/op/manage/satisfaction/satisfactionSurveyRecords")
    Observable<BaseModel<List<Survey>>> satisfactionSurveyRecords(@Body Map<String, Object> map);

    /**
     * A GET with a query map; the reply decodes as EvaluationStatistics.
     */
    @GET("/op/manage/satisfaction/statPlatformSatisfaction")
    Observable<BaseModel<EvaluationStatistics>> statPlatformSatisfaction(@QueryMap Map<String, Object> map);

    /**
     * Another StoreBasicItemModel list, this time from the getStoreItemForMiniPg path.
     */
    @GET("/base/item/item/getStoreItemForMiniPg")
    Observable<BaseModel<List<StoreBasicItemModel>>> getStoreItemForMiniPg(@QueryMap Map<String, Object> map);

    /**
     * Pairs with queryServiceOrderList: the sum decodes as ServiceOrderStats and the rows as
     * ServiceOrderInfo.
     */
    @GET("/op/analysis/so/queryServiceOrderSum")
    Observable<BaseModel<ServiceOrderStats>> queryServiceOrderNum(@QueryMap Map<String, Object> queryMap);

    @GET("/op/analysis/queryServiceOrder")
    Observable<BaseModel<List<ServiceOrderInfo>>> queryServiceOrderList(@QueryMap Map<String, Object> queryMap);

    /**
     * A POST that sends its JSONObject as query parameters rather than a body, so the body is
     * empty. confirmChangeBarber below sends its JSONObject as the body instead.
     */
    @POST("/order/queued/queued/queuedChangeCraftsmanList")
    Observable<JSONObject> queryChangeBarber(@QueryMap JSONObject jsonObject);

    /**
     * Posts the JSONObject body; the payload is untyped.
     */
    @POST("/order/queued/queued/queuedChangeCraftsman")
    Observable<BaseModel<Object>> confirmChangeBarber(@Body JSONObject jsonObject);

    @GET("/order/dye/getDyeColorRecordsAndRecipeList")
    Observable<BaseModel<List<ColorMixTask>>> getDyeColorRecordsAndRecipeList(@Query("orderId") String orderId);

    /**
     * The status for an orderId decodes into a single ColorMixRecordPage.
     */
    @GET("/order/dye/getDyeColorRecordsStatus")
    Observable<BaseModel<ColorMixRecordPage>> getDyeColorRecordsStatus(@Query("orderId") String orderId);

    /**
     * colorId is the only query parameter; each result decodes as RecipeChoice.
     */
    @GET("/order/dye/getRecipeListByColorId")
    Observable<BaseModel<List<RecipeChoice>>> getRecipeListByColorId(@Query("colorId") String colorId);

    /**
     * orderId and colorId are separate query parameters, each omitted when null; the reply decodes
     * as OperatorDetail.
     */
    @GET("/order/dye/getUserOrderColor")
    Observable<BaseModel<OperatorDetail>> getUserOrderColor(@Query("orderId") String orderId, @Query("colorId") String colorId);

    /**
     * Posts the map body and returns a JSONObject payload.
     */
    @POST("/order/dye/changeOrCalibration")
    Observable<BaseModel<JSONObject>> changeOrCalibration(@Body Map<String, Object> map);

    /**
     * colorRecordId travels in the query string and the POST body is empty.
     */
    @POST("/order/dye/deleteColorRecord")
    Observable<BaseModel<String>> deleteColorRecord(@Query("colorRecordId") String colorRecordId);

    /**
     * Posts the map body and returns a list of DyeRecordPage.
     */
    @POST("/order/dye/dyeOrderRecords")
    Observable<BaseModel<List<DyeRecordPage>>> dyeOrderRecords(@Body Map<String, Object> map);

    /**
     * Returns the nested DyeRecordPage.DyeRecord type rather than the page wrapper that
     * dyeOrderRecords returns.
     */
    @POST("/order/dye/customerDye")
    Observable<BaseModel<List<DyeRecordPage.DyeRecord>>> getCustomerDye(@Body Map<String, Object> map);

    /**
     * 校准或变更记录
     */
    @POST("/order/dye/calibrationOrChangeRecord")
    Observable<BaseModel<List<OperateInfo>>> calibrationOrChangeRecord(@Body Map<String, Object> map);

    /**
     * Results use the color_mixer DeviceInfo, not the facility DeviceInfo returned by
     * queryDyeItemsByStoreId.
     */
    @GET("/order/dye/getDyeDeviceSelectInfo")
    Observable<BaseModel<List<DeviceInfo>>> getDyeDeviceSelectInfo(@Query("storeId") String storeId, @Query("orderId") String orderId);

    /**
     * 领取免费套餐
     */
    @GET("/order/market/storeMessage/receiveFreeStoreMessagePkg")
    Observable<BaseModel<Object>> receiveFreeStoreMessagePkg(@QueryMap Map<String, Object> map);

    /**
     * The count and balance come back together as a single String payload.
     */
    @GET("/order/market/userMemberCard/getMemberCountAndBalance")
    Observable<BaseModel<String>> getMemberCountAndBalance(@QueryMap Map<String, Object> map);

    /**
     * A GET with a query map and a String payload.
     */
    @GET("/order/market/storeMessage/getFreeStoreMessagePkg")
    Observable<BaseModel<String>> getFreeStoreMessagePkg(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body under /order and returns an untyped payload.
     */
    @POST("/order//market/coupon/directionUCouponser")
    Observable<BaseModel<Object>> directionUcouponser(@Body Map<String, Object> map);

    /**
     * 查询定向优惠券
     */
    @GET("/base//user/userStore/getDirectionUserConfig")
    Observable<BaseModel<List<LabelGroup>>> getDirectionUserConfig();

    /**
     * Posts the map body; the result is a list of strings.
     */
    @POST("/order//market/coupon/queryStoreDirectionUser")
    Observable<BaseModel<List<String>>> queryStoreDirectionUser(@Body Map<String, Object> map);

    /**
     * A GET with a query map; the name comes back as a String payload.
     */
    @GET("/order/market/memberCard/selectNameByCouponId")
    Observable<BaseModel<String>> selectNameByCouponId(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body and returns a Boolean payload.
     */
    @POST("/order/market/activity/storeManager/updateStatus")
    Observable<BaseModel<Boolean>> activityUpdateStatus(@Body Map<String, Object> map);

    @POST("/order/market/activity/addActivityShare")
    Observable<BaseModel<Object>> addActivityShare(@Body Map<String, Object> map);

    /**
     * Posts the card map body; the payload is untyped.
     */
    @POST("/order/market/memberCard/add")
    Observable<BaseModel<Object>> addCard(@Body Map<String, Object> map);

    /**
     * The body is a Java List of ServiceItemWithEmployees.EmployeeItem objects, not a map.
     */
    @POST("/base/employee/employeeItem/addEmployeeItem")
    Observable<BaseModel<Object>> addEmployeeItem(@Body List<ServiceItemWithEmployees.EmployeeItem> items);

    /**
     * Posts a PrivilegeCardInfo object directly as the body; getPrivilegeCardInfo returns this
     * type and updatePrivilegeCard sends it.
     */
    @POST("/order/market/privilegeCard/addPrivilegeCard")
    Observable<BaseModel<String>> addPrivilegeCard(@Body PrivilegeCardInfo card);

    /**
     * Posts the map body; getTypeStoreOpenNoticeResp reads a NotificationTemplate back from the
     * same module.
     */
    @POST("/base/store/StoreOpenNotice/addStoreOpenNotice")
    Observable<BaseModel<Object>> addStoreOpenNotice(@Body Map<String, Object> map);

    /**
     * Posts the order map and returns a String payload.
     */
    @POST("/order/market/score/createOrder")
    Observable<BaseModel<String>> createIntegralOrder(@Body Map<String, Object> map);

    /**
     * Saves or updates an activity through one POST map body.
     */
    @POST("/order/market/activity/storeManager/saveOrUpdateActivity")
    Observable<BaseModel<Object>> createOrUpdateActivity(@Body Map<String, Object> map);

    /**
     * Posts the filter map; each customer decodes as CustomerSummary.
     */
    @POST("/order/market/MemberCardUser/customerList")
    Observable<BaseModel<List<CustomerSummary>>> customerList(@Body Map<String, Object> map);

    /**
     * A GET with two query ids, each dropped when null.
     */
    @GET("/base/user/userHairstyle/delete")
    Observable<BaseModel<Object>> deleteCusHair(@Query("hairStyleId") String hairStyleId, @Query("orderId") String orderId);

    /**
     * id travels in the query string and the POST body is empty.
     */
    @POST("/base/store/serviceTipSetting/deleteById")
    Observable<BaseModel<String>> deleteServiceRemind(@Query("id") String id);

    /**
     * The query map carries the status change on a GET.
     */
    @GET("/order/market/memberCard/editStatus")
    Observable<BaseModel<Object>> editStatus(@QueryMap Map<String, Object> map);

    /**
     * colorRecordId travels in the query string and the POST body is empty.
     */
    @POST("/order/dye/executeColorRecord")
    Observable<BaseModel<String>> executeColorRecord(@Query("colorRecordId") String colorRecordId);

    /**
     * A GET with a query map; the reply is a String payload.
     */
    @GET("/order/queued/queued/fastAddQueuedUrl")
    Observable<BaseModel<String>> fastAddQueuedUrl(@QueryMap Map<String, Object> map);

    /**
     * activityId is a query parameter; the reply decodes as ActivityDetail, the same type
     * getActivityList returns in a list.
     */
    @GET("/order/market/activity/storeManager/activityDetail")
    Observable<BaseModel<ActivityDetail>> getActivityDetail(@Query("activityId") String activityId);

    @POST("/order/market/activity/storeManager/activityList")
    Observable<BaseModel<List<ActivityDetail>>> getActivityList(@Body Map<String, Object> map);

    /**
     * Posts the map body; each summary decodes as MarketingActivity.
     */
    @POST("/order/market/activity/getActivitySummary")
    Observable<BaseModel<List<MarketingActivity>>> getActivitySummary(@Body Map<String, Object> map);

    /**
     * Posts the coupon map body; the payload is untyped.
     */
    @POST("/order/market/coupon/addCoupon")
    Observable<BaseModel<Object>> getAddCoupon(@Body Map<String, Object> map);

    /**
     * Posts the map body; each record decodes as the customer-package RechargeRecord.
     */
    @POST("/order/market/userMemberCard/getAllRechargeRecord")
    Observable<BaseModel<List<RechargeRecord>>> getAllRechargeRecord(@Body Map<String, Object> map);

    /**
     * Posts the filter map; each card decodes as CardListModel.
     */
    @POST("/order/market/card/storeManager/cardList")
    Observable<BaseModel<List<CardListModel>>> getCardList(@Body Map<String, Object> map);

    /**
     * Posts the filter map; each sale record decodes as CardHolder.
     */
    @POST("/order/market/card/storeManager/cardSaleRecordList")
    Observable<BaseModel<List<CardHolder>>> getCardSaleRecordList(@Body Map<String, Object> map);

    /**
     * Unlike its two sibling card-record calls, this one is a GET, so the map goes into the URL.
     */
    @GET("/order/market/card/storeManager/cardUsedRecordList")
    Observable<BaseModel<List<CardUsageRecord>>> getCardUsedRecordList(@QueryMap Map<String, Object> map);

    /**
     * The customer count is returned as a String payload.
     */
    @POST("/order/market/customer/getCustomerCount")
    Observable<BaseModel<String>> getCustomerCount(@Body Map<String, Object> map);

    /**
     * A GET with a query map; the reply decodes as MemberDetail.
     */
    @GET("/order/market/customer/getCustomerDetail")
    Observable<BaseModel<MemberDetail>> getCustomerDetail(@QueryMap Map<String, Object> map);

    /**
     * A GET with a query map; filters decode as FilterGroup entries.
     */
    @GET("/order/market/customer/getCustomerFitter")
    Observable<BaseModel<List<FilterGroup>>> getCustomerFitter(@QueryMap Map<String, Object> map);

    /**
     * Posts the filter map; each customer decodes as MemberDetail.
     */
    @POST("/order/market/customer/getCustomerList")
    Observable<BaseModel<List<MemberDetail>>> getCustomerList(@Body Map<String, Object> map);

    /**
     * The body is a plain List<String> of ids; each result decodes as the nested
     * ProcessItem.EmployeeInfo.
     */
    @POST("/base/employee/getEmployeeInfoByIds")
    Observable<BaseModel<List<ProcessItem.EmployeeInfo>>> getEmployeeInfoByIds(@Body List<String> employeeIds);

    /**
     * A GET with a query map; the score arrives as a JSONObject payload.
     */
    @GET("/order/market/score/getEmployeeScore")
    Observable<BaseModel<JSONObject>> getEmployeeScore(@QueryMap Map<String, Object> map);

    /**
     * storeId is the only query parameter and the reply is a raw JSONObject.
     */
    @GET("/order/goods/delivery/getExistGoodsCategory")
    Observable<JSONObject> getExistGoods(@Query("storeId") String storeId);

    /**
     * orderId travels in the query string and the POST body is empty.
     */
    @POST("/order/queued/goodsOrder/getGoodsOrderDetail")
    Observable<BaseModel<JSONObject>> getGoodsOrderDetail(@Query("orderId") String orderId);

    /**
     * Posts the map body; the reply is a JSONObject payload.
     */
    @POST("/op/employee/helperMessage/indexMessage")
    Observable<BaseModel<JSONObject>> getHelperIndexMessage(@Body Map<String, Object> map);

    /**
     * Posts the map body; the records decode as HelperRecordPage.
     */
    @POST("/op/employee/helperMessage/records")
    Observable<BaseModel<List<HelperRecordPage>>> getHelperRecord(@Body Map<String, Object> map);

    /**
     * Results decode as the nested HelpResult.HelpEntry type.
     */
    @POST("/base/account/getHelperSubscribe")
    Observable<BaseModel<List<HelpResult.HelpEntry>>> getHelperSubscribe(@Body Map<String, Object> map);

    /**
     * Posts the map body; results decode as CardInfoBean, the same type queryCardList returns.
     */
    @POST("/order/market/cardUser/historyCardList")
    Observable<BaseModel<List<CardInfoBean>>> getHistoryCardList(@Body Map<String, Object> map);

    /**
     * storeId is the only query parameter; each in-service entry decodes as CraftsmanQueue.
     */
    @GET("/order/queued/queued/getInServiceOrders")
    Observable<BaseModel<List<CraftsmanQueue>>> getInServiceOrders(@Query("storeId") String storeId);

    /**
     * The statistics arrive as a single String payload.
     */
    @GET("/order/market/MemberCardUser/fitStatistics")
    Observable<BaseModel<String>> getIndividualCountAndBalance(@Query("storeId") String storeId);

    /**
     * Returns an Integer payload for the store id.
     */
    @GET("/base/store/store/getIsNewStore")
    Observable<BaseModel<Integer>> getIsNewStore(@Query("storeId") String storeId);

    /**
     * A POST whose parameters come from the query map, leaving the body empty; the reply decodes
     * as UserInfo.
     */
    @POST("/base/user/user/bindUserAndStore")
    Observable<BaseModel<UserInfo>> getMemberInfo(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body; results decode as CardInfoBean.
     */
    @POST("/order/market/cardUser/myCardList")
    Observable<BaseModel<List<CardInfoBean>>> getMyCardList(@Body Map<String, Object> map);

    /**
     * Returns List<CommissionPlanGroup>, the same type scanConfiguredFunc returns from
     * /op/store/monitor/scanConfiguredFuncNew.
     */
    @GET("/op/store/monitor/getNoConfigFunc")
    Observable<BaseModel<List<CommissionPlanGroup>>> getNoConfigFunc(@Query("storeId") String storeId);

    /**
     * A POST whose parameters come from the query map, leaving the body empty.
     */
    @POST("/order/market/MemberCardUser/getOfflineMemberCard")
    Observable<BaseModel<List<MemberCardItem>>> getOfflineMemberCard(@QueryMap Map<String, Object> map);

    /**
     * A GET with a query map; each activity decodes as ActivityDetail.
     */
    @GET("/order/market/activity/listActivity")
    Observable<BaseModel<List<ActivityDetail>>> getOpenCardActivityList(@QueryMap Map<String, Object> map);

    /**
     * privilegeCardId is the only query parameter; the reply decodes as PrivilegeCardInfo.
     */
    @GET("/order/market/privilegeCard/queryPrivilegeCard")
    Observable<BaseModel<PrivilegeCardInfo>> getPrivilegeCardInfo(@Query("privilegeCardId") String privilegeCardId);

    /**
     * Posts the map body; records decode as the customer-package RechargeRecord.
     */
    @POST("/order/market/userMemberCard/getRechargeRecord")
    Observable<BaseModel<List<RechargeRecord>>> getRechargeRecord(@Body Map<String, Object> map);

    /**
     * The payload is the fully qualified OrderModel from the mine package, not the
     * project_management OrderModel imported at the top.
     */
    @GET("/order/market/score/getScoreOrderDetail")
    Observable<BaseModel<com.prilarex.xinmei.merchant.ui.mine.model.OrderModel>> getScoreOrderDetail(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body; each entry decodes as ScoreRecord.
     */
    @POST("/order/market/userMemberCard/getScoreUserDetails")
    Observable<BaseModel<List<ScoreRecord>>> getScoreUserDetails(@Body Map<String, Object> map);

    /**
     * Returns NotificationRule entries, the same type that saveOrEditRemind posts as its body.
     */
    @GET("/base/store/serviceTipSetting/getList")
    Observable<BaseModel<List<NotificationRule>>> getServiceRemindList(@Query("storeId") String storeId);

    /**
     * A GET with a query map; results decode as StaffSummary.
     */
    @GET("/order/employee/storeEmployee/getStoreSortEmployees")
    Observable<BaseModel<List<StaffSummary>>> getStoreHairdressersSort(@QueryMap Map<String, Object> map);

    /**
     * RechargeRecord here is the fully qualified workbench.view.model class, distinct from the
     * customer-package RechargeRecord used by getRechargeRecord.
     */
    @POST("/order/market/storeMessage/getStoreMsgRechargeRecord")
    Observable<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.view.model.RechargeRecord>>> getStoreMsgRechargeRecord(@Body Map<String, Object> map);

    /**
     * A GET with a query map; each entry decodes as NotificationTemplate.
     */
    @GET("/op/store/StoreNotice/getStoreNoticeList")
    Observable<BaseModel<List<NotificationTemplate>>> getStoreNoticeList(@QueryMap Map<String, Object> map);

    /**
     * Same path as getStoreItemByType, but the reply is decoded into RelevanceStaffModel entries.
     */
    @GET("/base/item/item/getStoreItemByType")
    Observable<BaseModel<List<RelevanceStaffModel>>> getStoreServiceProject(@QueryMap Map<String, Object> map);

    /**
     * A GET with a query map; the reply decodes as PerformanceStats.
     */
    @GET("/op/analysis/transaction/getSummary")
    Observable<BaseModel<PerformanceStats>> getSummary(@QueryMap Map<String, Object> map);

    /**
     * A GET with a query map; the reply decodes as a single NotificationTemplate.
     */
    @GET("/base//store/StoreOpenNotice/getTypeStoreOpenNoticeResp")
    Observable<BaseModel<NotificationTemplate>> getTypeStoreOpenNoticeResp(@QueryMap Map<String, Object> map);

    /**
     * Posts the coupon map as the body; the payload is untyped.
     */
    @POST("/order/market/coupon/updateCoupon")
    Observable<BaseModel<Object>> getUpdateCoupon(@Body Map<String, Object> map);

    /**
     * The count update and the status update below send their parameters in the query map, so both
     * POSTs have empty bodies.
     */
    @POST("/order/market/coupon/updateCouponCount")
    Observable<BaseModel<Object>> getUpdateCouponCount(@QueryMap Map<String, Object> map);

    @POST("/order/market/coupon/updateCouponStatus")
    Observable<BaseModel<Object>> getUpdateCouponState(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body; each version decodes as VersionModel.
     */
    @POST("/op/app/settings/version/getRecord")
    Observable<BaseModel<List<VersionModel>>> getUpgradeRecord(@Body Map<String, Object> map);

    /**
     * A GET with a query map; the reply decodes as MemberDetail.
     */
    @GET("/order/market/userMemberCard/getUserInfo")
    Observable<BaseModel<MemberDetail>> getUserInfo(@QueryMap Map<String, Object> map);

    /**
     * uid and orderId are separate query parameters, each dropped when null. queryCusFile takes
     * the same pair but calls another path.
     */
    @GET("/op/user/userInfo/getUserInfoDetails")
    Observable<BaseModel<CustomerProfile>> getUserInfoDetails(@Query("uid") String uid,
                                                     @Query("orderId") String orderId);

    /**
     * Posts the keyword map; results decode as CustomerBean.
     */
    @POST("/order/market/userMemberCard/getUserListInfoByKeyWord")
    Observable<BaseModel<List<CustomerBean>>> getUserListInfoByKeyWord(@Body Map<String, Object> map);

    /**
     * Results decode as the nested UserInfo.UserInfoAlt type rather than UserInfo.
     */
    @GET("/order/queued/queued/getMemberUserList")
    Observable<BaseModel<List<UserInfo.UserInfoAlt>>> getUserListKeyword(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body; each record decodes as CardUserSummary.
     */
    @POST("/order/market/cardUser/getCardUserBuyRecordList")
    Observable<BaseModel<List<CardUserSummary>>> getUserTimeCardRecord(@Body Map<String, Object> map);

    /**
     * type is an int and is always present in the query string.
     */
    @GET("/op/employee/helperMessage/helperIds")
    Observable<BaseModel<List<HelperItem>>> helperIds(@Query("type") int type);

    /**
     * Posts the map body and returns a Boolean payload.
     */
    @POST("/base/account/helperSubscribeChange")
    Observable<BaseModel<Boolean>> helperSubscribeChange(@Body Map<String, Object> map);

    /**
     * A GET with a query map; the detail decodes as MemberCardItem.
     */
    @GET("/order/market/memberCard/detail")
    Observable<BaseModel<MemberCardItem>> memberCardDetail(@QueryMap Map<String, Object> map);

    /**
     * Posts the card map body; the payload is untyped.
     */
    @POST("/order/market/memberCard/update")
    Observable<BaseModel<Object>> memberCardUpdate(@Body Map<String, Object> map);

    /**
     * Posts the filter map; users decode as MemberDetail.
     */
    @POST("/order/market/MemberCardUser/memberUserList")
    Observable<BaseModel<List<MemberDetail>>> memberUserList(@Body Map<String, Object> map);

    /**
     * Posts the customer file as a JSONObject body; the payload is untyped.
     */
    @POST("/base/user/userInfo/updateUserInfo")
    Observable<BaseModel<Object>> modifyCusFile(@Body JSONObject jsonObject);

    /**
     * Posts the map body and returns a raw JSONObject.
     */
    @POST("/order/market/privilegeCardUser/offLineAddPrivilegeCardUser")
    Observable<JSONObject> offLineAddPrivilegeCardUser(@Body Map<String, Object> map);

    /**
     * Posts the map body; the reply is a JSONObject payload.
     */
    @POST("/order/market/activity/merchantShowActivityBuy")
    Observable<BaseModel<JSONObject>> openActivity(@Body Map<String, Object> map);

    /**
     * orderId replaces the {orderId} segment after URL encoding. A null value makes Retrofit fail
     * the request instead of sending a path with a gap.
     */
    @GET("/order/goods/goodsOrder/paymentPolling/{orderId}")
    Observable<BaseModel<Object>> paymentPolling(@Path("orderId") String orderId);

    /**
     * A GET with a query map; the reply decodes as InviteActivityDetail.
     */
    @GET("/order/market/activity/queryActivityShareByStoreId")
    Observable<BaseModel<InviteActivityDetail>> queryActivityShareByStoreid(@QueryMap Map<String, Object> map);

    /**
     * A GET with a query map; each coupon decodes as CouponInfo.
     */
    @GET("/order/market/coupon/queryCouponListByStoreId")
    Observable<BaseModel<List<CouponInfo>>> queryCouponListByStoreId(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body; each coupon user decodes as CouponBean.
     */
    @POST("/order/market/coupon/queryCouponUserList")
    Observable<BaseModel<List<CouponBean>>> queryCouponUserList(@Body Map<String, Object> map);

    /**
     * Same uid and orderId query pair as getUserInfoDetails, but under /order/queued/orderComment.
     */
    @GET("/order/queued/orderComment/getSaasHairstyleDetails")
    Observable<BaseModel<CustomerProfile>> queryCusFile(@Query("uid") String uid,
                                               @Query("orderId") String orderId);

    /**
     * The JSONObject query map selects the records, which decode as DailyOrderInfo.
     */
    @GET("/order/queued/orderComment/getOrderRecord")
    Observable<BaseModel<List<DailyOrderInfo>>> queryCusServiceRecord(@QueryMap JSONObject jsonObject);

    /**
     * Pairs with queryEmpPercentDetailsNum: detail rows use ServiceOrderStats.Detail and the sum
     * uses ServiceOrderStats, the same split as the achievement calls.
     */
    @GET("/op/percent/queryEmpPercentDetails")
    Observable<BaseModel<List<ServiceOrderStats.Detail>>> queryEmpPercentDetailsList(@QueryMap Map<String, Object> map);

    @GET("/op/percent/queryEmpPercentDetailsSum")
    Observable<BaseModel<ServiceOrderStats>> queryEmpPercentDetailsNum(@QueryMap Map<String, Object> map);

    /**
     * The income queries under /op/analysis/income take a query map and mostly decode rows as
     * OrderIncome.
     */
    @GET("/op/analysis/income/queryGroupConsumerDetail")
    Observable<BaseModel<List<OrderIncome>>> queryGroupConsumerDetail(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body; goods decode as IntegralMallModel.
     */
    @POST("/order/market/score/queryScoreGoodsList")
    Observable<BaseModel<List<IntegralMallModel>>> queryIntegralGoodsList(@Body Map<String, Object> map);

    /**
     * uid is the only query parameter and the reply is a raw JSONObject.
     */
    @GET("/order/queued/order/queryLastOrderIdByUid")
    Observable<JSONObject> queryLastOrderId(@Query("uid") String uid);

    @GET("/op/analysis/income/queryMCardConsumerDetail")
    Observable<BaseModel<List<OrderIncome>>> queryMcardConsumerDetail(@QueryMap Map<String, Object> map);

    @GET("/op/analysis/income/queryMemberCardIncome")
    Observable<BaseModel<List<OrderIncome>>> queryMemberCardIncome(@QueryMap Map<String, Object> map);

    @GET("/order/market/storeMessage/queryMessageList")
    Observable<BaseModel<List<MarketingNoteInfo>>> queryMessageList(@QueryMap Map<String, Object> map);

    /**
     * A GET with a query map; the reply decodes as a single StoreMessageInfo.
     */
    @GET("/order/market/storeMessage/queryMessageStoreByStoreId")
    Observable<BaseModel<StoreMessageInfo>> queryMessageStoreByStoreId(@QueryMap Map<String, Object> map);

    @GET("/op/analysis/income/queryOtherIncome")
    Observable<BaseModel<List<OrderIncome>>> queryOtherIncome(@QueryMap Map<String, Object> map);

    @GET("/op/analysis/income/queryPrivilegeCardIncome")
    Observable<BaseModel<List<OrderIncome>>> queryPrivilegeCardIncome(@QueryMap Map<String, Object> map);

    @POST("/order/market/privilegeCard/queryPrivilegeCardList")
    Observable<BaseModel<List<PrivilegeCardInfo>>> queryPrivilegeCardList(@Body Map<String, Object> map);

    @GET("/op/analysis/income/querySCardConsumerDetail")
    Observable<BaseModel<List<OrderIncome>>> queryScardConsumerDetail(@QueryMap Map<String, Object> map);

    @POST("/order/market/score/queryScoreEmployeeRecordList")
    Observable<BaseModel<List<ScoreRecord>>> queryScoreEmployeeRecordList(@Body Map<String, Object> map);

    @GET("/op/analysis/income/querySecondCardIncome")
    Observable<BaseModel<List<OrderIncome>>> querySecondCardIncome(@QueryMap Map<String, Object> map);

    @GET("/op/analysis/income/queryServiceOrderIncome")
    Observable<BaseModel<List<OrderIncome>>> queryServiceOrderIncome(@QueryMap Map<String, Object> map);

    /**
     * Unlike the neighbouring income calls, this one returns a single DailyIncome rather than a
     * list of OrderIncome.
     */
    @GET("/op/analysis/income/queryServiceOrderSummary")
    Observable<BaseModel<DailyIncome>> queryServiceOrderSummary(@QueryMap Map<String, Object> map);

    /**
     * Daily store income decodes as StoreIncomeDay entries.
     */
    @GET("/op/analysis/income/queryStoreIncome")
    Observable<BaseModel<List<StoreIncomeDay>>> queryStoreIncome(@QueryMap Map<String, Object> map);

    /**
     * Posts the map body and returns a raw JSONObject.
     */
    @POST("/order/market/cardUser/rechargeCard")
    Observable<JSONObject> rechargeCard(@Body Map<String, Object> map);

    /**
     * Posts the map body; results decode as a list of PercentInfo.
     */
    @POST("/op/percent/recommendPercentPlan")
    Observable<BaseModel<List<PercentInfo>>> recommendPercentPlan(@Body Map<String, Object> map);

    /**
     * Posts the map body; each card decodes as CardDetail.
     */
    @POST("/order/market/card/saleList")
    Observable<BaseModel<List<CardDetail>>> saleList(@Body Map<String, Object> map);

    /**
     * The body is a NotificationRule object, the same type getServiceRemindList returns.
     */
    @POST("/base/store/serviceTipSetting/saveOrUpdate")
    Observable<BaseModel<String>> saveOrEditRemind(@Body NotificationRule rule);

    /**
     * Posts the card map body; the payload is untyped.
     */
    @POST("/order/market/card/storeManager/saveOrUpdateCard")
    Observable<BaseModel<Object>> saveOrUpdateCard(@Body Map<String, Object> map);

    /**
     * The body is an Opus object, the same type getOpusDetail returns.
     */
    @POST("/base/employee/opus/saveOrUpdate")
    Observable<BaseModel<String>> saveOrUpdateOpus(@Body Opus opus);

    /**
     * storeId is the only query parameter; results share the CommissionPlanGroup type with
     * getNoConfigFunc.
     */
    @GET("/op/store/monitor/scanConfiguredFuncNew")
    Observable<BaseModel<List<CommissionPlanGroup>>> scanConfiguredFunc(@Query("storeId") String storeId);

    /**
     * Takes a Map<String, String> under /op/account/account/sendVerifyCodeWithCaptcha, which is a
     * different path from getManagerPhotoCode's.
     */
    @GET("/op/account/account/sendVerifyCodeWithCaptcha")
    Observable<BaseModel<Boolean>> sendPhotoCode(@QueryMap Map<String, String> map);

    /**
     * A GET with a query map; the reply is a String payload.
     */
    @GET("/order/queued/goodsOrder/updateGoodsOrderEmployee")
    Observable<BaseModel<String>> setOrderPeople(@QueryMap Map<String, Object> map);

    /**
     * Posts the ordering map body; the payload is untyped.
     */
    @POST("/base/item/item/sortItem")
    Observable<BaseModel<Object>> sortItem(@Body Map<String, Object> map);

    /**
     * Posts the map body and returns a raw JSONObject.
     */
    @POST("/order/market/MemberCardUser/update")
    Observable<JSONObject> update(@Body Map<String, Object> map);

    /**
     * Posts the map body; the payload is untyped.
     */
    @POST("/order/market/activity/updateActivityShare")
    Observable<BaseModel<Object>> updateActivityShare(@Body Map<String, Object> map);

    /**
     * Posts the map body and returns a Boolean payload.
     */
    @POST("/order/market/activity/storeManager/updateEndTime")
    Observable<BaseModel<Boolean>> updateEndTime(@Body Map<String, Object> map);

    /**
     * Posts the map body and returns a String payload.
     */
    @POST("/order/queued/goodsOrder/updateGoodsOrderEmployeePercent")
    Observable<BaseModel<String>> updateGoodsOrderEmployeePercent(@Body Map<String, Object> map);

    /**
     * employeeId is the only query parameter and the reply is a raw JSONObject.
     */
    @GET("/base/employee/homepage")
    Observable<JSONObject> updatePersonInfo(@Query("employeeId") String employeeId);

    /**
     * Sends a PrivilegeCardInfo body, as addPrivilegeCard does, but to the update path.
     */
    @POST("/order/market/privilegeCard/updatePrivilegeCard")
    Observable<BaseModel<String>> updatePrivilegeCard(@Body PrivilegeCardInfo card);

    /**
     * A GET that carries the state change in the query map.
     */
    @GET("/order/market/privilegeCard/updatePrivilegeCardState")
    Observable<BaseModel<String>> updatePrivilegeCardStatus(@QueryMap Map<String, Object> map);

    /**
     * state is an int and is always sent alongside id in the query string; the POST body is empty.
     */
    @POST("/base/store/serviceTipSetting/updateState")
    Observable<BaseModel<String>> updateRemindState(@Query("id") String id, @Query("state") int state);

    /**
     * Posts the map body under the card storeManager prefix; the payload is untyped.
     */
    @POST("/order/market/card/storeManager/updateStatus")
    Observable<BaseModel<Object>> updateStatus(@Body Map<String, Object> map);
}
