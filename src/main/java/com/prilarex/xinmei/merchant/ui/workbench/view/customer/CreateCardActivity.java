/*
 * Builds a tabbed pager of CustomerCardRechargeFragment pages for three flows picked by typeFlag:
 * opening a card (0), recharging a member card (1) and adding a customer (2). initData reads the
 * intent extras, with the store falling back to saved preferences. It then runs setupMobileInput,
 * sets the toolbar and runs setupTabs, and this order is needed because setupMobileInput assigns
 * the tabLayout and viewPager fields that setupTabs uses. Flow 1 gets only the member-card page,
 * while the other flows get four pages. The tab bar is shown from the start only in flow 0. In
 * flow 2 it appears once an 11-digit number is typed, and that number is then pushed into every
 * page.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.TabPagerBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;

/**
 * @description 开通会员卡
 */
public class CreateCardActivity extends BaseActivity<TabPagerBinding3> {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AppointmentPagerAdapter pagerAdapter;
    //客户会员卡创建类型 ：0-创建会员卡，1-会员卡充值，2-添加会员
    private int typeFlag = 0;
    /**
     * Only id has an initializer; the others are null until initData assigns each one, with
     * missing extras turned into empty strings.
     */
    private String storeId, storeName, uid, mobile, headImgUrl, nickname, id = "";

    @SuppressLint("RestrictedApi")
    private void setupMobileInput() {
        // These two assignments run for every typeFlag, not just the add-customer case, which is
        // why this method must run before setupTabs.
        tabLayout = binding.searchBar.tabLayout;
        viewPager = binding.viewPager;
        if (typeFlag == 2) {
            // Opens the soft keyboard on entry and resizes the window so the new mobile field
            // stays visible above it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The stub is inflated once per initData. The mobile field is placed below the anchor
            // view, and the tab layout below the mobile field, so the tabs sit under the input.
            final View mobileInputView = binding.searchBar.mobileStub.inflate();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, binding.searchBar.anchorView.getId());
            final int marginPx = CommonUtils.dip2px(this, 15);
            params.setMargins(marginPx, 0, marginPx, marginPx);
            mobileInputView.setLayoutParams(params);
            RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tabParams.addRule(RelativeLayout.BELOW, mobileInputView.getId());
            tabLayout.setLayoutParams(tabParams);
            final EditText mobileEdit = mobileInputView.findViewById(R.id.mobile_input);
            mobileEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Digits only, capped at 11 characters, so a length of 11 in the watcher always means
            // a full number.
            mobileEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            mobileEdit.setHint("输入手机号");
            mobileEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    // Reacts only at exactly 11 characters. Deleting back to 10 neither hides the
                    // tabs again nor clears the number already given to the pages.
                    if (editable.length() == 11) {
                        tabLayout.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mobileInputView.getLayoutParams();
                        // The bottom margin set above drops to 0 once the tab bar is shown beneath
                        // the field.
                        layoutParams.setMargins(marginPx, 0, marginPx, 0);
                        mobileInputView.setLayoutParams(layoutParams);
                        CommonUtils.hideForceIM(CreateCardActivity.this);
                        // pagerAdapter already exists here, because setupTabs runs in initData
                        // before any typing can happen. The cast holds because setupTabs adds only
                        // CustomerCardRechargeFragment pages.
                        for (int i = 0; i < pagerAdapter.getCount(); i++) {
                            ((CustomerCardRechargeFragment) pagerAdapter.getItem(i)).setMobile(editable.toString());
                        }
                    }
                }
            });
        }
    }

    private void setupTabs() {
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new AppointmentPagerAdapter(fm, 3);
        // With at most four pages, a limit of 3 keeps every page within reach of the current one.
        // As a result, all fragments stay alive and can receive setMobile.
        viewPager.setOffscreenPageLimit(3);
        // The first argument is the page index, running 0 to 3 in the order the tabs are added,
        // and all pages share the same customer and store extras.
        CustomerCardRechargeFragment memberCardFragment = CustomerCardRechargeFragment.newInstance(0, typeFlag, storeId, storeName, uid, id, mobile, headImgUrl, nickname);
        pagerAdapter.addAppointmentFragment(memberCardFragment, "会员卡");
        // The recharge flow (typeFlag 1) shows only the member-card page; every other flow adds
        // the other three.
        if (typeFlag != 1) {
            CustomerCardRechargeFragment timeCardFragment = CustomerCardRechargeFragment.newInstance(1, typeFlag, storeId, storeName, uid, id, mobile, headImgUrl, nickname);
            pagerAdapter.addAppointmentFragment(timeCardFragment, "次卡");
            CustomerCardRechargeFragment privilegeCardFragment = CustomerCardRechargeFragment.newInstance(2, typeFlag, storeId, storeName, uid, id, mobile, headImgUrl, nickname);
            pagerAdapter.addAppointmentFragment(privilegeCardFragment, "特权卡");
            CustomerCardRechargeFragment activityCardFragment = CustomerCardRechargeFragment.newInstance(3, typeFlag, storeId, storeName, uid, id, mobile, headImgUrl, nickname);
            pagerAdapter.addAppointmentFragment(activityCardFragment, "活动礼包");
        }
        // Hidden for flows 1 and 2. In flow 2 the text watcher makes it visible after a full
        // number is entered.
        tabLayout.setVisibility(typeFlag == 0 ? View.VISIBLE : View.GONE);

        viewPager.setAdapter(pagerAdapter);
        // This call creates the tabs from the adapter's page titles, so the custom tab views below
        // can only be attached after it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Removes the selection underline, leaving the styling of the selected tab to the custom
        // tab view.
        tabLayout.setSelectedTabIndicator(null);

        viewPager.setPadding(0, 0, 0, 0);

        // Replaces each generated tab with a custom view that shows the same page title.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
    }

    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        View view = LayoutInflater.from(CreateCardActivity.this).inflate(R.layout.layout_tabpager_tab, null);
        TextView tab = view.findViewById(R.id.tab);
        tab.setText(pagerAdapter.getPageTitle(position));
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Callers may pass the store they are showing; without it the current store from prefs is used.
        storeId = getIntent().getStringExtra("storeId") != null ? getIntent().getStringExtra("storeId") : PreferenceUtils.getString("storeId");
        storeName = getIntent().getStringExtra("storeName") != null ? getIntent().getStringExtra("storeName") : PreferenceUtils.getString("storeName");
        // -1 serves as a "not supplied" marker. When the extra is absent, typeFlag keeps its
        // default of 0; AddMemberActivity, for example, passes 2.
        if (getIntent().getIntExtra("typeFlag", -1) != -1) {
            typeFlag = getIntent().getIntExtra("typeFlag", 0);
        }
        uid = getIntent().getStringExtra("uid") != null ? getIntent().getStringExtra("uid") : "";
        id = getIntent().getStringExtra("id") != null ? getIntent().getStringExtra("id") : "";
        mobile = getIntent().getStringExtra("mobile") != null ? getIntent().getStringExtra("mobile") : "";
        headImgUrl = getIntent().getStringExtra("headImgUrl") != null ? getIntent().getStringExtra("headImgUrl") : "";
        nickname = getIntent().getStringExtra("nickname") != null ? getIntent().getStringExtra("nickname") : "";

        setupMobileInput();
        // Title by flow: 1 for member-card recharge, 2 for adding a customer, and anything else
        // for opening a card.
        String title = typeFlag == 1 ? "会员卡充值" : typeFlag == 2 ? "添加顾客" : "开卡";
        initToolbar(this, title);
        setupTabs();
    }
}
