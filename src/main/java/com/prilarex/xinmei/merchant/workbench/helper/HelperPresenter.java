/*
 * Loads the paged helper message records and the list of helper types for the attached
 * HelperRecordView, and turns a tapped record into an Intent that opens a screen or web page. Both
 * network calls build their parameters from the stored roleType, storeId and craftsmanId
 * preferences and send them through one MerchantApi instance. Each callback reports to the view
 * only while one is attached. Record pages arrive grouped by date and are flattened into header
 * and item sections for a sectioned list. The static click handler reads the same preferences, so
 * it can run without a presenter instance.
 */
package com.prilarex.xinmei.merchant.workbench.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.common.MainActivity;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperItem;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordSection;
import com.prilarex.xinmei.merchant.ui.workbench.view.HelperRecordView;
import com.prilarex.xinmei.merchant.ui.workbench.view.PypttoolListActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.OrientCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.StoreCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.CustomerManagementActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.InviteGifActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.MaterialLibActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.NoteMarketingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.RemindActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.ServiceRemindActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.OurCatalogueActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.DeliveryGoodsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.ServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffMangmentActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.StoreSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelperPresenter extends PresenterHolder<HelperRecordView> {

    /**
     * Created once in the constructor against ApiUrls.apiHost and shared by getHelperRecord and
     * helperIds.
     */
    private final MerchantApi repository;

    public HelperPresenter() {
        repository = new MerchantApi(ApiUrls.apiHost);
    }

    // 构造列表数据
    private List<HelperRecordSection> toSections(List<HelperRecordPage> list) {
        // Flattens date groups into one list: each group adds a header section carrying
        // date.getData(), then one item section per record. Example: groups A with two records and
        // B with one give five entries: header A, A record 0, A record 1, header B, B record 0. A
        // group with an empty record list adds only its header.
        List<HelperRecordSection> mSectionList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HelperRecordPage date = list.get(i);
            mSectionList.add(new HelperRecordSection(true, date.getData()));
            List<HelperRecordPage.HelperRecord> recordList = date.getRecords();
            for (int j = 0; j < recordList.size(); j++) {
                HelperRecordPage.HelperRecord record = recordList.get(j);
                // The first argument is true only for a group's first record (j == 0), so the view
                // can tell where a group's items start; the date is repeated on every item.
                mSectionList.add(new HelperRecordSection(j == 0, false, date.getData()));
                // The record is attached afterwards through the public t field of the entry just
                // added, which is always the last element of the list.
                mSectionList.get(mSectionList.size() - 1).t = record;
            }
        }
        return mSectionList;
    }

    /**
     * Routing depends on item.getHelperId() first; for helper ids 50 and 51 it also depends on
     * intendType and intendId. A rapid second tap returns before any Intent is built. The new-task
     * and exclude-from-recents flags are set only when the context is not an Activity, because
     * Android needs a new task to start an activity from a non-Activity context.
     */
    public static void handleClick(Context context, HelperRecordPage.HelperRecord item) {
        Log.d("api---", "处理消息点击事件message:" + JSON.toJSONString(item));
        if (CommonUtils.isButtonFastDoubleClick()) return;
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        // Read once and reused by the reply-comment and performance-board branches. A value of -1
        // is mapped to jobLevel 0, which the comment in helperIds marks as the owner role.
        int roleType = PreferenceUtils.getInt("roleType");
        switch (item.getHelperId()) {
            case 1:
                intent.setClass(context, PypttoolListActivity.class);
                break;
            case 2:
                intent.setClass(context, StaffSchedulingActivity.class);
                break;
            case 50:
            case 51:
                // A null intendType or intendId is treated as 0. Type 0 routes inside the app by
                // intendId, type 1 opens the record's own URL, and any other type sets no class,
                // so nothing is started.
                int intendType = item.getIntendType() == null ? 0 : item.getIntendType();
                if (intendType == 0) {
                    int intendId = item.getIntendId() == null ? 0 : item.getIntendId();
                    switch (intendId) {
                        case 1:   // 待回复评价
                            String staffId = PreferenceUtils.getString("craftsmanId");
                            // empId is added only when roleType is not -1 and repeats the
                            // craftsman id used for replyAccountId. Example: storeId S,
                            // craftsmanId C, roleType 2 gives
                            // "?storeId=S&replyAccountId=C&empId=C"; with roleType -1 the empId
                            // part is dropped.
                            String params = "?storeId=" + PreferenceUtils.getString("storeId") + "&replyAccountId=" + staffId + (roleType != -1 ?
                                    "&empId=" + staffId : "");
                            intent.setClass(context, CommonWebViewActivity.class)
                                    .putExtra("type", "saas_comment")
                                    .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/" + "saas_comment/index.html#/" + params);
                            break;
                        case 2:
                            intent.setClass(context, OurCatalogueActivity.class);  //线上商品
                            break;
                        case 3:
                            String intendUrl = ApiUrls.wxHost + "/html5/root/common/page/platform_web/operational-data.html" +
                                    "#/index?storeId=" + PreferenceUtils.getString("storeId") + "&tabIndex=0&timestemp=" + DateTimeUtils.getCurrTimeStemp();
                            intent.setClass(context, CommonWebViewActivity.class)
                                    .putExtra("type", "operation_data_analyse")
                                    .putExtra("url", intendUrl);
                            break;
                        case 4:
                            intent.setClass(context, CustomerManagementActivity.class);
                            break;
                        case 5:
                            // Cases 5 and 12 open the same coupon screen and differ only in the
                            // flag extra, 0 here and 1 in case 12.
                            intent.setClass(context, StoreCouponActivity.class)
                                    .putExtra("flag", 0);
                            break;
                        case 6:
                            intent.setClass(context, InviteGifActivity.class);
                            break;
                        case 7:
                            // Cases 7 and 10 share RemindActivity and are told apart by the type
                            // extra, 2 here and 5 in case 10.
                            intent.setClass(context, RemindActivity.class)
                                    .putExtra("type", 2);
                            break;
                        case 8:
                            intent.setClass(context, ServiceRemindActivity.class);
                            break;
                        case 9:
                            intent.setClass(context, OrientCouponActivity.class);
                            break;
                        case 10:   // 正在消费
                            intent.setClass(context, RemindActivity.class)
                                    .putExtra("type", 5);
                            break;
                        case 11:
                            intent.setClass(context, NoteMarketingActivity.class);
                            break;
                        case 12:
                            intent.setClass(context, StoreCouponActivity.class)
                                    .putExtra("flag", 1);
                            break;
                        case 13:
                            intent.setClass(context, StoreSettingActivity.class);
                            break;
                        case 14:
                            intent.setClass(context, ServeProjectActivity.class);
                            break;
                        case 15:
                            intent.setClass(context, StaffMangmentActivity.class);
                            break;
                        case 16:
                            intent.setClass(context, StaffSchedulingActivity.class);
                            break;
                        case 17:
                            intent.setClass(context, CardSetActivity.class);
                            break;
                        case 18:
                            intent.setClass(context, DeliveryGoodsActivity.class);
                            break;
                        case 19:
                            intent.setClass(context, CommonWebViewActivity.class)
                                    .putExtra("type", "commission_plan")
                                    .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/commission_plan/index.html" +
                                            "#/?storeId=" + PreferenceUtils.getString("storeId"));
                            break;
                        case 20:
                            // 绩效看板
                            intent.setClass(context, CommonWebViewActivity.class);
                            intent.putExtra("type", "performance_deal");
                            // switchValue is always "0" in this branch.
                            String switchParams = String.format("&switchValue=%s", "0");
                            // roleType 0 opens the achievement route for that employee. Any other
                            // role opens the root route with a type parameter, where -1 becomes 0.
                            // Example: roleType 3 ends with "&type=3", and roleType -1 ends with
                            // "&type=0".
                            if (roleType == 0){
                                String url = ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html#/achievement?storeId=" +
                                        PreferenceUtils.getString("storeId") + switchParams + "&employeeId=" + PreferenceUtils.getString("craftsmanId");
                                intent.putExtra("url", url);
                            }else {
                                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html" +
                                        "#/?storeId=" + PreferenceUtils.getString("storeId") + switchParams +
                                        "&employeeId=" + PreferenceUtils.getString("craftsmanId") + "&type=" + (roleType == -1 ? 0 : roleType));
                            }
                            break;
                        case 21:
                            // 绩效详情
                            intent.setClass(context, CommonWebViewActivity.class);
                            intent.putExtra("type", "performance_deal");
                            // A non-empty dayTime D is widened to a full day: startDt becomes "D
                            // 00:00:00" and endDt becomes "D 23:59:59". An empty dayTime leaves
                            // both parameters empty. Case 22 builds its range the same way.
                            intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html#/details?" +
                                    "?storeId=" + PreferenceUtils.getString("storeId") +
                                    "&employeeId=" + PreferenceUtils.getString("craftsmanId") +
                                    "&startDt=" + (TextUtils.isEmpty(item.getDayTime()) ? "" : item.getDayTime() + " 00:00:00") +
                                    "&endDt=" + (TextUtils.isEmpty(item.getDayTime()) ? "" : item.getDayTime() + " 23:59:59"));
                            break;
                        case 22:
                            // 好评数据
                            intent.setClass(context, CommonWebViewActivity.class);
                            intent.putExtra("type", "performance_deal");
                            intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_comment/index.html#/achievement?" +
                                    "?storeId=" + PreferenceUtils.getString("storeId") +
                                    "&employeeId=" + PreferenceUtils.getString("craftsmanId") +
                                    "&startDt=" + (TextUtils.isEmpty(item.getDayTime()) ? "" : item.getDayTime() + " 00:00:00") +
                                    "&endDt=" + (TextUtils.isEmpty(item.getDayTime()) ? "" : item.getDayTime() + " 23:59:59"));
                            break;
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                            intent.setClass(context, CommonWebViewActivity.class);
                            intent.putExtra("type", "performance_deal");
                            // The url extra is added only when the record's content is non-empty.
                            // The activity class is set either way, so an empty content still
                            // opens the web view, but with no url extra.
                            if (!TextUtils.isEmpty(item.getContent())) {
                                String url = "";
                                String dt = item.getDayTime();
                                // Each intendId picks a route and query under the statistics page.
                                // Only case 23 adds tabIndex=0. The same whole-day startDt and
                                // endDt range as in case 21 is appended after it.
                                if (intendId == 23) {
                                    url = "card_consumption?storeId=" + PreferenceUtils.getString("storeId") + "&tabIndex=0";
                                } else if (intendId == 24) {
                                    url = "customerAnalysis?storeId=" + PreferenceUtils.getString("storeId");
                                } else if (intendId == 25) {
                                    url = "analysis?storeId=" + PreferenceUtils.getString("storeId");
                                } else if (intendId == 26) {
                                    url = "praise?storeId=" + PreferenceUtils.getString("storeId");
                                }

                                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html#/" + url +
                                        "&startDt=" + (TextUtils.isEmpty(dt) ? "" : dt + " 00:00:00") + "&endDt=" + (TextUtils.isEmpty(dt) ? "" : dt + " 23:59:59"));
                            }
                            break;
                        case 27:
                            // 素材库
                            intent.setClass(context, MaterialLibActivity.class);
                            break;
                    }
                } else if (intendType == 1) {
                    // For external links the record's intendUrl is passed unchanged, with no host
                    // prefix.
                    intent.setClass(context, CommonWebViewActivity.class)
                            .putExtra("type", "external_links")
                            .putExtra("url", item.getIntendUrl());
                }
                break;
            case 4:
            case 5:
            case 6:
                // Helper ids 4, 5, 6 and 20 all open customer management and pass the record's
                // param as the "filtrate" extra.
                intent.setClass(context, CustomerManagementActivity.class)
                        .putExtra("filtrate", item.getParam());
                break;
            case 8:
            case 22:
                // The record's param goes in the data extra. Its intendUrl is a relative path that
                // is appended under the common page root on wxHost.
                intent.setClass(context, CommonWebViewActivity.class)
                        .putExtra("type", "material_poster")
                        .putExtra("data", item.getParam())
                        .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/" + item.getIntendUrl());
                break;
            case 7: // 成交提醒
                intent.setClass(context, CommonWebViewActivity.class)
                        .putExtra("type", "performance_deal")
                        .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/" + item.getIntendUrl());
                break;
            case 20:
                intent.setClass(context, CustomerManagementActivity.class)
                        .putExtra("filtrate", item.getParam());
                break;
            case 3:
            case 21:  //订单订做
                // Order helpers return to MainActivity with type "filterOrder" instead of opening
                // their own screen.
                intent.setClass(context, MainActivity.class).putExtra("type", "filterOrder");
                break;

        }
        // getComponent() stays null when no case called setClass, so unmatched helper ids, intend
        // ids or intend types end quietly without starting anything.
        if (intent.getComponent() != null && !TextUtils.isEmpty(intent.getComponent().getClassName())) {
            context.startActivity(intent);
        }
    }

    // 获取消息列表
    public void getHelperRecord(int pageNum, String helperId) {
        // Builds the query: empId is sent only for roleType other than -1, and helperId is left
        // out when empty so records of every helper type are requested. pageNum comes from the
        // caller, and the page size is fixed at 10.
        int roleType = PreferenceUtils.getInt("roleType");
        Map<String, Object> map = new HashMap<>();
        if (roleType != -1)
            map.put("empId", PreferenceUtils.getString("craftsmanId"));
        map.put("storeId", PreferenceUtils.getString("storeId"));
        if (!TextUtils.isEmpty(helperId)) {
            map.put("helperId", helperId);
        }
        // jobLevel follows the same mapping as helperIds, 0 when roleType is -1 and 1 otherwise.
        // It reads the preference again but gets the same value as the local roleType.
        map.put("jobLevel", PreferenceUtils.getInt("roleType") == -1 ? 0 : 1);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        repository.getHelperRecord(map, new HttpResultObserver<BaseModel<List<HelperRecordPage>>>() {
            @Override
            protected void onSuccess(BaseModel<List<HelperRecordPage>> model) {
                // When no view is attached, the response is dropped.
                if (null != view) {
                    List<HelperRecordPage> list = model.getResult();
                    // A result for which listIsNotEmpty is false reaches the view as null rather
                    // than as an empty section list, so the view must handle null on success.
                    if (TextFormatUtils.listIsNotEmpty(list)) {
                        view.getMessageSuccess(toSections(list));
                    } else {
                        view.getMessageSuccess(null);
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    // The failure message is passed on as received; no retry is made here.
                    view.getMessageFail(msg);
                }
            }
        });
    }

    public void helperIds(int index) {
        // Sends only the job level; the index argument is not sent to the server.
        int jobLevel = PreferenceUtils.getInt("roleType") == -1 ? 0 : 1; // 权限（0 为老板，1 非老板）
        repository.helperIds(jobLevel, new HttpResultObserver<BaseModel<List<HelperItem>>>() {
            @Override
            protected void onSuccess(BaseModel<List<HelperItem>> model) {
                if (null != view) {
                    // The whole BaseModel is handed to the view unwrapped, together with the
                    // caller's index, so the view can match the response to the request that asked
                    // for it.
                    view.helperIdsSuccess(model, index);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    // Failures go to a separate view callback from getMessageFail, so a
                    // helper-type failure does not affect the record list state.
                    view.helperIdsFail(msg);
                }
            }
        });
    }


}
