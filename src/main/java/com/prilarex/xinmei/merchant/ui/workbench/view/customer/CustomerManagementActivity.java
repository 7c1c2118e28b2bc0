/*
 * Builds a customer-management screen: a tab strip over a swipeable pager of CustomerFragment
 * pages, one for each kind of customer. initData binds the views, reads the role and store from
 * preferences, may add an open-card button, and then calls setupTabs. setupTabs fills the pager
 * adapter, attaches it to the tabs and gives each tab an inflated label view. The role decides
 * whether the open-card button appears and whether a third tab is added. When no store id is
 * saved, a toast shows and the screen finishes after a configured delay.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.PagerScreenBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;

public class CustomerManagementActivity extends BaseActivity<PagerScreenBinding> {
    TabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout titleBar;
    private AppointmentPagerAdapter pagerAdapter;
    private String storeId, storeName;
    private int roleType;
    RelativeLayout filterLayout;

    private void bindViews() {
        tabLayout = binding.summarySection.tabLayout;
        viewPager = binding.pager;
        TextView headerText = binding.headerSection.headerText;
        filterLayout = binding.headerSection.filterLayout;
        titleBar = binding.summarySection.titleBar;
    }


    private void setupTabs() {
        // Read again from preferences under the same key initData uses. A value of 0 gives two
        // tabs; any other value gives three.
        int currentRoleType = PreferenceUtils.getInt("roleType");
        tabLayout.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new AppointmentPagerAdapter(fragmentManager, 3);
        // There are at most three pages, so a limit of 3 keeps every page's fragment alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);

        // Only the first tab gets the caller's filtrate extra, which is null if the launching
        // intent did not set it. The order of these calls fixes each fragment's position as 0, 1,
        // then 2.
        pagerAdapter.addAppointmentFragment(CustomerFragment.newInstance(0, getIntent().getStringExtra("filtrate")), "会员");
        pagerAdapter.addAppointmentFragment(CustomerFragment.newInstance(1, ""), "散客");
        if (currentRoleType != 0) {
            pagerAdapter.addAppointmentFragment(CustomerFragment.newInstance(2, ""), "游客");
        }
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes one tab per adapter page from its titles, so the adapter must
        // be filled first. The loop below then swaps in custom views. Example: roleType 0 gives
        // getTabCount() 2, so the loop runs for i = 0 and 1.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(null);
        viewPager.setPadding(0, 0, 0, 0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }


    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initOpenCardButton() {
        // Get the button reference from the included summarySection
        TextView openCardButton = binding.summarySection.openCardButton;

        // Show and configure the button
        openCardButton.setVisibility(View.VISIBLE);
        openCardButton.setText("开卡");
        openCardButton.setTextColor(getResources().getColor(R.color.app_theme));
        openCardButton.setBackgroundResource(R.drawable.bg_stroke_btn);
        openCardButton.setPadding(CommonUtils.dip2px(this, 10), CommonUtils.dip2px(this, 5), CommonUtils.dip2px(this, 10), CommonUtils.dip2px(this, 5));

        // Set icon and margins
        Drawable drawable = getResources().getDrawable(R.drawable.plus_app_small);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // before it is applied; here the icon is 10dp square.
        drawable.setBounds(0, 0, CommonUtils.dip2px(this, 10), CommonUtils.dip2px(this, 10)); // Set width and height
        openCardButton.setCompoundDrawables(drawable, null, null, null); // Applies the drawable to the left

        CommonUtils.setMargins(openCardButton, 0, 0, CommonUtils.dip2px(this, 15), 0);

        // Set the OnClickListener
        openCardButton.setOnClickListener(this);
    }

    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        // Needs pagerAdapter to hold a page at position, because the label is that page's title;
        // setupTabs calls this only after filling the adapter.
        View v = LayoutInflater.from(CustomerManagementActivity.this).inflate(R.layout.tab_item, null);
        TextView tv = v.findViewById(R.id.textView);
        tv.setText(pagerAdapter.getPageTitle(position));
        return v;

    }

    @Override
    public void initData() {
        super.initData();
        // Must run before anything that touches tabLayout, titleBar or filterLayout.
        bindViews();
        initToolbar(this, "顾客管理");
        titleBar.setBackgroundResource(R.color.title_bar_background);

        roleType = PreferenceUtils.getInt("roleType");
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // The finish is only scheduled, so the rest of initData still runs and the tabs are built
        // before the screen closes.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this,getString(R.string.toast_without_stores), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        filterLayout.setVisibility(View.GONE);
        // The open-card button shows only for a non-zero role, the same condition that adds the
        // third tab in setupTabs.
        if (roleType != 0) {
            initOpenCardButton();
        }
        setupTabs();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps in quick succession are dropped before any navigation.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.open_card_button) {

            final Intent intent = new Intent(this, CreateCardActivity.class);
            intent.putExtra("typeFlag", 2);
            intent.putExtra("storeId", storeId);
            intent.putExtra("storeName", storeName);
            startActivity(intent);

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The saved fragment state under this key is cleared before super.onCreate, so the
        // fragment manager has nothing to restore. setupTabs then builds fresh fragments for the
        // pager.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
        }
        super.onCreate(savedInstanceState);
    }
}
