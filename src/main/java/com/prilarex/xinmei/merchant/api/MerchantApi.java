/*
 * Wraps the merchant back-end endpoints declared on MerchantApiService in one callback-style
 * facade. Each public method takes the caller's arguments, asks the service proxy for an
 * Observable, hands it to RetrofitClient.requestHandler and subscribes the caller's
 * HttpResultObserver to the result, so every method returns void and results reach the caller only
 * through that observer. Most methods forward their arguments unchanged. A few choose between two
 * endpoints by an int flag or a netType key, a few fill store or employee ids from PreferenceUtils
 * and one merges two requests into one stream. The only state is the service proxy, set once in
 * the constructor and used by every call.
 */
package com.prilarex.xinmei.merchant.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.pickerwidget.Area;
import com.prilarex.xinmei.merchant.ui.login.model.LoginUser;
import com.prilarex.xinmei.merchant.ui.mine.model.AddressModel;
import com.prilarex.xinmei.merchant.ui.mine.model.ArticleCategoryModel;
import com.prilarex.xinmei.merchant.ui.mine.model.CategoryModel;
import com.prilarex.xinmei.merchant.ui.mine.model.IntegralMallModel;
import com.prilarex.xinmei.merchant.ui.mine.model.NoticeModel;
import com.prilarex.xinmei.merchant.ui.mine.model.OrderModel;
import com.prilarex.xinmei.merchant.ui.mine.model.StaffModel;
import com.prilarex.xinmei.merchant.ui.mine.model.StoreModel;
import com.prilarex.xinmei.merchant.ui.mine.model.VersionModel;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.bean.StoreDetailsInfo;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.message.NotifyMessage;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.message.NotifySummary;
import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;
import com.prilarex.xinmei.merchant.ui.order.model.CardPayment;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;
import com.prilarex.xinmei.merchant.ui.order.model.Craftsman;
import com.prilarex.xinmei.merchant.ui.order.model.CraftsmanGroup;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerInfo;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerProfile;
import com.prilarex.xinmei.merchant.ui.order.model.DailyOrderInfo;
import com.prilarex.xinmei.merchant.ui.order.model.MessageRecord;
import com.prilarex.xinmei.merchant.ui.order.model.PercentInfo;
import com.prilarex.xinmei.merchant.ui.order.model.PrivilegeCardOrder;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedVoGroup;
import com.prilarex.xinmei.merchant.ui.order.model.ScheduleDay;
import com.prilarex.xinmei.merchant.ui.order.model.ServiceItemBean;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.OrderDetail;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.model.DaySlot;
import com.prilarex.xinmei.merchant.ui.workbench.model.AddInfoBean;
import com.prilarex.xinmei.merchant.ui.workbench.model.CommissionPlanGroup;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperItem;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelpResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.PerformanceData;
import com.prilarex.xinmei.merchant.ui.workbench.model.PerformanceStats;
import com.prilarex.xinmei.merchant.ui.workbench.model.CraftsmanStatisticsResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.DailyIncome;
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
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardUserSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CustomerSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.FilterGroup;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.OrderInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.RechargeRecord;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.ScoreRecord;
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
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationRule;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationTemplate;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.AllCategoryModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.GoodsItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.ItemDetailModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.ServiceItemWithEmployees;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardHolder;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardListModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardUsageRecord;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.m.CommentDataBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.CartGoods;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.MarketingNoteInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.StoreMessageInfo;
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

public class MerchantApi {
    /**
     * Service proxy that declares every endpoint called below; it is final and assigned only in
     * the constructor, so all requests made through one MerchantApi instance use the same proxy
     * for its whole life.
     */
    private final MerchantApiService api;

    public MerchantApi(String urlKey) {
        // The url key is passed unchanged to RetrofitClient.getSingleInstance, and the proxy is
        // taken from whatever client that returns; because the field is final, a different key
        // needs a new MerchantApi object rather than a reassignment.
        api = RetrofitClient.getSingleInstance(urlKey).getApiInterface();
    }

