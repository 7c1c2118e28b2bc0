/*
 * Hosts a tabbed screen for creating a targeted coupon dispatch, with one DispatchCouponFragment
 * page for designated users (argument 0) and one for designated groups (argument 1). initData sets
 * the toolbar title, then setupTabs connects the pager to the tab strip and replaces each tab's
 * look with a custom title view.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.binding.TabPagerBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;

public class CreateOrientCouponActivity extends BaseActivity<TabPagerBinding3> {
    @SuppressLint("InflateParams")
    private View getTabView(String title) {
        // Inflating with a null parent means the custom_tab root's own layout params are not
        // applied, hence the suppressed lint warning.
        View view = getLayoutInflater().inflate(R.layout.custom_tab,null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(title);
        return view;
    }

    private void setupTabs() {
        TabLayout tabLayout = binding.searchBar.tabLayout;
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setVisibility(View.VISIBLE);

        ViewPager viewPager = binding.viewPager;

        AppointmentPagerAdapter adapter = new AppointmentPagerAdapter(getSupportFragmentManager(),2);
        adapter.addAppointmentFragment(DispatchCouponFragment.newInstance(0), "指定用户");
        adapter.addAppointmentFragment(DispatchCouponFragment.newInstance(1), "指定人群");
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views have to be
        // set after it. Each tab takes the title the adapter reports for its page, and a tab with
        // no title keeps the default look.
        tabLayout.setupWithViewPager(viewPager);

        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                CharSequence title = adapter.getPageTitle(i);
                if (title != null) {
                    tab.setCustomView(getTabView(title.toString()));
                }
            }
        }

    }

    @Override
    public void initData() {
        initToolbar(this, "创建定向发券活动");
        setupTabs();
    }
}
