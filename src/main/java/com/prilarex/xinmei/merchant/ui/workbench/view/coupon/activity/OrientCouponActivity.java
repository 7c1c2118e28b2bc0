/*
 * Shows the current store's targeted coupons and whether SMS reminders for coupons are turned on.
 * initData binds the views, reads storeId and storeName from preferences, sets up the list,
 * registers a receiver for two broadcast actions, shows the progress dialog and asks the presenter
 * for coupons. The presenter answers through the CouponOpenView callbacks. A non-empty list
 * triggers a second request for the reminder status with type 6, and that answer dismisses the
 * dialog and toggles the reminder banner. An empty list dismisses the dialog directly. The
 * receiver repeats either request when a broadcast arrives, and onDestroy unregisters it.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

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
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.ListPageBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.adapter.OrientCouponAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter.CouponNoticePresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.NoteMarketingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：定向发券页面
 */
public class OrientCouponActivity extends BaseMvpActivity<ListPageBinding, CouponNoticePresenter> implements CouponOpenView {

    /**
     * These view references are assigned in bindViews and stay null until initData calls it.
     */
    TextView titleText;
    TextView descText;
    RelativeLayout headerLayout;
    RelativeLayout emptyLayout;
    RecyclerView recyclerView;
    TextView createButton;
    ImageView imageView;
    RelativeLayout openNoticeLayout;
    TextView noticeText;

    /**
     * couponList holds the list last delivered to getCouponListSucc, which is the same list handed
     * to the adapter, so an adapter position can index it directly.
     */
    private OrientCouponAdapter adapter;
    private List<CouponInfo> couponList;
    /**
     * Both values are read from preferences in initData and passed to every presenter call and to
     * the detail screen.
     */
    private String storeId, storeName;

