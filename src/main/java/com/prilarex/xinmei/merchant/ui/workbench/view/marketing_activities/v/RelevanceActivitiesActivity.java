/*
 * Shows three activity-list pages for types 0, 1 and 2, each made with first argument 1 and third
 * argument 1, in a ViewPager linked to a TabLayout. initTabs fills the adapter, attaches it, links
 * the tabs, then swaps each tab's default view for one built by getTabView, which inflates
 * custom_tab_layout, centres its badge row and sets the title.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.binding.TabPagerBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;

// 关联活动
public class RelevanceActivitiesActivity extends BaseActivity<TabPagerBinding3> {

    @Override
    public void initData() {
        initToolbar(this,"关联活动");

        initTabs();
    }

    private void initTabs() {
        TabLayout tabs = binding.searchBar.tabLayout;
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setVisibility(View.VISIBLE);
        // A null drawable removes the selected-tab underline, leaving the custom views as the only
        // tab decoration.
        tabs.setSelectedTabIndicator(null);
        ViewPager viewPager = binding.viewPager;
        // With three pages, a limit of 3 keeps every page alive.
        viewPager.setOffscreenPageLimit(3);
        AppointmentPagerAdapter adapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 3);
        adapter.addAppointmentFragment(ActivityListFragment.newInstance(1, 0, 1), "普通活动");
        adapter.addAppointmentFragment(ActivityListFragment.newInstance(1, 1, 1), "评价有礼");
        adapter.addAppointmentFragment(ActivityListFragment.newInstance(1, 2, 1), "生日有礼");
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter titles, so the custom views must be
        // set after this call.
        tabs.setupWithViewPager(viewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            CharSequence title = adapter.getPageTitle(i);
            // Tabs or titles that come back null keep their default view.
            if (tab != null && title != null) {
                tab.setCustomView(getTabView(title.toString()));
            }
        }
    }

    @SuppressLint("InflateParams")
    public View getTabView(String title) {
        // Inflated with no parent, so the root's own layout attributes are not applied here;
        // TabLayout sizes it when the view is added.
        View v = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        LinearLayout linearLayout = v.findViewById(R.id.badge_linear_layout);
        // The cast requires badge_linear_layout's parent in custom_tab_layout to be a
        // RelativeLayout. The rule centres the badge row.
        RelativeLayout.LayoutParams layoutParam =
                (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Setting the params again makes the added centring rule take effect.
        linearLayout.setLayoutParams(layoutParam);
        ((TextView) v.findViewById(R.id.tab_title_text_view)).setText(title);
        return v;
    }

}
