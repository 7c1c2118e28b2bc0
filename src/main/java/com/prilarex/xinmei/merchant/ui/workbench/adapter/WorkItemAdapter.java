/*
 * Shows a list of function entries taken from a fastjson array whose objects carry "id", "name",
 * "url" and "cornerMark", and starts the matching screen when an entry is tapped. Data arrives
 * through the three-argument constructor or setWorkItem, which both swap a null or empty array for
 * a new empty JSONArray and record whether a store is bound. onBindViewHolder fills each row's
 * name, icon and badge, with id 999 drawn as a fixed "all" entry. A tap passes through the
 * holder's onClick, which checks for a fast double tap and the storeBound flag, then reads the
 * row's id and calls openFunction. openFunction also needs a saved store id and name in
 * preferences before it switches on the id, and many branches open a web view whose URL is built
 * from preference values and today's date.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.flutter_platform_mixin.FlutterPlatformActivity;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.BadgeView;
import com.prilarex.xinmei.merchant.pay.PayPlugin;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.CusHairManagerActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.RealTimeOrderStatisticsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.XiaoMeiActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_order.page.CardOrderActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.ClubCardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.OrientCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.StoreCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.CustomerManagementActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.MemberMangmentActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.PolyStainerActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.InviteGifActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.ActivitiesDataActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.CommonEventActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.MaterialLibActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance.MinePerformanceActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.NoteMarketingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.ServiceRemindActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.OurCatalogueActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.DeliveryGoodsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.DeliveryOrderActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.ServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.SecondCardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.ServiceEvaluationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.ServiceOrderActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffMangmentActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.StoreIncomeActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.StoreSettingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.MyToolActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.WorksManageActivity;

import java.util.Date;

/**
 * 功能入口item统一适配器.
 */
public class WorkItemAdapter extends RecyclerView.Adapter<WorkItemAdapter.WorkItemViewHolder>{
    /**
     * Used for Glide, for inflating rows and for starting every target screen.
     */
    private Context context;
    /**
     * Stays null when the one-argument constructor is used; getItemCount covers that case by
     * returning 0.
     */
    private JSONArray items;
    /**
     * Read by onClick before any navigation; it stays false unless a constructor or setWorkItem
     * sets it.
     */
    private boolean storeBound;
    /**
     * Leaves items null and storeBound false, so the list stays empty until setWorkItem supplies
     * data.
     */
    public WorkItemAdapter(Context context) {
        this.context = context;
    }
    /**
     * 构造方法，传入数据
     */
    public WorkItemAdapter(Context context, JSONArray objects, boolean storeBound) {
        this.context = context;
        this.storeBound = storeBound;
        // After this branch items is never null, so the other methods can call it without a null
        // check.
        if (objects != null && objects.size() > 0) {
            this.items = objects;
        } else {
            this.items = new JSONArray();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the caller's array itself rather than a copy, and returns this so calls can be
     * chained.
     */
    public WorkItemAdapter setWorkItem(JSONArray objects,boolean storeBound) {
        this.storeBound = storeBound;
        if (objects != null && objects.size() > 0) {
            this.items = objects;
        } else {
            this.items = new JSONArray();
        }
        // The whole list may have been replaced, so every row is redrawn rather than a single
        // range.
        notifyDataSetChanged();
        return this;
    }

    @Override public void onBindViewHolder(final WorkItemViewHolder holder, final int position) {
        // The row's JSON object is looked up by its adapter position on each bind.
        JSONObject appFuncInfo = items.getJSONObject(position);
        holder.nameText.setText(appFuncInfo.getString("name"));
        // getInteger returns a boxed value, so the null check stops a missing id from throwing
        // when it is unboxed for the 999 comparison. Id 999 is the "all" entry: a local drawable
        // and fixed text replace the JSON name and icon.
        if (appFuncInfo.getInteger("id")!=null && appFuncInfo.getInteger("id")==999){
            holder.iconImage.setImageResource(R.mipmap.main_more);
            holder.nameText.setText("全部");
        }else {
            // The icon address is passed through TextFormatUtils.getIconUrls; if loading fails the
            // launcher icon is shown instead.
            GlideApp.with(context)
                    .load(TextFormatUtils.getIconUrls(appFuncInfo.getString("url")))
                    .error(R.mipmap.ic_launcher)
                    .into(holder.iconImage);
        }
        // Both branches set visibility because holders are reused; without the GONE branch a
        // reused row could keep an earlier row's badge.
        if(TextUtils.isEmpty(appFuncInfo.getString("cornerMark"))){
            holder.badgeView.setVisibility(View.GONE);
        }else{
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText(appFuncInfo.getString("cornerMark"));
        }
    }
    @Override public WorkItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_work_func, parent, false);
        return new WorkItemViewHolder(view);
    }
    /**
     * Holds one row's views and is also that row's click listener.
     */
    class WorkItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout itemLayout;
        private TextView nameText;
        private ImageView iconImage;
        private BadgeView badgeView;
        WorkItemViewHolder(final View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            nameText = itemView.findViewById(R.id.name_text);
            iconImage = itemView.findViewById(R.id.icon_image);
            ImageView go = itemView.findViewById(R.id.go);
            badgeView = itemView.findViewById(R.id.badge);
            // Taps are caught on the item_layout child rather than on itemView, so only that
            // layout's area responds.
            itemLayout.setOnClickListener(this);
        }