    /**
     * 获取系统消息
     */
    public void queryMsgList(Map<String, Object> params, HttpResultObserver<BaseModel<List<NotifySummary>>> httpObserve) {
        // Params are forwarded as they are, with no keys added, renamed or checked here, so
        // paging, filter and id values must already be in the map.
        Observable<BaseModel<List<NotifySummary>>> observable = api.queryMsgList(params);
        // The wrapped observable is subscribed straight away and the method returns without
        // waiting; the NotifySummary list reaches the caller only through httpObserve, and every
        // method below repeats this two-step build-then-subscribe pattern.
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取消息详情
     */
    public void queryMsgDetailList(Map<String, Object> params, HttpResultObserver<BaseModel<List<NotifyMessage>>> httpObserve) {
        // Same map-in, list-out shape as queryMsgList, but the items are typed as NotifyMessage;
        // which messages come back depends only on the keys the caller put into params.
        Observable<BaseModel<List<NotifyMessage>>> observable = api.queryMsgDetailList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改消息状态
     */
    public void updateStatus(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // BaseModel<Object> leaves the payload untyped, so callers of this and of the other
        // Object-typed methods below should not expect a parsed body, only the BaseModel envelope.
        Observable<BaseModel<Object>> observable = api.updateStatus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询帮助及管理规范
     */
    public void getSysHelps(Map<String, Object> params, HttpResultObserver<BaseModel<List<NoticeModel>>> httpObserve) {
        // Yields NoticeModel items; getSysHelpVo and querySysHelpCategoryList read related help
        // data in two other shapes, ArticleCategoryModel and CategoryModel, so the model a screen
        // binds decides which of the three it calls.
        Observable<BaseModel<List<NoticeModel>>> observable = api.getSysHelps(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询地址管理列表
     */
    public void getAddrs(Map<String, Object> params, HttpResultObserver<BaseModel<List<AddressModel>>> httpObserve) {
        // The AddressModel list is the only read in the address group; the add, update and delete
        // calls below return untyped payloads, so a refreshed list has to be fetched again with
        // this method.
        Observable<BaseModel<List<AddressModel>>> observable = api.getAddrs(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 添加收货地址
     */
    public void addShippingAddr(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Sends the new address fields exactly as placed in params; the response is untyped, so no
        // AddressModel for the created entry is handed back.
        Observable<BaseModel<Object>> observable = api.addShippingAddr(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改收货地址
     */
    public void updateShippingAddr(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Same untyped write shape as addShippingAddr; which address is changed is decided by the
        // identifying key the caller includes in params.
        Observable<BaseModel<Object>> observable = api.updateShippingAddr(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 删除收货地址
     */
    public void delShippingAddr(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped write like the other two address calls; a caller showing the list has to call
        // getAddrs afterwards to see the removal.
        Observable<BaseModel<Object>> observable = api.delShippingAddr(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取活动汇总
     */
    public void getActivitySummary(Map<String, Object> params, HttpResultObserver<BaseModel<List<MarketingActivity>>> httpObserve) {
        // Returns MarketingActivity items, a different model from the ActivityDetail returned by
        // getActivityDetail, getOpenCardActivityList and getActivityList.
        Observable<BaseModel<List<MarketingActivity>>> observable = api.getActivitySummary(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询活动详情
     */
    public void getActivityDetail(String params, HttpResultObserver<BaseModel<ActivityDetail>> httpObserve) {
        // Takes one String instead of a map, so the lookup is keyed by that single value; the
        // result is one ActivityDetail, the same type used as list items by
        // getOpenCardActivityList and getActivityList.
        Observable<BaseModel<ActivityDetail>> observable = api.getActivityDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 员工上下架
     */
    public void getUpDownStaff(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Params go through unchanged and the payload is untyped BaseModel<Object>, so the caller
        // gets no updated staff record back from this call.
        Observable<BaseModel<Object>> observable = api.getUpDownStaff(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取客户数量
     */
    public void getCustomerCount(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // The count arrives as a String inside BaseModel, not as a number, so any arithmetic or
        // comparison needs the caller to parse it first.
        Observable<BaseModel<String>> observable = api.getCustomerCount(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取客户详情
     */
    public void getCustomerDetail(Map<String, Object> params, HttpResultObserver<BaseModel<MemberDetail>> httpObserve) {
        // One MemberDetail is returned; the same type appears as list items from getCustomerList
        // and memberUserList and as the single result of getUserInfo.
        Observable<BaseModel<MemberDetail>> observable = api.getCustomerDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 客戶列表
     */
    public void customerList(Map<String, Object> params, HttpResultObserver<BaseModel<List<CustomerSummary>>> httpObserve) {
        // Yields CustomerSummary items, whereas getCustomerList below yields full MemberDetail
        // items; both take a free-form params map, so the choice depends on the model the screen
        // binds.
        Observable<BaseModel<List<CustomerSummary>>> observable = api.customerList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取客户列表
     */
    public void getCustomerList(Map<String, Object> params, HttpResultObserver<BaseModel<List<MemberDetail>>> httpObserve) {
        // Same map-in shape as customerList but each item is a MemberDetail; the two calls reach
        // different service methods and are not interchangeable.
        Observable<BaseModel<List<MemberDetail>>> observable = api.getCustomerList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 筛选客户
     */
    public void getCustomerFitter(Map<String, Object> params, HttpResultObserver<BaseModel<List<FilterGroup>>> httpObserve) {
        // Returns FilterGroup items; the method name is kept as declared on the service, so both
        // sides must be renamed together if it is ever changed.
        Observable<BaseModel<List<FilterGroup>>> observable = api.getCustomerFitter(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 根据关键字查询用户列表
     */
    public void getUserListKeyword(Map<String, Object> params, HttpResultObserver<BaseModel<List<UserInfo.UserInfoAlt>>> httpObserve) {
        // The items are the nested UserInfo.UserInfoAlt type, not UserInfo itself, which is what
        // getMemberInfo returns; mixing the two in one adapter will not compile.
        Observable<BaseModel<List<UserInfo.UserInfoAlt>>> observable = api.getUserListKeyword(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 根据关键字查询用户信息列表
     */
    public void getUserListInfoByKeyWord(Map<String, Object> params, HttpResultObserver<BaseModel<List<CustomerBean>>> httpObserve) {
        // Keyword search like getUserListKeyword, but the items are CustomerBean from the
        // marketing models, so the two results cannot be merged without mapping.
        Observable<BaseModel<List<CustomerBean>>> observable = api.getUserListInfoByKeyWord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 用户类型已配置的标签
     */
    public void getDirectionUserConfig(HttpResultObserver<BaseModel<List<LabelGroup>>> httpObserve) {
        // No caller input is sent at this layer; the LabelGroup list is whatever the service
        // method produces with no arguments.
        Observable<BaseModel<List<LabelGroup>>> observable = api.getDirectionUserConfig();
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 门店已配置的标签
     */
    public void queryStoreDirectionUser(Map<String, Object> params, HttpResultObserver<BaseModel<List<String>>> httpObserve) {
        // Returns plain Strings, unlike the LabelGroup objects from getDirectionUserConfig, so
        // matching the store's labels to configured groups is left to the caller.
        Observable<BaseModel<List<String>>> observable = api.queryStoreDirectionUser(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 定向发放优惠券
     */
    public void directionUcouponser(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Forwards the targeting params unchanged; the payload is untyped, so the number of
        // coupons actually issued is not available from this result.
        Observable<BaseModel<Object>> observable = api.directionUcouponser(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 创建优惠券
     */
    public void getAddCoupon(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Creation params are passed through whole; the untyped payload means no Coupon object for
        // the new entry is returned, and getCouponList or getCouponInfo must be used to read it
        // back.
        Observable<BaseModel<Object>> observable = api.getAddCoupon(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改优惠券
     */
    public void getUpdateCoupon(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Same untyped shape as getAddCoupon; the coupon to change is identified by whatever key
        // the caller puts in params.
        Observable<BaseModel<Object>> observable = api.getUpdateCoupon(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改优惠券数量
     */
    public void getUpdateCouponCount(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // A separate endpoint from getUpdateCoupon, so a quantity change is sent on its own rather
        // than as part of a full coupon edit.
        Observable<BaseModel<Object>> observable = api.getUpdateCouponCount(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取优惠券详情
     */
    public void getCouponInfo(Map<String, Object> params, HttpResultObserver<BaseModel<Coupon>> httpObserve) {
        // A single Coupon is returned; getCouponList returns the same type as a list, so one model
        // class serves both screens.
        Observable<BaseModel<Coupon>> observable = api.getCouponInfo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取优惠券列表
     */
    public void getCouponList(Map<String, Object> params, HttpResultObserver<BaseModel<List<Coupon>>> httpObserve) {
        // Items share the Coupon type with getCouponInfo; filtering and paging come entirely from
        // the keys in params.
        Observable<BaseModel<List<Coupon>>> observable = api.getCouponList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 优惠券用户列表
     */
    public void queryCouponUserList(Map<String, Object> params, HttpResultObserver<BaseModel<List<CouponBean>>> httpObserve) {
        // Items are CouponBean from the order models, a different class from the marketing Coupon;
        // queryCouponList also returns CouponBean but takes a JSONObject instead of a map.
        Observable<BaseModel<List<CouponBean>>> observable = api.queryCouponUserList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改优惠券状态
     */
    public void getUpdateCouponState(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // A status change has its own endpoint, apart from getUpdateCoupon and
        // getUpdateCouponCount; the payload is untyped.
        Observable<BaseModel<Object>> observable = api.getUpdateCouponState(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 根据优惠券id查询名称
     */
    public void selectNameByCouponId(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // The result is just the name as a String, not a Coupon, so no other coupon fields are
        // available from this call.
        Observable<BaseModel<String>> observable = api.selectNameByCouponId(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 新增员工
     */
    public void getAddStaff(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // New staff fields go through unchanged; the untyped payload returns no StaffDetail, which
        // has to be read with getStaffDetailsInfo.
        Observable<BaseModel<Object>> observable = api.getAddStaff(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改员工昵称、头像
     */
    public void updatePhotoOrNickname(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Nickname and photo share one endpoint; other staff fields are sent through getEditStaff,
        // mobile through updateEmployeeMobile and password through updateEmployeePassword.
        Observable<BaseModel<Object>> observable = api.updatePhotoOrNickname(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改员工手机号
     */
    public void updateEmployeeMobile(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Has its own endpoint apart from getEditStaff; the manager equivalent is
        // updateAdminMobile.
        Observable<BaseModel<Object>> observable = api.updateEmployeeMobile(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改员工登录密码
     */
    public void updateEmployeePassword(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // The password value travels in params exactly as the caller placed it, with no checks at
        // this layer; the manager equivalent is updateAdminPassword.
        Observable<BaseModel<Object>> observable = api.updateEmployeePassword(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改状态
     */
    public void editStatus(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Reaches a different service method from updateStatus, updateState and
        // modifyCraftsmanStatus, even though all of them carry a status change and an untyped
        // payload.
        Observable<BaseModel<Object>> observable = api.editStatus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 删除员工
     */
    public void getDeleteStaff(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload; a list shown on screen has to be reloaded separately after this
        // succeeds.
        Observable<BaseModel<Object>> observable = api.getDeleteStaff(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 编辑员工
     */
    public void getEditStaff(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Params go through whole; the result is untyped, so the edited staff member must be
        // reloaded with getStaffDetailsInfo if the screen needs it.
        Observable<BaseModel<Object>> observable = api.getEditStaff(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改员工开放配置
     */
    public void updateEmployeeOpenConfig(Map<String, Object> params, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // Unlike most writes here the payload is typed as Boolean; getEmployeeOpenConfig reads the
        // setting back as a StaffModel.
        Observable<BaseModel<Boolean>> observable = api.updateEmployeeOpenConfig(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询员工开放配置
     */
    public void getEmployeeOpenConfig(Map<String, Object> params, HttpResultObserver<BaseModel<StaffModel>> httpObserve) {
        // The config is returned as a StaffModel, the same type whose fields
        // updateEmployeeOpenConfig changes.
        Observable<BaseModel<StaffModel>> observable = api.getEmployeeOpenConfig(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取阿里云上传签名
     */
    public void getAliSign(HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Nothing is sent from the caller; the signature payload is untyped Object, so the caller
        // extracts whatever fields it needs itself.
        Observable<BaseModel<Object>> observable = api.getAliSign();
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 阿里云上传
     */
    public void aliUpload(String url, RequestBody body, HttpResultObserver<String> httpObserve) {
        // Unlike the other calls, the target url comes from the caller for each upload and the
        // observer is typed to a plain String rather than a BaseModel, so no BaseModel envelope is
        // expected in the response.
        Observable<String> observable = api.aliUploadFile(url, body);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取商品详情
     */
    public void getGoodsDetail(Map<String, Object> params, HttpResultObserver<BaseModel<GoodsItemModel>> httpObserve) {
        // One GoodsItemModel is returned; getItemDetail serves a service item in the separate
        // ItemDetailModel shape.
        Observable<BaseModel<GoodsItemModel>> observable = api.getGoodsDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取版本升级记录
     */
    public void getUpgradeRecord(Map<String, Object> params, HttpResultObserver<BaseModel<List<VersionModel>>> httpObserve) {
        // VersionModel items come back in whatever order the service returns; no sorting is done
        // here.
        Observable<BaseModel<List<VersionModel>>> observable = api.getUpgradeRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询帮助信息及分类
     */
    public void getSysHelpVo(Map<String, Object> params, HttpResultObserver<BaseModel<List<ArticleCategoryModel>>> httpObserve) {
        // Returns ArticleCategoryModel items, a different shape from the NoticeModel list of
        // getSysHelps and the CategoryModel list of querySysHelpCategoryList.
        Observable<BaseModel<List<ArticleCategoryModel>>> observable = api.getSysHelpVo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 商户基本信息保存
     */
    public void getSaveStore(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Store fields are sent as given and the result is untyped, so getStoreDetailsInfo has to
        // be called to see the saved values.
        Observable<BaseModel<Object>> observable = api.getSaveStore(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 登录
     */
    public void getLogin(Map<String, Object> params, HttpResultObserver<BaseModel<LoginUser>> httpObserve) {
        // The login result is one LoginUser; getManagerLogin reaches a separate service method but
        // returns the same type.
        Observable<BaseModel<LoginUser>> observable = api.getLogin(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 统一登录
     */
    public void getUnifiedLogin(Map<String, Object> params, HttpResultObserver<BaseModel<List<LoginUser>>> httpObserve) {
        // The result is a list of LoginUser, so the caller must handle an empty list as well as
        // several accounts to choose from.
        Observable<BaseModel<List<LoginUser>>> observable = api.getUnifiedLogin(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 忘记密码
     */
    public void getForgetPassword(Map<String, String> params, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // Params are a Map<String, String>, not Map<String, Object> as in most methods, so
        // non-string values must be converted by the caller; the result is a Boolean.
        Observable<BaseModel<Boolean>> observable = api.getForgetPassword(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 忘记密码图片验证码
     */
    public void getPhotoCode(Map<String, String> params, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // Same Map<String, String> shape and Boolean result as getForgetPassword;
        // getManagerPhotoCode and sendPhotoCode reach separate service methods.
        Observable<BaseModel<Boolean>> observable = api.getPhotoCode(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 发送短信验证码
     */
    public void getMsgCode(String mobile, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // The mobile number is passed as a bare String with no format check at this layer;
        // getManagerMsgCode takes the same argument but reaches a separate service method.
        Observable<BaseModel<Boolean>> observable = api.getMsgCode(mobile);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取会员数量和总余额
     */
    public void getMemberCountAndBalance(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Count and balance come back together as one String, so splitting or parsing them is up
        // to the caller.
        Observable<BaseModel<String>> observable = api.getMemberCountAndBalance(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取个人客户数量和总余额
     */
    public void getIndividualCountAndBalance(HttpResultObserver<BaseModel<String>> httpObserve) {
        // The store is not a parameter: its id is read from PreferenceUtils under the key storeId
        // at call time, so it must be saved there before this runs.
        Observable<BaseModel<String>> observable = api.getIndividualCountAndBalance(PreferenceUtils.getString("storeId"));
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取用户充值记录
     */
    public void getRechargeRecord(Map<String, Object> params, HttpResultObserver<BaseModel<List<RechargeRecord>>> httpObserve) {
        // Records for the user named in params; getAllRechargeRecord below returns the same
        // RechargeRecord type from a separate service method.
        Observable<BaseModel<List<RechargeRecord>>> observable = api.getRechargeRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取全部充值记录
     */
    public void getAllRechargeRecord(Map<String, Object> params, HttpResultObserver<BaseModel<List<RechargeRecord>>> httpObserve) {
        // Same RechargeRecord type as getRechargeRecord, so one adapter can show both; the scope
        // depends on the service method and the params given.
        Observable<BaseModel<List<RechargeRecord>>> observable = api.getAllRechargeRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取用户全部消费记录
     */
    public void getUserAllConsumeRecord(Map<String, Object> params, HttpResultObserver<BaseModel<List<Object>>> httpObserve) {
        // Items are untyped Object, so each record has to be read field by field by the caller.
        Observable<BaseModel<List<Object>>> observable = api.getUserAllConsumeRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取用户商品出货记录列表
     */
    public void getUserDeliveryGoodsRecordList(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderInfo>>> httpObserve) {
        // Items are OrderInfo, the same type returned by getUserConsumeRecordList, so both lists
        // can share one adapter.
        Observable<BaseModel<List<OrderInfo>>> observable = api.getUserDeliveryGoodsRecordList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取购买列表
     */
    public void buyList(HttpResultObserver<BaseModel<List<CartGoods>>> httpObserve) {
        // Nothing is sent from the caller; the CartGoods list is whatever the service method
        // returns with no arguments.
        Observable<BaseModel<List<CartGoods>>> observable = api.buyList();
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询用户次卡记录
     */
    public void getUserTimeCardRecordList(Map<String, Object> params, HttpResultObserver<BaseModel<List<CardUserSummary>>> httpObserve) {
        // The wrapper name differs from the service method it calls, getUserTimeCardRecord;
        // searches for either name must look at both.
        Observable<BaseModel<List<CardUserSummary>>> observable = api.getUserTimeCardRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询用户消费记录
     */
    public void getUserConsumeRecordList(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderInfo>>> httpObserve) {
        // Returns OrderInfo items like getUserDeliveryGoodsRecordList, but from a separate service
        // method.
        Observable<BaseModel<List<OrderInfo>>> observable = api.getUserConsumeRecordList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取积分变更记录
     */
    public void getScoreList(int type, Map<String, Object> params, HttpResultObserver<BaseModel<List<ScoreRecord>>> httpObserve) {
        // Only type 0 selects the employee score records; any other value, for example 1 or -1,
        // falls to getScoreUserDetails, and both endpoints return ScoreRecord lists so the
        // observer type does not change.
        Observable<BaseModel<List<ScoreRecord>>> observable = type == 0 ?api.queryScoreEmployeeRecordList(params):api.getScoreUserDetails(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询积分订单详情
     */
    public void getScoreOrderDetail(Map<String, Object> params, HttpResultObserver<BaseModel<OrderModel>> httpObserve) {
        // OrderModel here is the one from the mine models; getDeliveryOrderList uses a different
        // OrderModel class from the project management models with the same simple name.
        Observable<BaseModel<OrderModel>> observable = api.getScoreOrderDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 用卡记录
     */
    public void getCardUsedRecordList(Map<String, Object> params, HttpResultObserver<BaseModel<List<CardUsageRecord>>> httpObserve) {
        // CardUsageRecord items; the matching sale history comes from getCardSaleRecordList as
        // CardHolder items.
        Observable<BaseModel<List<CardUsageRecord>>> observable = api.getCardUsedRecordList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 售卡记录
     */
    public void getCardSaleRecordList(Map<String, Object> params, HttpResultObserver<BaseModel<List<CardHolder>>> httpObserve) {
        // Returns CardHolder items, a different type from the CardUsageRecord items of
        // getCardUsedRecordList, so the two lists need separate adapters.
        Observable<BaseModel<List<CardHolder>>> observable = api.getCardSaleRecordList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 员工详情
     */
    public void getStaffDetailsInfo(Map<String, Object> params, HttpResultObserver<BaseModel<StaffDetail>> httpObserve) {
        // One StaffDetail is returned; the writes in the staff group return untyped payloads, so
        // this is the call that reads their effect back.
        Observable<BaseModel<StaffDetail>> observable = api.getStaffDetailsInfo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取卡列表
     */
    public void getCardList(Map<String, Object> params, HttpResultObserver<BaseModel<List<CardListModel>>> httpObserve) {
        // CardListModel items; queryCardList, getMyCardList and getHistoryCardList return
        // CardInfoBean instead.
        Observable<BaseModel<List<CardListModel>>> observable = api.getCardList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 检查基础项目是否存在
     */
    public void isExistBasicItem(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // The answer comes back untyped as Object, so the caller has to inspect the payload itself
        // to learn whether the item exists.
        Observable<BaseModel<Object>> observable = api.isExistBasicItem(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询服务项目
     */
    public void getServiceItem(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderItem>>> httpObserve) {
        // OrderItem items from the project management models.
        Observable<BaseModel<List<OrderItem>>> observable = api.getServiceItem(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询门店发型师排序
     */
    public void getStoreHairdressersSort(Map<String, Object> params, HttpResultObserver<BaseModel<List<StaffSummary>>> httpObserve) {
        // StaffSummary items; getClassesWorkList and getStaffMangmentList return the same type
        // from other service methods and take a String instead of a map.
        Observable<BaseModel<List<StaffSummary>>> observable = api.getStoreHairdressersSort(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取工作台广告
     */
    public void getWorkAds(HttpResultObserver<BaseModel<List<AddInfoBean>>> httpObserve) {
        // The only argument sent is the fixed string app-desk-banner, so the caller cannot ask for
        // another banner placement through this method.
        Observable<BaseModel<List<AddInfoBean>>> observable = api.getWorkAds("app-desk-banner");
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 按类型查询门店项目
     */
    public void getStoreItemByType(Map<String, Object> params, HttpResultObserver<BaseModel<List<StoreBasicItemModel>>> httpObserve) {
        // StoreBasicItemModel items, the same type as getStoreBasicItem and getStoreItemForMiniPg;
        // which subset comes back depends on the type value the caller puts in params.
        Observable<BaseModel<List<StoreBasicItemModel>>> observable = api.getStoreItemByType(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询门店服务项目
     */
    public void getStoreServiceProject(Map<String, Object> params, HttpResultObserver<BaseModel<List<RelevanceStaffModel>>> httpObserve) {
        // Items are RelevanceStaffModel, not StoreBasicItemModel like the neighbouring store item
        // queries.
        Observable<BaseModel<List<RelevanceStaffModel>>> observable = api.getStoreServiceProject(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取门店基础项目
     */
    public void getStoreBasicItem(Map<String, Object> params, HttpResultObserver<BaseModel<List<StoreBasicItemModel>>> httpObserve) {
        // Same StoreBasicItemModel items as getStoreItemByType and getStoreItemForMiniPg, reached
        // through a separate service method.
        Observable<BaseModel<List<StoreBasicItemModel>>> observable = api.getStoreBasicItem(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取小程序门店项目
     */
    public void getStoreItemForMiniPg(Map<String, Object> params, HttpResultObserver<BaseModel<List<StoreBasicItemModel>>> httpObserve) {
        // Third of the StoreBasicItemModel queries; only the service method differs from
        // getStoreBasicItem.
        Observable<BaseModel<List<StoreBasicItemModel>>> observable = api.getStoreItemForMiniPg(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改订单提成
     */
    public void updateOrderPercent(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String rather than a typed record; getOrderPercentSelected reads the chosen
        // plan back as a ProcessItem.
        Observable<BaseModel<String>> observable = api.updateOrderPercent(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改推荐员工
     */
    public void modifyRecommendEmployee(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Result is a String; the order and employee to set are taken only from params.
        Observable<BaseModel<String>> observable = api.modifyRecommendEmployee(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取多项目提成金额
     */
    public void getMultiItemAmount(Map<String, Object> params, HttpResultObserver<BaseModel<List<PercentInfo>>> httpObserve) {
        // A list of PercentInfo, one per item the service computes; getSingleItemPercentAmount and
        // getRecordItemPercentAmount return a single PercentInfo.
        Observable<BaseModel<List<PercentInfo>>> observable = api.getMultiItemAmount(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 按日期查询门店排班
     */
    public void getStoreScheduleByDate(String startDate, String endDate, HttpResultObserver<BaseModel<List<DateCount>>> httpObserve) {
        // Both dates are plain Strings sent as given; no parsing, ordering check or range limit
        // happens here, so the caller formats them and keeps start before end.
        Observable<BaseModel<List<DateCount>>> observable = api.getStoreScheduleByDate(startDate, endDate);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取排班列表
     */
    public void getStoreScheduleList(String startDate, String endDate, HttpResultObserver<BaseModel<List<ShiftInfo>>> httpObserve) {
        // Same two String dates as getStoreScheduleByDate, but the items are ShiftInfo instead of
        // DateCount totals.
        Observable<BaseModel<List<ShiftInfo>>> observable = api.getStoreScheduleList(startDate, endDate);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 员工根据当前日期获取一周排班
     *
     * @param id 员工id
     */
    public void getEmployeeClassesList(String id, HttpResultObserver<BaseModel<List<ScheduleModel>>> httpObserve) {
        // The employee id is sent as a bare String; the week is chosen by the service method, and
        // nothing about the date is sent from here.
        Observable<BaseModel<List<ScheduleModel>>> observable = api.getEmployeeClassesList(id);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 按日期添加日程
     */
    public void addEmployeeClasses(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped write; schedules are read back with getEmployeeClassesList or the date range
        // queries.
        Observable<BaseModel<Object>> observable = api.addEmployeeClasses(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改员工状态
     */
    public void modifyCraftsmanStatus(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Reaches a separate service method from editStatus and updateStatus; the payload is
        // untyped.
        Observable<BaseModel<Object>> observable = api.modifyCraftsmanStatus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 删除日程
     */
    public void deleteClasses(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {

        // Untyped write; a schedule view has to be reloaded after this to drop the removed entry.
        Observable<BaseModel<Object>> observable = api.deleteClasses(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 清空排班
     */
    public void clearSchedules(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {

        // Untyped result; which schedules are cleared comes only from the keys in params.
        Observable<BaseModel<Object>> observable = api.clearSchedules(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 门店员工新建日程提示
     */
    public void getStoreEmployeeScheduleTips(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {

        // The tip text comes back as one String.
        Observable<BaseModel<String>> observable = api.getStoreEmployeeScheduleTips(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 判断员工日程或员工项目是否有变化
     */
    public void checkEmployeeItemOrSchedule(Map<String, Object> params, HttpResultObserver<BaseModel<Integer>> httpObserve) {

        // The result is an Integer, so the caller branches on its numeric value.
        Observable<BaseModel<Integer>> observable = api.checkEmployeeItemOrSchedule(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 推送项目或日程消息
     */
    public void pushItemOrScheduleMsg(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {

        // Untyped result; it can be sent after checkEmployeeItemOrSchedule when the caller decides
        // a message is due.
        Observable<BaseModel<Object>> observable = api.pushItemOrScheduleMsg(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 收银条件检查
     */
    public void getCashierConditionCheck(Map<String, Object> params, HttpResultObserver<BaseModel<List<String>>> httpObserve) {

        // Returns a list of Strings, so each condition reported comes back as text for the caller
        // to show or test.
        Observable<BaseModel<List<String>>> observable = api.getCashierConditionCheck(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * netType为0时查询分类员工，否则查询门店已有商品
     */
    public void getCategoryEmployee(JSONObject params, HttpResultObserver<JSONObject> httpObserve) {
        // Declared raw so that either endpoint's observable can be assigned to it; the caller's
        // observer is typed to JSONObject whichever branch runs.
        Observable observable;
        // getIntValue returns 0 when netType is absent, so a params object without that key takes
        // this first branch.
        if(0 == params.getIntValue("netType")){
            // The whole params object, netType included, is sent to the category endpoint.
            observable = api.getCategoryEmployee(params);
        }else{
            // Only storeId is read from params on this branch; netType and every other key are
            // dropped, so the request carries just that one value.
            observable = api.getExistGoods(params.getString("storeId"));
        }
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * netType为0时查询可修改的服务列表，否则查询商品列表
     */

    public void getServiceListEmployee(JSONObject params, HttpResultObserver<JSONObject> httpObserve) {
        // Raw for the same reason as in getCategoryEmployee: the two branches return observables
        // that are assigned to one variable.
        Observable observable;
        // A missing netType reads as 0 and selects the service list; only a non-zero value
        // switches to the goods list.
        if(0 == params.getIntValue("netType")){
            observable = api.getModifyServiceList(params);
        }else{
            // Unlike getCategoryEmployee's goods branch, the full params object is forwarded here,
            // not a single extracted value.
            observable = api.getGoodsList(params);
        }
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取员工指定日期范围的排班
     */
    public void getEmployeeScheduleForWorkbench(Map<String, Object> params, HttpResultObserver<BaseModel<List<ScheduleModel.ScheduleItem>>> httpObserve) {

        // Items are the nested ScheduleModel.ScheduleItem; getEmployeeScheduleResp below takes the
        // same params but returns one whole ScheduleModel.
        Observable<BaseModel<List<ScheduleModel.ScheduleItem>>> observable = api.getEmployeeScheduleForWorkbench(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取员工指定日期范围的排班
     */
    public void getEmployeeScheduleResp(Map<String, Object> params, HttpResultObserver<BaseModel<ScheduleModel>> httpObserve) {

        // Same params as getEmployeeScheduleForWorkbench but one ScheduleModel is returned instead
        // of a flat item list.
        Observable<BaseModel<ScheduleModel>> observable = api.getEmployeeScheduleResp(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询提成方案列表
     */
    public void queryCommissionPlanList(Map<String, Object> params, HttpResultObserver<BaseModel<List<ProcessItem>>> httpObserve) {

        // Plans come back as ProcessItem, the same type getOrderPercentSelected returns for one
        // order.
        Observable<BaseModel<List<ProcessItem>>> observable = api.queryCommissionPlanList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询配置常量
     */
    public void queryConfigConst(Map<String, Object> params, HttpResultObserver<BaseModel<ClubCardItem>> httpObserve) {

        // The constants are parsed into a ClubCardItem rather than a generic map.
        Observable<BaseModel<ClubCardItem>> observable = api.queryConfigConst(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存或更新卡
     */
    public void saveOrUpdateCard(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {

        // One endpoint covers both create and update, so whether a card is new depends on the
        // fields in params; the payload is untyped.
        Observable<BaseModel<Object>> observable = api.saveOrUpdateCard(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取筛选项目列表
     */
    public void getFilterItemList(Map<String, Object> params, HttpResultObserver<BaseModel<List<Object>>> httpObserve) {

        // Items are untyped Object; getFilterItemCraftsmanList returns a typed CraftsmanGroup
        // instead.
        Observable<BaseModel<List<Object>>> observable = api.getFilterItemList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取筛选项目的员工
     */
    public void getFilterItemCraftsmanList(Map<String, Object> params, HttpResultObserver<BaseModel<CraftsmanGroup>> httpObserve) {

        // One CraftsmanGroup is returned, not a list; getFilterCraftsmanList returns Craftsman
        // items directly.
        Observable<BaseModel<CraftsmanGroup>> observable = api.getFilterItemCraftsmanList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取筛选员工列表
     */
    public void getFilterCraftsmanList(Map<String, Object> params, HttpResultObserver<BaseModel<List<Craftsman>>> httpObserve) {

        // Craftsman items; the grouped form comes from getFilterItemCraftsmanList.
        Observable<BaseModel<List<Craftsman>>> observable = api.getFilterCraftsmanList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存或更新分类
     */
    public void saveOrUpdateCategory(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {

        // Create and update share one endpoint; an id in params, if present, decides which one
        // happens on the server side.
        Observable<BaseModel<Object>> observable = api.saveOrUpdateCategory(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存或更新商品
     */
    public void saveOrUpdateGoods(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {

        // Same create-or-update shape as saveOrUpdateCategory; the result is untyped, so
        // getGoodsDetail is needed to read the saved goods.
        Observable<BaseModel<Object>> observable = api.saveOrUpdateGoods(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }


    /**
     * 获取商家信息
     */
    public void getStoreDetailsInfo(Map<String, Object> params, HttpResultObserver<BaseModel<StoreDetailsInfo>> httpObserve) {

        // Returns StoreDetailsInfo from the mine models; getStoreInfo returns a StoreSetting and
        // getStoreById a JSONObject.
        Observable<BaseModel<StoreDetailsInfo>> observable = api.getStoreDetailsInfo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 按员工获取作品列表
     */
    public void getOpusListByEmpId(Map<String, Object> params, HttpResultObserver<BaseModel<List<Opus>>> httpObserve) {

        // Opus items; getOpusDetail returns one Opus by id.
        Observable<BaseModel<List<Opus>>> observable = api.getOpusListByEmpId(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 上传图片文件
     */
    public void uploadPhotoFile(MultipartBody.Part params, int userId, HttpResultObserver<BaseModel<String>> httpObserve) {

        // The file goes as a multipart part and userId as a separate int; the String result is
        // returned inside BaseModel.
        Observable<BaseModel<String>> observable = api.uploadPhotoFile(params, userId);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改状态
     */
    public void updateState(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {

        // Reaches a separate service method from editStatus and updateStatus, so the three are not
        // interchangeable.
        Observable<BaseModel<Object>> observable = api.updateState(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改结束时间
     */
    public void updateEndTime(Map<String, Object> params, HttpResultObserver<BaseModel<Boolean>> httpObserve) {

        // The result is a Boolean.
        Observable<BaseModel<Boolean>> observable = api.updateEndTime(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 管理员图片验证码
     */
    public void getManagerPhotoCode(Map<String, String> params, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // Map<String, String> params as in the other code requests; this is the manager
        // counterpart of getPhotoCode.
        Observable<BaseModel<Boolean>> observable = api.getManagerPhotoCode(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 发送图片验证码
     */
    public void sendPhotoCode(Map<String, String> params, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // Same Map<String, String> shape and Boolean result as getPhotoCode and
        // getManagerPhotoCode.
        Observable<BaseModel<Boolean>> observable = api.sendPhotoCode(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 发送管理员短信验证码
     */
    public void getManagerMsgCode(String mobile, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // Same bare mobile String as getMsgCode, sent to the manager service method.
        Observable<BaseModel<Boolean>> observable = api.getManagerMsgCode(mobile);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改管理员密码
     */
    public void updateAdminPassword(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Manager counterpart of updateEmployeePassword; untyped result.
        Observable<BaseModel<Object>> observable = api.updateAdminPassword(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改管理员手机号
     */
    public void updateAdminMobile(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Manager counterpart of updateEmployeeMobile; untyped result.
        Observable<BaseModel<Object>> observable = api.updateAdminMobile(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询是否支持现金支付
     */
    public void getIsSupportCashPay(String storeId, HttpResultObserver<BaseModel<Boolean>> httpObserve) {

        // The store id is an explicit argument here, unlike the methods that read storeId from
        // PreferenceUtils.
        Observable<BaseModel<Boolean>> observable = api.getIsSupportCashPay(storeId);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询是否显示支付宝
     */
    public void getIsShowAlipay(String storeId, HttpResultObserver<BaseModel<Boolean>> httpObserve) {

        // Takes the store id as an argument and returns a Boolean.
        Observable<BaseModel<Boolean>> observable = api.getIsShowAlipay(storeId);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询是否新门店
     */
    public void getIsNewStore(String storeId, HttpResultObserver<BaseModel<Integer>> httpObserve) {

        // Returns an Integer rather than a Boolean, so the caller tests numeric values.
        Observable<BaseModel<Integer>> observable = api.getIsNewStore(storeId);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 根据订单查询评价
     */
    public void getCommentByOrder(String params, HttpResultObserver<BaseModel<List<OrderInfo.OrderComment>>> httpObserve) {
        // The order is identified by one String; items are the nested OrderInfo.OrderComment type.
        Observable<BaseModel<List<OrderInfo.OrderComment>>> observable = api.getCommentByOrder(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取时间展示数据
     */
    public void getResumeTimeShowData(Map<String, Object> params, HttpResultObserver<BaseModel<List<ScheduleDay>>> httpObserve) {
        // ScheduleDay here is the order model class; getGueuedDates below uses a different
        // ScheduleDay from the opensingle models.
        Observable<BaseModel<List<ScheduleDay>>> observable = api.getResumeTimeShowData(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取排队日期
     */
    public void getGueuedDates(Map<String, Object> params, HttpResultObserver<BaseModel<com.prilarex.xinmei.merchant.ui.order.view.opensingle.model.ScheduleDay>> httpObserve) {
        // Written with its full package name because another class named ScheduleDay is imported;
        // one object comes back, not a list.
        Observable<BaseModel<com.prilarex.xinmei.merchant.ui.order.view.opensingle.model.ScheduleDay>> observable = api.getGueuedDates(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取员工可排队日期
     */
    public void getEmployeeQueuedDate(Map<String, Object> params, HttpResultObserver<BaseModel<List<DaySlot>>> httpObserve) {
        // Returns DaySlot items from the opensingle models.
        Observable<BaseModel<List<DaySlot>>> observable = api.getEmployeeQueuedDate(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 创建提成业绩
     */
    public void createPercentAchievement(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.createPercentAchievement(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取工作台菜单
     */
    public void getWorkMenu(int type, HttpResultObserver<JSONObject> httpObserve) {
        Observable<JSONObject> observable;
        // A new JSONObject is built on each call, so nothing is kept between calls and the caller
        // passes no ids at all.
        JSONObject params = new JSONObject();
        // Only type 0 takes the employee branch; any other value uses the manager branch.
        if(type == 0){
            // The same stored craftsmanId value is sent under the key employeeId on this branch
            // and accountId on the other, so both must stay in step with what each endpoint
            // expects.
            params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
            params.put("storeId", PreferenceUtils.getString("storeId"));
            observable = api.getWorkMenuEmp(params);
        }else{
            // Manager branch: the stored craftsmanId goes under accountId, the same key
            // getWorkbenchDIYMenus uses.
            params.put("accountId", PreferenceUtils.getString("craftsmanId"));
            params.put("storeId", PreferenceUtils.getString("storeId"));
            observable = api.getWorkMenuManager(params);
        }
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取DIY工作台相关数据
     */
    public void getWorkbenchDIYMenus(HttpResultObserver<JSONObject> httpObserve) {
        JSONObject params = new JSONObject();
        // Builds the same accountId and storeId pair as the manager branch of getWorkMenu, both
        // read from PreferenceUtils at call time.
        params.put("accountId", PreferenceUtils.getString("craftsmanId"));
        params.put("storeId", PreferenceUtils.getString("storeId"));
        Observable<JSONObject> observable = api.getWorkbenchDIYMenus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存DIY工作台相关数据
     */
    public void saveWorkbenchDIYMenus(Map<String, Object> params, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // Params go through unchanged; the Boolean result is the only feedback.
        Observable<BaseModel<Boolean>> observable = api.saveWorkbenchDIYMenus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取项目分类列表
     */
    public void getItemCategoryList(Map<String, Object> params, HttpResultObserver<BaseModel<List<AllCategoryModel>>> httpObserve) {
        // AllCategoryModel items, the same type as getCategorys and getAllCategory.
        Observable<BaseModel<List<AllCategoryModel>>> observable = api.getItemCategoryList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询业绩及提成
     */
    public void queryAchievementAndPercent(Map<String, Object> params, HttpResultObserver<BaseModel<PerformanceData>> httpObserve) {
        // One PerformanceData is returned.
        Observable<BaseModel<PerformanceData>> observable = api.queryAchievementAndPercent(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 按门店查询活动分享
     */
    public void queryActivityShareByStoreid(Map<String, Object> params, HttpResultObserver<BaseModel<InviteActivityDetail>> httpObserve) {
        // Returns one InviteActivityDetail, not a list.
        Observable<BaseModel<InviteActivityDetail>> observable = api.queryActivityShareByStoreid(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询员工提成明细列表
     */
    public void queryEmpPercentDetailsList(Map<String, Object> params, HttpResultObserver<BaseModel<List<ServiceOrderStats.Detail>>> httpObserve) {
        // Items are ServiceOrderStats.Detail, the same nested type as queryAchievementList; the
        // totals come from queryEmpPercentDetailsNum.
        Observable<BaseModel<List<ServiceOrderStats.Detail>>> observable = api.queryEmpPercentDetailsList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询系统帮助和管理规范分类
     */
    public void querySysHelpCategoryList(Map<String, Object> params, HttpResultObserver<BaseModel<List<CategoryModel>>> httpObserve) {
        // CategoryModel items from the mine models.
        Observable<BaseModel<List<CategoryModel>>> observable = api.querySysHelpCategoryList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询服务业绩统计数据
     */
    public void queryAchievementNum(Map<String, Object> params, HttpResultObserver<BaseModel<ServiceOrderStats>> httpObserve) {
        // Totals come back as one ServiceOrderStats; the matching rows come from
        // queryAchievementList.
        Observable<BaseModel<ServiceOrderStats>> observable = api.queryAchievementNum(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询服务业绩列表
     */
    public void queryAchievementList(Map<String, Object> params, HttpResultObserver<BaseModel<List<ServiceOrderStats.Detail>>> httpObserve) {
        // Same ServiceOrderStats.Detail items as queryEmpPercentDetailsList, from a separate
        // service method.
        Observable<BaseModel<List<ServiceOrderStats.Detail>>> observable = api.queryAchievementList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询员工提成明细统计
     */
    public void queryEmpPercentDetailsNum(Map<String, Object> params, HttpResultObserver<BaseModel<ServiceOrderStats>> httpObserve) {
        // The statistics counterpart of queryEmpPercentDetailsList, returned as one
        // ServiceOrderStats.
        Observable<BaseModel<ServiceOrderStats>> observable = api.queryEmpPercentDetailsNum(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询订单详情
     */
    public void queryOrderDetail(String params, int reOrder, HttpResultObserver<JSONObject> httpObserve) {
        // Only reOrder equal to 1 selects queryReOrderDetail; 0, 2 or any other value uses
        // queryOrderDetail, and both results reach the observer as untyped JSONObject.
        Observable<JSONObject> observable = reOrder == 1 ? api.queryReOrderDetail(params) : api.queryOrderDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询服务订单列表
     */
    public void queryServiceOrderList(Map<String, Object> params, HttpResultObserver<BaseModel<List<ServiceOrderInfo>>> httpObserve) {
        // ServiceOrderInfo items; totals for the same screen come from queryServiceOrderNum and
        // queryServiceOrderSummary.
        Observable<BaseModel<List<ServiceOrderInfo>>> observable = api.queryServiceOrderList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询会员卡收入
     */
    public void queryMemberCardIncome(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderIncome>>> httpObserve) {
        // OrderIncome items, the type shared by all the income and consumption detail queries in
        // this group.
        Observable<BaseModel<List<OrderIncome>>> observable = api.queryMemberCardIncome(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询次卡消费明细
     */
    public void queryScardConsumerDetail(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderIncome>>> httpObserve) {
        // Same OrderIncome rows as queryMemberCardIncome, from a separate service method.
        Observable<BaseModel<List<OrderIncome>>> observable = api.queryScardConsumerDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询门店收入
     */
    public void queryStoreIncome(Map<String, Object> params, HttpResultObserver<BaseModel<List<StoreIncomeDay>>> httpObserve) {
        // Items are StoreIncomeDay, not OrderIncome like the neighbouring detail queries.
        Observable<BaseModel<List<StoreIncomeDay>>> observable = api.queryStoreIncome(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询分组消费明细
     */
    public void queryGroupConsumerDetail(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderIncome>>> httpObserve) {
        // OrderIncome items.
        Observable<BaseModel<List<OrderIncome>>> observable = api.queryGroupConsumerDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询会员卡消费明细
     */
    public void queryMcardConsumerDetail(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderIncome>>> httpObserve) {
        // OrderIncome items.
        Observable<BaseModel<List<OrderIncome>>> observable = api.queryMcardConsumerDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询评价管理(评论数量)
     */
    public void queryCommentNum(Map<String, Object> params, HttpResultObserver<BaseModel<CommentDataBean>> httpObserve) {
        // Same javadoc and CommentDataBean type as getManageCommentCount but reaches a separate
        // service method.
        Observable<BaseModel<CommentDataBean>> observable = api.queryCommentNum(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询评价管理(评论数量)
     */
    public void getManageCommentCount(Map<String, Object> params, HttpResultObserver<BaseModel<CommentDataBean>> httpObserve) {
        // Separate service method from queryCommentNum with the same result type, so a caller can
        // switch between them without changing its observer.
        Observable<BaseModel<CommentDataBean>> observable = api.getManageCommentCount(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);

    }

    /**
     * 查询评价管理(评论列表)
     */
    public void getManageCommentList(Map<String, Object> params, HttpResultObserver<BaseModel<List<Evaluation>>> httpObserve) {
        // Evaluation items; getManageCommentCount gives the counts for the same screen.
        Observable<BaseModel<List<Evaluation>>> observable = api.getManageCommentList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询其他收入
     */
    public void queryOtherIncome(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderIncome>>> httpObserve) {
        // OrderIncome items.
        Observable<BaseModel<List<OrderIncome>>> observable = api.queryOtherIncome(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询调色记录
     */
    public void getDyeColorRecords(String params, HttpResultObserver<BaseModel<List<ColorMixTask>>> httpObserve) {
        // The lookup key is one String; getDyeColorRecordsAndRecipeList returns the same
        // ColorMixTask type.
        Observable<BaseModel<List<ColorMixTask>>> observable = api.getDyeColorRecords(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取员工码
     */
    public void getEmployeeCard(HttpResultObserver<BaseModel<String>> httpObserve) {
        // Both the store id and the employee id are read from PreferenceUtils at call time, so
        // nothing is passed by the caller; getBusinessCardQrCode builds the same request.
        Observable<BaseModel<String>> observable = api.getEmployeeCard(PreferenceUtils.getString("storeId"),
                PreferenceUtils.getString("craftsmanId"));
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取线下会员卡
     */
    public void getOfflineMemberCard(Map<String, Object> params, HttpResultObserver<BaseModel<List<MemberCardItem>>> httpObserve) {
        // MemberCardItem items, the same type as storeCardList and memberCardDetail.
        Observable<BaseModel<List<MemberCardItem>>> observable = api.getOfflineMemberCard(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 会员卡详情
     */
    public void memberCardDetail(Map<String, Object> params, HttpResultObserver<BaseModel<MemberCardItem>> httpObserve) {
        // One MemberCardItem is returned.
        Observable<BaseModel<MemberCardItem>> observable = api.memberCardDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 添加员工项目
     */
    public void addEmployeeItem(List<ServiceItemWithEmployees.EmployeeItem> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // The body is the caller's list of EmployeeItem objects; an empty list is sent as given.
        Observable<BaseModel<Object>> observable = api.addEmployeeItem(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 根据id批量查询员工信息
     */
    public void getEmployeeInfoByIds(List<String> params, HttpResultObserver<BaseModel<List<ProcessItem.EmployeeInfo>>> httpObserve) {
        // The ids are a list of Strings and the items come back as the nested
        // ProcessItem.EmployeeInfo type.
        Observable<BaseModel<List<ProcessItem.EmployeeInfo>>> observable = api.getEmployeeInfoByIds(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存或更新调色记录
     */
    public void savaOrUpdateColorRecords(JSONArray params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // The body is a fastjson JSONArray built by the caller; the String result is returned
        // inside BaseModel.
        Observable<BaseModel<String>> observable = api.savaOrUpdateColorRecords(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 呼叫客户
     */
    public void callCusMsg(String params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Takes one String and returns an untyped payload.
        Observable<BaseModel<Object>> observable = api.callCusMsg(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询作品详情
     */
    public void getOpusDetail(String params, HttpResultObserver<BaseModel<Opus>> httpObserve) {
        // Returns one Opus, the same type saveOrUpdateOpus sends.
        Observable<BaseModel<Opus>> observable = api.getOpusDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存或更新作品
     */
    public void saveOrUpdateOpus(Opus params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Sends a whole Opus object as the body rather than a map; create and update share the
        // endpoint.
        Observable<BaseModel<String>> observable = api.saveOrUpdateOpus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 删除作品
     */
    public void removeOpus(String params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // One String identifies the entry to remove.
        Observable<BaseModel<String>> observable = api.removeOpus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询短信列表
     */
    public void queryMessageList(Map<String, Object> params, HttpResultObserver<BaseModel<List<MarketingNoteInfo>>> httpObserve) {
        // MarketingNoteInfo items.
        Observable<BaseModel<List<MarketingNoteInfo>>> observable = api.queryMessageList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询门店短信信息
     */
    public void queryMessageStoreByStoreId(Map<String, Object> params, HttpResultObserver<BaseModel<StoreMessageInfo>> httpObserve) {
        // One StoreMessageInfo is returned.
        Observable<BaseModel<StoreMessageInfo>> observable = api.queryMessageStoreByStoreId(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询员工评分
     */
    public void getEmployeeScore(Map<String, Object> params, HttpResultObserver<BaseModel<JSONObject>> httpObserve) {
        // The score payload is a JSONObject, so the caller reads fields by name.
        Observable<BaseModel<JSONObject>> observable = api.getEmployeeScore(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询客户染发记录
     */
    public void getCustomerDye(Map<String, Object> params, HttpResultObserver<BaseModel<List<DyeRecordPage.DyeRecord>>> httpObserve) {
        // Items are the nested DyeRecordPage.DyeRecord, while dyeOrderRecords returns whole
        // DyeRecordPage items.
        Observable<BaseModel<List<DyeRecordPage.DyeRecord>>> observable = api.getCustomerDye(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询积分商品列表
     */
    public void queryIntegralGoodsList(Map<String, Object> params, HttpResultObserver<BaseModel<List<IntegralMallModel>>> httpObserve) {
        // IntegralMallModel items.
        Observable<BaseModel<List<IntegralMallModel>>> observable = api.queryIntegralGoodsList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 创建积分订单
     */
    public void createIntegralOrder(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String inside BaseModel.
        Observable<BaseModel<String>> observable = api.createIntegralOrder(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询商品订单详情
     */
    public void getGoodsOrderDetail(String params, HttpResultObserver<BaseModel<JSONObject>> httpObserve) {
        // One String identifies the order; the detail comes back as a JSONObject read by field
        // name.
        Observable<BaseModel<JSONObject>> observable = api.getGoodsOrderDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询服务中的订单
     */
    public void getInServiceOrders(String params, HttpResultObserver<BaseModel<List<CraftsmanQueue>>> httpObserve) {
        // CraftsmanQueue items.
        Observable<BaseModel<List<CraftsmanQueue>>> observable = api.getInServiceOrders(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询客户发型列表
     */
    public void queryCusHairList(JSONObject params, HttpResultObserver<BaseModel<List<CustomerHairstylesBean>>> httpObserve) {
        // Takes a JSONObject rather than a map and returns CustomerHairstylesBean items, the same
        // type addCusHairFile and getLastSaasHairstyle return.
        Observable<BaseModel<List<CustomerHairstylesBean>>> observable = api.queryCusHairList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询服务记录
     */
    public void queryCusServiceRecord(JSONObject params, HttpResultObserver<BaseModel<List<DailyOrderInfo>>> httpObserve) {
        // JSONObject params; DailyOrderInfo items.
        Observable<BaseModel<List<DailyOrderInfo>>> observable = api.queryCusServiceRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询卡列表
     */
    public void queryCardList(JSONObject params, HttpResultObserver<BaseModel<List<CardInfoBean>>> httpObserve) {
        // JSONObject params; CardInfoBean items, shared with getMyCardList and getHistoryCardList.
        Observable<BaseModel<List<CardInfoBean>>> observable = api.queryCardList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询最后的订单id
     */
    public void queryLastOrderId(String params, HttpResultObserver<JSONObject> httpObserve) {
        // Result is the whole response as a JSONObject with no BaseModel wrapper, so the caller
        // reads the id out by name.
        Observable<JSONObject> observable = api.queryLastOrderId(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询用户订单颜色
     */
    public void getUserOrderColor(String orderId, String colorId, HttpResultObserver<BaseModel<OperatorDetail>> httpObserve) {
        // The two ids go as separate String arguments, orderId first and colorId second.
        Observable<BaseModel<OperatorDetail>> observable = api.getUserOrderColor(orderId, colorId);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存订单颜色
     */
    public void saveOrderColor(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.saveOrderColor(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询校准或更换记录
     */
    public void calibrationOrChangeRecord(Map<String, Object> params, HttpResultObserver<BaseModel<List<OperateInfo>>> httpObserve) {
        // OperateInfo items.
        Observable<BaseModel<List<OperateInfo>>> observable = api.calibrationOrChangeRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询满意度调查记录
     */
    public void satisfactionSurveyRecords(Map<String, Object> params, HttpResultObserver<BaseModel<List<Survey>>> httpObserve) {
        // Survey items.
        Observable<BaseModel<List<Survey>>> observable = api.satisfactionSurveyRecords(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 根据颜色获取配方列表
     */
    public void getRecipeListByColorId(String params, HttpResultObserver<BaseModel<List<RecipeChoice>>> httpObserve) {
        // One String selects the colour; RecipeChoice items come back.
        Observable<BaseModel<List<RecipeChoice>>> observable = api.getRecipeListByColorId(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);

    }

    /**
     * 查询染发订单记录
     */
    public void dyeOrderRecords(Map<String, Object> params, HttpResultObserver<BaseModel<List<DyeRecordPage>>> httpObserve) {
        // Whole DyeRecordPage items; getCustomerDye returns the nested DyeRecord type.
        Observable<BaseModel<List<DyeRecordPage>>> observable = api.dyeOrderRecords(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改手机号名称
     */
    public void editMobileName(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.editMobileName(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 批量查询用户信息
     */
    public void getEditUserInfo(List<String> params, HttpResultObserver<BaseModel<List<CustomerProfile>>> httpObserve) {
        // The list of Strings is sent as the body; CustomerProfile items come back.
        Observable<BaseModel<List<CustomerProfile>>> observable = api.getEditUserInfo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询调色记录及配方列表
     */
    public void getDyeColorRecordsAndRecipeList(String params, HttpResultObserver<BaseModel<List<ColorMixTask>>> httpObserve) {
        // ColorMixTask items like getDyeColorRecords, from a separate service method.
        Observable<BaseModel<List<ColorMixTask>>> observable = api.getDyeColorRecordsAndRecipeList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询调色记录状态
     */
    public void getDyeColorRecordsStatus(String params, HttpResultObserver<BaseModel<ColorMixRecordPage>> httpObserve) {
        // One ColorMixRecordPage is returned.
        Observable<BaseModel<ColorMixRecordPage>> observable = api.getDyeColorRecordsStatus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取染发设备选择信息
     */
    public void getDyeDeviceSelectInfo(String params, HttpResultObserver<BaseModel<List<DeviceInfo>>> httpObserve) {
        // The store id is read from PreferenceUtils and sent before the caller's String;
        // DeviceInfo here is the colour mixer model, not the facility DeviceInfo used by
        // queryDyeItemsByStoreId.
        Observable<BaseModel<List<DeviceInfo>>> observable = api.getDyeDeviceSelectInfo(PreferenceUtils.getString("storeId"), params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询染发剩余量
     */
    public void getDyeSurplus(String params, HttpResultObserver<BaseModel<ReportResponse>> httpObserve) {
        // One ReportResponse is returned.
        Observable<BaseModel<ReportResponse>> observable = api.getDyeSurplus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 执行调色记录
     */
    public void executeColorRecord(String params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.executeColorRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取汇总数据
     */
    public void getSummary(Map<String, Object> params, HttpResultObserver<BaseModel<PerformanceStats>> httpObserve) {
        // One PerformanceStats is returned.
        Observable<BaseModel<PerformanceStats>> observable = api.getSummary(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 订单列表
     */
    public void getOrderList(JSONObject params, HttpResultObserver<BaseModel<List<QueuedOrder>>> httpObserve) {
        // JSONObject params; QueuedOrder items.
        Observable<BaseModel<List<QueuedOrder>>> observable = api.getOrderList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 订单列表统计
     */
    public void getOrderListCount(JSONObject params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // The count is a String inside BaseModel.
        Observable<BaseModel<String>> observable = api.getOrderListCount(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改排队状态
     */
    public void modifyQueuedStatus(JSONObject params, HttpResultObserver<BaseModel<Integer>> httpObserve) {
        // Returns an Integer.
        Observable<BaseModel<Integer>> observable = api.modifyQueuedStatus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 快速排号
     */
    public void fastAddQueuedUrl(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.fastAddQueuedUrl(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 添加排队订单
     */
    public void addQueuedOrder(Map<String, Object> params, HttpResultObserver<BaseModel<QueueInfo>> httpObserve) {
        // Returns one QueueInfo for the added entry.
        Observable<BaseModel<QueueInfo>> observable = api.addQueuedOrder(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 排队列表(分组)
     */
    public void getQueuedListByGroup(JSONObject params, HttpResultObserver<BaseModel<List<QueuedVoGroup>>> httpObserve) {
        // JSONObject params; QueuedVoGroup items.
        Observable<BaseModel<List<QueuedVoGroup>>> observable = api.getQueuedListByGroup(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 更新
     */
    public void update(Map<String, Object> params, HttpResultObserver<JSONObject> httpObserve) {
        // The result is the raw JSONObject with no BaseModel wrapper.
        Observable<JSONObject> observable = api.update(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 过号 / 取消申请
     */
    public void passQueued(int type, JSONObject params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Only type 0 sends the params to passQueued; any other value sends them to
        // saveQueuedCancelApply, and both give an untyped BaseModel.
        Observable<BaseModel<Object>> observable = type == 0 ? api.passQueued(params) : api.saveQueuedCancelApply(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询员工状态
     */
    public void queryCraftsmanStatus(String storeId, String employeeId, HttpResultObserver<JSONObject> httpObserve) {
        // The two ids are separate String arguments, storeId first; the result is a raw
        // JSONObject.
        Observable<JSONObject> observable = api.queryCraftsmanStatus(storeId, employeeId);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询客户档案
     */
    public void queryCusFile(String uid, String orderId, HttpResultObserver<BaseModel<CustomerProfile>> httpObserve) {
        // Argument order is uid then orderId, the same as getUserInfoDetails; getLastSaasHairstyle
        // takes the same two values in the opposite order.
        Observable<BaseModel<CustomerProfile>> observable = api.queryCusFile(uid, orderId);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 门店卡列表
     */
    public void storeCardList(Map<String, Object> params, HttpResultObserver<BaseModel<List<MemberCardItem>>> httpObserve) {
        // MemberCardItem items.
        Observable<BaseModel<List<MemberCardItem>>> observable = api.storeCardList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询会员用户列表
     */
    public void memberUserList(Map<String, Object> params, HttpResultObserver<BaseModel<List<MemberDetail>>> httpObserve) {
        // MemberDetail items.
        Observable<BaseModel<List<MemberDetail>>> observable = api.memberUserList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 设置订单人员
     */
    public void setOrderPeople(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.setOrderPeople(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存或更新模型
     */
    public void saveOrUpdateModel(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.saveOrUpdateModel(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取开卡活动列表
     */
    public void getOpenCardActivityList(Map<String, Object> params, HttpResultObserver<BaseModel<List<ActivityDetail>>> httpObserve) {
        // ActivityDetail items.
        Observable<BaseModel<List<ActivityDetail>>> observable = api.getOpenCardActivityList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询我的卡列表
     */
    public void getMyCardList(Map<String, Object> params, HttpResultObserver<BaseModel<List<CardInfoBean>>> httpObserve) {
        // CardInfoBean items.
        Observable<BaseModel<List<CardInfoBean>>> observable = api.getMyCardList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 卡充值
     */
    public void rechargeCard(Map<String, Object> params, HttpResultObserver<JSONObject> httpObserve) {
        // The result is a raw JSONObject with no BaseModel wrapper.
        Observable<JSONObject> observable = api.rechargeCard(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询订单已选提成
     */
    public void getOrderPercentSelected(Map<String, Object> params, HttpResultObserver<BaseModel<ProcessItem>> httpObserve) {
        // One ProcessItem is returned.
        Observable<BaseModel<ProcessItem>> observable = api.getOrderPercentSelected(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取可用的门店轮播图
     */
    public void getAvailableStoreBanners(String params, HttpResultObserver<BaseModel<List<StoreTemplate>>> httpObserve) {
        // One String selects the store; StoreTemplate items come back.
        Observable<BaseModel<List<StoreTemplate>>> observable = api.getAvailableStoreBanners(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 支付
     */
    public void pay(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.pay(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 用户订单支付
     */
    public void orderPay(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Reaches a separate service method from pay; also returns a String.
        Observable<BaseModel<String>> observable = api.orderPay(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改个人或管理员信息
     */
    public void updateInfoMsg(String params, int type, HttpResultObserver<JSONObject> httpObserve) {
        // Only type 0 updates personal info; any other value sends the same String to
        // updateAdminInfo, and both return a raw JSONObject.
        Observable<JSONObject> observable =  type==0 ? api.updatePersonInfo(params) : api.updateAdminInfo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询更换理发师
     */
    public void queryChangeBarber(JSONObject params, HttpResultObserver<JSONObject> httpObserve) {
        // The result is a raw JSONObject; confirmChangeBarber sends the confirmation separately.
        Observable<JSONObject> observable =  api.queryChangeBarber(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 订单结算
     */
    public void orderSettlementV2(Map<String, Object> params, HttpResultObserver<BaseModel<JSONObject>> httpObserve) {
        // Takes a map and returns a JSONObject inside BaseModel, while orderSettlement takes a
        // JSONObject and returns an untyped payload.
        Observable<BaseModel<JSONObject>> observable =  api.orderSettlementV2(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 支付结果查询
     */
    public void paymentPolling(String params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Each call issues one request; any repeated checking has to be driven by the caller
        // calling again.
        Observable<BaseModel<Object>> observable =  api.paymentPolling(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询用户消息订阅列表
     */
    public void getUserMsgSubscribeList(String params, HttpResultObserver<BaseModel<List<MessageRecord>>> httpObserve) {
        // MessageRecord items.
        Observable<BaseModel<List<MessageRecord>>> observable = api.getUserMsgSubscribeList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 推荐提成方案
     */
    public void recommendPercentPlan(Map<String, Object> params, HttpResultObserver<BaseModel<List<PercentInfo>>> httpObserve) {
        // PercentInfo items.
        Observable<BaseModel<List<PercentInfo>>> observable = api.recommendPercentPlan(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 检查线下订单是否允许编辑
     */
    public void checkOffLineOrderAllowEdit(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable =  api.checkOffLineOrderAllowEdit(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改商品订单员工提成
     */
    public void updateGoodsOrderEmployeePercent(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable =  api.updateGoodsOrderEmployeePercent(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 确认更换理发师
     */

    public void confirmChangeBarber(JSONObject params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // JSONObject body; untyped payload.
        Observable<BaseModel<Object>> observable = api.confirmChangeBarber(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改客户档案
     */

    public void modifyCusFile(JSONObject params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // JSONObject body; the profile is read back with queryCusFile.
        Observable<BaseModel<Object>> observable = api.modifyCusFile(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 添加客户发型图片
     */
    public void addCusHairFile(JSONObject params, MultipartBody.Part photo, HttpResultObserver<BaseModel<CustomerHairstylesBean>> httpObserve) {
        // The JSON fields and the photo part are sent as two separate arguments; one
        // CustomerHairstylesBean comes back.
        Observable<BaseModel<CustomerHairstylesBean>> observable =  api.addCusHair(params, photo);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取最近的发型
     */
    public void getLastSaasHairstyle(String orderId, String uid, HttpResultObserver<BaseModel<List<CustomerHairstylesBean>>> httpObserve) {
        // orderId comes first and uid second, the reverse of queryCusFile and getUserInfoDetails.
        Observable<BaseModel<List<CustomerHairstylesBean>>> observable = api.getLastSaasHairstyle(orderId, uid);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 删除客户发型
     */
    public void deleteCusHair(String hairStyleId, String orderId, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // hairStyleId comes first, then orderId.
        Observable<BaseModel<Object>> observable = api.deleteCusHair(hairStyleId, orderId);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 点击消息通知
     */
    public void clickMsg(String params, int type, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // The type is forwarded to the service method unchanged; no branching on it happens here.
        Observable<BaseModel<Boolean>> observable =  api.clickMsg(params, type);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取助手列表
     */
    public void helperIds(int params, HttpResultObserver<BaseModel<List<HelperItem>>> httpObserve) {
        // The argument is an int.
        Observable<BaseModel<List<HelperItem>>> observable =  api.helperIds(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改助手订阅
     */
    public void helperSubscribeChange(Map<String, Object> params, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // Returns a Boolean.
        Observable<BaseModel<Boolean>> observable =  api.helperSubscribeChange(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取助手首页消息
     */
    public void getHelperIndexMessage(Map<String, Object> params, HttpResultObserver<BaseModel<JSONObject>> httpObserve) {
        // The payload is a JSONObject.
        Observable<BaseModel<JSONObject>> observable =  api.getHelperIndexMessage(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取助手记录
     */
    public void getHelperRecord(Map<String, Object> params, HttpResultObserver<BaseModel<List<HelperRecordPage>>> httpObserve) {
        // HelperRecordPage items.
        Observable<BaseModel<List<HelperRecordPage>>> observable =  api.getHelperRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改提醒状态
     */
    public void updateRemindState(String params, int type, HttpResultObserver<BaseModel<String>> httpObserve) {
        // The type int is forwarded unchanged.
        Observable<BaseModel<String>> observable =  api.updateRemindState(params, type);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询优惠券列表
     */
    public void queryCouponList(JSONObject params, HttpResultObserver<BaseModel<List<CouponBean>>> httpObserve) {
        // JSONObject params; CouponBean items, the same type as queryCouponUserList.
        Observable<BaseModel<List<CouponBean>>> observable = api.queryCouponList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询会员卡列表
     */
    public void queryVipCardList(JSONObject params, HttpResultObserver<BaseModel<List<CardPayment>>> httpObserve) {
        // JSONObject params; CardPayment items.
        Observable<BaseModel<List<CardPayment>>> observable = api.queryVipCardList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取订单最优特权卡列表
     */
    public void optimalPrivilegeCardlistForOrder(Map<String, Object> params, HttpResultObserver<BaseModel<List<PrivilegeCardOrder>>> httpObserve) {
        // PrivilegeCardOrder items.
        Observable<BaseModel<List<PrivilegeCardOrder>>> observable = api.optimalPrivilegeCardlistForOrder(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询特权卡列表
     */
    public void queryPrivilegeCardList(Map<String, Object> params, HttpResultObserver<BaseModel<List<PrivilegeCardInfo>>> httpObserve) {
        // PrivilegeCardInfo items, the same type as getPrivilegeCardUserByUid.
        Observable<BaseModel<List<PrivilegeCardInfo>>> observable = api.queryPrivilegeCardList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 根据手机号查询用户订单
     */
    public void getUserOrderByMobile(Map<String, Object> params, HttpResultObserver<BaseModel<CustomerInfo>> httpObserve) {
        // One CustomerInfo is returned.
        Observable<BaseModel<CustomerInfo>> observable = api.getUserOrderByMobile(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 订单补充信息
     */
    public void orderSupplementInfo(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.orderSupplementInfo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 订单结算
     */
    public void orderSettlement(JSONObject params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Takes a JSONObject and returns an untyped payload, unlike orderSettlementV2.
        Observable<BaseModel<Object>> observable = api.orderSettlement(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 重新待结算
     */
    public void reStandbySettle(String params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.reStandbySettle(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 取消离线订单
     */
    public void cancelOfflineOrder(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable = api.cancelOfflineOrder(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 员工码及名片
     */
    public void getBusinessCardQrCode(int type, HttpResultObserver<BaseModel<?>> httpObserve) {
        // Both ids are read from PreferenceUtils once and shared by the two requests built below.
        String craftsmanId =  PreferenceUtils.getString("craftsmanId");
        String storeId =  PreferenceUtils.getString("storeId");
        Observable<BaseModel<String>> employeeCard = api.getEmployeeCard(storeId, craftsmanId);
        // The type is passed only to the business card request; the employee card request does not
        // use it.
        Observable<BaseModel<StoreModel>> businessCard = api.getBusinessCard(craftsmanId, type);
        // Observable.merge subscribes to both requests together and forwards each result as it
        // arrives, so the observer gets two onNext calls in no fixed order, one carrying a String
        // and one a StoreModel; an error from either ends the merged stream, and completion comes
        // only after both finish.
        Observable<BaseModel<?>> observable = Observable.merge(employeeCard, businessCard);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 名片信息
     */
    public void getBusinessCardInfo(int type, HttpResultObserver<BaseModel<StoreModel>> httpObserve) {
        String craftsmanId =  PreferenceUtils.getString("craftsmanId");
        // Only the business card half of getBusinessCardQrCode, with the craftsmanId read from
        // PreferenceUtils.
        Observable<BaseModel<StoreModel>> observable = api.getBusinessCard(craftsmanId, type);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 更新名片信息
     */
    public void updateBusinessCardInfo(JSONObject params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // JSONObject body; returns a String.
        Observable<BaseModel<String>> observable = api.updateBusinessCard(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 订单支付密码
     */
    public void orderPayPass(JSONObject params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // JSONObject body; returns a String.
        Observable<BaseModel<String>> observable = api.orderPayPass(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询历史卡列表
     */
    public void getHistoryCardList(Map<String,Object> params,HttpResultObserver<BaseModel<List<CardInfoBean>>> httpObserve) {
        // CardInfoBean items.
        Observable<BaseModel<List<CardInfoBean>>> observable = api.getHistoryCardList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 添加活动分享
     */
    public void addActivityShare(Map<String,Object> params,HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable = api.addActivityShare(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 更新活动分享
     */
    public void updateActivityShare(Map<String,Object> params,HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable = api.updateActivityShare(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 删除素材
     */
    public void deleteMaterial(Map<String,Object> params,HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.deleteMaterial(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 开启活动
     */
    public void openActivity(Map<String,Object> params,HttpResultObserver<BaseModel<JSONObject>> httpObserve) {
        // The payload is a JSONObject.
        Observable<BaseModel<JSONObject>> observable = api.openActivity(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取提成说明
     */
    public void getPercentDesc(Map<String,Object> params,HttpResultObserver<BaseModel<List<JSONObject>>> httpObserve) {
        // Items are JSONObject, read by field name.
        Observable<BaseModel<List<JSONObject>>> observable = api.getPercentDesc(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取服务提醒列表
     */
    public void getServiceRemindList(String params,HttpResultObserver<BaseModel<List<NotificationRule>>> httpObserve) {
        // One String selects the store; NotificationRule items.
        Observable<BaseModel<List<NotificationRule>>> observable = api.getServiceRemindList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 删除服务项目提醒
     */
    public void deleteServiceRemind(String params,HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.deleteServiceRemind(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存或编辑服务项目提醒
     */
    public void saveOrEditRemind(NotificationRule params,HttpResultObserver<BaseModel<String>> httpObserve) {
        // Sends a whole NotificationRule object, the same type returned by getServiceRemindList.
        Observable<BaseModel<String>> observable = api.saveOrEditRemind(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取出货订单列表
     */
    public void getDeliveryOrderList(Map<String,Object> params,HttpResultObserver<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderModel>>> httpObserve) {
        // OrderModel here is the project management class, not the mine OrderModel returned by
        // getScoreOrderDetail.
        Observable<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderModel>>> observable = api.getDeliveryOrderList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询特权卡收入
     */
    public void queryPrivilegeCardIncome(Map<String,Object> params,HttpResultObserver<BaseModel<List<OrderIncome>>> httpObserve) {
        // OrderIncome items.
        Observable<BaseModel<List<OrderIncome>>> observable = api.queryPrivilegeCardIncome(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询分类列表
     */
    public void getCategorys(Map<String,Object> params,HttpResultObserver<BaseModel<List<AllCategoryModel>>> httpObserve) {
        // AllCategoryModel items.
        Observable<BaseModel<List<AllCategoryModel>>> observable = api.getCategorys(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取素材列表
     */
    public void getMaterialList(Map<String,Object> params,HttpResultObserver<BaseModel<List<MaterialItem>>> httpObserve) {
        // MaterialItem items, the same type as getMaterialByCategory and getMyMaterialList.
        Observable<BaseModel<List<MaterialItem>>> observable = api.getMaterialList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询会员卡主题列表
     */
    public void getMemberCardThemes(HttpResultObserver<BaseModel<List<ClubCardTheme>>> httpObserve) {
        // Nothing is sent; ClubCardTheme items come back.
        Observable<BaseModel<List<ClubCardTheme>>> observable = api.getMemberCardThemes();
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取全部分类
     */
    public void getAllCategory(HttpResultObserver<BaseModel<List<AllCategoryModel>>> httpObserve) {
        // Nothing is sent; AllCategoryModel items.
        Observable<BaseModel<List<AllCategoryModel>>> observable = api.getAllCategory();
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取特权卡封面
     */
    public void getPrivilegeCardCover(HttpResultObserver<BaseModel<List<ClubCardTheme>>> httpObserve) {
        // The service method is getPrivilegeCardTheme; the result uses the same ClubCardTheme type
        // as getMemberCardThemes.
        Observable<BaseModel<List<ClubCardTheme>>> observable = api.getPrivilegeCardTheme();
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取可选职位列表
     */
    public void getSelectJobList(HttpResultObserver<BaseModel<List<SelectStaffKindModel>>> httpObserve) {
        // Nothing is sent; SelectStaffKindModel items.
        Observable<BaseModel<List<SelectStaffKindModel>>> observable = api.getSelectJobList();
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 添加/编辑 会员卡
     */
    public void addCard(int type, Map<String, Object> params,HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Only type 0 calls addCard; any other value calls memberCardUpdate with the same params.
        Observable<BaseModel<Object>> observable = type==0? api.addCard(params) : api.memberCardUpdate(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改特权卡
     */
    public void updatePrivilegeCard(PrivilegeCardInfo params,HttpResultObserver<BaseModel<String>> httpObserve) {
        // Sends a PrivilegeCardInfo object as the body.
        Observable<BaseModel<String>> observable = api.updatePrivilegeCard(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改特权卡状态
     */
    public void updatePrivilegeCardStatus(Map<String, Object> params,HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.updatePrivilegeCardStatus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 根据id查询特权卡信息
     */
    public void getPrivilegeCardInfo(String params,HttpResultObserver<BaseModel<PrivilegeCardInfo>> httpObserve) {
        // One PrivilegeCardInfo is returned.
        Observable<BaseModel<PrivilegeCardInfo>> observable = api.getPrivilegeCardInfo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询用户的特权卡
     */
    public void getPrivilegeCardUserByUid(Map<String, Object> params,HttpResultObserver<BaseModel<List<PrivilegeCardInfo>>> httpObserve) {
        // PrivilegeCardInfo items.
        Observable<BaseModel<List<PrivilegeCardInfo>>> observable = api.getPrivilegeCardUserByUid(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 添加特权卡
     */
    public void addPrivilegeCard(PrivilegeCardInfo params,HttpResultObserver<BaseModel<String>> httpObserve) {
        // PrivilegeCardInfo body, the same shape updatePrivilegeCard sends.
        Observable<BaseModel<String>> observable = api.addPrivilegeCard(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 线下添加特权卡用户
     */
    public void offLineAddPrivilegeCardUser(Map<String, Object> params,HttpResultObserver<JSONObject> httpObserve) {
        // The result is a raw JSONObject.
        Observable<JSONObject> observable = api.offLineAddPrivilegeCardUser(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取单项目提成金额
     */
    public void getSingleItemPercentAmount(Map<String, Object> params, HttpResultObserver<BaseModel<PercentInfo>> httpObserve) {
        // One PercentInfo is returned.
        Observable<BaseModel<PercentInfo>> observable = api.getSingleItemPercentAmount(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取记录项目提成金额
     */
    public void getRecordItemPercentAmount(Map<String, Object> params, HttpResultObserver<BaseModel<PercentInfo>> httpObserve) {
        // One PercentInfo is returned.
        Observable<BaseModel<PercentInfo>> observable = api.getRecordItemPercentAmount(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 检查提成业绩
     */
    public void checkPercentAchievement(Map<String, Object> params, HttpResultObserver<BaseModel<List<ServiceItemBean>>> httpObserve) {
        // ServiceItemBean items.
        Observable<BaseModel<List<ServiceItemBean>>> observable = api.checkPercentAchievement(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取门店通知列表
     */
    public void getStoreNoticeList(Map<String, Object> params, HttpResultObserver<BaseModel<List<NotificationTemplate>>> httpObserve) {
        // NotificationTemplate items.
        Observable<BaseModel<List<NotificationTemplate>>> observable = api.getStoreNoticeList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取门店信息
     */
    public void getStoreInfo(String params, HttpResultObserver<BaseModel<StoreSetting>> httpObserve) {
        // Returns a StoreSetting.
        Observable<BaseModel<StoreSetting>> observable = api.getStoreInfo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 新增或更新轮播图
     */
    public void saveStoreBanner(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // One endpoint covers create and update; untyped payload.
        Observable<BaseModel<Object>> observable = api.saveStoreBanner(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 设置修剪订单
     */
    public void setTrimOrder(String orderId, String uid, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // The two arguments are copied into a new JSONObject under the keys orderId and uid, so
        // the caller never builds the body.
        JSONObject params = new JSONObject();
        params.put("orderId", orderId);
        params.put("uid", uid);
        Observable<BaseModel<Object>> observable =  api.setTrimOrder(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取门店码
     */
    public void getStoreCard(String params, HttpResultObserver<BaseModel<JSONObject>> httpObserve) {
        // The payload is a JSONObject.
        Observable<BaseModel<JSONObject>> observable =  api.getStoreCard(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 排序
     */
    public void sortItem(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable =  api.sortItem(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改分类状态
     */
    public void updateCategoryState(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable =  api.updateCategoryState(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改商品状态
     */
    public void updateGoodsState(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable =  api.updateGoodsState(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取项目详情
     */
    public void getItemDetail(Map<String, Object> params, HttpResultObserver<BaseModel<ItemDetailModel>> httpObserve) {
        // One ItemDetailModel is returned.
        Observable<BaseModel<ItemDetailModel>> observable =  api.getItemDetail(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * type为0时获取未配置的功能，否则获取已配置的功能
     */
    public void getConfigFunc(int type, String params, HttpResultObserver<BaseModel<List<CommissionPlanGroup>>> httpObserve) {
        // Only type 0 asks for unconfigured functions; any other value calls scanConfiguredFunc,
        // and both return CommissionPlanGroup items.
        Observable<BaseModel<List<CommissionPlanGroup>>> observable =  type== 0 ? api.getNoConfigFunc(params) : api.scanConfiguredFunc(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改活动状态
     */
    public void activityUpdateStatus(Map<String, Object> params, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // Returns a Boolean.
        Observable<BaseModel<Boolean>> observable = api.activityUpdateStatus(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 添加门店开业通知
     */
    public void addStoreOpenNotice(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable = api.addStoreOpenNotice(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 更换或校准
     */
    public void changeOrCalibration(Map<String, Object> params, HttpResultObserver<BaseModel<JSONObject>> httpObserve) {
        // The payload is a JSONObject.
        Observable<BaseModel<JSONObject>> observable = api.changeOrCalibration(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 创建或更新活动
     */
    public void createOrUpdateActivity(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable = api.createOrUpdateActivity(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 会员卡扣款
     */
    public void deductionMemberCard(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.deductionMemberCard(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 删除调色记录
     */
    public void deleteColorRecord(String params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.deleteColorRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 删除提成模型
     */
    public void deletePercentModel(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable = api.deletePercentModel(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取活动列表
     */
    public void getActivityList(Map<String, Object> params, HttpResultObserver<BaseModel<List<ActivityDetail>>> httpObserve) {
        // ActivityDetail items.
        Observable<BaseModel<List<ActivityDetail>>> observable = api.getActivityList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取全部地区
     */
    public void getAllArea(HttpResultObserver<BaseModel<List<Area>>> httpObserve) {
        // Nothing is sent; Area items.
        Observable<BaseModel<List<Area>>> observable = api.getAllArea();
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取班次员工列表
     */
    public void getClassesWorkList(String params, HttpResultObserver<BaseModel<List<StaffSummary>>> httpObserve) {
        // StaffSummary items.
        Observable<BaseModel<List<StaffSummary>>> observable = api.getClassesWorkList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取提成记录列表
     */
    public void getCommissionRecordList(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderDetail>>> httpObserve) {
        // OrderDetail here is the hair order model; getRealTimeOrderListForCraftsman uses a
        // different OrderDetail from the workbench models.
        Observable<BaseModel<List<OrderDetail>>> observable = api.getCommissionRecordList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取免费门店短信包
     */
    public void getFreeStoreMessagePkg(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String; receiveFreeStoreMessagePkg claims the package.
        Observable<BaseModel<String>> observable = api.getFreeStoreMessagePkg(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取助手订阅
     */
    public void getHelperSubscribe(Map<String, Object> params, HttpResultObserver<BaseModel<List<HelpResult.HelpEntry>>> httpObserve) {
        // Items are the nested HelpResult.HelpEntry type.
        Observable<BaseModel<List<HelpResult.HelpEntry>>> observable = api.getHelperSubscribe(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 管理员忘记密码
     */
    public void getManagerForgetPassword(Map<String, String> params, HttpResultObserver<BaseModel<Boolean>> httpObserve) {
        // Map<String, String> params; Boolean result.
        Observable<BaseModel<Boolean>> observable = api.getManagerForgetPassword(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 管理员登录
     */
    public void getManagerLogin(Map<String, Object> params, HttpResultObserver<BaseModel<LoginUser>> httpObserve) {
        // Returns one LoginUser, the same type as getLogin.
        Observable<BaseModel<LoginUser>> observable = api.getManagerLogin(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 按分类获取素材
     */
    public void getMaterialByCategory(int params, HttpResultObserver<BaseModel<List<MaterialItem>>> httpObserve) {
        // The argument is an int.
        Observable<BaseModel<List<MaterialItem>>> observable = api.getMaterialByCategory(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取素材分类
     */
    public void getMaterialCategory(Map<String, Object> params, HttpResultObserver<BaseModel<List<MaterialCategory>>> httpObserve) {
        // MaterialCategory items.
        Observable<BaseModel<List<MaterialCategory>>> observable = api.getMaterialCategory(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取会员信息
     */
    public void getMemberInfo(Map<String, Object> params, HttpResultObserver<BaseModel<UserInfo>> httpObserve) {
        // Returns one UserInfo, the outer type of the UserInfoAlt items returned by
        // getUserListKeyword.
        Observable<BaseModel<UserInfo>> observable = api.getMemberInfo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取我的素材列表
     */
    public void getMyMaterialList(Map<String, Object> params, HttpResultObserver<BaseModel<List<MaterialItem>>> httpObserve) {
        // MaterialItem items.
        Observable<BaseModel<List<MaterialItem>>> observable = api.getMyMaterialList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取新消息数量
     */
    public void getNewMsgCount(int type, HttpResultObserver<BaseModel<Integer>> httpObserve) {
        // The employee id is read from PreferenceUtils under craftsmanId and sent with the
        // caller's type.
        Observable<BaseModel<Integer>> observable = api.getNewMsgCount(PreferenceUtils.getString("craftsmanId"), type);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取员工实时订单列表
     */
    public void getRealTimeOrderListForCraftsman(Map<String, Object> params, HttpResultObserver<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.model.OrderDetail>>> httpObserve) {
        // Written with its full package name because a different OrderDetail is imported for
        // getCommissionRecordList.
        Observable<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.model.OrderDetail>>> observable = api.getRealTimeOrderListForCraftsman(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取实时订单统计
     */
    public void getRealTimeOrderStatistics(Map<String, Object> params, HttpResultObserver<BaseModel<CraftsmanStatisticsResult>> httpObserve) {
        // One CraftsmanStatisticsResult is returned.
        Observable<BaseModel<CraftsmanStatisticsResult>> observable = api.getRealTimeOrderStatistics(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取员工管理列表
     */
    public void getStaffMangmentList(String params, HttpResultObserver<BaseModel<List<StaffSummary>>> httpObserve) {
        // StaffSummary items.
        Observable<BaseModel<List<StaffSummary>>> observable = api.getStaffMangmentList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取员工短信验证码
     */
    public void getStaffSmsCode(String params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable = api.getStaffSmsCode(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 根据id查询门店
     */
    public void getStoreById(String params, HttpResultObserver<BaseModel<JSONObject>> httpObserve) {
        // The payload is a JSONObject.
        Observable<BaseModel<JSONObject>> observable = api.getStoreById(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取门店列表
     */
    public void getStoreList(String params, HttpResultObserver<BaseModel<List<StoreInfo>>> httpObserve) {
        // StoreInfo items.
        Observable<BaseModel<List<StoreInfo>>> observable = api.getStoreList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取门店短信充值记录
     */
    public void getStoreMsgRechargeRecord(Map<String, Object> params, HttpResultObserver<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.view.model.RechargeRecord>>> httpObserve) {
        // RechargeRecord here is the workbench model class, not the customer RechargeRecord
        // returned by getRechargeRecord.
        Observable<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.view.model.RechargeRecord>>> observable = api.getStoreMsgRechargeRecord(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 按类型获取门店开业通知
     */
    public void getTypeStoreOpenNoticeResp(Map<String, Object> params, HttpResultObserver<BaseModel<NotificationTemplate>> httpObserve) {
        // One NotificationTemplate is returned.
        Observable<BaseModel<NotificationTemplate>> observable = api.getTypeStoreOpenNoticeResp(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Map<String, Object> params, HttpResultObserver<BaseModel<MemberDetail>> httpObserve) {
        // One MemberDetail is returned.
        Observable<BaseModel<MemberDetail>> observable = api.getUserInfo(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 获取用户信息详情
     */
    public void getUserInfoDetails(String uid, String orderId, HttpResultObserver<BaseModel<CustomerProfile>> httpObserve) {
        // uid comes first and orderId second; one CustomerProfile comes back.
        Observable<BaseModel<CustomerProfile>> observable = api.getUserInfoDetails(uid, orderId);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 合并订单
     */
    public void mergeOrder(Map<String, Object> params, HttpResultObserver<BaseModel<String>> httpObserve) {
        // Returns a String.
        Observable<BaseModel<String>> observable = api.mergeOrder(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询卡订单详情
     */
    public void queryCardOrderDetail(String params, int type, HttpResultObserver<JSONObject> httpObserve) {
        // The type int is forwarded unchanged; the result is a raw JSONObject.
        Observable<JSONObject> observable = api.queryCardOrderDetail(params, type);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询评论列表
     */
    public void queryCommentList(Map<String, Object> params, HttpResultObserver<BaseModel<List<Object>>> httpObserve) {
        // Items are untyped Object.
        Observable<BaseModel<List<Object>>> observable = api.queryCommentList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 按门店查询优惠券列表
     */
    public void queryCouponListByStoreId(Map<String, Object> params, HttpResultObserver<BaseModel<List<CouponInfo>>> httpObserve) {
        // CouponInfo items.
        Observable<BaseModel<List<CouponInfo>>> observable = api.queryCouponListByStoreId(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 按门店查询染发项目，第二个参数为空时只按门店查询
     */
    public void queryDyeItemsByStoreId(String storeId, String employeeId, HttpResultObserver<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo>>> httpObserve) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so in either case the
        // one-argument overload is called and only the store id is sent.
        Observable<BaseModel<List<com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo>>> observable = TextUtils.isEmpty(employeeId) ? api.queryDyeItemsByStoreId(storeId) : api.queryDyeItemsByStoreId(storeId, employeeId);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询项目指定提成列表
     */
    public void queryItemAssignPercentList(String params, HttpResultObserver<BaseModel<Map<String, List<EmployeeAmount>>>> httpObserve) {
        // The payload is a map from string keys to lists of EmployeeAmount.
        Observable<BaseModel<Map<String, List<EmployeeAmount>>>> observable = api.queryItemAssignPercentList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询次卡收入
     */
    public void querySecondCardIncome(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderIncome>>> httpObserve) {
        // OrderIncome items.
        Observable<BaseModel<List<OrderIncome>>> observable = api.querySecondCardIncome(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询服务订单收入
     */
    public void queryServiceOrderIncome(Map<String, Object> params, HttpResultObserver<BaseModel<List<OrderIncome>>> httpObserve) {
        // OrderIncome items.
        Observable<BaseModel<List<OrderIncome>>> observable = api.queryServiceOrderIncome(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询服务订单统计
     */
    public void queryServiceOrderNum(Map<String, Object> params, HttpResultObserver<BaseModel<ServiceOrderStats>> httpObserve) {
        // One ServiceOrderStats is returned.
        Observable<BaseModel<ServiceOrderStats>> observable = api.queryServiceOrderNum(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 查询服务订单汇总
     */
    public void queryServiceOrderSummary(Map<String, Object> params, HttpResultObserver<BaseModel<DailyIncome>> httpObserve) {
        // One DailyIncome is returned.
        Observable<BaseModel<DailyIncome>> observable = api.queryServiceOrderSummary(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 领取免费门店短信包
     */
    public void receiveFreeStoreMessagePkg(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable = api.receiveFreeStoreMessagePkg(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 售卡列表
     */
    public void saleList(Map<String, Object> params, HttpResultObserver<BaseModel<List<CardDetail>>> httpObserve) {
        // CardDetail items.
        Observable<BaseModel<List<CardDetail>>> observable = api.saleList(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存或更新项目
     */
    public void savaOrUpdate(Map<String, Object> params, HttpResultObserver<BaseModel<ServiceItemWithEmployees>> httpObserve) {
        // Returns one ServiceItemWithEmployees.
        Observable<BaseModel<ServiceItemWithEmployees>> observable = api.savaOrUpdate(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 保存修改的服务
     */
    public void saveModifyService(JSONObject params, HttpResultObserver<JSONObject> httpObserve) {
        // The result is a raw JSONObject.
        Observable<JSONObject> observable = api.saveModifyService(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 设置员工排班
     */
    public void setEmployeeSchedule(Map<String, Object> params, HttpResultObserver<BaseModel<Object>> httpObserve) {
        // Untyped payload.
        Observable<BaseModel<Object>> observable = api.setEmployeeSchedule(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 设置作品展示
     */
    public void setOpusDisplay(String params, int type, HttpResultObserver<BaseModel<String>> httpObserve) {
        // The type int is forwarded unchanged.
        Observable<BaseModel<String>> observable = api.setOpusDisplay(params, type);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 平台满意度统计
     */
    public void statPlatformSatisfaction(Map<String, Object> params, HttpResultObserver<BaseModel<EvaluationStatistics>> httpObserve) {
        // One EvaluationStatistics is returned.
        Observable<BaseModel<EvaluationStatistics>> observable = api.statPlatformSatisfaction(params);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

    /**
     * 修改出货订单状态
     */
    public void updateDeliveryOrderStatus(String params, int type, HttpResultObserver<BaseModel<String>> httpObserve) {
        // The type int is forwarded unchanged.
        Observable<BaseModel<String>> observable = api.updateDeliveryOrderStatus(params, type);
        RetrofitClient.requestHandler(observable).subscribe(httpObserve);
    }

}
