/*
 * Shows one customer's detail screen for a store, with a header filled from a customer-detail
 * request and a four-tab pager of record fragments below it. initData reads the store and customer
 * ids from the launching Intent, hides actions by role, builds the tabs, requests the detail and
 * registers a broadcast receiver. Each successful request stores the MemberDetail in
 * customerDetail and redraws the header through showUserInfoDatas. Click branches that need that
 * detail return early while it is still null. A reload broadcast repeats the request, and
 * onDestroy unregisters the receiver.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.MerchantMainBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralRecordActivity;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.CustomerFilesActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.HelpTakeNumActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.dialog.EditInfoDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.DyeingRecordFragment;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.AddOurCatalogueActivity;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class MemberMangmentDetailsActivity extends BaseActivity<MerchantMainBinding> {
    /**
     * Last detail returned by the server; null until the first request succeeds, and only ever
     * replaced by a non-null result.
     */
    private MemberDetail customerDetail;
    /**
     * Launch flag from the Intent with -1 folded to 0; together with the member card count it
     * picks the mode the catalogue screen opens in.
     */
    private int flag;

    private AppointmentPagerAdapter tabAdapter;

    private CustomerRecordFragment consumeFragment;
    private CustomerRecordFragment productFragment;
    private CustomerRecordFragment historyFragment;
    private DyeingRecordFragment dyeFragment;

    /**
     * Requests the detail for the current storeId and uid. Both callbacks return early once the
     * activity is finishing or destroyed, so a late response does not touch views. On failure the
     * server message is toasted. On success a null result leaves the previously shown detail on
     * screen.
     */
    private void loadCustomerDetail() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("uid", uid);
        new MerchantApi(ApiUrls.apiHost)
                .getCustomerDetail(params, new HttpResultObserver<BaseModel<MemberDetail>>() {
                    @Override
                    protected void onFailure(String message) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showToast(MemberMangmentDetailsActivity.this, message, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<MemberDetail> data) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        MemberDetail result = data.getResult();
                        if (result != null) {
                            customerDetail = result;
                            showUserInfoDatas();
                        }
                    }
                });
    }

    /**
     * View references copied from the binding in bindViews; they are null until bindViews runs,
     * which is why initData calls it before using any of them.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    AvatarView avatarView;
    TextView tvNickname;
    ImageView ivSex;
    TextView tvMobile;
    TextView tvServiceCount;
    TextView tvDaysSinceService;
    TextView tvRemark;
    TextView tvScore;
    TextView tvMemberCardCount;
    TextView tvPrivilegeCount;
    TextView tvCardCount;
    TextView tvCouponCount;
    TextView tvRecharge;
    View viewDividerTop;
    View viewDividerBottom;
    TextView tvConsume;
    TextView tvOpenCard;
    TextView tvUpgrade;
    TextView tvSectionTop;
    LinearLayout layoutLeftAction;
    LinearLayout layoutRightAction;

    /**
     * Caches the binding's views in fields and routes their clicks to this activity's onClick. The
     * title and content layout are only read into locals.
     */
    private void bindViews() {
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        avatarView = binding.avatar;
        tvNickname = binding.tvNickname;
        tvMobile = binding.tvMobile;
        tvServiceCount = binding.tvServiceCount;
        tvDaysSinceService = binding.tvDaysSinceService;
        tvRemark = binding.tvRemark;
        tvScore = binding.tvScore;
        RelativeLayout layoutContent = binding.contentLayout;
        ivSex = binding.ivSex;
        tvMemberCardCount = binding.tvMemberCardCount;
        tvPrivilegeCount = binding.tvPrivilegeCount;
        tvCardCount = binding.tvCardCount;
        tvCouponCount = binding.tvCouponCount;
        TextView tvTitle = binding.titleBar.tvTitle;
        tvRecharge = binding.tvRecharge;
        viewDividerTop = binding.viewDividerTop;
        viewDividerBottom = binding.viewDividerBottom;
        tvConsume = binding.tvConsume;
        tvOpenCard = binding.tvOpenCard;
        tvUpgrade = binding.tvUpgrade;
        tvSectionTop = binding.tvSectionTop;
        layoutLeftAction = binding.layoutLeftAction;
        layoutRightAction = binding.layoutRightAction;

        layoutLeftAction.setOnClickListener(this);
        layoutRightAction.setOnClickListener(this);
        tvSectionTop.setOnClickListener(this);
        tvConsume.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        tvNickname.setOnClickListener(this);
        tvScore.setOnClickListener(this);
        tvMemberCardCount.setOnClickListener(this);
        tvPrivilegeCount.setOnClickListener(this);
        tvCardCount.setOnClickListener(this);
        tvCouponCount.setOnClickListener(this);
        binding.orderText.setOnClickListener(this);
        binding.addCheckOrderText.setOnClickListener(this);
        binding.textEighteen.setOnClickListener(this);
        binding.couponListText.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
        tvOpenCard.setOnClickListener(this);
        tvUpgrade.setOnClickListener(this);
        tvMobile.setOnClickListener(this);
    }

    /**
     * Builds four tabs. Three are CustomerRecordFragment instances with record types 0, 1 and 4
     * for the same store and customer, and one is a DyeingRecordFragment keyed by uid alone. The
     * tab order follows the order of the addAppointmentFragment calls.
     */
    private void setupViewPager() {
        // 初始化Fragment列表
        tabAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 3);
        tabLayout.setVisibility(View.VISIBLE);

        consumeFragment = CustomerRecordFragment.newInstance(0, storeId, uid);
        tabAdapter.addAppointmentFragment(consumeFragment, "消费记录");

        productFragment = CustomerRecordFragment.newInstance(1, storeId, uid);
        tabAdapter.addAppointmentFragment(productFragment, "外卖商品");

        historyFragment = CustomerRecordFragment.newInstance(4, storeId, uid);
        tabAdapter.addAppointmentFragment(historyFragment, "历史发型");

        dyeFragment = DyeingRecordFragment.newInstance(uid);
        tabAdapter.addAppointmentFragment(dyeFragment, "染发记录");
        viewPager.setAdapter(tabAdapter);
        // With four pages, a limit of 3 keeps every page alive from any position, so switching
        // tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(3);

        // Removes the stock indicator; the custom tab views set below carry each title instead.
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setPadding(0, 0, 0, 0);
        // Must run after setupWithViewPager, because that call creates the tabs from the adapter's
        // titles; before it there are no tabs to give custom views.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
    }

    /**
     * Inflates one tab view and sets its title from the adapter's page title at the same position.
     * Inflating with a null parent is what the lint suppression covers.
     */
    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_tab_item_two, null);
        TextView txt_title = tabView.findViewById(R.id.tv_tab_title);
        txt_title.setText(tabAdapter.getPageTitle(position));
        return tabView;
    }

    /**
     * Listens for the club-card update action so that changes made on other screens refresh this
     * header. It is paired with the unregister call in onDestroy.
     */
    private void registerReloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.reload.update.clubcard");
        registerReceiver(reloadReceiver, filter);
    }

    /**
     * 设置顶部圆角背景
     */
    private void setupTopCorners() {
        // 16dp converted to pixels for the screen density, e.g. 48px at density 3.
        int radiusDp = 16;
        float radiusPx = CommonUtils.dip2px(this, radiusDp);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.colorPrimary));

        // Radii come as x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // only the two left-hand corners are rounded.
        float[] cornerRadii = new float[]{
                radiusPx, radiusPx,
                0, 0,
                0, 0,
                radiusPx, radiusPx
        };
        drawable.setCornerRadii(cornerRadii);
        tvSectionTop.setBackground(drawable);
    }

    /**
     * 设置底部按钮背景
     */
    private void setupBottomBackgrounds() {
        // Called only for roleType 0, where the header actions are hidden and these two buttons
        // are shown instead, with 4dp corners in primary and green.
        int radiusDp = 4;
        int radiusPx = CommonUtils.dip2px(this, radiusDp);

        layoutLeftAction.setVisibility(View.VISIBLE);
        layoutRightAction.setVisibility(View.VISIBLE);

        GradientDrawable leftDrawable = new GradientDrawable();
        leftDrawable.setCornerRadius(radiusPx);
        leftDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        layoutLeftAction.setBackground(leftDrawable);

        GradientDrawable rightDrawable = new GradientDrawable();
        rightDrawable.setCornerRadius(radiusPx);
        rightDrawable.setColor(getResources().getColor(R.color.colorGreen));
        layoutRightAction.setBackground(rightDrawable);
    }

    /**
     * The order matters. bindViews must come first, the Intent values must be read before
     * setupViewPager creates fragments with storeId and uid, and the request runs last so its
     * callback finds the views ready.
     */
    @Override
    public void initData() {
        super.initData();
        bindViews();
        Intent intent = getIntent();
        if (intent != null) {
            int flag = intent.getIntExtra("flag", 0);
            this.flag = flag;
            // Maps -1 from the Intent to 0, so flag is never -1 afterwards.
            this.flag = flag == -1 ? 0 : flag;
            this.storeId = getIntent().getStringExtra("storeId");
            // An absent or empty store id falls back to the one saved in preferences.
            if (TextUtils.isEmpty(storeId)) {
                this.storeId = PreferenceUtils.getString("storeId");
            }
            this.storeName = getIntent().getStringExtra("storeName");
            this.mobile = getIntent().getStringExtra("mobile");
            this.uid = getIntent().getStringExtra("uid");
            this.orderId = getIntent().getStringExtra("orderId");
            this.craftsmanId = getIntent().getStringExtra("craftsmanId");

        }
        super.initToolbar(this, "顾客详情");
        setupTopCorners();
        this.roleType = PreferenceUtils.getInt("roleType");
        // roleType 0 hides the recharge, open-card, upgrade and consume entries with their
        // dividers and shows the two bottom buttons instead.
        if (roleType == 0) {
            tvRecharge.setVisibility(View.GONE);
            viewDividerTop.setVisibility(View.GONE);
            tvOpenCard.setVisibility(View.GONE);
            viewDividerBottom.setVisibility(View.GONE);
            tvUpgrade.setVisibility(View.GONE);
            tvConsume.setVisibility(View.GONE);
            setupBottomBackgrounds();
        }
        // Only roleType -1 keeps the nickname's compound drawables; every other role has them
        // cleared. This matches onClick, where only -1 may open the edit dialog.
        if (roleType != -1) {
            tvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Placeholder score shown until the detail request returns.
        tvScore.setText("积分：0");
        setupViewPager();
        loadCustomerDetail();
        registerReloadReceiver();
    }

    /**
     * Ignores rapid repeat taps through isButtonFastDoubleClick, then routes by view id.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.sectionTwo) {
            // A missing uid or the value "0" means no linked user, so the files screen is not
            // opened.
            if (TextUtils.isEmpty(uid) || "0".equals(uid)) {
                ToastUtils.showToast(this, "未添加用户信息", 3);
                return;
            }
            Intent filesIntent = new Intent(this, CustomerFilesActivity.class);
            filesIntent.putExtra("uid", uid);
            filesIntent.putExtra("orderId", orderId);
            filesIntent.putExtra("craftsmanId", craftsmanId);
            startActivity(filesIntent);
        } else if (id == R.id.sectionOne) {
            Intent cardIntent = new Intent(this, CreateCardActivity.class)
                    .putExtra("typeFlag", 0)
                    .putExtra("storeId", storeId)
                    .putExtra("storeName", storeName)
                    .putExtra("uid", uid)
                    .putExtra("mobile", mobile);

            // Avatar and nickname are added only once the detail has loaded; before that the card
            // screen gets just ids and the mobile.
            if (customerDetail != null) {
                cardIntent.putExtra("headImgUrl", customerDetail.getHeadImgUrl())
                        .putExtra("nickname", customerDetail.getNickname());
            }
            startActivity(cardIntent);
        } else if (id == R.id.textThree) {
            if (customerDetail == null) return;
            int memberCardCount = Integer.parseInt(customerDetail.getMemberCardCount());
            // Opens the catalogue in mode 2 only when flag is 0 and the member card count is
            // non-zero. For example, flag 0 with count "3" gives 2, while flag 1 or count "0"
            // gives 1. The count string has to parse as an integer.
            AddOurCatalogueActivity.createAddOurCatalogue(this, flag == 0 && memberCardCount != 0 ? 2 : 1, storeId, storeName, "", "", mobile, uid);
        } else if (id == R.id.layoutOrder || id == R.id.textSix) {
            // Launches the take-number screen with mode 1 here and mode 0 in the next branch;
            // everything else passed is the same.
            HelpTakeNumActivity.go(this, 1, mobile, uid);
        } else if (id == R.id.addCheckOrderLayout || id == R.id.textEleven) {
            HelpTakeNumActivity.go(this, 0, mobile, uid);
        } else if (id == R.id.textSevenFlag || id == R.id.textSeven) { //会员卡列表
            // The first argument selects the list: 0 member cards, 1 privilege cards, 2 count
            // cards, 3 coupons. avatarUrl and nickname stay null until showUserInfoDatas has run.
            CustomerCardListActivity.go(this, 0, uid, mobile, avatarUrl, nickname, false);
        } else if (id == R.id.textTwelveFlag || id == R.id.textTwelve) { //特权卡列表
            CustomerCardListActivity.go(this, 1, uid, mobile, avatarUrl, nickname, false);
        } else if (id == R.id.nameViewFlag || id == R.id.nameView) { //次卡列表
            CustomerCardListActivity.go(this, 2, uid, mobile, avatarUrl, nickname, false);
        } else if (id == R.id.textTwoFlag || id == R.id.textTwo) { //优惠券列表
            CustomerCardListActivity.go(this, 3, uid, mobile, avatarUrl, nickname, false);
        } else if (id == R.id.tvConnect) { //点击呼叫
            callCustomer();
        } else if (id == R.id.textFive || id == R.id.textEight) { //修改顾客信息
            // Editing needs both a loaded detail and roleType -1.
            if (customerDetail == null || this.roleType != -1) return;
            new EditInfoDialog(this, customerDetail).show();
        } else if (id == R.id.textFour) { //积分
            if (customerDetail == null) return;
            Intent intent = new Intent(this, IntegralRecordActivity.class);
            intent.putExtra("flag", 1);
            intent.putExtra("uid", uid);
            // The score goes to the record screen as a float converted by getFloatValue.
            intent.putExtra("score", CommonUtils.getFloatValue(customerDetail.getScore()));
            startActivity(intent);
        }
    }

    /**
     * 拨打顾客电话
     */
    private void callCustomer() {
        // Opens the dialer with the number prefilled through ACTION_DIAL rather than placing the
        // call. Any exception from startActivity shows the permission toast.
        if (customerDetail == null) {
            return;
        }
        if (TextUtils.isEmpty(customerDetail.getMobile())) {
            ToastUtils.showToast(this, "未获取到顾客手机号码，无法拨打电话", 3);
            return;
        }

        try {
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + customerDetail.getMobile())));
        } catch (Exception e) {
            ToastUtils.showToast(this, getString(R.string.phone_call_permission_denied), 3);
        }
    }

    /**
     * Unregisters before calling super.onDestroy so the receiver registered in initData does not
     * outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (reloadReceiver != null) {
            unregisterReceiver(reloadReceiver);
        }
        super.onDestroy();
    }

    /**
     * Copies the detail into the header. nickname and avatarUrl are also cached in fields for the
     * card-list clicks. The four card counts are shown as the strings the server sent.
     */
    public void showUserInfoDatas() {
        nickname = customerDetail.getNickname();
        avatarUrl = customerDetail.getHeadImgUrl();
        tvNickname.setText(TextUtils.isEmpty(nickname) ? "未知昵称" : nickname);
        // The mobile is shown masked by userNumReplaceWithStar; the full number stays in
        // customerDetail for dialing.
        this.tvMobile.setText(TextFormatUtils.userNumReplaceWithStar(customerDetail.getMobile()));
        tvScore.setText(MessageFormat.format("积分：{0}", CommonUtils.getDecimal2PointValue(String.valueOf(customerDetail.getScore()))));
        avatarView.setAvatarUrl(avatarUrl);

        tvMemberCardCount.setText(customerDetail.getMemberCardCount());
        tvPrivilegeCount.setText(customerDetail.getPrivilegeCardCount());
        tvCardCount.setText(customerDetail.getCardCount());
        tvCouponCount.setText(customerDetail.getCouponCount());

        // A positive consume count fills both the count line and the days-since line, e.g. 5
        // services and 12 days. A null day count prints 0. A null or zero count blanks the count
        // line and shows the no-consumption text.
        if (customerDetail.getConsumeCount() != null && customerDetail.getConsumeCount() > 0) {
            this.tvServiceCount.setText(String.format("服务次数 %s次", customerDetail.getConsumeCount()));
            this.tvDaysSinceService.setText(String.format("距离上次服务 %s天",
                    customerDetail.getLastConsumerDay() == null ? 0 : customerDetail.getLastConsumerDay()));
        } else {
            this.tvServiceCount.setText("");
            this.tvDaysSinceService.setText("暂未消费");
        }

        String remark = customerDetail.getRemark();
        // The remark is wrapped in a grey font tag and parsed as HTML. The view is hidden when the
        // remark is null or empty.
        this.tvRemark.setText(Html.fromHtml(String.format("顾客备注：<font color='#666666'>%s</font>", remark)));
        this.tvRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        // Sex value 2 shows the female icon; any other value shows the male icon.
        this.ivSex.setImageResource(customerDetail.getSex() == 2 ? R.mipmap.ic_sex_woman : R.mipmap.ic_sex_man);
    }

    /**
     * On the club-card update action only the detail request is repeated. The tabs and their
     * fragments are left as they are.
     */
    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.reload.update.clubcard".equals(intent.getAction())) {
                loadCustomerDetail();
            }
        }
    };
    /**
     * Role read from preferences in initData; values 0 and -1 change which actions are shown or
     * allowed.
     */
    private int roleType;
    /**
     * Store and customer identity taken from the launching Intent and passed on to the fragments
     * and screens opened from here.
     */
    private String storeId;
    private String storeName;
    private String mobile;
    private String uid;
    private String orderId;
    private String craftsmanId;
    private String avatarUrl;
    private String nickname;
}
