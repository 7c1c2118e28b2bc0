/*
 * Loads the stores available to the signed-in craftsman, shows the first one as the default and
 * lets the user switch stores with a picker before opening the QR code screen. initData starts
 * with the store id and name from preferences and requests the store list. getCommonStoreListSucc
 * replaces them with the first entry, and setStore replaces them again when the user picks
 * another. The broadcast receiver is registered in initData and released in onDestroy.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.SummaryBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter.CommonStoreListPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.CommonStoreListView;

import java.util.List;

/**
 * Entry screen for opening an order. The user picks a store, then opens CommonQRCodeActivity with
 * mode 1 or 2. The screen closes on the "prilarex.xinmei.open.jump.page" broadcast, which
 * ManualOperationActivity sends after a successful order.
 */
public class OpenSingleActivity
        extends BaseMvpActivity<SummaryBinding, CommonStoreListPresenter>
        implements CommonStoreListView {

    TextView storeNameView;
    private String mobile, storeId, storeName;
    /**
     * Null until the presenter answers; showStorePicker does nothing while it is null or empty.
     */
    private List<PickerItem> storeList;

    public static void createOpenSingle(Context context, String mobile) {
        Intent intent = new Intent(context, OpenSingleActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    private void initViews() {
        storeNameView = binding.headerRow.storePickerText;
        storeNameView.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }

    private void setStore(String selectedName, String selectedId) {
        storeId = selectedId;
        storeName = selectedName;
        // The raw name is stored for the QR screen, while the label shows it formatted by
        // TextFormatUtils.getNames.
        storeNameView.setText(TextFormatUtils.getNames(selectedName));
    }

    private void showStorePicker() {
        if (storeList == null || storeList.isEmpty()) {
            return;
        }
        SinglePickerDialog pickerDialog = new SinglePickerDialog(OpenSingleActivity.this,
                getString(R.string.picker_dialog_040f), storeList, (name, id) -> setStore(name, id));
        pickerDialog.setIsLoop(false);
        pickerDialog.show();
    }

    private final BroadcastReceiver storeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in initData only lets this action through, so any delivery
            // here closes the screen.
            if (intent.getAction().equals("prilarex.xinmei.open.jump.page")) {
                finish();
            }
        }
    };

    @Override
    public void getCommonStoreListFail(String message) {
        ToastUtils.showToast(this, message, 2);
    }

    @Override
    public void getCommonStoreListSucc(List<PickerItem> list) {
        storeList = list;
        // With no stores the picker is disabled, and the preference values loaded in initData stay
        // in place.
        if (storeList == null || storeList.isEmpty()) {
            storeNameView.setClickable(false);
            ToastUtils.showToast(this, "当前账户下无门店", 2);
        } else {
            // The first store overrides the preference values, so the default shown always comes
            // from the fresh list.
            storeId = list.get(0).getVal();
            storeName = list.get(0).getName();
            storeNameView.setText(TextFormatUtils.getNames(list.get(0).getName()));
            // With exactly one store there is nothing to choose, so clicks are disabled and the
            // arrow drawable is removed.
            if (list.size() == 1) { // 此处判断是否让点击
                storeNameView.setClickable(false);
                storeNameView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, getString(R.string.toolbar_title_028c));
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        storeName = PreferenceUtils.getString("storeName");
        storeId = PreferenceUtils.getString("storeId");
        PreferenceUtils.getBoolean("isAdiminLogin");
        // The answer arrives through getCommonStoreListSucc or getCommonStoreListFail.
        presenter.getStoreList(PreferenceUtils.getString("craftsmanId"));
        // Must stay paired with unregisterReceiver in onDestroy, or the receiver outlives the
        // activity.
        registerReceiver(storeReceiver, new IntentFilter("prilarex.xinmei.open.jump.page"));
    }

    @Override
    protected CommonStoreListPresenter createPresenter() {
        return new CommonStoreListPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.nav_bar_title_view5) {
            showStorePicker();
        } else if (id == R.id.dot_view2) {
            // Both the id and the name are required, because both are passed to
            // CommonQRCodeActivity.
            if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(storeName)) {
                ToastUtils.showToast(this, "请先选择门店", 3);
                return;
            }
            CommonQRCodeActivity.createCommonQRCode(this, 1, storeId, storeName, mobile);
        } else if (id == R.id.dot_view1) {
            if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(storeName)) {
                ToastUtils.showToast(this, "请先选择门店", 3);
                return;
            }
            CommonQRCodeActivity.createCommonQRCode(this, 2, storeId, storeName, mobile);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initData.
        unregisterReceiver(storeReceiver);
    }
}
