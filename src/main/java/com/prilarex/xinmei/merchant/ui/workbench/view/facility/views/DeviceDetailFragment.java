/*
 * Shows one device's details as a page of the device tab pager. It reads the device and the full
 * device list from its arguments, fills the info fields and a dye allowance list, and refreshes
 * that list through DyeSurplusPresenter when dyeSurplus is called. Scrolling turns the offset into
 * a header alpha from 0 to 255 and broadcasts it. When the tab host broadcasts a tab change naming
 * this page's index, the page re-broadcasts its current alpha so the header matches the page now
 * shown. Clicking a section opens a related activity, passing the device as JSON and the list JSON
 * unchanged.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.DetailScrollBinding;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyScrollView;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter.DyeAllowanceAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye.DyeSurplusPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.ReportResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Create this through newInstance, because initData reads the index, the device and the list back
 * from the arguments bundle that newInstance writes.
 */
public class DeviceDetailFragment extends BasePresenterFragment<DetailScrollBinding, DyeSurplusPresenter> implements DyeSurplusView, View.OnClickListener {

    RecyclerView recyclerView;
    MyScrollView scrollView;
    TextView colorText;
    TextView lastTimeText;
    TextView customerText;
    TextView runDayText;
    TextView lastDyeHairTimeText;
    TextView lastRefuelingText;
    TextView lastCalibrationText;
    /**
     * Last header alpha computed from scrolling, from 0 (transparent) to 255 (opaque). It is kept
     * so it can be sent again when this page's tab is selected.
     */
    float scrollAlpha = 0f;
    /**
     * Position of this page in the tab pager, compared with the flag extra of tab change
     * broadcasts.
     */
    private int tabIndex;
    private DeviceInfo device;
    /**
     * Device list JSON as received in the arguments, forwarded unparsed to each activity this page
     * opens. It stays null when that argument is empty.
     */
    private String devicesJson;
    private DyeAllowanceAdapter allowanceAdapter;

