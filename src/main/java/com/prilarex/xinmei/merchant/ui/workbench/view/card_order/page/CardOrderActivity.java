/*
 * Hosts three card-order tabs (count card, membership card and privilege card openings) that share
 * one store and month. The store id and name come from preferences, and the month starts as the
 * current one. Picking a month in the date picker rebuilds the whole pager, so every tab gets a
 * fresh list fragment with the new query time. Without a store id it shows a hint and closes
 * itself after a delay.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_order.page;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.PagerScreenBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;

/**
 * 卡类订单
 */
public class CardOrderActivity extends BaseActivity<PagerScreenBinding> {

    private AppointmentPagerAdapter pagerAdapter;
    TextView dateText;
    TabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout emptyLayout;
    private String storeId;
    private String storeName;
    private String queryTime;
    private CardOrderListFragment firstFragment, memberFragment, privilegeFragment;

    private void bindViews() {
        dateText = binding.summarySection.dateText;
        tabLayout = binding.summarySection.tabLayout;
        viewPager = binding.pager;
        emptyLayout = binding.headerSection.emptyLayout;
        dateText.setOnClickListener(this);
    }

    /**
     * Recreating the pager is what pushes the new month into the tabs; the old fragments are not
     * told about the change.
     */
    private void onDateSelected(String time) {
        dateText.setText(DateTimeUtils.getChineseTime(time, "yyyy-MM"));
        this.queryTime = time;
        setupViewPager();
    }

    private void showDatePicker() {
        String currentTime = DateTimeUtils.getCurrentTime();
        // The picker allows dates from the start of 2015 up to now and reports the choice through
        // onDateSelected.
        CustomDatePicker picker = new CustomDatePicker(this, this::onDateSelected, "2015-01-01 00:00", currentTime);
        picker.showDayHMTime(false);
        picker.setIsLoop(false);
        // Only the date part of the current time string is passed, so "yyyy-MM-dd HH:mm" becomes
        // "yyyy-MM-dd" as the initial selection.
        picker.show(currentTime.split(" ")[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clearing the support library's saved-fragment entry before super.onCreate stops the
        // FragmentManager from restoring old tab fragments, which would otherwise sit beside the
        // ones setupViewPager builds.
        if (savedInstanceState != null) savedInstanceState.putParcelable("android:support:fragments", null);
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call builds a new adapter and three new fragments; setting the offscreen limit to 3
     * keeps every tab alive, so switching tabs does not reload them.
     */
    private void setupViewPager() {
        tabLayout.setVisibility(View.VISIBLE);

        pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 3);
        viewPager.setOffscreenPageLimit(3);

        // The index passed to each fragment selects which request that fragment makes: 0 for count
        // cards, 1 for membership cards, 2 for privilege cards.
        firstFragment = CardOrderListFragment.newInstance(0, queryTime, storeId, storeName);
        memberFragment = CardOrderListFragment.newInstance(1, queryTime, storeId, storeName);
        privilegeFragment = CardOrderListFragment.newInstance(2, queryTime, storeId, storeName);
        pagerAdapter.addAppointmentFragment(firstFragment, "次卡开卡");
        pagerAdapter.addAppointmentFragment(memberFragment, "会员卡开卡");
        pagerAdapter.addAppointmentFragment(privilegeFragment ,"特权卡开卡");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(null);
        viewPager.setPadding(0, 0, 0, 0);

        // setupWithViewPager creates plain tabs from the page titles, so each one is swapped for
        // the custom layout after the adapter is attached.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
    }

    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_tab_item, null);
        TextView textView = v.findViewById(R.id.text_tab);
        textView.setText(pagerAdapter.getPageTitle(position));
        return v;
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "卡类订单");
        dateText.setVisibility(View.VISIBLE);
        // The header first shows the full current time, while the query uses only its year-month;
        // after a pick, the header shows year-month too.
        dateText.setText(DateTimeUtils.getChineseTime(DateTimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm"));
        queryTime = DateTimeUtils.getYearMonthTime(DateTimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // The pager below is still set up when the store id is empty; the activity only closes
        // once the delayed finish runs.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.hint_store_auth), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        emptyLayout.setVisibility(View.GONE);
        setupViewPager();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The activity is the date view's click listener, set in bindViews.
        if (v.getId() == R.id.dateText) showDatePicker();
    }
}
