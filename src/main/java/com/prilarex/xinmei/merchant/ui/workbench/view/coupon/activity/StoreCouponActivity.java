/*
 * Shows the coupon activities of the store last chosen in preferences, in one of two modes picked
 * by the "flag" intent extra. The value 0 is one mode; any other value is the second mode, which
 * is passed on as the code 4 to the presenter, the list fragments and the create screen. initData
 * fetches the list through CountedCouponPresenter. The first non-empty answer builds two tabs of
 * CouponListFragment, later answers only pass the store back to those fragments, and an empty
 * answer shows the empty layout. A broadcast receiver, registered in initData and unregistered in
 * onDestroy, reloads the list or dismisses the progress dialog on request, and clicks open web
 * pages or the coupon creation screen.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.TabbedPagerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter.CountedCouponPresenter;

import java.util.List;

public class StoreCouponActivity extends BaseMvpActivity<TabbedPagerBinding, CountedCouponPresenter> implements CouponListCallback {
    /**
     * Read from preferences in initData and passed to every request, fragment and launched screen.
     */
    private String storeName, storeId;
    /**
     * Created together with offShelfFragment on the first non-empty list and kept so later reloads
     * can refresh both.
     */
    private CouponListFragment onShelfFragment;
    private CouponListFragment offShelfFragment;
    private AppointmentPagerAdapter pagerAdapter;
    /**
     * Mode from the "flag" extra. Every mode-dependent choice tests only whether it equals 0.
     */
    private int flagType;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView createButton;
    TextView headerAction;
    RelativeLayout emptyLayout;
    TextView ruleView, subtitleView, descriptionView;
    RelativeLayout iconContainer;
    ImageView iconView;

    /**
     * Must run before any of these fields is used, so initData calls it right after
     * super.initData.
     */
    private void bindViews(){
        headerAction = binding.bottomBar.headerAction;
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        createButton = binding.titleBar.action;
        emptyLayout = binding.contentLayout;
        ruleView = binding.tabHeader.titleView;
        subtitleView = binding.tabHeader.subtitleView;
        descriptionView = binding.tabHeader.descriptionView;
        iconContainer = binding.tabHeader.iconContainer;
        iconView = binding.imageView;
        headerAction = binding.bottomBar.headerAction;
        ruleView.setOnClickListener(this);
        createButton.setOnClickListener(this);
        headerAction.setOnClickListener(this);
    }

    /**
     * Used only in mode 0. It turns the bottom bar view into a padded button, with 12 dp of
     * padding on the sides, 6 dp above and below, and a 15 dp right margin, and it removes any
     * compound drawables.
     */
    private void setupHeaderAction(){
        headerAction.setVisibility(View.VISIBLE);
        headerAction.setText("营销数据");
        headerAction.setTextColor(this.getResources().getColor(R.color.appBackground));
        headerAction.setBackgroundResource(R.drawable.bg_header_btn);
        headerAction.setPadding(CommonUtils.dip2px(this,12), CommonUtils.dip2px(this,6),
            CommonUtils.dip2px(this,12), CommonUtils.dip2px(this,6));
        CommonUtils.setMargins(headerAction, 0, 0,  CommonUtils.dip2px(this,15), 0);
        headerAction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void getCouponListFail(String msg) {
        // The dialog is checked for null before dismissing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getCouponListSucc(List<Coupon> list) {
        if (TextFormatUtils.listIsNotEmpty(list)) {
            // An adapter with no pages means the tabs have not been built yet, so this is the
            // first non-empty result.
            if (pagerAdapter.getCount() == 0) {
                tabLayout.setVisibility(View.VISIBLE);
                createButton.setText(this.flagType == 0 ? "创建进店有礼" : "创建积分兑换");
                // Both tabs get the same store and mode code; only the first argument, 0 or 1,
                // tells the two fragments apart.
                onShelfFragment = CouponListFragment.newInstance(0, storeId, storeName, this.flagType == 0 ? 0 : 4);
                pagerAdapter.addAppointmentFragment(onShelfFragment, "上架中");
                offShelfFragment = CouponListFragment.newInstance(1, storeId, storeName, this.flagType == 0 ? 0 : 4);
                pagerAdapter.addAppointmentFragment(offShelfFragment, "已下架");
                // The adapter is attached only after both fragments are added.
                viewPager.setAdapter(pagerAdapter);
                // Keeps both pages alive when they are off screen.
                viewPager.setOffscreenPageLimit(2);
                // Tab titles come from the titles given to addAppointmentFragment.
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                emptyLayout.setVisibility(View.GONE);
            } else {
                // Later results rebuild nothing and only hand the current store to the existing
                // fragments.
                if (null != onShelfFragment) {
                    onShelfFragment.refreshStoreInfo(storeId, storeName);
                }
                if (null != offShelfFragment) {
                    offShelfFragment.refreshStoreInfo(storeId, storeName);
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }else{
            // An empty list shows the empty layout and switches the create button to its
            // call-to-action wording.
            emptyLayout.setVisibility(View.VISIBLE);
            createButton.setText(this.flagType == 0 ? "立即创建进店有礼" : "立即创建积分兑换");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Inflated without a parent view, which is what the lint suppression covers.
     */
    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        View view = null;
        //获取自定义的tab卡片布局
        view = LayoutInflater.from(this).inflate(R.layout.custom_tabview, null);
        // 获取卡片中的文本显示控件
        TextView tab_title = view.findViewById(R.id.text_tab);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        // Defaults to 0 when the extra is absent.
        this.flagType = getIntent().getIntExtra("flag", 0);
        if(this.flagType == 0){
            setupHeaderAction();
        }
        super.initToolbar(this, getString(this.flagType == 0 ? R.string.coupon_title : R.string.share_title));
        subtitleView.setText(this.flagType == 0 ? "进店有礼" : "积分兑换");
        descriptionView.setText(getString(this. flagType == 0 ? R.string.coupon_introduce : R.string.share_introduce));
        iconContainer.setBackgroundResource(this.flagType == 0 ? R.drawable.bg_bonus_head :  R.drawable.bg_coupon_head);
        iconView.setImageResource(this.flagType == 0 ? R.drawable.ic_bonus : R.drawable.ic_coupon);
        //获取上次选择过来的门店id
        this.storeId = PreferenceUtils.getString("storeId");
        this.storeName = PreferenceUtils.getString("storeName");
        // Without a stored store id, the screen shows a hint and finishes after
        // AppConfig.delayMillis. The finish is only posted, so the rest of initData still runs
        // first.
        if(TextUtils.isEmpty(this.storeId)){
            ToastUtils.showToast(this, getString(R.string.select_shop), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        FragmentManager fm =getSupportFragmentManager();
        // Must exist before the first request, because getCouponListSucc reads its page count.
        pagerAdapter = new AppointmentPagerAdapter(fm, 2);
        progressDialog.show();
        this.presenter.getCouponList(false, 1, 1, storeId, this.flagType == 0 ? 0 :4);
        //动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.update.coupon.list");
        intentFilter.addAction("prilarex.xinmei.close.dialog");
        registerReceiver(couponReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(CommonUtils.isButtonFastDoubleClick()){
            return;
        }
        // Three views are told apart by id: the rule text, the title-bar create button, and the
        // bottom header action. The create button opens CreateCouponActivity with the store, type
        // 2 and the mode code.
        if(v.getId() == R.id.nav_bar_title_view){
            //规则
            Intent webIntent = new Intent(this, CommonWebViewActivity.class);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webIntent.putExtra("type", this.flagType == 0 ?"data_rule_one": "data_rule_five");
            // The URL is built on ApiUrls.wxHost. The mode picks query type 4 or 7, and the
            // current timestamp is appended so each opening yields a distinct URL.
            webIntent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/explain-detail.html"
                    + "#/?type=" + (this.flagType == 0 ?"4":"7") + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
            startActivity(webIntent);
        }else if(v.getId() == R.id.nav_bar_action){
            //创建优惠券
            startActivity(new Intent(this, CreateCouponActivity.class)
                .putExtra("storeName", this.storeName)
                .putExtra("storeId",this.storeId)
                .putExtra("type",2)
                .putExtra("index", this.flagType == 0 ? 0 :4)
            );
        }else if(v.getId() == R.id.nav_bar_header_action){
            Intent webIntent = new Intent(this, CommonWebViewActivity.class);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webIntent.putExtra("type", "data_marketing_one");
            // Opens the marketing data page for the current store id, with the same timestamp
            // suffix.
            webIntent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/operational-data.html"
                + "#/scene_detail?isShowTabs=false&tabIndex=1&storeId=" + this.storeId + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
            startActivity(webIntent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initData registered.
        if(null != couponReceiver) unregisterReceiver(couponReceiver);
    }

    //广播接收者
    private final BroadcastReceiver couponReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without an action are ignored.
                if (intent != null && intent.getAction() != null) {
                    if("prilarex.xinmei.update.coupon.list".equals(intent.getAction())){
                        progressDialog.show();
                        // Repeats the initial request with the same arguments. Because the tabs
                        // already exist, a non-empty answer only refreshes the fragments.
                        presenter.getCouponList(false, 1, 1, storeId,
                            StoreCouponActivity.this.flagType == 0 ? 0 : 4);
                    } else if("prilarex.xinmei.close.dialog".equals(intent.getAction())){
                        if (progressDialog != null) {
                            // Dismisses the progress dialog when another component asks.
                            // getCouponListSucc does not dismiss it on the branch that first
                            // builds the tabs.
                            progressDialog.dismiss();
                        }
                    }
                }
            }
    };

    @Override
    protected CountedCouponPresenter createPresenter() {
        return new CountedCouponPresenter();
    }
}