    // When this page's tab gets selected, re-send its current scroll alpha to the header
    private final BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if ("prilarex.xinmei.change.facility.title".equals(intent.getAction())) {
                // Every device page receives the same broadcast, so only the page whose index
                // equals the selected tab position answers. A missing flag counts as tab 0.
                if (tabIndex == intent.getIntExtra("flag", 0)) {
                    context.sendBroadcast(new Intent("prilarex.xinmei.update.facility.title")
                            .putExtra("schedule", scrollAlpha));
                }
            }
        }
    };

    /**
     * Caches views from the binding and sets this fragment as the click listener of all five
     * sections. It must run first in initData, which uses recyclerView and scrollView right after.
     */
    private void initViews() {
        recyclerView = binding.recordList;
        scrollView = binding.scrollView;
        ImageView backgroundImage = binding.backgroundImage;
        TextView fieldText7 = binding.fieldText7;
        colorText = binding.colorText;
        lastTimeText = binding.lastTimeText;
        customerText = binding.customerText;
        runDayText = binding.runDayText;
        lastDyeHairTimeText = binding.lastDyeHairTimeText;
        lastRefuelingText = binding.lastRefuelingText;
        lastCalibrationText = binding.lastCalibrationText;
        binding.sectionThree.setOnClickListener(this);
        binding.sectionFive.setOnClickListener(this);
        binding.sectionTwo.setOnClickListener(this);
        binding.sectionFour.setOnClickListener(this);
        binding.sectionOne.setOnClickListener(this);
    }

    /**
     * Maps the vertical offset linearly onto alpha over the first 500 pixels. For example, y = 250
     * gives 250 / 500 = 0.5 and an alpha of 127.5, y = 800 is clamped to 255, and any y at or
     * below 0 gives 0.
     */
    private void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            scrollAlpha = 0;
        } else if (y > 0 && y <= 500) {
            float scale = (float) y / 500;
            scrollAlpha = (255 * scale);
        } else {
            scrollAlpha = 255;
        }
        // Sent on every scroll change; the tab host turns this value into the header background
        // alpha.
        activity.sendBroadcast(new Intent("prilarex.xinmei.update.facility.title").putExtra("schedule", scrollAlpha));
    }

    /**
     * Each text falls back to the same placeholder when its source value is empty. Time values are
     * re-rendered by DateTimeUtils with identical input and output patterns. This requires device
     * to be non-null, which initData checks before calling.
     */
    private void showDeviceInfo() {
        colorText.setText(TextUtils.isEmpty(device.getLastColor()) ? "暂无" : device.getLastColor());
        lastTimeText.setText(TextUtils.isEmpty(device.getLastTime()) ? "暂无" : DateTimeUtils.getDateChineseNameTwo(device.getLastTime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
        customerText.setText(TextUtils.isEmpty(device.getLastCustomer()) ? "暂无" : device.getLastCustomer());
        runDayText.setText(TextUtils.isEmpty(device.getRunDay()) ? "暂无" : device.getRunDay() + "天");
        lastDyeHairTimeText.setText(TextUtils.isEmpty(device.getLastDyeHairTime()) ? "暂无" : DateTimeUtils.getDateChineseNameTwo(device.getLastDyeHairTime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
        lastRefuelingText.setText(TextUtils.isEmpty(device.getLastRefuelingTime()) ? "暂无" : DateTimeUtils.getDateChineseNameTwo(device.getLastRefuelingTime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
        lastCalibrationText.setText(TextUtils.isEmpty(device.getLastCalibrationTime()) ? "暂无" : DateTimeUtils.getDateChineseNameTwo(device.getLastCalibrationTime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"));
        // The first allowance rows come from the device itself; getDyeSurplusSucc later replaces
        // them with fresh report data.
        allowanceAdapter.setNewData(device.getMarginVOList());
    }

    /**
     * Serialises the device and the whole list to JSON strings in the arguments, so both survive
     * fragment recreation. The index becomes this page's tabIndex.
     */
    public static DeviceDetailFragment newInstance(int index, DeviceInfo item, List<DeviceInfo> records) {
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("datas", JSON.toJSONString(item));
        bundle.putString("datasList", JSON.toJSONString(records));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        initViews();
        // Without arguments, device stays null and the info fields are left unfilled.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("index", 0);
            if (!TextUtils.isEmpty(getArguments().getString("datas"))) {
                device = JSON.toJavaObject(JSON.parseObject(getArguments().getString("datas")), DeviceInfo.class);
            }
            if (!TextUtils.isEmpty(getArguments().getString("datasList"))) {
                devicesJson = getArguments().getString("datasList");
            }
        }
        allowanceAdapter = new DyeAllowanceAdapter();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        recyclerView.setAdapter(allowanceAdapter);
        scrollView.setOnScrollChangedListener((scroll, x, y, oldx, oldy) -> {
            onScrollChanged(scroll, x, y, oldx, oldy);
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.change.facility.title");
        // Registered on the activity so this page hears tab change broadcasts; onDestroy
        // unregisters it.
        activity.registerReceiver(tabReceiver, intentFilter);
        if (device != null) {
            showDeviceInfo();
        }
    }

    /**
     * Requests a fresh dye surplus report for this device; the answer arrives in getDyeSurplusSucc
     * or getDyeSurplusFail. FacilityTabFragment calls this on each page from onResume.
     */
    public void dyeSurplus() {
        presenter.getDyeSurplus(device.getDeviceCode());
    }

    @Override
    public void getDyeSurplusSucc(ReportResponse response) {
        // A null response, missing data or an empty list leaves the current allowance rows
        // unchanged.
        if (response != null && response.getDatas() != null
                && TextFormatUtils.listIsNotEmpty(response.getDatas().getList())) {
            // Each report entry becomes one allowance row: ratePecent becomes the margin, botName
            // the margin name, and rate is copied as is. The adapter data is then replaced in one
            // call.
            List<DeviceInfo.MarginItem> list = new ArrayList<>();
            for (int i = 0; i < response.getDatas().getList().size(); i++) {
                DeviceInfo.MarginItem item = new DeviceInfo.MarginItem();
                item.setMargin(response.getDatas().getList().get(i).getRatePecent());
                item.setMarginName(response.getDatas().getList().get(i).getBotName());
                item.setRate(response.getDatas().getList().get(i).getRate());
                list.add(item);
            }
            allowanceAdapter.setNewData(list);
        }
    }

    /**
     * Failures are ignored, so the last allowance rows stay on screen.
     */
    @Override
    public void getDyeSurplusFail(String msg) {

    }

    @Override
    public void onClick(View view) {
        // Each section opens a different activity and passes this device serialised to JSON again
        // along with the list JSON. Section three passes only the device code with the list.
        // Sections one and five open the same record list activity and differ only in the flag
        // extra, 0 or 1.
        switch (view.getId()) {
            case R.id.section_two_04e1:
                activity.startActivity(new Intent(activity, RefuelingMachineActivity.class)
                        .putExtra("datas", JSON.toJSONString(device))
                        .putExtra("datasList", devicesJson));
                break;
            case R.id.section_four:
                activity.startActivity(new Intent(activity, VerificationMachineActivity.class)
                        .putExtra("datas", JSON.toJSONString(device))
                        .putExtra("datasList", devicesJson));
                break;
            case R.id.section_three:
                activity.startActivity(new Intent(activity, MachineRecordListActivity.class)
                        .putExtra("deviceCode", device.getDeviceCode())
                        .putExtra("datasList", devicesJson));
                break;
            case R.id.section_one:
                activity.startActivity(new Intent(activity, FacilityRecordListActivity.class)
                        .putExtra("flag", 0)
                        .putExtra("deviceCode", device.getDeviceCode())
                        .putExtra("datas", JSON.toJSONString(device))
                        .putExtra("datasList", devicesJson));
                break;
            case R.id.section_five:
                activity.startActivity(new Intent(activity, FacilityRecordListActivity.class)
                        .putExtra("flag", 1)
                        .putExtra("deviceCode", device.getDeviceCode())
                        .putExtra("datas", JSON.toJSONString(device))
                        .putExtra("datasList", devicesJson));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData, so a destroyed page stops answering tab change
        // broadcasts.
        activity.unregisterReceiver(tabReceiver);
        super.onDestroy();
    }

    @Override
    public DyeSurplusPresenter initPresener() {
        return new DyeSurplusPresenter();
    }
}
