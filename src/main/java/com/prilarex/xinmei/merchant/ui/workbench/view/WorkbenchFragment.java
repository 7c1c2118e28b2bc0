/*
 * Drives a merchant workbench screen whose layout, requests and click targets all depend on an
 * integer role read once from preferences as "roleType" (-1, 0, 1 or 2) and on whether a store id
 * is saved. Loads start in onLazyLoad, onResume, onHiddenChanged, the two broadcast actions and
 * store selection, and go through WorkbenchPresenter. The presenter reports back through the
 * WorkbenchView callbacks, which fill views and cache some responses in preferences under keys
 * prefixed with the craftsman id, so loadCachedData can show them before the next network reply.
 * Banners auto-advance through a Handler loop that the page listener pauses during drags. The
 * month/day tab state decides the period for every achievement request and for each web page
 * opened.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.WorkbenchFragmentBinding;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyScrollView;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.workbench.helper.WorkbenchPresenter;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.mine.dialog.ConfirmDialog;
import com.prilarex.xinmei.merchant.ui.mine.view.MineClassesActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.MineStoreActivity;
import com.prilarex.xinmei.merchant.ui.workbench.adapter.BannerAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.adapter.CraftsmanAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.adapter.CraftsmanScheduleAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.adapter.ServiceCategoryAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.adapter.StoreListAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.adapter.WorkItemAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.model.AddInfoBean;
import com.prilarex.xinmei.merchant.ui.workbench.model.CraftsmanStatisticsResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.DailyIncome;
import com.prilarex.xinmei.merchant.ui.workbench.model.PerformanceData;
import com.prilarex.xinmei.merchant.ui.workbench.model.PerformanceStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets its views through WorkbenchFragmentBinding, receives presenter results through
 * WorkbenchView, and sends every registered click to the single onClick, which tells the views
 * apart by id.
 */
public class WorkbenchFragment extends BasePresenterFragment<WorkbenchFragmentBinding, WorkbenchPresenter> implements WorkbenchView, View.OnClickListener {
    RecyclerView statisticsList;
    ViewPager bannerPager;

    LinearLayout bannerIndicators;
    MyScrollView scrollView;
    TextView pageTitle;
    TextView refreshButton;
    TextView storeNameText;
    RelativeLayout storeSwitchLayout;
    TextView switchStoreButton;

    TextView currentMonthIncome;
    TextView todayIncome;
    TextView onlinePay;
    TextView otherIncome;
    TextView todayBuyCard;
    TextView todayConsumeCard;
    TextView newOldFitCustomer;
    RelativeLayout summaryLayout;
    RelativeLayout realTimeOrderLayout;
    TextView totalOrderCount;
    TextView inServiceCount;
    RecyclerView craftsmanList;
    RecyclerView menuGrid;
    RelativeLayout headerLayout;
    LinearLayout tradeLayout;
    RelativeLayout overviewLayout;
    ImageView rankIcon;
    AvatarView avatarView;
    TextView craftsmanName;
    TextView titleText;
    TextView tradeHint;
    TextView rankText;
    TextView orderAchievementGrowth;
    TextView orderAchievement;
    TextView incomeGrowth;
    TextView incomeSum;
    TextView employeeAchievementGrowth;
    TextView employeeAchievement;
    TextView growthTakeNumber;
    TextView takeNumber;
    TextView growthPayNumber;
    TextView payNumber;
    TextView growthCustomerPrice;
    TextView customerPrice;
    RelativeLayout statisticsLayout;
    RelativeLayout achievementDataLayout;
    RelativeLayout commissionLayout;
    View divider;
    LinearLayout tradeStatsLayout;
    RelativeLayout tradeTabBackground;
    RelativeLayout bottomLayout;

    TextView monthTab;
    TextView dayTab;
    RelativeLayout performanceLayout;
    RelativeLayout detailLayout;
    RelativeLayout scheduleContainer;
    RecyclerView scheduleList;
    TextView emptyScheduleText;
    RelativeLayout changeHintLayout;
    TextView changeHintText;
    TextView xiaomeiContentText;
    TextView xiaomeiCountText;

    /**
     * Filled from three places: the cached "commonWorkMenu" array, workMenuSucc for roles other
     * than -1, and workbenchDIYMenusSucc for role -1.
     */
    private WorkItemAdapter workMenuAdapter;
    private CraftsmanAdapter craftsmanAdapter;
    /**
     * Latest real-time order result; openRealTimeOrderDetail opens nothing until a non-null one
     * has arrived.
     */
    private CraftsmanStatisticsResult realTimeOrderStatistics;
    private ServiceCategoryAdapter statisticsAdapter;
    private CraftsmanScheduleAdapter scheduleAdapter;
    /**
     * Set per tab by the close-hint click; showChangeHint hides the hint only once both flags are
     * true.
     */
    private boolean dayHintDismissed;
    private boolean monthHintDismissed;
    /**
     * The achievement and summary callbacks dismiss the loading dialog only when this is true, so
     * a dialog shown by onLazyLoad stays up until workMenuSucc or workMenuFail has run.
     */
    private boolean menuLoaded; // set once the work menu request has returned

    /**
     * Read from preferences in initData before updateLayoutByRole runs; values outside -1..2 get
     * only the shared toolbar reset and no role requests.
     */
    private int roleType;
    /**
     * Replaced by a non-empty getCommonStoreListSucc result; the store dialog and onStoreSelected
     * index into this same list by position.
     */
    private List<StoreInfo> storeList;
    private List<AddInfoBean> bannerList;
    /**
     * Index of the indicator that is currently wide; onPageSelected narrows this one before
     * widening the new one.
     */
    private int currentBannerIndex = 0;

