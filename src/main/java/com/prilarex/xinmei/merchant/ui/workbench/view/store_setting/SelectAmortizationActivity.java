/*
 * Screen for setting a commission scheme, laid out as custom-view tabs over a ViewPager. initData
 * reads the launch extras into fields and then calls initTabs, which builds the pager from them.
 * The scheme-selection page is always added, and the manual commission page is added only when
 * type is 0 and isManualSet is true. With type 0 the header button shows a settings icon, and
 * onClick opens StoreSettingDialog for the nav_bar_back_button id.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.binding.TabPagerBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.dialog.StoreSettingDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.AmortizationSetFragment;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.SelectAmortizationFragment;

/**
 * 选择提成方案
 */
public class SelectAmortizationActivity extends BaseActivity<TabPagerBinding3> {
    private int type;
    private String itemId, data, percentId;
    private String manualData;
    private String craftsmanId;
    private String orderId;
    private boolean manualSet;
    private int index;

    /**
     * Inflates the tab layout with no parent, which the InflateParams suppression covers, and puts
     * the page title in its text_tag view.
     */
    @SuppressLint("InflateParams")
    private View getTabView(String title) {
        View view = getLayoutInflater().inflate(R.layout.linearlayout_item, null);
        TextView textView = view.findViewById(R.id.text_tag);
        textView.setText(title);
        return view;
    }

    private void initTabs() {
        TabLayout layout = binding.searchBar.tabs;
        ViewPager viewPager = binding.viewPager;
        ImageView backButton = binding.searchBar.backButton;
        // Shown only for type 0, the same case that can add the manual page.
        backButton.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        backButton.setImageResource(R.drawable.ic_setting);
        backButton.setOnClickListener(this);
        layout.setTabMode(TabLayout.MODE_FIXED);
        layout.setSelectedTabIndicator(null);
        AppointmentPagerAdapter adapter = new AppointmentPagerAdapter(getSupportFragmentManager(), type == 0 ? 2 : 1);
        adapter.addAppointmentFragment(SelectAmortizationFragment.newInstance(type, itemId, data, craftsmanId, orderId, percentId), "选择方案");
        //type 为 0 且允许手动设置时，增加指定提成页
        if (type == 0 && manualSet) {
            layout.setVisibility(View.VISIBLE);
            adapter.addAppointmentFragment(AmortizationSetFragment.newInstance(manualData), "指定提成");
        }
        viewPager.setAdapter(adapter);
        layout.setupWithViewPager(viewPager);
        // index comes from the launch extras; ViewPager clamps a value past the last page, so
        // index 1 with a single page lands on page 0.
        viewPager.setCurrentItem(index);
        // Runs after setupWithViewPager because that call rebuilds the tabs from the adapter,
        // which would drop any custom views set before it.
        for (int i = 0; i < layout.getTabCount(); i++) {
            TabLayout.Tab tab = layout.getTabAt(i);
            if (tab != null) {
                CharSequence pageTitle = adapter.getPageTitle(i);
                if (pageTitle != null) {
                    tab.setCustomView(getTabView(pageTitle.toString()));
                }
            }
        }
    }

    @Override
    public void initData() {
        initToolbar(this, "设置提成");
        // A missing type extra defaults to 0, which turns on the header button and allows the
        // manual page.
        type = getIntent().getIntExtra("type", 0);
        itemId = getIntent().getStringExtra("itemId");
        data = getIntent().getStringExtra("data");
        manualSet = getIntent().getBooleanExtra("isManualSet", false);
        index = getIntent().getIntExtra("index", 0);
        manualData = getIntent().getStringExtra("manual_data");
        craftsmanId = getIntent().getStringExtra("craftsmanId");
        orderId = getIntent().getStringExtra("orderId");
        percentId = getIntent().getStringExtra("percentId");
        initTabs();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.nav_bar_back_button:
                new StoreSettingDialog(this).show();
                break;
            default:
        }
    }

}