        /**
         * Precondition: both the storeId and the storeName preferences must be non-empty,
         * otherwise a toast is shown and nothing opens. The id is matched against fixed cases, and
         * ids with no case fall to default and do nothing.
         */
        private void openFunction(int funcId) {
            if (TextUtils.isEmpty(PreferenceUtils.getString("storeId"))
                    || TextUtils.isEmpty(PreferenceUtils.getString("storeName"))) {
                ToastUtils.showToast(context, context.getString(R.string.store_toast), 3);
                return;
            }
            // The stored admin flag becomes 1 or 0 so it can go into URL query strings and pick
            // the page in case 29.
            int isAdminLogin = PreferenceUtils.getBoolean("isAdiminLogin")?1:0;
            // Today as yyyy-MM-dd; cases 55 to 60 turn it into a one-day range from 00:00:00 to
            // 23:59:59.
            String nowDates = DateTimeUtils.getTextTime(new Date(), "yyyy-MM-dd");
            switch (funcId) {
                case 999:
                    Intent toolListIntent = new Intent(WorkItemAdapter.this.context, MyToolActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an
                    // Activity; most branches below add it.
                    toolListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkItemAdapter.this.context.startActivity(toolListIntent);
                    break;
                case 1:
                    Intent storeSettingIntent = new Intent(WorkItemAdapter.this.context, StoreSettingActivity.class);
                    storeSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkItemAdapter.this.context.startActivity(storeSettingIntent);
                    break;
                case 2:
                    Intent serveProjectIntent = new Intent(WorkItemAdapter.this.context, ServeProjectActivity.class);
                    serveProjectIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkItemAdapter.this.context.startActivity(serveProjectIntent);
                    break;
                case 3:
                    Intent staffIntent = new Intent(WorkItemAdapter.this.context, StaffMangmentActivity.class);
                    staffIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkItemAdapter.this.context.startActivity(staffIntent);
                    break;
                case 4:
                    Intent intentSty = new Intent(WorkItemAdapter.this.context, StaffSchedulingActivity.class);
                    intentSty.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkItemAdapter.this.context.startActivity(intentSty);
                    break;
                case 5:
                    Intent clubCardIntent = new Intent(WorkItemAdapter.this.context, ClubCardSetActivity.class);
                    clubCardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkItemAdapter.this.context.startActivity(clubCardIntent);
                    break;
                case 6:
                    Intent secondCardIntent = new Intent(WorkItemAdapter.this.context, SecondCardSetActivity.class);
                    secondCardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkItemAdapter.this.context.startActivity(secondCardIntent);
                    break;
                case 7:
                    Intent intentGoods = new Intent(WorkItemAdapter.this.context, DeliveryGoodsActivity.class);
                    intentGoods.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkItemAdapter.this.context.startActivity(intentGoods);
                    break;
                case 8:
                    //佣金方案
                    Intent commissionPlanIntent = new Intent(context, CommonWebViewActivity.class);
                    commissionPlanIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    commissionPlanIntent.putExtra("type", "commission_plan");
                    // The store id is appended after the hash route as a query parameter of the
                    // web page.
                    commissionPlanIntent.putExtra("url",ApiUrls.wxHost+"/html5/root/common/page/commission_plan/index.html#/?storeId="+PreferenceUtils.getString("storeId"));
                    context.startActivity(commissionPlanIntent);
                    break;
                case 9:
                    Intent intentPre = new Intent(WorkItemAdapter.this.context, CardSetActivity.class);
                    intentPre.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkItemAdapter.this.context.startActivity(intentPre);
                    break;
                case 21:
                    //数据平台首页
                    Intent intentPlat = new Intent(context, CommonWebViewActivity.class);
                    intentPlat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentPlat.putExtra("type", "data_indicator");
                    // The query carries the account id (the craftsmanId preference), the 1/0 admin
                    // flag, the store id and the value from DateTimeUtils.getCurrTimeStemp.
                    intentPlat.putExtra("url",ApiUrls.wxHost+"/html5/root/common/page/platform_web/data-indicator.html#/" +
                            "?accountId=" + PreferenceUtils.getString("craftsmanId")
                            +"&isAdmin="+isAdminLogin
                            +"&storeId="+PreferenceUtils.getString("storeId")
                            +"&timestemp="+DateTimeUtils.getCurrTimeStemp());
                    context.startActivity(intentPlat);
                    break;
                case 22:
                    //服务评价
                    ServiceEvaluationActivity.createServiceEvaluation(context);
                    break;
                case 23:
                    int rolesType = PreferenceUtils.getInt("roleType");
                    String accountId = PreferenceUtils.getString("craftsmanId");
                    // empId is added only when roleType is not -1. With store S and account A,
                    // roleType 2 gives "?storeId=S&replyAccountId=A&empId=A", while -1 gives
                    // "?storeId=S&replyAccountId=A".
                    String parmas = "?storeId=" + PreferenceUtils.getString("storeId") + "&replyAccountId=" + accountId + (rolesType != -1 ? "&empId=" + accountId : "");
                    context.startActivity(new Intent(context, CommonWebViewActivity.class)
                            .putExtra("type", "saas_comment")
                            .putExtra("url",ApiUrls.wxHost+"/html5/root/common/page/saas_comment/index.html#/"+parmas));
                    break;
                case 24:
                    //待处理单
                    ServiceOrderActivity.createServiceOrder(context, 0);
                    break;
                case 25:
                    Intent intentState = new Intent(WorkItemAdapter.this.context, StoreIncomeActivity.class);
                    intentState.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkItemAdapter.this.context.startActivity(intentState);
                    break;
                case 26:
                    // Cases 26 and 28 open the same screen and differ only in the int argument, 1
                    // or 2.
                    MinePerformanceActivity.createMinePerformance(context, 1);
                    break;
                case 27:
                    OurCatalogueActivity.createOurCatalogue(context);
                    break;
                case 28:
                    MinePerformanceActivity.createMinePerformance(context, 2);
                    break;
                case 29:
                    // An admin login opens CusHairManagerActivity at page index 1 and any other
                    // login at index 3.
                    int toPageType = isAdminLogin == 0?3:1;
                    //客户头发
                    Intent hairIntent = new Intent(context, CusHairManagerActivity.class);
                    hairIntent.putExtra("toPageIndex", toPageType);
                    hairIntent.putExtra("type", 0);
                    context.startActivity(hairIntent);
                    break;
                case 30:
                    //对账单
                    Intent intentAcc = new Intent(context, CommonWebViewActivity.class);
                    intentAcc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentAcc.putExtra("type", "data_bill");
                    // The store name goes through Uri.encode so characters such as spaces, & or
                    // non-ASCII text stay inside one query value; the store id is added as it is.
                    intentAcc.putExtra("url",ApiUrls.wxHost+"/html5/root/common/page/platform_web/bill-detail.html#/?" +
                            "storeId="+PreferenceUtils.getString("storeId")+
                    "&storeName="+Uri.encode(PreferenceUtils.getString("storeName"))+"&timestemp="+DateTimeUtils.getCurrTimeStemp());
                    context.startActivity(intentAcc);
                    break;
                case 31:
                    ///物料管理-出货单
                    Intent intentDelivery = new Intent(context, DeliveryOrderActivity.class);
                    intentDelivery.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentDelivery);
                    break;
                case 32:
                    //卡次核销单
                    Intent cardOrderIntent = new Intent(context, CardOrderActivity.class);
                    cardOrderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(cardOrderIntent);
                    break;
                case 33:
                    //作品管理
                    Intent worksIntent = new Intent(context, WorksManageActivity.class);
                    worksIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(worksIntent);
                    break;
                case 41:
                    //会员管理
                    Intent memberIntent = new Intent(context, MemberMangmentActivity.class);
                    // The "flag" extra lets one screen serve several entries: StoreCouponActivity
                    // gets 0 for case 43 and 1 for case 47, and CommonEventActivity gets 2, 1, 0
                    // and 3 for cases 46, 49, 61 and 62.
                    memberIntent.putExtra("flag",0);
                    memberIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(memberIntent);
                    break;
                case 42:
                    //客户管理
                    Intent customerIntent = new Intent(context, CustomerManagementActivity.class);
                    customerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(customerIntent);
                    break;
                case 43:
                    //门店卡券
                    Intent storeCouponIntent = new Intent(context, StoreCouponActivity.class);
                    storeCouponIntent.putExtra("flag", 0);
                    storeCouponIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(storeCouponIntent);
                    break;
                case 44:
                    //有礼活动
                    Intent inviteIntent = new Intent(context, InviteGifActivity.class);
                    inviteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(inviteIntent);
                    break;
                case 45:
                    //美提醒
                    Intent remindIntent = new Intent(context, ServiceRemindActivity.class);
                    remindIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(remindIntent);
                    break;
                case 46:
                    //首次/回店奖励
                    Intent birthdayGiftIntent = new Intent(context, CommonEventActivity.class);
                    birthdayGiftIntent.putExtra("flag",2);
                    birthdayGiftIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(birthdayGiftIntent);
                    break;
                case 47:
                    //精准营销
                    Intent preciseMarketingIntent = new Intent(context, StoreCouponActivity.class);
                    preciseMarketingIntent.putExtra("flag", 1);
                    preciseMarketingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(preciseMarketingIntent);
                    break;
                case 48:
                    //定向营销
                    Intent intentOCus = new Intent(context, OrientCouponActivity.class);
                    intentOCus.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentOCus);
                    break;
                case 49:
                    //活动营销
                    Intent reviewGiftIntent = new Intent(context, CommonEventActivity.class);
                    reviewGiftIntent.putExtra("flag", 1);
                    reviewGiftIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(reviewGiftIntent);
                    break;
                case 50:
                    //便签营销
                    Intent noteMarketingIntent = new Intent(context, NoteMarketingActivity.class);
                    noteMarketingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(noteMarketingIntent);
                    break;
                case 51:
                    //营运数据分析
                    Intent operationDataIntent = new Intent(context, CommonWebViewActivity.class);
                    operationDataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    operationDataIntent.putExtra("type", "operation_data_analyse");
                    // Opens the operational-data page with tabIndex 0 and the current value from
                    // DateTimeUtils.getCurrTimeStemp.
                    operationDataIntent.putExtra("url",ApiUrls.wxHost+"/html5/root/common/page/platform_web/operational-data.html#/index?storeId=" + PreferenceUtils.getString("storeId") + "&tabIndex=0" +"&timestemp="+DateTimeUtils.getCurrTimeStemp());
                    operationDataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(operationDataIntent);
                    break;
                case 52:
                    //素材库
                    Intent materialLibIntent = new Intent(context, MaterialLibActivity.class);
                    materialLibIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(materialLibIntent);
                    break;
                case 53:
                    //营业数据
                    Intent businessDataIntent = new Intent(context, RealTimeOrderStatisticsActivity.class);
                    businessDataIntent.putExtra("position", 0);
                    businessDataIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(businessDataIntent);
                    break;
                case 54:
                    //小美
                    Intent xiaoMeiIntent = new Intent(context, XiaoMeiActivity.class);
                    xiaoMeiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(xiaoMeiIntent);
                    break;
                case 63:
                    //聚水器
                    Intent stainerIntent = new Intent(context, PolyStainerActivity.class);
                    stainerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(stainerIntent);
                    break;
                case 64:
                    //美活动
                    Intent mintentMeiHuodong = new Intent(context, ActivitiesDataActivity.class);
                    mintentMeiHuodong.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mintentMeiHuodong);
                    break;
                case 65:
                    // Opens a Flutter page through FlutterPlatformActivity and hands it a new
                    // PayPlugin.
                    FlutterPlatformActivity.openClockInPage(context,new PayPlugin());
                    break;
                // Ids 55 and 56 share this branch and differ only in the hash route, achievement
                // for 56 and details for 55, plus the extra "&switchValue=0" that only 56 gets.
                case 56:
                case 55:
                    Intent performanceIntent = new Intent(context, CommonWebViewActivity.class);
                    performanceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    performanceIntent.putExtra("type", "performance_deal");
                    // With today D the range is startDt "D 00:00:00" to endDt "D 23:59:59"; these
                    // values go into the URL without encoding, space included.
                    String currStr = nowDates+" 00:00:00";
                    String endStr = nowDates+" 23:59:59";
                    String param = ApiUrls.wxHost + (funcId == 56
                            ? "/html5/root/common/page/saas_statistics/index.html#/achievement"
                            : "/html5/root/common/page/saas_statistics/index.html#/details");
                    // For 56 with store S and craftsman C the URL ends
                    // "#/achievement?storeId=S&employeeId=C&startDt=D 00:00:00&endDt=D
                    // 23:59:59&switchValue=0".
                    param =param+ "?storeId="+PreferenceUtils.getString("storeId")
                            +"&employeeId="+PreferenceUtils.getString("craftsmanId")
                            +"&startDt="+currStr
                            +"&endDt="+endStr+(funcId == 56 ? "&switchValue=0" : "");
                    performanceIntent.putExtra("url", param);
                    context.startActivity(performanceIntent);
                    break;
                case 60:
                case 59:
                case 58:
                case 57:
                    // Ids 57 to 60 share this branch; the inner switch only picks the route and
                    // its query.
                    Intent statisticsIntent = new Intent(context, CommonWebViewActivity.class);
                    statisticsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    statisticsIntent.putExtra("type", "performance_deal");
                    String path = "";
                    // Only 57 to 60 can reach here, so path always gets a route; 57 also adds
                    // tabIndex=0.
                    switch (funcId){
                        case 57:
                            path = "card_consumption?storeId="+ PreferenceUtils.getString("storeId")
                                    +"&tabIndex=0";
                            break;
                        case 58:
                            path = "customerAnalysis?storeId="+ PreferenceUtils.getString("storeId");
                            break;
                        case 59:
                            path = "analysis?storeId="+ PreferenceUtils.getString("storeId");
                            break;
                        case 60:
                            path = "praise?storeId="+ PreferenceUtils.getString("storeId");
                            break;
                    }
                    // path already starts the query with "?storeId=", so the date range is joined
                    // with "&". For 59 the URL ends "#/analysis?storeId=S&startDt=D
                    // 00:00:00&endDt=D 23:59:59".
                    statisticsIntent.putExtra("url", ApiUrls.wxHost+"/html5/root/common/page/saas_statistics/index.html#/"+path
                            +"&startDt="+nowDates+" 00:00:00&endDt="+nowDates+" 23:59:59");
                    context.startActivity(statisticsIntent);
                    break;
                case 62:
                    Intent platformEventIntent = new Intent(context, CommonEventActivity.class);
                    platformEventIntent.putExtra("flag",3);
                    platformEventIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(platformEventIntent);
                    break;
                case 61:
                    Intent ordinaryEventIntent = new Intent(context, CommonEventActivity.class);
                    ordinaryEventIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ordinaryEventIntent.putExtra("flag",0);
                    context.startActivity(ordinaryEventIntent);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // A second tap that arrives too soon is ignored before any other check runs.
            if (CommonUtils.isButtonFastDoubleClick()) {
                return;
            }
            // Without a bound store every entry is blocked with a toast, before the preference
            // check in openFunction.
            if (!storeBound) {
                ToastUtils.showToast(context, "管理员暂未绑定门店，不可操作", 3);
                return;
            }
            // getLayoutPosition finds the tapped row's current index. fastjson's getIntValue
            // returns 0 for a missing id, and 0 matches no case in openFunction, so such a row
            // does nothing.
            JSONObject appFuncInfo = items.getJSONObject(getLayoutPosition());
            int itemId = appFuncInfo.getIntValue("id");
            openFunction(itemId);
        }
    }
}