    /**
     * One instance lives for the whole fragment, so onDestroy, toggleBannerAutoScroll and the page
     * listener all clear the same message queue.
     */
    private final BannerHandler bannerHandler = new BannerHandler(this);
    /**
     * Kept as one instance so workInfowSucc can remove it before adding it again, and repeated
     * banner loads never stack listeners.
     */
    private final BannerPageListener bannerPageListener = new BannerPageListener();
    @SuppressLint("HandlerLeak")
    private class BannerHandler extends Handler {
        private final WeakReference<WorkbenchFragment> fragmentRef;
        BannerHandler(WorkbenchFragment fragment) { this.fragmentRef = new WeakReference<>(fragment); }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WorkbenchFragment fragment = fragmentRef.get();
            // Only message code 1 is handled; it moves the pager one page forward with animation.
            if (fragment != null && msg.what == 1) {
                fragment.bannerPager.setCurrentItem(fragment.bannerPager.getCurrentItem() + 1, true);
                // Clearing the queue before rescheduling leaves exactly one pending tick, even if
                // workInfowSucc or the page listener queued extra ones.
                fragment.bannerHandler.removeCallbacksAndMessages(null);
                fragment.bannerHandler.sendEmptyMessageDelayed(1, 4000);
            }
        }
    }

    /**
     * Registered on the activity in onCreate and unregistered in onDestroy; a null action is
     * ignored.
     */
    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                // Re-requests the ads, which come back through workInfowSucc and rebuild the pager
                // and indicators.
                case "prilarex.xinmei.update.banner":
                    presenter.getAdsInfo();
                    break;
                case "prilarex.xinmei.reload.update.store":
                    // The store name is updated, and role -1 reloads its menus, only when both the
                    // store id and the store name are stored.
                    if (!TextUtils.isEmpty(PreferenceUtils.getString("storeId")) &&
                            !TextUtils.isEmpty(PreferenceUtils.getString("storeName"))) {
                        storeNameText.setText(PreferenceUtils.getString("storeName"));
                        syncJPushAlias();
                        // Role -1 takes its menu grid from the DIY menus request, so a store
                        // change must refetch them.
                        if (roleType == -1) presenter.getWorkbenchDIYMenus();
                    }
                    break;
            }
        }
    };

    /**
     * Only role -1 registers a push alias. The alias is the saved store id, with a "t" in front
     * when the active API host differs from the release host.
     */
    private void syncJPushAlias() {
        if (roleType == -1) {
            // Queries the current alias with sequence number 0; the reply is not handled here.
            JPushInterface.getAlias(activity, 0);
            // Example: store id "1024" gives "t1024" on a non-release host and "1024" on the
            // release host.
            String storeIdAlias = (ApiUrls.releaseApiHost.equals(ApiUrls.apiHost) ? "" : "t") +
                    PreferenceUtils.getString("storeId");
            // A missing saved alias is read as an empty string so the comparison below cannot fail
            // on null.
            String savedAlias = PreferenceUtils.getString("jPushAlias") == null ? "" : PreferenceUtils.getString("jPushAlias");
            Log.d("api---", "storeIdAlias:" + storeIdAlias);
            Log.d("api---", "jPushAlias:" + savedAlias);
            // setAlias is called only when the computed alias differs from the one saved under
            // "jPushAlias", which avoids re-registering on every resume.
            if (!storeIdAlias.equals(savedAlias)) {
                JPushInterface.setAlias(activity, 0, MessageFormat.format("{0}{1}",
                        ApiUrls.releaseApiHost.equals(ApiUrls.apiHost) ? "" : "t", PreferenceUtils.getString("storeId")));
            }
        }
    }

    /**
     * Hiding drops the pending tick; showing queues one tick after 4000 ms, and the handler keeps
     * the loop going from there.
     */
    private void toggleBannerAutoScroll(boolean isHidden) {
        if (isHidden) bannerHandler.removeMessages(1);
        else bannerHandler.sendEmptyMessageDelayed(1, 4000);
    }

    /**
     * true gives the narrow 13dp, disabled indicator for a banner that is not showing. false gives
     * the wide 27dp, enabled indicator for the current one. The height is 4dp either way.
     */
    private void setIndicatorInactive(View indicator, boolean inactive) {
        // Builds fresh layout params on each call, so the width switches between 13dp and 27dp
        // without reading the view's old size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                CommonUtils.dip2px(activity, inactive ? 13 : 27),
                CommonUtils.dip2px(activity, 4));
        indicator.setLayoutParams(params);
        indicator.setEnabled(!inactive);
        params.rightMargin = CommonUtils.dip2px(activity, 2);
    }

    /**
     * No arguments are put in a bundle; all state comes from preferences once the fragment starts.
     */
    public static WorkbenchFragment newInstance() { return new WorkbenchFragment(); }

    /**
     * Sends period-based requests for the current role, with day data when the day tab is selected
     * and month data otherwise. Roles -1 and 0 ask only for achievement and rank, role 1 only for
     * the trade summary, role 2 for both, and any other role sends nothing.
     */
    private void loadAchievementData() {
        boolean isDay = dayTab.isSelected();
        if (roleType <= 0) {
            presenter.queryAchievementAndPercent(isDay);
        } else if (roleType == 1) {
            presenter.getSummary(isDay);
        } else if (roleType == 2) {
            presenter.queryAchievementAndPercent(isDay);
            presenter.getSummary(isDay);
        }
    }

    /**
     * Creates the schedule adapter that getEmployeeScheduleSuccess fills; it runs only for roles 0
     * and 2, the only roles that reloadData asks for schedules.
     */
    private void initScheduleAdapter() {
        scheduleContainer.setVisibility(View.VISIBLE);
        scheduleAdapter = new CraftsmanScheduleAdapter();
        scheduleList.setAdapter(scheduleAdapter);
    }

    /**
     * The selected tab gets white text and the tab background drawable, and the other gets grey
     * text with no background. Callers must set the selected flags first.
     */
    private void updateTabStyle() {
        if (monthTab.isSelected()) {
            monthTab.setTextColor(Color.WHITE);
            monthTab.setBackgroundResource(R.drawable.month_tab_bg_01e8);
            dayTab.setTextColor(Color.parseColor("#999999"));
            dayTab.setBackgroundResource(0);
        } else {
            dayTab.setTextColor(Color.WHITE);
            dayTab.setBackgroundResource(R.drawable.month_tab_bg_01e8);
            monthTab.setTextColor(Color.parseColor("#999999"));
            monthTab.setBackgroundResource(0);
        }
    }

    /**
     * Applies a shared toolbar reset, then shows or hides whole sections for the current role.
     * Role -1 shows the switch-store button, real-time orders and the bottom layout. Roles 0 and 2
     * show the header, statistics and schedule, and only role 2 also shows the trade layout. Role
     * 1 shows only the trade layout with a different tab background.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateLayoutByRole() {
        // Every role gets this reset: no background behind the title and store name, and the store
        // name moved 15dp from the top instead of centred vertically.
        pageTitle.setBackgroundResource(0);
        storeSwitchLayout.setBackgroundResource(0);
        storeNameText.setTextColor(activity.getResources().getColor(R.color.color_name_text_0047));
        storeNameText.setBackgroundResource(0);
        RelativeLayout.LayoutParams storeNameParams = (RelativeLayout.LayoutParams) storeNameText.getLayoutParams();
        storeNameParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        storeNameParams.setMargins(0, dipToPx(15), 0, 0);
        storeNameText.setLayoutParams(storeNameParams);

        if (roleType == -1) {
            switchStoreButton.setVisibility(View.VISIBLE);
            switchStoreButton.setTextColor(activity.getResources().getColor(R.color.order_status_text_002d));
            switchStoreButton.setBackgroundResource(R.drawable.switch_store_button_bg_021a);
            switchStoreButton.setPadding(dipToPx(10), dipToPx(4), dipToPx(10), dipToPx(4));
            Drawable drawable = getResources().getDrawable(R.mipmap.drawable_002b);
            drawable.setBounds(CommonUtils.dip2px(activity, 5), 0, 0, drawable.getMinimumHeight());
            switchStoreButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            switchStoreButton.setCompoundDrawablePadding(CommonUtils.dip2px(activity, 5));
            switchStoreButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            switchStoreButton.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams switchParams = (RelativeLayout.LayoutParams) switchStoreButton.getLayoutParams();
            switchParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            switchParams.setMargins(0, dipToPx(15), dipToPx(15), 0);
            switchStoreButton.setLayoutParams(switchParams);

            realTimeOrderLayout.setVisibility(View.VISIBLE);
            statisticsLayout.setVisibility(View.GONE);
            titleText.setText("经营数据");
            tradeLayout.setVisibility(View.GONE);
            summaryLayout.setVisibility(View.GONE);
            storeSwitchLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);

            // The craftsman list and its adapter exist only for role -1, which is also the only
            // role that requests real-time order statistics.
            initCraftsmanList();
        } else if (roleType == 0) {
            headerLayout.setVisibility(View.VISIBLE);
            realTimeOrderLayout.setVisibility(View.GONE);
            statisticsLayout.setVisibility(View.VISIBLE);
            switchStoreButton.setVisibility(View.GONE);
            titleText.setText("业绩提成");
            commissionLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            tradeLayout.setVisibility(View.GONE);
            initScheduleAdapter();
        }

        if (roleType == 1) {
            // Role 1 never asks queryAchievementAndPercent, the only filler of these rows.
            headerLayout.setVisibility(View.GONE);
            realTimeOrderLayout.setVisibility(View.GONE);
            statisticsLayout.setVisibility(View.GONE);
            switchStoreButton.setVisibility(View.GONE);
            titleText.setText("交易分析");
            tradeHint.setVisibility(View.GONE);
            performanceLayout.setVisibility(View.GONE);
            commissionLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
            tradeLayout.setVisibility(View.VISIBLE);
            tradeStatsLayout.setVisibility(View.GONE);
            tradeTabBackground.setBackgroundResource(R.drawable.trade_tab_background_bg_0214);
            bottomLayout.setVisibility(View.GONE);
        }

        // Same sections as role 0, plus the trade layout, because loadAchievementData sends role 2
        // both requests.
        if (roleType == 2) {
            headerLayout.setVisibility(View.VISIBLE);
            realTimeOrderLayout.setVisibility(View.GONE);
            statisticsLayout.setVisibility(View.VISIBLE);
            switchStoreButton.setVisibility(View.GONE);
            titleText.setText("业绩提成");
            commissionLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            tradeLayout.setVisibility(View.VISIBLE);
            initScheduleAdapter();
        }
    }

    /**
     * Converts dp to pixels with the host activity's metrics; any non-null activity will do.
     */
    private int dipToPx(float dip) {
        return CommonUtils.dip2px(activity, dip);
    }

    /**
     * Shows a dismissible dialog that describes each revenue figure. The confirm button dismisses
     * it with animation.
     */
    private void showRevenueDescription() {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 0)
                .setTitleText("营收数据说明")
                .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The content view is looked up after show(), because a dialog inflates its layout during
        // the first show and the view cannot be found earlier.
        TextView contentView = dialog.findViewById(R.id.content_text);
        contentView.setText(Html.fromHtml(
                "<font color='#333333'>1、本月营收：</font>" +
                        "<font color='#666666'>本月进账金额，通过青禾到店小程序、记账、手动充值会员卡、团购单核销、备用结算方式收款的金额之和；</font><br>" +
                        "<font color='#333333'>2、在线收入：</font><font color='#666666'>通过青禾到店收款的服务订单金额；</font><br>" +
                        "<font color='#333333'>3、其他收入：</font><font color='#666666'>今日订单备用结算、记账、团购单核销金额之和；</font><br>" +
                        "<font color='#333333'>4、今日开卡：</font><font color='#666666'>今日通过青禾到店小程序线上购买会员卡和次卡、青禾到店APP手动充值会员卡金额之和；</font><br>" +
                        "<font color='#333333'>5、今日耗卡：</font><font color='#666666'>今日通过会员卡和次卡消费的金额之和；</font><br>" +
                        "<font color='#333333'>6、今日新客/老客/散客：</font><font color='#666666'>今日门店新客、老客和手动录入散客订单的数量。</font>"
        ));
        contentView.setVisibility(View.VISIBLE);
        dialog.setConfirmText(getString(R.string.confirm_02e7));
    }

    /**
     * Shows the last cached order summary and common work menu before fresh replies arrive. Both
     * are read from keys built as craftsman id plus a suffix, the same keys orderSummarySucc,
     * workMenuSucc and workbenchDIYMenusSucc write.
     */
    private void loadCachedData() {
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        if (!TextUtils.isEmpty(PreferenceUtils.getString("craftsmanId") + "orderSummary")) {
            // Example: craftsman id "88" reads key "88orderSummary"; a parse that yields null
            // leaves the current values on screen.
            DailyIncome dailyIncome = JSON.parseObject(PreferenceUtils.getString(craftsmanId + "orderSummary"), DailyIncome.class);
            if (dailyIncome != null) bindOrderSummary(dailyIncome);
        }
        if (!TextUtils.isEmpty(PreferenceUtils.getString("craftsmanId") + "commonWorkMenu")) {
            JSONArray workMenu = JSON.parseArray(PreferenceUtils.getString(craftsmanId + "commonWorkMenu"));
            // The second argument tells the adapter whether the array has any items.
            if (workMenu != null) workMenuAdapter.setWorkItem(workMenu, TextFormatUtils.listIsNotEmpty(workMenu));
        }
    }

    /**
     * Money values go through CommonUtils.getFloatValue; the customer counts are joined as
     * new/old/walk-in, for example 3/5/1.
     */
    private void bindOrderSummary(DailyIncome dailyIncome) {
        currentMonthIncome.setText(CommonUtils.getFloatValue(dailyIncome.getCurrentMonthIncome()));
        todayIncome.setText(CommonUtils.getFloatValue(dailyIncome.getTodayIncome()));
        onlinePay.setText(CommonUtils.getFloatValue(dailyIncome.getOnlinePay()));
        otherIncome.setText(CommonUtils.getFloatValue(dailyIncome.getOtherIncome()));
        todayBuyCard.setText(CommonUtils.getFloatValue(dailyIncome.getTodayBuyCard()));
        todayConsumeCard.setText(CommonUtils.getFloatValue(dailyIncome.getTodayConsumeCard()));
        newOldFitCustomer.setText(MessageFormat.format("{0}/{1}/{2}",
                dailyIncome.getNewCustomer(), dailyIncome.getOldCustomer(), dailyIncome.getFitCustomer()));
    }

    /**
     * Lists storeList in a dialog titled "选择门店" with the cancel button hidden.
     */
    private void showStoreSelectDialog() {
        ConfirmDialog storeDialog = new ConfirmDialog(activity);
        CommonUtils.setWindow(storeDialog, CommonUtils.dip2px(activity, 25), 0, CommonUtils.dip2px(activity, 25), 0);
        // The dialog cannot be closed by back or by an outside touch, so it stays until a store
        // row is tapped.
        storeDialog.setCanceledOnTouchOutside(false);
        storeDialog.setCancelable(false);
        storeDialog.show();
        RecyclerView storeRecyclerView = storeDialog.findViewById(R.id.store_list);
        TextView cancelBtn = storeDialog.findViewById(R.id.btn_cancel);
        TextView dialogTitle = storeDialog.findViewById(R.id.dialog_title);
        View divider = storeDialog.findViewById(R.id.view_divider);
        dialogTitle.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        cancelBtn.setVisibility(View.GONE);
        dialogTitle.setText("选择门店");
        storeRecyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        StoreListAdapter adapter = new StoreListAdapter(R.layout.item_store_list);
        storeRecyclerView.setAdapter(adapter);
        adapter.setNewData(storeList);
        // Child clicks on a row pass the dialog and the row position to onStoreSelected, which
        // saves that store.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) ->
                onStoreSelected(storeDialog, quickAdapter, view, position));
    }

    /**
     * Opens the statistics web page for one performance row: type 2 opens the details page, types
     * 0 and 1 open the achievement detail page with that type, and any other type returns without
     * opening anything.
     */
    private void openPerformanceWeb(int type) {
        String storeId = PreferenceUtils.getString("storeId");
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        boolean isManager = roleType == -1;
        String startTime = "", endTime = "";
        // Only the day tab sends a date range, which presenter.getDate(true) returns as start and
        // end. On the month tab both are empty strings. An encoding failure also leaves them
        // empty.
        if (dayTab.isSelected()) {
            String[] dates = presenter.getDate(true);
            try {
                startTime = URLEncoder.encode(dates[0], "UTF-8");
                endTime = URLEncoder.encode(dates[1], "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String url;
        // Example for type 1, day tab, role 0: "storeId=S&type=1&craftsmanId=C&startDt=<encoded
        // start>&endDt=<encoded end>" is appended after "#/achievement_detail?".
        switch (type) {
            case 2:
                url = String.format("storeId=%s&startDt=%s&endDt=%s", storeId, startTime, endTime);
                url = ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html#/details?" + url;
                break;
            case 0:
            case 1:
                url = String.format("storeId=%s&type=%s&craftsmanId=%s&startDt=%s&endDt=%s",
                        storeId, type, isManager ? "" : craftsmanId, startTime, endTime);
                url = ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html#/achievement_detail?" + url;
                break;
            default:
                return;
        }
        startActivity(new Intent(activity, CommonWebViewActivity.class)
                .putExtra("type", "performance_deal")
                .putExtra("url", url));
    }

    /**
     * Passes the tapped position to the statistics activity; the real-time layout itself passes 0.
     * Nothing opens until statistics have been received once.
     */
    private void openRealTimeOrderDetail(int position) {
        if (realTimeOrderStatistics != null) {
            Intent intent = new Intent(activity, RealTimeOrderStatisticsActivity.class);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /**
     * Refreshes role data when a store is saved. Role -1 gets order summary, real-time stats, work
     * menu and message counts; roles 0 and 2 get schedules and message counts. Every role then
     * requests achievement data and redraws from the cache.
     */
    private void reloadData() {
        if (roleType == -1) {
            presenter.getOrderSummary(PreferenceUtils.getString("storeId"));
            presenter.getRealTimeOrderStatistics();
            presenter.getWorkMenu(roleType);
            presenter.getXiaoMeiMessage();
        } else if (roleType == 0 || roleType == 2) {
            presenter.getEmployeeSchedule();
            presenter.getXiaoMeiMessage();
        }
        loadAchievementData();
        loadCachedData();
    }

    /**
     * Adds one indicator per banner, with only the first one wide, to match the pager's start page
     * whose index modulo the count is 0.
     */
    private void addBannerIndicators(List<AddInfoBean> bannerList) {
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView indicator = new ImageView(activity);
            indicator.setImageResource(R.drawable.indicator_icon_01a4);
            setIndicatorInactive(indicator, i != 0);
            bannerIndicators.addView(indicator);
        }
    }

    /**
     * isDayData picks the day or month explanation text; the hint area stays hidden for good only
     * after it has been closed on both tabs.
     */
    private void showChangeHint(boolean isDayData) {
        if (monthHintDismissed && dayHintDismissed) {
            changeHintLayout.setVisibility(View.GONE);
        } else {
            changeHintLayout.setVisibility(View.VISIBLE);
            String hintText = isDayData
                    ? "今日数据变化 = 今日数据 - 昨日数据\n(绿色代表减少，红色代表增加)"
                    : "本月数据变化 = 本月截止到当前数据 - 上月同期数据\n(绿色代表减少，红色代表增加)";
            changeHintText.setText(hintText);
        }
    }

    /**
     * Copies binding views into fields and wires every click to onClick. This must run before any
     * other setup, because all later methods use these fields.
     */
    private void bindViews() {
        statisticsList = binding.statisticsList;
        bannerPager = binding.bannerPager;
        bannerIndicators = binding.bannerIndicators;
        scrollView = binding.scrollView;
        pageTitle = binding.pageTitle;
        refreshButton = binding.refreshButton;
        storeNameText = binding.toolbarBinding.storeNameText;
        storeSwitchLayout = binding.toolbarBinding.storeSwitchLayout;
        switchStoreButton = binding.toolbarBinding.switchStoreButton;
        ImageView toolbarLeftIcon = binding.toolbarBinding.toolbarLeftIcon;
        ImageView toolbarRightIcon = binding.toolbarBinding.toolbarRightIcon;
        TextView toolbarTitle = binding.toolbarBinding.toolbarTitle;
        Toolbar toolbar = binding.toolbarBinding.toolbar;
        TabLayout toolbarTabView = binding.toolbarBinding.toolbarTabView;
        ViewStubCompat rightViewStub = binding.toolbarBinding.rightViewStub;
        TextView rightTabText = binding.toolbarBinding.rightTabText;
        ViewStubCompat topViewStub = binding.toolbarBinding.topViewStub;
        currentMonthIncome = binding.currentMonthIncome;
        todayIncome = binding.todayIncome;
        onlinePay = binding.onlinePay;
        otherIncome = binding.otherIncome;
        todayBuyCard = binding.todayBuyCard;
        todayConsumeCard = binding.todayConsumeCard;
        newOldFitCustomer = binding.newOldFitCustomer;
        RelativeLayout summaryView = binding.summaryView;
        summaryLayout = binding.summaryLayout;
        RelativeLayout realTimeSummaryView = binding.realTimeSummaryView;
        realTimeOrderLayout = binding.realTimeOrderLayout;
        totalOrderCount = binding.totalOrderCount;
        inServiceCount = binding.inServiceCount;
        craftsmanList = binding.craftsmanList;
        menuGrid = binding.menuGrid;
        headerLayout = binding.headerLayout;
        tradeLayout = binding.tradeLayout;
        overviewLayout = binding.overviewLayout;
        rankIcon = binding.rankIcon;
        avatarView = binding.avatarView;
        craftsmanName = binding.craftsmanName;
        titleText = binding.titleText;
        tradeHint = binding.tradeHint;
        rankText = binding.rankText;
        orderAchievementGrowth = binding.orderAchievementGrowth;
        orderAchievement = binding.orderAchievement;
        incomeGrowth = binding.incomeGrowth;
        incomeSum = binding.incomeSum;
        employeeAchievementGrowth = binding.employeeAchievementGrowth;
        employeeAchievement = binding.employeeAchievement;
        growthTakeNumber = binding.growthTakeNumber;
        takeNumber = binding.takeNumber;
        growthPayNumber = binding.growthPayNumber;
        payNumber = binding.payNumber;
        growthCustomerPrice = binding.growthCustomerPrice;
        customerPrice = binding.customerPrice;
        statisticsLayout = binding.statisticsLayout;
        achievementDataLayout = binding.achievementDataLayout;
        commissionLayout = binding.commissionLayout;
        divider = binding.divider;
        tradeStatsLayout = binding.tradeStatsLayout;
        tradeTabBackground = binding.tradeTabBackground;
        bottomLayout = binding.bottomLayout;
        TextView hintText1 = binding.hintText1;
        changeHintLayout = binding.changeHintLayout;
        changeHintText = binding.changeHintText;
        TextView hintText2 = binding.hintText2;
        TextView hintText3 = binding.hintText3;
        TextView hintText4 = binding.hintText4;
        monthTab = binding.monthTab;
        dayTab = binding.dayTab;
        performanceLayout = binding.performanceLayout;
        detailLayout = binding.detailLayout;
        scheduleContainer = binding.scheduleContainer;
        scheduleList = binding.scheduleList;
        emptyScheduleText = binding.emptyScheduleText;
        xiaomeiContentText = binding.xiaomeiContentText;
        xiaomeiCountText = binding.xiaomeiCountText;
        // The month tab starts selected, so the first achievement requests and web links use the
        // month period.
        monthTab.setSelected(true);
        monthTab.setOnClickListener(this);
        dayTab.setOnClickListener(this);
        binding.f.setOnClickListener(this);
        switchStoreButton.setOnClickListener(this);
        realTimeOrderLayout.setOnClickListener(this);
        overviewLayout.setOnClickListener(this);
        binding.e.setOnClickListener(this);
        performanceLayout.setOnClickListener(this);
        commissionLayout.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        craftsmanName.setOnClickListener(this);
        rankText.setOnClickListener(this);
        binding.c0.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
    }

    /**
     * Gives the base fragment the presenter whose results come back through the WorkbenchView
     * callbacks.
     */
    @Override
    public WorkbenchPresenter initPresener() {
        return new WorkbenchPresenter();
    }

    /**
     * Setup order matters: views are bound, the role is read, the role layout is built and the
     * adapters are attached, all before the first load or callback can touch them.
     */
    @Override
    public void initData() {
        bindViews();
        roleType = PreferenceUtils.getInt("roleType");
        updateLayoutByRole();

        bannerList = new ArrayList<>();
        storeList = new ArrayList<>();

        // With nested scrolling off, these lists inside the scroll view do not run their own
        // nested scroll.
        menuGrid.setNestedScrollingEnabled(false);
        menuGrid.setHasFixedSize(true);
        // The work menu is laid out as a grid of 5 columns.
        menuGrid.setLayoutManager(new MyGridLayoutManager(activity, 5));
        workMenuAdapter = new WorkItemAdapter(activity);
        menuGrid.setAdapter(workMenuAdapter);

        statisticsList.setNestedScrollingEnabled(false);
        statisticsList.setHasFixedSize(true);
        statisticsList.setLayoutManager(new MyLinearLayoutManager(getLifecycleActivity()));
        statisticsAdapter = new ServiceCategoryAdapter(activity);
        statisticsList.setAdapter(statisticsAdapter);

        // The refresh button runs the full first-load sequence again; workMenuSucc hides the
        // button once a menu arrives.
        refreshButton.setOnClickListener(this::onRefreshClick);
        scrollView.setOnScrollChangedListener(this::onScrollChanged);
    }

    /**
     * Sets up the horizontal craftsman row used only by role -1; tapping a card opens the
     * real-time detail at that card's position.
     */
    private void initCraftsmanList() {
        craftsmanList.setHasFixedSize(true);
        craftsmanList.setLayoutManager(new MyLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        craftsmanAdapter = new CraftsmanAdapter(R.layout.item_craftsman);
        craftsmanList.setAdapter(craftsmanAdapter);
        craftsmanAdapter.setOnItemClickListener(this::onCraftsmanClick);
    }

    private void onCraftsmanClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        openRealTimeOrderDetail(position);
    }

    /**
     * Delegates to onLazyLoad so a manual refresh and the first load send the same requests.
     */
    private void onRefreshClick(View view) {
        onLazyLoad();
    }

    /**
     * Example: y = 0 clears the achievement header background, and y = 1 or more applies the
     * scrolled background.
     */
    private void onScrollChanged(com.prilarex.xinmei.merchant.customview.MyScrollView scrollView, int x, int y,
                                 int oldX, int oldY) {
        achievementDataLayout.setBackgroundResource(y <= 0 ? 0 : R.drawable.achievement_data_layout_bg_005c);
    }

    /**
     * Registers for the two actions on the activity, so broadcasts are received from creation
     * until onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.update.banner");
        filter.addAction("prilarex.xinmei.reload.update.store");
        activity.registerReceiver(reloadReceiver, filter);
    }

    /**
     * Stops the banner loop before unregistering, so no tick reaches a destroyed fragment;
     * unregisterReceiver needs the matching register in onCreate.
     */
    @Override
    public void onDestroy() {
        bannerHandler.removeCallbacksAndMessages(null);
        activity.unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }

    /**
     * Pauses or resumes banner scrolling with visibility. When shown, it asks for the store list
     * if no store id is saved; otherwise it reloads role data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        toggleBannerAutoScroll(hidden);

        if (!hidden && TextUtils.isEmpty(PreferenceUtils.getString("storeId"))) {
            presenter.getStoreList();
        }

        if (!hidden && !TextUtils.isEmpty(PreferenceUtils.getString("storeId"))) {
            reloadData();
        }
    }

    /**
     * Ends the analytics page under the same name that onResume starts it with, so each visit is
     * timed as one page.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewWorkBenchFragment");
    }

    /**
     * With a saved store id, each resume reloads role data and checks the push alias.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewWorkBenchFragment");
        if (!TextUtils.isEmpty(PreferenceUtils.getString("storeId"))) {
            reloadData();
            syncJPushAlias();
        }
    }

    /**
     * Runs the first load: cached data, loading dialog, ads, then store or menu requests by role.
     * Role -1 without a saved store asks for the store list and waits for a selection. With a
     * store, it shows the name and switch button and fetches DIY menus.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadCachedData();
        // The menu callbacks dismiss this dialog; achievement and summary callbacks dismiss it
        // only after the menu reply has set menuLoaded.
        loadingDialog.show();
        presenter.getAdsInfo();
        if (roleType == -1) {
            if (TextUtils.isEmpty(PreferenceUtils.getString("storeId"))) {
                presenter.getStoreList();
            } else {
                storeNameText.setText(PreferenceUtils.getString("storeName"));
                storeNameText.setVisibility(View.VISIBLE);
                storeSwitchLayout.setVisibility(View.VISIBLE);
                switchStoreButton.setText("切换门店");
                switchStoreButton.setVisibility(View.VISIBLE);
                presenter.getWorkbenchDIYMenus();
            }
        } else {
            storeNameText.setText(PreferenceUtils.getString("storeName"));
            storeNameText.setVisibility(View.VISIBLE);
        }
        // Role -1 gets its grid from DIY menus, so only the other roles request the plain work
        // menu here.
        if (roleType != -1) presenter.getWorkMenu(roleType);
    }

    /**
     * Ignores a click that CommonUtils reports as a fast double click, then branches on the view
     * id.
     */
    @Override
    public void onClick(View v) {
        if (CommonUtils.isButtonFastDoubleClick()) return;
        int id = v.getId();

        if (id == R.id.store_name) {
            // Open store setting page
            startActivity(new Intent(activity, MineStoreActivity.class));
        } else if (id == R.id.iv_help) {
            showRevenueDescription();
        } else if (id == R.id.real_time_order_layout) {
            openRealTimeOrderDetail(0);
        } else if (id == R.id.trade_view) {
            // switchValue 0 asks the web page for the month view and 30 for the day view.
            String subPath = monthTab.isSelected() ? "&switchValue=0" : "&switchValue=30";
            Intent intent = new Intent(activity, CommonWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", "performance_deal");
            if (roleType == 0) {
                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html#/achievement?storeId="
                        + PreferenceUtils.getString("storeId") + subPath + "&employeeId=" + PreferenceUtils.getString("craftsmanId"));
            } else {
                String url = ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html"
                        + "#/?storeId=" + PreferenceUtils.getString("storeId") + subPath
                        + "&employeeId=" + PreferenceUtils.getString("craftsmanId") + "&type="
                        + (roleType == -1 ? 0 : roleType);
                intent.putExtra("url", url);
            }
            activity.startActivity(intent);
        } else if (id == R.id.tv_month) {
            monthTab.setSelected(true);
            dayTab.setSelected(false);
            updateTabStyle();
            loadingDialog.show();
            loadAchievementData();
        } else if (id == R.id.tv_day) {
            dayTab.setSelected(true);
            monthTab.setSelected(false);
            updateTabStyle();
            loadingDialog.show();
            loadAchievementData();
        } else if (id == R.id.iv_close_hint) {
            changeHintLayout.setVisibility(View.GONE);
            // Only the flag of the selected tab is set, so the hint still returns on the other
            // tab's next result.
            if (monthTab.isSelected()) monthHintDismissed = true;
            if (dayTab.isSelected()) dayHintDismissed = true;
        } else if (id == R.id.order_achievement) {
            openPerformanceWeb(0);
        } else if (id == R.id.income_layout) {
            openPerformanceWeb(1);
        } else if (id == R.id.employee_layout) {
            openPerformanceWeb(2);
        } else if (id == R.id.craftsman_name || id == R.id.rank_text || id == R.id.tv_rank) {
            String subPath = "&switchValue=" + (monthTab.isSelected() ? "0" : "30");
            String url = ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html"
                    + "#/performance_list?storeId=" + PreferenceUtils.getString("storeId") + subPath;
            startActivity(new Intent(activity, CommonWebViewActivity.class)
                    .putExtra("type", "performance_deal")
                    .putExtra("url", url));
        } else if (id == R.id.my_class_tv) {
            MineClassesActivity.createMineClasses(getLifecycleActivity());

        } else if (id == R.id.xiaomei_hint_tv) {
            startActivity(new Intent(activity, XiaoMeiActivity.class));
        }
    }

    /**
     * Saves the store's version type; a null reply leaves the old value.
     */
    @Override
    public void getStoreByIdSucc(JSONObject jsonObject) {
        if (jsonObject != null)
            PreferenceUtils.put("versionType", jsonObject.getIntValue("versionType"));
    }

    @Override
    public void getStoreByIdFail(String msg) {
    }

    /**
     * Shows the schedule list only if at least one item has work type 0; otherwise, including for
     * a null or empty list, it clears the adapter and shows the empty text.
     */
    @Override
    public void getEmployeeScheduleSuccess(List<ScheduleModel.ScheduleItem> data) {
        scheduleContainer.setVisibility(View.VISIBLE);
        if (TextFormatUtils.listIsNotEmpty(data)) {
            boolean hasBookedWork = false;
            for (ScheduleModel.ScheduleItem item : data) {
                if (item.getWorkType() == 0) {
                    hasBookedWork = true;
                    break;
                }
            }
            if (hasBookedWork) {
                scheduleAdapter.setNewData(data);
                emptyScheduleText.setVisibility(View.GONE);
                scheduleList.setVisibility(View.VISIBLE);
            } else {
                emptyScheduleText.setVisibility(View.VISIBLE);
                scheduleAdapter.setNewData(null);
                scheduleList.setVisibility(View.GONE);
            }
        } else {
            emptyScheduleText.setVisibility(View.VISIBLE);
            scheduleAdapter.setNewData(null);
            scheduleList.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the result for openRealTimeOrderDetail. A null result hides the whole real-time
     * section, and null counts show as "0".
     */
    @Override
    public void getRealTimeOrderStatisticsSucc(CraftsmanStatisticsResult craftsmanStatisticsResult) {
        realTimeOrderStatistics = craftsmanStatisticsResult;
        if (craftsmanStatisticsResult != null) {
            realTimeOrderLayout.setVisibility(View.VISIBLE);
            totalOrderCount.setText(craftsmanStatisticsResult.getTotalCount() == null
                    ? "0" : String.valueOf(craftsmanStatisticsResult.getTotalCount()));
            inServiceCount.setText(craftsmanStatisticsResult.getInServiceCount() == null
                    ? "0" : String.valueOf(craftsmanStatisticsResult.getInServiceCount()));
            craftsmanAdapter.setNewData(craftsmanStatisticsResult.getCraftsmanStatisticsList());
        } else {
            realTimeOrderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRealTimeOrderStatisticsFail(String errorDesc) {
        ToastUtils.showToast(activity, errorDesc, 2);
    }

    /**
     * Fills the rank row and three amount rows with change badges for the period given by
     * isTodayData. A null result changes nothing except the dialog.
     */
    @Override
    public void queryAchievementAndPercentSucc(PerformanceData data, boolean isTodayData) {
        if (menuLoaded) loadingDialog.dismiss();
        if (data != null) {
            showChangeHint(isTodayData);
            // A null rank counts as 0, which hides the rank icon and shows "业绩 --". Ranks 1 and 2
            // get their own icons, and rank 3 keeps the default.
            int rank = data.getOrderAchievementRank() == null ? 0 : data.getOrderAchievementRank();
            rankIcon.setVisibility((rank > 0 && rank <= 3) ? View.VISIBLE : View.GONE);
            int resId = R.mipmap.res_id_009f;
            if (rank == 1) resId = R.mipmap.res_id_002a;
            else if (rank == 2) resId = R.mipmap.res_id_00a0;
            rankIcon.setImageResource(resId);

            avatarView.setAvatarUrl(data.getHeadImgUrl());
            craftsmanName.setText(TextUtils.isEmpty(data.getCraftsmanName()) ? "--" : data.getCraftsmanName());
            rankText.setText(MessageFormat.format("业绩 {0}", rank > 0 ? "TOP" + rank : "--"));

            orderAchievement.setText(CommonUtils.getFloatValue(data.getOrderAchievementAmount()));
            // A positive change is prefixed with "+" and uses one colour. A negative one shows its
            // own minus sign in the other colour. Zero is INVISIBLE, so the row keeps its layout
            // space.
            float orderGrowth = data.getOrderAchievementGrowthRate() == null ? 0 : data.getOrderAchievementGrowthRate();
            orderAchievementGrowth.setVisibility(orderGrowth != 0 ? View.VISIBLE : View.INVISIBLE);
            if (orderGrowth > 0) {
                orderAchievementGrowth.setText(MessageFormat.format("+{0}", CommonUtils.getFloatValue(orderGrowth)));
                orderAchievementGrowth.setTextColor(activity.getResources().getColor(R.color.order_status_text_002d));
            } else {
                orderAchievementGrowth.setText(CommonUtils.getFloatValue(orderGrowth));
                orderAchievementGrowth.setTextColor(activity.getResources().getColor(R.color.order_achievement_growth_text_0042));
            }

            incomeSum.setText(CommonUtils.getFloatValue(data.getIncomeSum()));
            float incomeGrowthVal = data.getTotalOrderIncomeSumGrowth() == null ? 0 : data.getTotalOrderIncomeSumGrowth();
            incomeGrowth.setVisibility(incomeGrowthVal != 0 ? View.VISIBLE : View.INVISIBLE);
            if (incomeGrowthVal > 0) {
                incomeGrowth.setText(MessageFormat.format("+{0}", CommonUtils.getFloatValue(incomeGrowthVal)));
                incomeGrowth.setTextColor(activity.getResources().getColor(R.color.order_status_text_002d));
            } else {
                incomeGrowth.setText(CommonUtils.getFloatValue(incomeGrowthVal));
                incomeGrowth.setTextColor(activity.getResources().getColor(R.color.order_achievement_growth_text_0042));
            }

            employeeAchievement.setText(CommonUtils.getFloatValue(data.getEmployeeAchievementAmount()));
            float empGrowth = data.getEmployeeAchievementGrowthRate() == null ? 0 : data.getEmployeeAchievementGrowthRate();
            employeeAchievementGrowth.setVisibility(empGrowth != 0 ? View.VISIBLE : View.INVISIBLE);
            if (empGrowth > 0) {
                employeeAchievementGrowth.setText(MessageFormat.format("+{0}", CommonUtils.getFloatValue(empGrowth)));
                employeeAchievementGrowth.setTextColor(activity.getResources().getColor(R.color.order_status_text_002d));
            } else {
                employeeAchievementGrowth.setText(CommonUtils.getFloatValue(empGrowth));
                employeeAchievementGrowth.setTextColor(activity.getResources().getColor(R.color.order_achievement_growth_text_0042));
            }
        }
    }

    @Override
    public void queryAchievementAndPercentFail(String errorDesc) {
        if (menuLoaded) loadingDialog.dismiss();
        ToastUtils.showToast(activity, errorDesc, 2);
    }

    /**
     * Fills order count, paid count and customer price with the same badge rules as the
     * achievement rows; null counts show as 0.
     */
    @Override
    public void getSummarySucc(PerformanceStats performanceStats, boolean isTodayData) {
        if (menuLoaded) loadingDialog.dismiss();
        if (performanceStats != null) {
            showChangeHint(isTodayData);
            takeNumber.setText(String.valueOf(performanceStats.getTakeNumber() == null ? 0 : performanceStats.getTakeNumber()));
            int growthTake = performanceStats.getGrowthTakeNumber() == null ? 0 : performanceStats.getGrowthTakeNumber();
            growthTakeNumber.setVisibility(growthTake != 0 ? View.VISIBLE : View.INVISIBLE);
            if (growthTake > 0) {
                // MessageFormat groups integer digits by locale, so a change of 1234 can show as
                // "+1,234", while the zero and negative branch uses String.valueOf without
                // grouping.
                growthTakeNumber.setText(MessageFormat.format("+{0}", growthTake));
                growthTakeNumber.setTextColor(activity.getResources().getColor(R.color.order_status_text_002d));
            } else {
                growthTakeNumber.setText(String.valueOf(growthTake));
                growthTakeNumber.setTextColor(activity.getResources().getColor(R.color.order_achievement_growth_text_0042));
            }

            payNumber.setText(String.valueOf(performanceStats.getPayNumber() == null ? 0 : performanceStats.getPayNumber()));
            int growthPay = performanceStats.getGrowthPayNumber() == null ? 0 : performanceStats.getGrowthPayNumber();
            growthPayNumber.setVisibility(growthPay != 0 ? View.VISIBLE : View.INVISIBLE);
            if (growthPay > 0) {
                growthPayNumber.setText(MessageFormat.format("+{0}", growthPay));
                growthPayNumber.setTextColor(activity.getResources().getColor(R.color.order_status_text_002d));
            } else {
                growthPayNumber.setText(String.valueOf(growthPay));
                growthPayNumber.setTextColor(activity.getResources().getColor(R.color.order_achievement_growth_text_0042));
            }

            customerPrice.setText(CommonUtils.getFloatValue(performanceStats.getCustomerPrice()));
            float growthCustomer = performanceStats.getGrowthCustomerPrice() == null ? 0 : performanceStats.getGrowthCustomerPrice();
            growthCustomerPrice.setVisibility(growthCustomer != 0 ? View.VISIBLE : View.INVISIBLE);
            if (growthCustomer > 0) {
                growthCustomerPrice.setText(MessageFormat.format("+{0}", CommonUtils.getFloatValue(growthCustomer)));
                growthCustomerPrice.setTextColor(activity.getResources().getColor(R.color.order_status_text_002d));
            } else {
                growthCustomerPrice.setText(CommonUtils.getFloatValue(growthCustomer));
                growthCustomerPrice.setTextColor(activity.getResources().getColor(R.color.order_achievement_growth_text_0042));
            }
        }
    }

    @Override
    public void getSummaryFail(String errorDesc) {
        if (menuLoaded) loadingDialog.dismiss();
        ToastUtils.showToast(activity, errorDesc, 2);
    }

    /**
     * Caches the summary as JSON under craftsman id + "orderSummary" before showing it;
     * loadCachedData reads that key on the next load.
     */
    @Override
    public void orderSummarySucc(BaseModel<DailyIncome> responseObject) {
        if (responseObject != null) {
            DailyIncome dailyIncome = responseObject.getResult();
            if (dailyIncome != null) {
                PreferenceUtils.put(PreferenceUtils.getString("craftsmanId") + "orderSummary",
                        JSON.toJSON(dailyIncome).toString());
                bindOrderSummary(dailyIncome);
            }
        }
    }

    @Override
    public void orderSummaryFail(String errorDesc) {
        ToastUtils.showToast(activity, errorDesc, 3);
    }

    /**
     * Store rows in the statistics adapter become clickable only when the list has stores. With
     * several stores the user must pick one in the dialog; with exactly one it is saved directly.
     * An empty list changes nothing else.
     */
    @Override
    public void getCommonStoreListSucc(List<StoreInfo> data) {
        statisticsAdapter.setItemClick(TextFormatUtils.listIsNotEmpty(data));
        if (TextFormatUtils.listIsNotEmpty(data)) {
            storeList = data;
            storeSwitchLayout.setVisibility(View.VISIBLE);
            switchStoreButton.setText("切换门店");
            switchStoreButton.setVisibility(View.VISIBLE);
            if (storeList.size() > 1) {
                showStoreSelectDialog();
            } else {
                storeNameText.setText(storeList.get(0).getStoreName());
                storeNameText.setVisibility(View.VISIBLE);
                saveStoreInfo(storeList.get(0).getStoreName(), storeList.get(0).getStoreId(),
                        storeList.get(0).getIsFixCashier(), storeList.get(0).getVersionType());
            }
        }
    }

    @Override
    public void getCommonStoreListFail(String errorDesc) {
        ToastUtils.showToast(activity, errorDesc, 2);
    }

    /**
     * The flag is set before the activity check, so the loading dialog can still be dismissed by
     * later achievement replies even if this reply arrives while the activity is closing.
     */
    @Override
    public void workMenuSucc(JSONObject jsonObject) {
        menuLoaded = true;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        loadingDialog.dismiss();
        if (refreshButton.getVisibility() == View.VISIBLE) {
            refreshButton.setVisibility(View.GONE);
        }
        if (jsonObject != null) {
            JSONArray workMenuArray = jsonObject.getJSONArray("result");
            if (workMenuArray != null) {
                // Role -1 caches the menu under "workMenu" without showing it, because its grid
                // comes from the DIY menus; other roles cache under "commonWorkMenu" and show it.
                if (roleType == -1) {
                    PreferenceUtils.put(PreferenceUtils.getString("craftsmanId") + "workMenu",
                            JSON.toJSON(workMenuArray).toString());
                } else {
                    PreferenceUtils.put(PreferenceUtils.getString("craftsmanId") + "commonWorkMenu",
                            JSON.toJSON(workMenuArray).toString());
                    workMenuAdapter.setWorkItem(workMenuArray, TextFormatUtils.listIsNotEmpty(workMenuArray));
                }
            }
        }
    }

    /**
     * Marks the menu as done even on failure, so later achievement callbacks may dismiss the
     * loading dialog.
     */
    @Override
    public void workMenuFail(String errorDesc) {
        menuLoaded = true;
        loadingDialog.dismiss();
    }

    /**
     * Shows the role -1 DIY menu. The array with its added entry is cached under "commonWorkMenu",
     * so loadCachedData restores it, extra entry included.
     */
    @Override
    public void workbenchDIYMenusSucc(JSONObject jsonObject) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (jsonObject != null) {
            JSONArray workMenuArray = jsonObject.getJSONArray("result");
            if (workMenuArray != null) {
                // Append a fixed trailing entry with id 999
                JSONObject moreObj = new JSONObject();
                moreObj.put("id", 999);
                workMenuArray.add(moreObj);

                workMenuAdapter.setWorkItem(workMenuArray, TextFormatUtils.listIsNotEmpty(workMenuArray));
                PreferenceUtils.put(PreferenceUtils.getString("craftsmanId") + "commonWorkMenu",
                        JSON.toJSON(workMenuArray).toString());
            }
        }
    }

    @Override
    public void workbenchDIYMenusFail(String errorDesc) {
        loadingDialog.dismiss();
    }

    /**
     * A missing count reads as 0 and hides the badge; empty content shows the placeholder text.
     */
    @Override
    public void getXiaoMeiMessage(JSONObject jsonObject) {
        // Read general xiaomei info
        int count = jsonObject.getIntValue("count");
        xiaomeiCountText.setText(String.valueOf(count));
        xiaomeiCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        String content = jsonObject.getString("content");
        xiaomeiContentText.setText(TextUtils.isEmpty(content) ? "暂无最新消息通知" : content);
    }

    /**
     * Builds the banner pager, indicators and page listener from the ads reply. An empty or null
     * banner list shows a placeholder background; a null reply changes nothing.
     */
    @Override
    public void workInfowSucc(BaseModel<List<AddInfoBean>> listBaseModel) {
        if (listBaseModel != null) {
            bannerList = listBaseModel.getResult();
            if (null != bannerList && bannerList.size() > 0) {
                bannerPager.setAdapter(new BannerAdapter(activity, bannerList));
                // Several banners start far into the pages so both directions can scroll. Example:
                // 4 banners start at page 4000, and 4000 % 4 = 0 selects the first banner. A
                // single banner selects page 1.
                bannerPager.setCurrentItem(bannerList.size() > 1 ? bannerList.size() * 1000 : bannerList.size());
                bannerIndicators.removeAllViews();
                // No indicators are drawn for a single banner; onPageSelected then finds no child
                // views and skips them.
                if (bannerList.size() > 1) addBannerIndicators(bannerList);
                bannerPager.removeOnPageChangeListener(bannerPageListener);
                bannerPager.addOnPageChangeListener(bannerPageListener);
                // Starts the 4000 ms tick loop; if a tick is already queued, the handler collapses
                // the two into one after the first fires.
                bannerHandler.sendEmptyMessageDelayed(1, 4000);
            } else {
                bannerPager.setBackgroundResource(R.drawable.banner_pager_bg_016a);
            }
        }
    }

    @Override
    public void workInfoFail(String errorDesc) {
        // The ads failure shows the same placeholder background as an empty banner list.
        bannerPager.setBackgroundResource(R.drawable.banner_pager_bg_016a);
    }

    /**
     * Closes the store dialog, shows the chosen store's name and saves it, which starts that
     * store's data loads.
     */
    private void onStoreSelected(ConfirmDialog dialog, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        dialog.dismissWithAnimation();
        storeNameText.setText(storeList.get(position).getStoreName());
        storeNameText.setVisibility(View.VISIBLE);
        saveStoreInfo(
                storeList.get(position).getStoreName(),
                storeList.get(position).getStoreId(),
                storeList.get(position).getIsFixCashier(),
                storeList.get(position).getVersionType());
    }

    /**
     * Saves the store to preferences, then reads the id back and sends the store's data requests
     * only if it is non-empty. Role -1 also gets real-time stats and DIY menus.
     */
    private void saveStoreInfo(String name, String id, Integer isFixCashier, int versionType) {
        PreferenceUtils.put("storeName", name);
        PreferenceUtils.put("storeId", id);
        PreferenceUtils.put("isFixCashier", isFixCashier);
        PreferenceUtils.put("versionType", versionType);

        if (!TextUtils.isEmpty(PreferenceUtils.getString("storeId"))) {
            presenter.getOrderSummary(PreferenceUtils.getString("storeId"));
            // Achievement data is requested for every role here, using the day or month period
            // from the selected tab.
            presenter.queryAchievementAndPercent(dayTab.isSelected());
            if (roleType == -1) presenter.getRealTimeOrderStatistics();
            presenter.getXiaoMeiMessage();
            presenter.getWorkMenu(roleType);
            if (roleType == -1) presenter.getWorkbenchDIYMenus();
        }
    }

    /**
     * Keeps the indicators in step with the pager and pauses auto-scroll while the user drags.
     */
    private class BannerPageListener implements ViewPager.OnPageChangeListener {
        /**
         * True from the start of a drag until the following settle, when one new tick is
         * scheduled.
         */
        private boolean scrollPending = false;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Auto-scroll pauses while the finger is down and restarts 4s after release, but only
            // if this listener saw the drag start.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                bannerHandler.removeMessages(1);
                scrollPending = true;
            } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                if (scrollPending) {
                    scrollPending = false;
                    bannerHandler.sendEmptyMessageDelayed(1, 4000);
                }
            }
        }

        /**
         * Maps the pager position to a banner index, narrows the old indicator and widens the new
         * one. A null or empty banner list throws here, and the catch requests the ads again.
         */
        @Override
        public void onPageSelected(int position) {
            try {
                // Example: with 3 banners, page 3001 gives index 1, so the second indicator
                // becomes wide.
                int bannerIndex = position % bannerList.size();
                View previousIndicator = bannerIndicators.getChildAt(currentBannerIndex);
                if (previousIndicator != null) setIndicatorInactive(previousIndicator, true);
                View selectedIndicator = bannerIndicators.getChildAt(bannerIndex);
                if (selectedIndicator != null) setIndicatorInactive(selectedIndicator, false);
                currentBannerIndex = bannerIndex;
            } catch (Exception e) {
                presenter.getAdsInfo();
            }
        }
    }
}
