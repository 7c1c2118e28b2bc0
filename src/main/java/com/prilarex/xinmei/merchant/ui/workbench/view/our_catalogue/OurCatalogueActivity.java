/*
 * Entry screen for the store's service catalogue. It opens the add-catalogue screen in one of two
 * modes, or opens the service order screen. On start, initData reads the saved store id and name
 * from preferences. If no store id is saved, it shows a toast and closes the screen after
 * AppConfig.delayMillis. Clicks arrive through the inherited onClick. Each click first passes the
 * fast-double-click guard. The two label branches also refuse to navigate while the store id or
 * name is empty, which covers taps made during the delay before the screen closes. The store
 * values are read only once, in initData, so the screen must be reopened to see a changed
 * preference.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.PriceInfoBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.ServiceOrderActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter.CommonStoreListPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.CommonStoreListView;

import java.util.List;

public class OurCatalogueActivity extends BaseMvpActivity<PriceInfoBinding, CommonStoreListPresenter> implements CommonStoreListView {
    private String storeId, storeName;

    /**
     * Static launcher, so callers only need a Context. No extras are passed, because the store is
     * taken from preferences.
     */
    public static void createOurCatalogue(Context context) {
        Intent intent = new Intent(context, OurCatalogueActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CommonStoreListPresenter createPresenter() {
        return new CommonStoreListPresenter();
    }

    /**
     * The activity acts as the click listener for each registered view, so every tap is routed to
     * onClick below.
     */
    private void setClickListeners() {
        binding.headerBar.actionView.setOnClickListener(this);
        binding.labelOne.setOnClickListener(this);
        binding.labelTwo.setOnClickListener(this);
        binding.labelThree.setOnClickListener(this);
    }

    @Override
    public void getCommonStoreListSucc(List<PickerItem> storeList) {

    }

    /**
     * The dialog check guards against a null dialog before the error toast is shown.
     */
    @Override
    public void getCommonStoreListFail(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void initData() {
        super.initData();
        setClickListeners();
        initToolbar(this, getString(R.string.service_catalogue));
        this.storeId = PreferenceUtils.getString("storeId");
        this.storeName = PreferenceUtils.getString("storeName");
        if(TextUtils.isEmpty(storeId)){
            ToastUtils.showToast(this, getString(R.string.cur_user_not_bind_store), 3);
            // Posting finish with a delay keeps the screen open long enough for the toast to be
            // seen.
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps within the guard's window are ignored, so a double tap opens only one
        // screen.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.labelOne) {
            // Both values must be present. With an empty id, this blocks navigation during the
            // pending finish delay.
            if(TextUtils.isEmpty(storeId) || TextUtils.isEmpty(storeName)){
                ToastUtils.showToast(this, "请先选择门店", 3);
                return;
            }
            // Mode 1 carries the current store. The last two arguments are empty strings.
            AddOurCatalogueActivity.createAddOurCatalogue(this, 1, storeId, storeName, "", "");

        } else if (id == R.id.labelTwo) {
            if(TextUtils.isEmpty(storeId) || TextUtils.isEmpty(storeName)){
                ToastUtils.showToast(this, "请先选择门店", 3);
                return;
            }
            // Same as above, but in mode 2.
            AddOurCatalogueActivity.createAddOurCatalogue(this, 2, storeId, storeName, "", "");

        } else if (id == R.id.actionView) {//服务订单
            ServiceOrderActivity.createServiceOrder(this, 1);

        }
    }
}
