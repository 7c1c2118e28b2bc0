/*
 * Lists the dye devices that can be chosen for an order and hands the tapped device back to the
 * screen that opened this one. initData reads orderId, sets up the recycler and fetches the device
 * list for that order. A tap on a device's child view returns the device as JSON under a custom
 * result code and then closes the screen.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.adapter.SelectColorMixerAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo;

import java.util.List;

/**
 * 选择染发调色仪
 */
public class SelectColorMixerActivity extends BaseActivity<MerchantOrderBinding> {

    private String orderId;
    private SelectColorMixerAdapter deviceAdapter;

    private void initRecycler() {
        final RecyclerView recyclerView = binding.recyclerView;
        final int dipPadding = CommonUtils.dip2px(this, 15f);
        // There is 15dp padding on the left, top and right. Because clipping to padding is turned
        // off, rows scroll through the padded area instead of being cut off at it.
        recyclerView.setPadding(dipPadding, dipPadding, dipPadding, 0);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new SelectColorMixerAdapter();
        // Only clicks on child views registered by the adapter reach this listener. Clicks on the
        // row itself do not.
        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onDeviceClick(adapter, view, position);
        });
        recyclerView.setAdapter(deviceAdapter);
    }

    private void loadDeviceList() {
        progressDialog.show();
        MerchantApi api = new MerchantApi(ApiUrls.apiHost);
        api.getDyeDeviceSelectInfo(orderId, new HttpResultObserver<BaseModel<List<DeviceInfo>>>() {
            @Override
            protected void onFailure(String message) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(SelectColorMixerActivity.this, message, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<DeviceInfo>> baseModel) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                // Each reply replaces the whole device list.
                deviceAdapter.setNewData(baseModel.getResult());
            }
        });
    }

    @Override
    public void initData() {
        initToolbar(this, "选择设备");
        orderId = getIntent().getStringExtra("orderId");
        initRecycler();
        loadDeviceList();
    }

    private void onDeviceClick(BaseQuickAdapter adapter, View view, int position) {
        // The result code is the custom value 9998 rather than RESULT_OK, so the caller has to
        // match 9998. The device is serialised with fastjson under the "device" extra.
        setResult(9998, new Intent()
                .putExtra("device", JSON.toJSONString(deviceAdapter.getData().get(position)))
        );
        finish();
    }
}
