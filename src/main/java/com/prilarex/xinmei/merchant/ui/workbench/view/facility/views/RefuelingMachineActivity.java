/*
 * Screen for confirming a refill on a selected device and showing its remaining dye levels. The
 * current device and the full device list arrive as JSON in the intent extras "datas" and
 * "datasList". refreshDeviceInfo copies the selected device's code and name into the fields used
 * by every request and dialog. Levels are fetched with getDyeSurplus into the allowance list.
 * Confirming sends changeOrCalibration with 4, marks the refill time locally and fetches the
 * levels again. Tapping the device name picks another device through a screen that returns a
 * result.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RecyclerListBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.SelectColorMixerActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter.DyeAllowanceAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye.ChangeOrCalibrationPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.ReportResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 换料机
 */

public class RefuelingMachineActivity extends BaseMvpActivity<RecyclerListBinding3, ChangeOrCalibrationPresenter>
        implements ChangeOrCalibrationView {

    TextView confirmButton;
    TextView recordButton;

    RecyclerView allowanceList;

    TextView deviceNameView;
    TextView statusView;
    TextView refuelTimeView;
    ImageView infoIcon;

    /**
     * deviceCode and deviceName are derived from this; they only change in refreshDeviceInfo, so
     * set selectedDevice first and then call it.
     */
    private DeviceInfo selectedDevice;
    private String deviceCode;
    private String deviceName;
    private DyeAllowanceAdapter allowanceAdapter;
    /**
     * Parsed from "datasList"; it stays null when that extra is missing or empty.
     */
    private List<DeviceInfo> deviceList;

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "设备换料");
        recordButton.setText("换料记录");
        recordButton.setVisibility(View.VISIBLE);

        confirmButton.setText("确认完成换料");

        allowanceList.setLayoutManager(new MyLinearLayoutManager(this));
        // Starts empty; getDyeSurplusSucc fills the rows through setNewData.
        allowanceAdapter = new DyeAllowanceAdapter();
        allowanceList.setAdapter(allowanceAdapter);

        // The header is filled and levels requested only when a device was passed in; otherwise
        // deviceCode stays null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("datas"))) {
            selectedDevice = JSON.toJavaObject(JSON.parseObject(getIntent().getStringExtra("datas")), DeviceInfo.class);
            refreshDeviceInfo();
            presenter.getDyeSurplus(deviceCode);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("datasList"))) {
            deviceList = JSON.parseArray(getIntent().getStringExtra("datasList"), DeviceInfo.class);
        }
    }

    private void initViews() {
        confirmButton = binding.headerSection.confirmButton;
        recordButton = binding.tabSection.recordButton;
        allowanceList = binding.recyclerView;
        deviceNameView = binding.statusSection.deviceNameView;
        statusView = binding.statusSection.statusView;
        refuelTimeView = binding.titleText;
        infoIcon = binding.statusSection.infoIcon;

        // This activity handles clicks for all four views, and onClick tells them apart by id.
        deviceNameView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
    }

    private void refreshDeviceInfo() {
        if (selectedDevice != null) {
            deviceCode = selectedDevice.getDeviceCode();
            deviceName = selectedDevice.getDeviceName();
            deviceNameView.setText(deviceName);
            // An empty last refill time leaves the text blank instead of showing the label alone.
            refuelTimeView.setText(TextUtils.isEmpty(selectedDevice.getLastRefuelingTime()) ? "" :
                    "上次换料时间：" + selectedDevice.getLastRefuelingTime());
            statusView.setText(selectedDevice.getStatus());
        }
    }

    // 颜料库存
    @Override
    public void getDyeSurplusSucc(ReportResponse reportResponse) {
        progressDialog.dismiss();
        // Rows are rebuilt only when the response holds a non-empty list, so a null or empty
        // answer leaves the old rows in place. Each entry's ratePecent becomes the margin, botName
        // the margin name, and rate the rate.
        if (reportResponse != null && reportResponse.getDatas() != null &&
                TextFormatUtils.listIsNotEmpty(reportResponse.getDatas().getList())) {
            List<DeviceInfo.MarginItem> marginItemList = new ArrayList<>();
            for (int i = 0; i < reportResponse.getDatas().getList().size(); i++) {
                DeviceInfo.MarginItem marginItem = new DeviceInfo.MarginItem();
                marginItem.setMargin(reportResponse.getDatas().getList().get(i).getRatePecent());
                marginItem.setMarginName(reportResponse.getDatas().getList().get(i).getBotName());
                marginItem.setRate(reportResponse.getDatas().getList().get(i).getRate());
                marginItemList.add(marginItem);
            }
            allowanceAdapter.setNewData(marginItemList);

            // The header is redrawn after each reload so that changes made to selectedDevice, such
            // as the local refill marker, become visible.
            refreshDeviceInfo();
        }
    }

    @Override
    public void getDyeSurplusFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void changeOrCalibrationSucc(JSONObject jsonObject) {
        ToastUtils.showToast(this, "确认成功", 1);
        // The matching deviceList entry gets the same local marker as selectedDevice, so choosing
        // this device again through onActivityResult also shows it.
        for (int i = 0; i < deviceList.size(); i++) {
            if (selectedDevice.getDeviceCode().equals(deviceList.get(i).getDeviceCode()))
                deviceList.get(i).setLastRefuelingTime("刚刚");
        }

        selectedDevice.setLastRefuelingTime("刚刚");
        // The dialog shown on confirm stays up until this reload's callback dismisses it, which
        // also redraws the header.
        presenter.getDyeSurplus(deviceCode);
    }

    @Override
    public void changeOrCalibrationFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 9998 and a non-empty "device" extra are handled. The JSON is
        // parsed into the colour-mixer DeviceInfo type, and only its device code is used to find
        // the entry in deviceList.
        if (resultCode == 9998 && !TextUtils.isEmpty(data.getStringExtra("device"))) {
            com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo deviceInfo = JSON.toJavaObject(
                    JSON.parseObject(data.getStringExtra("device")), com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo.class);
            if (TextFormatUtils.listIsNotEmpty(deviceList) && deviceInfo != null) {
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceInfo.getDeviceCode() != null && deviceList.get(i).getDeviceCode() != null &&
                            deviceInfo.getDeviceCode().equals(deviceList.get(i).getDeviceCode())) {
                        // A match replaces the selection, redraws the header and reloads levels
                        // for the new deviceCode; without a match the current device stays.
                        selectedDevice = deviceList.get(i);
                        refreshDeviceInfo();
                        presenter.getDyeSurplus(deviceCode);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirm_button:
                // Dismissed by changeOrCalibrationFail on failure, or by the surplus callbacks
                // after a successful confirm.
                progressDialog.show();
                presenter.changeOrCalibration(deviceCode, 4);
                break;
            case R.id.record_button:
                // Passes flag 0, the current device code and the selected device as JSON, and
                // forwards the original "datasList" extra unchanged.
                Intent intent = new Intent(this, FacilityRecordListActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("deviceCode", deviceCode);
                intent.putExtra("datas", JSON.toJSONString(selectedDevice));
                intent.putExtra("datasList", getIntent().getStringExtra("datasList"));
                startActivity(intent);
                break;
            case R.id.device_name_view:
                // Request code 0 is not checked in onActivityResult; only the result code matters.
                startActivityForResult(new Intent(this, SelectColorMixerActivity.class), 0);
                break;
            case R.id.info_icon:
                CommonUtils.showFacilityDialog(this, deviceName, deviceCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected ChangeOrCalibrationPresenter createPresenter() {
        return new ChangeOrCalibrationPresenter();
    }
}
