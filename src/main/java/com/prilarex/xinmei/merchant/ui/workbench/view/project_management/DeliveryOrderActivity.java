/*
 * Shows takeaway-goods orders in three fixed tabs: all, awaiting pickup and picked up, each a
 * DeliveryOrderListFragment. initData sets the toolbar title and calls setupViewPager.
 * setupViewPager builds the adapter, binds it to the tab strip and replaces each tab with a custom
 * view.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.binding.DeliveryOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;

public class DeliveryOrderActivity extends BaseActivity<DeliveryOrderBinding> {

    @SuppressLint("InflateParams")
    private View getTabView(String text) {
        View view = getLayoutInflater().inflate(R.layout.tab_custorm_view_four, null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(text);
        return view;
    }

    private void setupViewPager() {
        TabLayout tabLayout = binding.searchBar.tabLayout;
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(null);

        ViewPager viewPager = binding.viewPager;
        // A limit of 3 keeps all three pages alive.
        viewPager.setOffscreenPageLimit(3);
        AppointmentPagerAdapter pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 3);
        // The all page receives both arguments, 2 and 3, that the other two pages receive one
        // each.
        pagerAdapter.addAppointmentFragment(DeliveryOrderListFragment.newInstance(2, 3), "全部");
        pagerAdapter.addAppointmentFragment(DeliveryOrderListFragment.newInstance(2), "待取货");
        pagerAdapter.addAppointmentFragment(DeliveryOrderListFragment.newInstance(3), "已取货");
        viewPager.setAdapter(pagerAdapter);

        //绑定viewpager
        tabLayout.setupWithViewPager(viewPager);
        //自定义tab
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                CharSequence text = pagerAdapter.getPageTitle(i);
                if (text != null)
                    tab.setCustomView(getTabView(text.toString()));
            }
        }
    }

    @Override
    public void initData() {
        initToolbar(this, "外卖商品订单");
        setupViewPager();
    }
}
