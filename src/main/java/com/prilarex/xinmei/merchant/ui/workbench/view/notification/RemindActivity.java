/*
 * Shows one reminder type, chosen by the "type" intent extra (2 birthday, 3 haircut, 5 survey
 * gift), and the store coupons linked to it. initData reads the store from preferences, styles the
 * page for the type, registers a broadcast receiver, then sends two switch-state queries at once:
 * one for the coupon switch and one for the SMS switch. A successful coupon-switch query chains
 * into loadCouponList. The shared progress dialog is closed through dismissLoadingIfIdle only once
 * neither switch query is pending. Coupon rows let the user view history, edit, unlink or open
 * details; unlinking posts a status change and then reloads the list.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.ListPageBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CouponDetailsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CreateCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.SelectDiscountCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.NoteMarketingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.adapter.RemindAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemindActivity extends BaseActivity<ListPageBinding> {
    /**
     * View references copied from the data binding in bindViews; they are null until initData has
     * run.
     */
    TextView dataEntry;
    TextView actionButton;
    TextView titleText;
    TextView descriptionText;
    RelativeLayout bannerLayout;
    TextView subtitleText;
    RelativeLayout listContainer;
    RelativeLayout emptyLayout;
    RecyclerView recyclerView;
    TextView relateCouponButton;
    ImageView iconImage;
    RelativeLayout bottomBar;

    private RemindAdapter remindAdapter;

    /**
     * Replaced by each successful loadCouponList and passed to the adapter, so adapter positions
     * index straight into it in handleItemChildClick.
     */
    private List<CouponInfo> couponItems;
    private String storeId;
    private String storeName;
    /**
     * dataLoaded turns true at the first switch result of either kind; noticeEnabled is true only
     * when the SMS switch reports status 1. Together they decide whether bottomBar shows.
     */
    private boolean dataLoaded;
    private boolean noticeEnabled;
    /**
     * From the intent, defaulting to 0; any value other than 2, 3 or 5 falls into the final else
     * branches of the type mappings below.
     */
    private int remindType;

    /**
     * Overwritten by whichever switch query last returns a non-null template.
     */
    private String noticeId;
    /**
     * Pending flags for the SMS and coupon switch queries; they are set before each request and
     * cleared in its callbacks.
     */
    private boolean smsRequesting;
    private boolean promoRequesting;
    TextView tipText;
    TextView settingLink;

    @Override
    public void initData() {
        super.initData();
        bindViews();
        remindType = getIntent().getIntExtra("type", 0);
        couponItems = new ArrayList<>();
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // finish is deferred by AppConfig.delayMillis, so the rest of initData still runs while
        // the toast is visible.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.workbench_no_shop_id), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        // 生日提醒没有营销数据
        if (remindType != 2) {
            showDataEntry();
        }
        // The matching unregisterReceiver is in onDestroy, so the receiver lives exactly as long
        // as the activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.update.coupon.list");
        intentFilter.addAction("prilarex.xinmei.update.sms.set");
        registerReceiver(updateReceiver, intentFilter);
        setupRecyclerView();
        setupTypeView();
        // The dialog is shown before the two queries. Both pending flags are set synchronously
        // inside loadNoticeState, so neither callback can close the dialog before the other
        // request has started.
        progressDialog.show();
        loadNoticeState(0);
        loadNoticeState(1);
        // The SMS settings entry is offered through bottomBar instead, whose click opens
        // NoteMarketingActivity.
        settingLink.setVisibility(View.GONE);
    }


    private void bindViews() {
        dataEntry = binding.footerBinding.dataEntry;
        actionButton = binding.toolbarBinding.actionButton;
        titleText = binding.toolbarBinding.titleText;
        descriptionText = binding.toolbarBinding.descriptionText;
        bannerLayout = binding.toolbarBinding.bannerLayout;
        subtitleText = binding.subtitleText;
        listContainer = binding.listContainer;
        emptyLayout = binding.emptyLayout;
        recyclerView = binding.listView;
        relateCouponButton = binding.headerBinding.relateCouponButton;
        iconImage = binding.imageView;
        bottomBar = binding.bottomBar;
        tipText = binding.tipText;
        settingLink = binding.settingLink;
        actionButton.setOnClickListener(this);
        settingLink.setOnClickListener(this);
        relateCouponButton.setOnClickListener(this);
        // All five views share onClick, which dispatches on the view id.
        bottomBar.setOnClickListener(this);
        dataEntry.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        remindAdapter = new RemindAdapter(R.layout.item_notification_type_coupon);
        recyclerView.setAdapter(remindAdapter);
        // Row buttons are told apart by view id in handleItemChildClick.
        remindAdapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Opens the coupon's usage history page, with a current timestamp appended to the URL.
        if (id == R.id.txt_set_id) {
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("type", "coupon_list_history");
            intent.putExtra("url", ApiUrls.wxHost +
                    "/html5/root/common/page/platform_web/collection-usage.html#/?couponId=" + couponItems.get(position).getId() + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
            startActivity(intent);
        } else if (id == R.id.txt_edit) {
            // Editing is allowed only while the claimed count is the string "0". The "type" extra
            // 1 is passed to CreateCouponActivity together with the coupon's id, type and status.
            if (couponItems.get(position).getGetCount().equals("0")) {
                startActivity(new Intent(this, CreateCouponActivity.class)
                        .putExtra("storeName", storeName)
                        .putExtra("storeId", storeId)
                        .putExtra("getCount", couponItems.get(position).getGetCount())
                        .putExtra("couponId", couponItems.get(position).getId())
                        .putExtra("index", couponItems.get(position).getCouponType())
                        .putExtra("status", couponItems.get(position).getStatus())
                        .putExtra("type", 1));
            } else {
                ToastUtils.showToast(this, "已有用户领取过，无法编辑", 3);
            }
        } else if (id == R.id.txt_delete_relation) {
            // Survey gift needs at least one linked coupon. With exactly one row left, unlinking
            // is refused before the dialog opens.
            if (remindType == 5 && couponItems.size() == 1) {
                ToastUtils.showToast(this, "调查有礼至少需要保留一张关联的优惠券", 3);
                return;
            }
            showDeleteDialog(position); //解除关联弹窗
        } else if (id == R.id.layout_card) {
            startActivity(new Intent(this, CouponDetailsActivity.class)
                    .putExtra("storeName", storeName)
                    .putExtra("storeId", storeId)
                    .putExtra("couponId", couponItems.get(position).getId())
                    .putExtra("index", couponItems.get(position).getCouponType()));
        }
    }

    private void showDeleteDialog(int position) {
        // Only the confirm button acts; cancel or a touch outside the dialog just dismisses it.
        SweetAlertDialog dialog = new SweetAlertDialog(this, 0)
                .setTitleText(getString(R.string.workbench_reminder))
                .setContentText("删除关联优惠券后，该优惠券将不再发放，已经发放的可正常使用")
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.confirm))
                .showCancelButton(true)
                .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .setConfirmClickListener(sweetAlertDialog -> unlinkCoupon(position, sweetAlertDialog));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The position is captured when the dialog opens, so it refers to the list as it was at that
     * moment.
     */
    private void unlinkCoupon(int position, SweetAlertDialog sweetAlertDialog) {
        //解除关联，把该优惠券状态改为 0（不发放）
        getUpdateCouponState(couponItems.get(position).getId(), 0);
        sweetAlertDialog.dismissWithAnimation();
    }

    /**
     * Posts a status change for one coupon, carrying the current operator's id and name from
     * preferences. On success the dialog is shown again and the list reloaded, and
     * loadCouponList's success closes the dialog through dismissLoadingIfIdle. On failure the
     * dialog is closed directly.
     */
    public void getUpdateCouponState(String couponId, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        map.put("status", status);
        map.put("modifyId", PreferenceUtils.getString("craftsmanId"));
        map.put("modifyName", PreferenceUtils.getString("realname"));
        map.put("appId", "YOUR_WECHAT_APP_ID");
        MerchantApi api = new MerchantApi(ApiUrls.apiHost);
        api.getUpdateCouponState(map, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errMsg) {
                // Each callback checks that the activity is still alive before it touches views or
                // the dialog.
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(RemindActivity.this, errMsg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> baseModel) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.show();
                    loadCouponList();
                }
            }
        });
    }

    /**
     * Sends remindType unchanged as "type" and asks only for status 1 coupons. An unlinked coupon,
     * set to 0 by unlinkCoupon, therefore drops out of the reload.
     */
    private void loadCouponList() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("type", remindType);
        map.put("status", 1);
        map.put("appId", "YOUR_WECHAT_APP_ID");
        MerchantApi remindApi = new MerchantApi(ApiUrls.apiHost);
        remindApi.queryCouponListByStoreId(map, new HttpResultObserver<BaseModel<List<CouponInfo>>>() {
            @Override
            protected void onFailure(String errMsg) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(RemindActivity.this, errMsg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<CouponInfo>> baseModel) {
                if (!isFinishing() && !isDestroyed()) {
                    dismissLoadingIfIdle();
                    // A null result becomes an empty list, so the empty layout shows instead of a
                    // crash. This visibility choice overrides the one made by updateNoticeState
                    // for the coupon switch.
                    couponItems = baseModel.getResult() != null ? baseModel.getResult() : new ArrayList<>();
                    if (TextFormatUtils.listIsNotEmpty(couponItems)) {
                        emptyLayout.setVisibility(View.GONE);
                        listContainer.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        listContainer.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    remindAdapter.setNewData(couponItems);
                }
            }
        });
    }

    /**
     * Another screen can ask for a refresh: a coupon-list action reloads the coupons, and an
     * SMS-settings action re-queries only the SMS switch.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if ("prilarex.xinmei.update.coupon.list".equals(intent.getAction())) {
                loadCouponList();
            } else if ("prilarex.xinmei.update.sms.set".equals(intent.getAction())) {
                // For the survey type, the SMS switch is not reloaded on this broadcast.
                if (remindType != 5) {
                    loadNoticeState(1);
                }
            }
        }
    };

    private void showDataEntry() {
        dataEntry.setVisibility(View.VISIBLE);
        dataEntry.setText("营销数据");
        dataEntry.setTextColor(getResources().getColor(R.color.pink));
        dataEntry.setBackgroundResource(R.drawable.bg_orange_light_radius_16dp);
        // Padding of 12dp horizontal and 6dp vertical, plus a 15dp right margin, are converted to
        // pixels for the current screen density.
        dataEntry.setPadding(CommonUtils.dip2px(this, 12), CommonUtils.dip2px(this, 6), CommonUtils.dip2px(this, 12), CommonUtils.dip2px(this, 6));
        CommonUtils.setMargins(dataEntry, 0, 0, CommonUtils.dip2px(this, 15), 0);
        dataEntry.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void setupTypeView() {
        // Each of the three types sets its own toolbar title, banner, description, icon and an
        // HTML tip. Any other type keeps the layout defaults apart from the button text set after
        // the chain.
        if (remindType == 2) {
            initToolbar(this, "生日提醒");
            bannerLayout.setBackgroundResource(R.drawable.bg_remind_birthday);
            titleText.setText("生日提醒");
            descriptionText.setText("给设置了生日的门店顾客，生日当月会发送生日祝福。可关联优惠券，发送生日祝福时，" + "将关联的优惠券自动赠送给顾客。");
            subtitleText.setVisibility(View.GONE);
            iconImage.setImageResource(R.drawable.img_notification_birthday);
            tipText.setText(Html.fromHtml("<font color='#EE414E'>建议开通短信提醒，自动发送生日关怀短信&emsp</font></&emsp><font color='#4F7FFF'>去设置</font>"));
        } else if (remindType == 3) {
            initToolbar(this, "剪发提醒");
            bannerLayout.setBackgroundResource(R.drawable.bg_remind_haircut);
            titleText.setText("剪发提醒");
            descriptionText.setText("距离顾客上次剪发过了一定周期后，会发送剪发提醒消息，可提升顾客的消费频次。" +
                    "可关联优惠券，发送剪发提醒消息时，将关联的优惠券自动赠送给顾客。");
            subtitleText.setVisibility(View.GONE);
            iconImage.setImageResource(R.drawable.img_notification_haircut);
            tipText.setText(Html.fromHtml("<font color='#EE414E'>建议开通短信提醒，有利于提升剪发频次&emsp</font>" +
                    "<font color='#4F7FFF'>去设置</font>"));
        } else if (remindType == 5) {
            initToolbar(this, "满意度评价有礼");
            bannerLayout.setBackgroundResource(R.drawable.bg_remind_investigation_free_gift);
            titleText.setText("满意度评价有礼");
            descriptionText.setText("用户填写完满意度评价，自动赠送一张或多张优惠券，" +
                    "促进用户反馈问题和门店针对性改善服务质量");
            subtitleText.setVisibility(View.GONE);
            iconImage.setImageResource(R.drawable.img_remind_investigation_free_gift);
            tipText.setText(Html.fromHtml("<font color='#EE414E'>建议开启短信提醒，提升顾客填写率&emsp" +
                    "</font><font color='#4F7FFF'>去设置</font>"));
        }
        relateCouponButton.setText("关联优惠券");
    }

    /**
     * 查询提醒开关状态
     * <p>
     * 0关联优惠券 1短信
     */
    private void loadNoticeState(int type) {
        // The flag is raised before the request so that dismissLoadingIfIdle keeps the dialog open
        // until this query finishes.
        if (type == 0) {
            promoRequesting = true;
        } else {
            smsRequesting = true;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        if (type == 0) {
            // The screen type maps to a server type that differs per switch. Coupon switch: 2
            // becomes 1, 3 becomes 2, anything else 3. SMS switch: 2 becomes 5, 3 becomes 4,
            // anything else 8. For the survey type 5, the two queries send 3 and 8.
            map.put("type", remindType == 2 ? 1 : (remindType == 3 ? 2 : 3));
        } else {
            map.put("type", remindType == 2 ? 5 : (remindType == 3) ? 4 : 8);
        }
        MerchantApi typeApi = new MerchantApi(ApiUrls.apiHost);
        typeApi.getTypeStoreOpenNoticeResp(map, new HttpResultObserver<BaseModel<NotificationTemplate>>() {
            @Override
            protected void onFailure(String errMsg) {
                if (!isFinishing() && !isDestroyed()) {
                    // The flag is cleared before dismissLoadingIfIdle so that the check sees this
                    // request as finished.
                    if (type == 0) {
                        promoRequesting = false;
                    } else {
                        smsRequesting = false;
                    }
                    dismissLoadingIfIdle();
                    ToastUtils.showToast(RemindActivity.this, errMsg, 2);
                    // Only a failed coupon switch query empties the coupon list.
                    if (type == 0) {
                        couponItems.clear();
                        remindAdapter.setNewData(couponItems);
                    }
                }
            }

            @Override
            protected void onSuccess(BaseModel<NotificationTemplate> baseModel) {
                if (!isFinishing() && !isDestroyed()) {
                    // A coupon-switch success does not close the dialog here, because
                    // loadCouponList follows and closes it on completion. Example: if the SMS
                    // result arrives first, promoRequesting is still true and the dialog stays
                    // open; the later coupon list success finds both flags clear and closes it.
                    if (type == 0) {
                        promoRequesting = false;
                    } else {
                        smsRequesting = false;
                        dismissLoadingIfIdle();
                    }
                    NotificationTemplate template = baseModel.getResult();
                    // A null template is treated as status 0, meaning the switch is off.
                    if (template != null) {
                        noticeId = template.getId();
                        updateNoticeState(type, template.getStatus());
                    } else {
                        updateNoticeState(type, 0);
                    }
                    if (type == 0) {
                        loadCouponList();
                    }
                }
            }
        });
    }

    /**
     * Applies one switch result. A coupon switch of 0 shows the empty layout; when the query
     * succeeded, loadCouponList then resets visibility from the actual list contents.
     */
    private void updateNoticeState(int type, Integer status) {
        dataLoaded = true;
        if (type == 0) {
            if (status == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                listContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                listContainer.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            noticeEnabled = status == 1;
        }
        // 短信提醒未开启时显示底部设置入口
        bottomBar.setVisibility((dataLoaded && !noticeEnabled) ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the raw remindType so the selection screen links coupons to this reminder type.
     */
    private void openSelectCoupon() {
        Intent intent = new Intent(this, SelectDiscountCouponActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("type", remindType);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are dropped after the base class has handled the click.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.nav_bar_action_button) {
            Intent commonWeb = new Intent(this, CommonWebViewActivity.class);
            commonWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Rule page keys: 2 uses data_rule_four and explain type 6, 3 uses data_rule_three and
            // type 5, any other type uses data_rule_six and type 10.
            commonWeb.putExtra("type", remindType == 2 ? "data_rule_four" : (remindType == 3 ? "data_rule_three" : "data_rule_six"));
            commonWeb.putExtra("url", ApiUrls.wxHost +
                    "/html5/root/common/page/platform_web/explain-detail.html#/?type=" + (remindType == 2 ? "6" : (remindType == 3 ? "5" : "10")) + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
            startActivity(commonWeb);
        } else if (id == R.id.page_footer_data_entry) { // 营销数据
            Intent commonWeb = new Intent(this, CommonWebViewActivity.class);
            commonWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Haircut (3) opens marketing tab 3; every other type uses tab 5 and
            // data_marketing_four.
            commonWeb.putExtra("type", remindType == 3 ? "data_marketing_three" : "data_marketing_four");
            commonWeb.putExtra("url", ApiUrls.wxHost +
                    "/html5/root/common/page/platform_web/operational-data.html#/scene_detail?isShowTabs=" + false + "&tabIndex=" + (remindType == 3 ? 3 : 5) + "&storeId=" + storeId
                    + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
            startActivity(commonWeb);
        } else if (id == R.id.panel_c) { // 设置提醒开关
            startActivity(new Intent(this, NoteMarketingActivity.class));
        } else if (id == R.id.page_header_relate_coupon_button) {
            openSelectCoupon();
        }
    }

    /**
     * Shared by both switch queries and the coupon list load; the dialog closes only when neither
     * switch query is pending.
     */
    private void dismissLoadingIfIdle() {
        if (!promoRequesting && !smsRequesting) progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // The receiver field is final and initialised at construction, so this check always passes
        // and the registration from initData is undone here.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }
}
