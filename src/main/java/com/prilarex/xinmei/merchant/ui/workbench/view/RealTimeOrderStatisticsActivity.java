/*
 * Shows real-time order statistics per craftsman as tabs. initData shows today's date, reads the
 * starting tab from the "position" extra and asks the presenter for statistics. The success
 * callback turns each craftsman into an OptionItem holding the name and employee id. setupTabs
 * then builds one RealTimeOrderFragment per item in a ViewPager that is linked to the TabLayout,
 * and it gives each tab a custom view. If no list arrived, setupTabs shows a toast instead. The
 * two per-craftsman order-list callbacks do nothing here.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.binding.TabPagerBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.workbench.model.CraftsmanStatisticsResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.OptionItem;
import com.prilarex.xinmei.merchant.ui.workbench.model.OrderDetail;
import com.prilarex.xinmei.merchant.workbench.helper.RealTimeOrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class RealTimeOrderStatisticsActivity extends BaseMvpActivity<TabPagerBinding3, RealTimeOrderPresenter> implements RealTimeOrderView {
    TextView dateView;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Read from the intent extra. It marks the matching OptionItem as selected and sets the
     * ViewPager's starting page.
     */
    private int selectedIndex;
    /**
     * Stays null when the result is null or its list is empty, which setupTabs treats as "no
     * data".
     */
    private List<OptionItem> tabItems;
    private AppointmentPagerAdapter pagerAdapter;

    private void initViews() {
        dateView = binding.searchBar.dateTv;
        tabLayout = binding.tabs;
        viewPager = binding.viewPager;
    }

    @Override
    public void getRealTimeOrderListForCraftsmanSucc(List<OrderDetail> result) {
    }

    @Override
    public void getRealTimeOrderListForCraftsmanFail(String errorMsg) {
    }

    @Override
    public void getRealTimeOrderStatisticsFail(String errorMsg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, errorMsg, 2);
    }

    @Override
    public void getRealTimeOrderStatisticsSucc(CraftsmanStatisticsResult result) {
        progressDialog.dismiss();
        // setupTabs runs on every path after this, so an empty or null result reaches its toast.
        if (result != null) {
            List<CraftsmanStatisticsResult.CraftsmanStatistic> list = result.getCraftsmanStatisticsList();
            if (TextFormatUtils.listIsNotEmpty(list)) {
                tabItems = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    OptionItem optionItem = new OptionItem();
                    // Example: with selectedIndex 2 and five craftsmen, only the third item is
                    // flagged as selected.
                    optionItem.setSelected(selectedIndex == i);
                    optionItem.setValue(list.get(i).getRealname());
                    optionItem.setId(list.get(i).getEmployeeId());
                    tabItems.add(optionItem);
                    if (selectedIndex == i) {
                        String craftsmanId = list.get(i).getEmployeeId();
                    }
                }
                // The tab strip is made visible only when at least one craftsman exists.
                tabLayout.setVisibility(View.VISIBLE);
            }
        }
        setupTabs();
    }

    private void setupTabs() {
        if (tabItems == null) {
            ToastUtils.showToast(this, "暂无实时客情");
            return;
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Passing null removes the underline indicator, so the custom tab views carry the look.
        tabLayout.setSelectedTabIndicator(null);
        pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), tabItems.size());
        // The offscreen limit equals the page count, so once created, every craftsman's page stays
        // alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabItems.size());
        for (int i = 0; i < tabItems.size(); i++) {
            pagerAdapter.addAppointmentFragment(RealTimeOrderFragment.newInstance(tabItems.get(i).getId()), tabItems.get(i).getValue());
        }
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // must be set after this call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(selectedIndex);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
    }

    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_public_tab_bar, null);
        TextView titleTv = view.findViewById(R.id.menu_title);
        titleTv.setText(tabItems.get(position).getValue());
        return view;
    }

    @Override
    protected RealTimeOrderPresenter createPresenter() {
        return new RealTimeOrderPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "实时客情");
        dateView.setVisibility(View.VISIBLE);
        // Shows the current date formatted as year.month.day.
        dateView.setText(DateTimeUtils.getCurrentTime("yyyy.MM.dd"));
        selectedIndex = getIntent().getIntExtra("position", 0);
        progressDialog.show();
        // Requests statistics with a null argument; both callbacks dismiss the progress dialog
        // shown just before.
        presenter.getRealTimeOrderStatistics(null);
    }
}