    /**
     * Caches views from the binding and makes this activity the click listener for the title
     * description area, the create button and the notice banner; onClick tells them apart by view
     * id. titleHint, guideLayout, guideText and tabLayout are looked up but not kept.
     */
    private void bindViews() {
        titleText = binding.includeTitle.tvTitle;
        descText = binding.includeTitle.tvDesc;
        headerLayout = binding.includeTitle.rlTitleBg;
        TextView titleHint = binding.tvTitleHint;
        RelativeLayout guideLayout = binding.rlGuide;
        TextView guideText = binding.tvGuide;
        emptyLayout = binding.rlEmpty;
        recyclerView = binding.rvCoupon;
        createButton = binding.includeBottom.orientCouponCreate;
        RelativeLayout tabLayout = binding.includeBottom.rlBottom;
        imageView = binding.ivIcon;
        openNoticeLayout = binding.openNoticeLayout;
        noticeText = binding.tvNotice;
        binding.includeTitle.titleDescLayout.setOnClickListener(this);
        createButton.setOnClickListener(this);
        openNoticeLayout.setOnClickListener(this);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter starts empty and only receives data through setNewData in getCouponListSucc.
        adapter = new OrientCouponAdapter(R.layout.item_store_coupon);
        recyclerView.setAdapter(adapter);
        //子控件点击监听
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

     /**
      * position is the adapter position and indexes couponList, which holds the same data as the
      * adapter. The left button opens the coupon's usage page in a web view, and the other button
      * opens CouponDetailsActivity with the coupon's type passed as "index".
      */
     private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_operate_left){//使用记录
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("type","coupon_list_history");//coupon_list_history 优惠券列表使用记录
            // The coupon id and the current timestamp are appended as query parameters, so each
            // opening builds a distinct URL.
            intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/collection-usage.html#/?couponId="
                    + couponList.get(position).getId() + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
            startActivity(intent);
        }else if (view.getId() == R.id.tv_operate){//查看详情
            startActivity(new Intent(this, CouponDetailsActivity.class)
                    .putExtra("storeName",storeName)
                    .putExtra("storeId",storeId)
                    .putExtra("couponId",couponList.get(position).getId())
                    .putExtra("index",couponList.get(position).getCouponType()));
        }

    }

    @Override
    public void getCouponListFail(String msg) {
        // The dialog is shown before every list request, so a failure has to close it here.
        if (progressDialog!=null)progressDialog.dismiss();
        ToastUtils.showToast(this,msg,2);
    }

    /**
     * Example: with 3 coupons, the empty view is hidden and the status request starts, and the
     * dialog stays up until getOpenSucc or getOpenFail. With an empty list, the banner is hidden,
     * the empty view is shown and the dialog is closed here. The adapter gets the list in both
     * cases.
     */
    @Override
    public void getCouponListSucc(List<CouponInfo> coupons) {
        this.couponList = coupons;
        if (TextFormatUtils.listIsNotEmpty(coupons)){
            emptyLayout.setVisibility(View.GONE);
            presenter.getTypeStoreOpenNoticeResp(storeId,6);
        }else {
            openNoticeLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            if (progressDialog!=null) progressDialog.dismiss();
        }
        adapter.setNewData(couponList);
    }

    @Override
    public void getOpenFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this,msg,2);
    }

    @Override
    public void getOpenSucc(NotificationTemplate notificationTemplate) {
        progressDialog.dismiss();
        // A null template or status 0 counts as not enabled and shows the prompt banner. Any other
        // status hides it.
        if (notificationTemplate==null || notificationTemplate.getStatus()==0){
            openNoticeLayout.setVisibility(View.VISIBLE);
        }else{
            openNoticeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // bindViews must run before the texts below are set, and initRecyclerView must run before
        // the first request, because getCouponListSucc uses the adapter.
        super.initData();
        bindViews();
        super.initToolbar(this, getString(R.string.toolbar_title_0380));
        titleText.setText("定向发券");
        descText.setText("可针对长时间未复购的顾客或者高价值顾客，发送优惠券福利，吸引老客复购");
        headerLayout.setBackgroundResource(R.drawable.header_layout_bg_0176);
        imageView.setImageResource(R.drawable.image_view_icon_0175);
        createButton.setText("创建定向发券");
        noticeText.setText(Html.fromHtml("<font color='#EE414E'>建议开通短信提醒，有助于帮门店提升复购&emsp</font></&emsp><font color='#4F7FFF'>去设置</font>"));
        this.couponList = new ArrayList<>();
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // With no stored storeId, a toast is shown and finish is posted after
        // AppConfig.delayMillis rather than called at once. The remaining setup below still runs.
        if (TextUtils.isEmpty(storeId))
        {
            ToastUtils.showToast(this, getString(R.string.toast_0349),3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        initRecyclerView();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.update.coupon.list");//更新优惠券列表
        intentFilter.addAction("prilarex.xinmei.update.sms.set");//更新短信提醒设置
        // This registration is paired with the unregisterReceiver call in onDestroy.
        registerReceiver(receiver,intentFilter);
        progressDialog.show();
        presenter.getCouponList(storeId);
    }

    /**
     * The coupon-list action reloads the list, which also refreshes the reminder status when the
     * list is non-empty. The SMS action reloads only the status. A broadcast without an action is
     * ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction()==null)return;
            if ("prilarex.xinmei.update.coupon.list".equals(intent.getAction())){//更新优惠券列表
                if (presenter!=null){
                    progressDialog.show();
                    presenter.getCouponList(storeId);
                }
            }else if ("prilarex.xinmei.update.sms.set".equals(intent.getAction())){//更新短信提醒设置
                progressDialog.show();
                presenter.getTypeStoreOpenNoticeResp(storeId,6);//获取优惠券短信提醒开通情况
            }
        }
    };

    @Override
    protected CouponNoticePresenter createPresenter() {
        return new CouponNoticePresenter();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs before the fast double-click check, so only the branches below are
        // skipped for a repeated tap.
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick())return;
        if (v.getId() == R.id.nav_bar_title_desc_layout) {//底部操作说明
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/explain-detail.html#/?type=9&timestemp="
                    + DateTimeUtils.getCurrTimeStemp());
            startActivity(intent);
        }else  if (v.getId() == R.id.search_bar_inner_orient_coupon_create){//创建定向发券
            startActivity(new Intent(this, CreateOrientCouponActivity.class));
        }else if (v.getId() == R.id.open_notice_layout){//去设置
            startActivity(new Intent(this, NoteMarketingActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is removed before super.onDestroy, so no broadcast reaches this activity
        // after it is torn down.
        if (receiver!=null)unregisterReceiver(receiver);
        super.onDestroy();
    }
}
