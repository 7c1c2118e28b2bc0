/*
 * Shows a paged list of either refill or calibration records for one device, picked by the
 * intent's "flag" extra. initData binds the views, reads the intent and builds an empty shared
 * recordList and its adapter. Whenever a device is applied, either from the intent or from the
 * picker result, onRefresh restarts at page 1 and asks the presenter. Scrolling to the end calls
 * loadNextPage, which raises pageIndex before the request. The presenter answers through
 * calibrationOrChangeRecordSucc or calibrationOrChangeRecordFail, which read that same pageIndex
 * to decide whether to replace rows, append them, or roll back.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RecyclerLayoutBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.SelectColorMixerActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye.CalibrationRecordPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.OperateInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter.FacilityRecordListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备-换料/校准 记录
 *
 */
public class FacilityRecordListActivity extends BaseMvpActivity<RecyclerLayoutBinding, CalibrationRecordPresenter> implements CalibrationRecordView {

    private String deviceCode,deviceName;//设备编号
    private int pageIndex = 1;//页面索引
    RecyclerView recyclerView;//列表
    ImageView headerIcon;//空数据图标
    TextView emptyText;//空数据提示
    LinearLayout emptyLayout;//空数据
    TextView actionText;//设备名称
    ImageView actionIcon;//设备select图标

    private FacilityRecordListAdapter adapter;//apadter
    private List<OperateInfo> recordList;//换料/校准 集合
    private List<DeviceInfo> deviceList;
    private DeviceInfo selectedDevice;
    /**
     * 0 selects refill records; any other value selects calibration. The request flag follows from
     * it: 4 for refill, 3 otherwise.
     */
    private int recordType;//0:换料,其他:校准

    @Override
    protected CalibrationRecordPresenter createPresenter() {
        return new CalibrationRecordPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before applySelectedDevice below, which writes the device name into actionText.
        initViews();
        // A missing "flag" extra defaults to 0, so refill records are shown.
        recordType=getIntent().getIntExtra("flag",0);
        deviceCode=getIntent().getStringExtra("deviceCode");
        // "datas" carries one device as JSON; only when it is present does a first request go out
        // here, otherwise the list stays empty until a device is picked.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("datas"))){
            selectedDevice = JSON.toJavaObject(JSON.parseObject(getIntent().getStringExtra("datas")), DeviceInfo.class);
            applySelectedDevice();
        }
        // "datasList" is kept only to match the device that the picker returns against this
        // activity's own DeviceInfo objects.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("datasList"))){
            deviceList = JSON.parseArray(getIntent().getStringExtra("datasList"), DeviceInfo.class);
        }

        initToolbar(this, recordType==0?"换料记录":"校准记录");

        ImageUtils.setIcon(this, "http://media.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.default_small_icon, headerIcon);
        // 内容text与显示
        emptyText.setText(recordType==0?"无换料记录":"无校准记录");
        // Kept hidden until a first page comes back empty.
        emptyLayout.setVisibility(View.GONE);

        recordList=new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter=new FacilityRecordListAdapter(recordList);
        // Each load-more trigger fetches pageIndex + 1.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void calibrationOrChangeRecordFail(String msg) {
        progressDialog.dismiss();
        // On a later page the index is rolled back so the next load-more asks for the same page
        // again; a failed first page only shows the toast.
        if (pageIndex > 1) {
            --pageIndex;
            adapter.loadMoreFail();
        }
        ToastUtils.showToast(this,msg,2);
    }

    @Override
    public void calibrationOrChangeRecordSucc(List<OperateInfo> result) {
        progressDialog.dismiss();
        emptyLayout.setVisibility(View.GONE);
        // 判断列表是否为空
        if (TextFormatUtils.listIsNotEmpty(result)) {
            // Page 1 replaces the list. Fewer than 8 rows is taken as the last page, so 5 rows
            // leaves load-more switched off.
            if (pageIndex == 1) {
                recordList.clear();
                recordList.addAll(result);
                adapter.setNewData(recordList);
                adapter.setEnableLoadMore(result.size() >= 8);
            } else {
                // Later pages are appended and end the adapter's loading state.
                recordList.addAll(result);
                adapter.loadMoreComplete();
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty first page clears stale rows and shows the empty hint; an empty later page
            // marks the end of paging.
            if (pageIndex == 1) {
                recordList.clear();
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                adapter.loadMoreEnd();
            }
        }

    }

    private void initViews() {
        recyclerView = binding.recyclerView;
        headerIcon=binding.filterBar.icon;
        emptyText=binding.filterBar.text;
        emptyLayout=binding.filterBar.layout;
        actionText=binding.searchBar.text;
        actionIcon=binding.searchBar.icon;
        actionText.setOnClickListener(this);
        actionIcon.setOnClickListener(this);
    }

    private void loadNextPage() {
        ++pageIndex;
        int deviceFlag = recordType == 0 ?4:3;
        presenter.calibrationOrChangeRecord(deviceCode,pageIndex,deviceFlag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's answer is recognised by its result code 9998, not by the request code. Its
        // device uses the color_mixer model, so it is matched to deviceList by deviceCode, and
        // entries with a null code are skipped.
        if (9998 == resultCode) {
            if(!TextUtils.isEmpty(data.getStringExtra("device"))){
                com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo pickedDevice = JSON.toJavaObject(JSON.parseObject(data.getStringExtra("device")),com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo.class);
                if(TextFormatUtils.listIsNotEmpty(deviceList)){
                    if (pickedDevice != null){
                        for(int i=0;i<deviceList.size();i++){
                            if (pickedDevice.getDeviceCode() == null || deviceList.get(i).getDeviceCode() == null){
                                continue;
                            }
                            if(pickedDevice.getDeviceCode().equals(deviceList.get(i).getDeviceCode())){
                                // Each matching entry is applied, and each application starts a
                                // new page-1 request.
                                selectedDevice =deviceList.get(i);
                                applySelectedDevice();
                            }
                        }
                    }

                }

            }
        }
    }

    private void applySelectedDevice(){
        if (selectedDevice != null){
            deviceCode = selectedDevice.getDeviceCode();
            deviceName = selectedDevice.getDeviceName();
            actionText.setText(deviceName);
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.action_text:
                // Tapping the name shows the current device's name and code; tapping the icon
                // opens the picker handled in onActivityResult.
                CommonUtils.showFacilityDialog(this,deviceName,deviceCode);
                break;
            case R.id.action_icon:
                Intent openMixer = new Intent(FacilityRecordListActivity.this, SelectColorMixerActivity.class);
                startActivityForResult(openMixer,0);
                break;
        }
    }

    public void onRefresh() {
        // Old rows are cleared first so records of the previous device are not shown while the new
        // ones load.
        if (TextFormatUtils.listIsNotEmpty(recordList)) {

            recordList.clear();
            adapter.notifyDataSetChanged();
        }
        // Resetting to 1 makes the success and fail handlers treat the reply as a fresh first
        // page.
        pageIndex = 1;
        progressDialog.show();
        int deviceFlag = recordType == 0 ?4:3;
        presenter.calibrationOrChangeRecord(deviceCode,pageIndex,deviceFlag);

    }
}
