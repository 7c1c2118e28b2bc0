/*
 * Hosts the device list as a tab pager. onLazyLoad shows a loading dialog and asks
 * DyeItemsPresenter for the devices. On success it builds one DeviceDetailFragment per device with
 * custom tab titles; on failure or an empty list it shows a contact panel instead. The header
 * background alpha follows broadcasts from the device pages, and selecting a tab broadcasts its
 * position so the matching page sends its alpha again. The loading flag keeps onResume from
 * refreshing dye surplus on the pages until the device list request has been answered.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.binding.TabPagerBinding;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.NoScrollViewPager;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.ViewUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye.DyeItemsPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class FacilityTabFragment extends BasePresenterFragment<TabPagerBinding, DyeItemsPresenter> implements DyeItemsView, View.OnClickListener {
    TabLayout tabLayout;
    NoScrollViewPager viewPager;
    ImageView backImage;
    TextView titleText;
    Toolbar toolbar;
    LinearLayout emptyLayout;
    ImageView emptyImage;
    TextView contactText;
    LinearLayout callLayout;
    TextView callButton;
    TextView bindButton;
    ImageView addIcon;
    RelativeLayout headerLayout;
    ImageView rightImage;
    private AppointmentPagerAdapter pagerAdapter;
    /**
     * Code and name of the device on the selected tab, set in onTabSelected and handed to the
     * device dialog on click.
     */
    private String deviceCode;
    private String deviceName;
    /**
     * Reset to 0 before each load; it indexes devices when a tab is selected.
     */
    private int selectedTabPosition;
    /**
     * True until the first device list response, whether success or failure; onResume refreshes
     * the pages only after this turns false.
     */
    private boolean loading = true;

    /**
     * Starts empty in initData and is replaced by the response list, so tab positions index
     * straight into it.
     */
    private List<DeviceInfo> devices;

    public static FacilityTabFragment newInstance   () {
        return new FacilityTabFragment();
    }

    @Override
    protected void initData() {
        // Views must be bound before any line below touches them.
        bindViews();
        backImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.right_image_icon_00e3);
        rightImage.setVisibility(View.VISIBLE);
        titleText.setText("设备");
        bindButton.setText("绑定");
        bindButton.setPadding(CommonUtils.dip2px(activity, 16),
                CommonUtils.dip2px(activity, 6), CommonUtils.dip2px(activity, 16),
                CommonUtils.dip2px(activity, 6));
        bindButton.setTextColor(activity.getResources().getColor(R.color.white));
        bindButton.setBackgroundResource(R.drawable.shape_5px_theme_yellow);
        // Pushes the toolbar down by the status bar height.
        CommonUtils.setMargins(toolbar, 0, ViewUtils.getStatusHeight(activity), 0, 0);
        ImageUtils.setIcon(activity, "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3, emptyImage);
        contactText.setText("如需了解示例牌AI智能染发调色仪\n请联系10000000000");
        callButton.setText("拨打电话");
        devices = new ArrayList<>();
        // Registered here and unregistered in onDestroy; it receives the scroll alpha from every
        // device page.
        registerBroadcast();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Whichever presenter callback answers dismisses this dialog.
        loadingDialog.show();
        selectedTabPosition = 0;
        presenter.queryDyeItemsByStoreId();
        // A listener is added on each lazy load. It records the new position, tells the pages
        // which tab is showing, and copies that device's code and name.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabPosition = tab.getPosition();
                activity.sendBroadcast(new Intent("prilarex.xinmei.change.facility.title")
                        .putExtra("flag", tab.getPosition()));
                deviceCode = devices.get(selectedTabPosition).getDeviceCode();
                deviceName = devices.get(selectedTabPosition).getDeviceName();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @SuppressLint("InflateParams")
    public View getTabView(String title) {
        // Inflated without a parent, which is why the lint warning is suppressed; the tab layout
        // attaches it as the tab's custom view.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_view, null);
        TextView txt_title = view.findViewById(R.id.item_text);
        txt_title.setText(title);
        return view;
    }

    @Override
    public void dyeItemsSucc(List<DeviceInfo> records) {
        loadingDialog.dismiss();
        loading = false;
        devices = records;
        if (TextFormatUtils.listIsNotEmpty(records)) {
            // Removes the header background so the colour set by titleReceiver is the only one
            // shown.
            headerLayout.setBackgroundResource(0);
            emptyLayout.setVisibility(View.GONE);
            callLayout.setVisibility(View.GONE);
            addIcon.setVisibility(View.VISIBLE);
            // Pages are added one per device in list order, so page index, tab position and list
            // index all agree.
            pagerAdapter = new AppointmentPagerAdapter(getChildFragmentManager(), records.size());
            // Asks the pager to keep every device page alive, so each page stays registered for
            // tab change broadcasts and can be refreshed in onResume.
            viewPager.setOffscreenPageLimit(records.size());
            viewPager.setNoScroll(true);
            for (int i = 0; i < records.size(); i++) {
                pagerAdapter.addAppointmentFragment(
                        DeviceDetailFragment.newInstance(i, records.get(i), records), records.get(i).getDeviceName());
            }
            viewPager.setAdapter(pagerAdapter);
            // Runs after the adapter is set, because setupTabs links the tab layout to the pager's
            // adapter.
            setupTabs();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void dyeItemsFail(String msg) {
        loadingDialog.dismiss();
        loading = false;
        showEmptyView();
        ToastUtils.showToast(activity, msg, 2);
    }

    /**
     * With no device to act on, the bind button and add icon are hidden and the contact and call
     * panels are shown.
     */
    private void showEmptyView() {
        callLayout.setBackgroundResource(0);
        callLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        bindButton.setVisibility(View.GONE);
        addIcon.setVisibility(View.GONE);
    }

    private void bindViews() {
        tabLayout = binding.navBar.tabLayout;
        viewPager = binding.pager;
        backImage = binding.navBar.backImage;
        titleText = binding.navBar.titleText;
        toolbar = binding.navBar.toolbar;
        emptyLayout = binding.tabBar.emptyLayout;
        emptyImage = binding.tabBar.emptyImage;
        contactText = binding.tabBar.contactText;
        callLayout = binding.header.callLayout;
        callButton = binding.header.callButton;
        bindButton = binding.navBar.bindButton;
        headerLayout = binding.navBar.headerLayout;
        addIcon = binding.addIcon;
        rightImage = binding.navBar.rightImage;
        backImage.setOnClickListener(this);
        callButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_image:
                activity.finish();
                break;
            case R.id.add_image:
                // Uses the code and name recorded by the most recent onTabSelected.
                CommonUtils.showFacilityDialog(activity, deviceName, deviceCode);
                break;
            case R.id.call_button:
                CommonUtils.callPhone("10000000000", activity);
                break;
        }
    }

    private void setupTabs() {
        // The tab bar is hidden for one device and shown for two or more. More than three tabs,
        // for example 4 devices, switch to scrollable mode; otherwise the tabs are fixed.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.content_black_565656),
                ContextCompat.getColor(activity, R.color.color_name_text_0047));
        // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom views below
        // are attached only after it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(pagerAdapter.getCount() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        // No underline indicator. Only the tab views' title colours (main_tab_text) mark the selected tab.
        tabLayout.setSelectedTabIndicator(null);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // A null or empty page title becomes an empty label.
                tab.setCustomView(getTabView(TextUtils.isEmpty(pagerAdapter.getPageTitle(i)) ? "" :
                        String.valueOf(pagerAdapter.getPageTitle(i))));
            }
        }
    }

    // Header background alpha follows the scroll position reported by the visible device page
    private final BroadcastReceiver titleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if ("prilarex.xinmei.update.facility.title".equals(intent.getAction())) {
                // The float alpha from a device page is truncated to int: 127.5 gives argb(127,
                // 255, 255, 255), half-transparent white. A missing extra gives alpha 0, fully
                // transparent.
                headerLayout.setBackgroundColor(Color.argb((int) intent.getFloatExtra("schedule", 0), 255, 255, 255));
            }
        }
    };

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.update.facility.title");
        activity.registerReceiver(titleReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Pairs with registerBroadcast, called from initData.
        activity.unregisterReceiver(titleReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is refreshed before the first response, or when no pages were built. After that,
        // every page requests its dye surplus again each time this fragment resumes.
        if (!loading && pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                ((DeviceDetailFragment)pagerAdapter.getItem(i)).dyeSurplus();
            }
        }
    }

    @Override
    public DyeItemsPresenter initPresener() {
        return new DyeItemsPresenter();
    }
}
