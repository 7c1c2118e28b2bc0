/*
 * Screen for starting a calibration on a selected device. The device and device list arrive as
 * JSON in the extras "datas" and "datasList", and refreshView copies the device's code and name
 * into fields and resets the idle look. calibrationState gates the action: a tap while it is 0
 * sends changeOrCalibration with 3. Success sets the state to 1, shows an in-progress image and
 * text, and marks the last calibration time locally. It also posts a reset to 0 after 30 seconds
 * on the shared Handler, whose pending work onDestroy removes.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ProfileDetailBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.SelectColorMixerActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye.ChangeOrCalibrationReversePresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.ReportResponse;

import java.util.List;

/**
 * @Desc 校准机
 */

public class VerificationMachineActivity extends BaseMvpActivity<ProfileDetailBinding2, ChangeOrCalibrationReversePresenter>
        implements ChangeOrCalibrationView {

    TextView deviceNameView;
    TextView lastCalibrationView;
    TextView nameText;
    TextView actionButton;
    ImageView statusImage;
    ImageView infoIcon;

    private DeviceInfo selectedDevice;
    private String deviceCode;
    private String deviceName;
    private List<DeviceInfo> deviceList;
    /**
     * 0 means a calibration can start; 1 means one is running, and the action tap is ignored.
     */
    private int calibrationState;
    /**
     * Built during activity construction on the main thread, so the delayed reset runs on the UI
     * thread and may update views.
     */
    private final Handler handler = new Handler();

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "机器校准");
        calibrationState = 0;

        // Only when a device was passed in are the fields and header filled; otherwise deviceCode
        // stays null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("datas"))) {
            selectedDevice = JSON.toJavaObject(JSON.parseObject(getIntent().getStringExtra("datas")), DeviceInfo.class);
            refreshView();
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("datasList"))) {
            deviceList = JSON.parseArray(getIntent().getStringExtra("datasList"), DeviceInfo.class);
        }
    }

    private void initViews() {
        deviceNameView = binding.headerBinding.deviceNameView;
        infoIcon = binding.headerBinding.infoIcon;
        statusImage = binding.statusImage;
        actionButton = binding.actionButton;
        lastCalibrationView = binding.lastCalibrationView;
        nameText = binding.nameText;
        deviceNameView.setOnClickListener(this);
        nameText.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * Always restores the idle image and the start label, so it serves both as the end of a
     * calibration and as the redraw after switching devices.
     */
    private void refreshView() {
        if (selectedDevice != null) {
            deviceCode = selectedDevice.getDeviceCode();
            deviceName = selectedDevice.getDeviceName();
            deviceNameView.setText(deviceName);
            // An empty last calibration time leaves the text blank instead of showing the label
            // alone.
            lastCalibrationView.setText(TextUtils.isEmpty(selectedDevice.getLastCalibrationTime()) ?
                    "" :
                    "上次校准时间：" + selectedDevice.getLastCalibrationTime());
            statusImage.setImageResource(R.drawable.ic_course_offline);
            actionButton.setText("开始校准");
        }
    }

    @Override
    public void changeOrCalibrationSucc(JSONObject jsonObject) {
        progressDialog.dismiss();

        // The loop condition also checks deviceList, so a screen opened without "datasList" just
        // skips the list update.
        for (int i = 0; deviceList != null && i < deviceList.size(); i++) {
            if (selectedDevice.getDeviceCode().equals(deviceList.get(i).getDeviceCode()))
                deviceList.get(i).setLastCalibrationTime("刚刚");
        }

        selectedDevice.setLastCalibrationTime("刚刚");
        // Set before the view changes, so further action taps return early until the delayed
        // reset.
        calibrationState = 1;

        statusImage.setImageResource(R.drawable.ic_course_online);
        actionButton.setText("请根据\n语音提示操作\n...");

        // 30秒后恢复为可校准状态
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs even if another device was chosen in the meantime; refreshView then redraws
                // whichever device is selected.
                calibrationState = 0;
                refreshView();
            }
        }, 30000);
    }

    @Override
    public void changeOrCalibrationFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 9998 and a non-empty "device" extra are handled, matched against
        // deviceList by device code.
        if (resultCode == 9998 && !TextUtils.isEmpty(data.getStringExtra("device"))) {
            com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo deviceInfo = JSON.toJavaObject(
                    JSON.parseObject(data.getStringExtra("device")), com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo.class);
            if (TextFormatUtils.listIsNotEmpty(deviceList) && deviceInfo != null) {
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceInfo.getDeviceCode() != null && deviceList.get(i).getDeviceCode() != null &&
                            deviceInfo.getDeviceCode().equals(deviceList.get(i).getDeviceCode())) {
                        // Switching devices ends the running state at once; any reset still
                        // pending from an earlier calibration later sets the same values again.
                        calibrationState = 0;
                        selectedDevice = deviceList.get(i);
                        refreshView();
                    }
                }
            }
        }
    }

    /**
     * This screen never calls getDyeSurplus, so both surplus callbacks of the shared view
     * interface do nothing.
     */
    @Override
    public void getDyeSurplusSucc(ReportResponse reportResponse) {

    }

    @Override
    public void getDyeSurplusFail(String msg) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Returns before the progress dialog while a calibration is running, so no second
            // request is sent.
            case R.id.nameValue1:
                if (calibrationState == 1)
                    return;
                // Dismissed by whichever changeOrCalibration callback runs.
                progressDialog.show();
                presenter.changeOrCalibration(deviceCode, 3);
                break;
            case R.id.device_name_view:
                startActivityForResult(new Intent(this, SelectColorMixerActivity.class), 0);
                break;
            case R.id.info_icon:
                CommonUtils.showFacilityDialog(this, deviceName, deviceCode);
                break;
            case R.id.nameText:
                // Passes flag 1, the current device code and the selected device as JSON, and
                // forwards the original "datasList" extra unchanged.
                Intent intent = new Intent(this, FacilityRecordListActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("deviceCode", deviceCode);
                intent.putExtra("datas", JSON.toJSONString(selectedDevice));
                intent.putExtra("datasList", getIntent().getStringExtra("datasList"));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, including the 30-second reset, so none runs
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected ChangeOrCalibrationReversePresenter createPresenter() {
        return new ChangeOrCalibrationReversePresenter();
    }
}
