/*
 * Shows the payment-collection screen for one order, with tabs for QR-code collection and a
 * settlement page. initData reads the order id and list type from the launching intent, then
 * chains two requests: the order detail supplies totalAmount, and only after that succeeds does
 * the store's Alipay setting decide whether a second QR tab is added before initTab builds the
 * pager. The toolbar's right button asks for confirmation, then requests a fresh settlement, sends
 * a refresh broadcast and closes the page. A receiver registered for the page's lifetime opens a
 * profile-editing dialog on request, and a stored preference flag marks this page as open.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.app.model.OrderModel;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.ResponseCallback;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.databinding.ActivityCommonSettleCheckBinding;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerProfile;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.dialog.EditUserInfoDialog;

/**
 * 常规结算收款确认页面
 */
public class CommonSettleCheckActivity extends BaseActivity<ActivityCommonSettleCheckBinding> {

    /**
     * Created in initTab and holds the tab fragments in the order they were added, which fixes
     * each tab's position.
     */
    private AppointmentPagerAdapter adapter;
    /**
     * Taken from the intent's "qrcodeUrl" extra and passed to every QR fragment.
     */
    private String qrcodeUrl;
    /**
     * From the intent's "listType" extra, default 0; passed to the settlement fragment and carried
     * in the refresh broadcast.
     */
    private int dataListType;
    private String currentOrderId;
    /**
     * Stays null until the order-detail request succeeds; initTab is reachable only after that, so
     * the fragments receive the fetched amount.
     */
    private Float totalAmount; //订单应收金额
    /**
     * True only when the store-setting request returns a non-null true; it adds the second QR tab
     * and raises the adapter size to 3.
     */
    private boolean isShowUseAliPay;
    /**
     * Both responses of the store-setting request set this to true before initTab runs.
     */
    private boolean isShowSpareAccount;
    private OrderModel orderModel;

    /**
     * The toolbar's right text view, restyled in initData into the button that starts the resettle
     * flow.
     */
    TextView tvClose;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * 订单详情完善信息dialog广播接收器
     */
    private final BroadcastReceiver orderDetailOperationBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action must match the one added to the filter at registration; any other action
            // is ignored.
            if ("prilarex.xinmei.show.complete.info.dialog".equals(action)) {
                showInfoDialog(context, intent);
            }
        }
    };

    //显示完善个人信息dialog
    private void showInfoDialog(Context context, Intent intent) {
        EditUserInfoDialog editUserInfoDialog = new EditUserInfoDialog(context);
        editUserInfoDialog.show();
        // The "info" extra is parsed from JSON into a CustomerProfile and handed to the already
        // shown dialog together with the "uid" extra.
        editUserInfoDialog.setInfoDatas(JSON.parseObject(intent.getStringExtra("info"), CustomerProfile.class),
                intent.getStringExtra("uid"));
    }

    private void initTab() {
        tabLayout.setVisibility(View.VISIBLE);
        FragmentManager fm = getSupportFragmentManager();
        //是否显示支付宝收款的tab
        int tabSize = isShowUseAliPay ? 3 : 2;
        // Example: with Alipay enabled the adapter is sized for 3 pages (QR index 0, QR index 1,
        // settlement); otherwise for 2 (QR index 0, settlement).
        adapter = new AppointmentPagerAdapter(fm, tabSize);
        // Keeps up to two pages on each side of the current one alive, so with three tabs no
        // fragment is destroyed when switching.
        viewPager.setOffscreenPageLimit(2);
        // When neither optional page is added, only the first QR page remains and the tab strip is
        // hidden.
        if (!isShowUseAliPay && !isShowSpareAccount) {
            tabLayout.setVisibility(View.GONE);
        }
        // Fragment order fixes tab position. The first argument, 0 or 1, is the index that
        // QrCodeFragment receives.
        adapter.addAppointmentFragment(QrCodeFragment.
                newInstance(0, currentOrderId, totalAmount, qrcodeUrl),"\u5fae\u4fe1\u6536\u6b3e");
        if (isShowUseAliPay) {
            adapter.addAppointmentFragment(QrCodeFragment.
                    newInstance(1, currentOrderId, totalAmount, qrcodeUrl), "\u652f\u4ed8\u5b9d\u6536\u6b3e");
        }
        if (isShowSpareAccount) {
            adapter.addAppointmentFragment(SettleFragment.newInstance(currentOrderId, dataListType, totalAmount),
                    "\u5907\u7528\u7ed3\u7b97");
        }
        // The adapter is attached only after all fragments are added; setupWithViewPager then
        // creates one tab per page from the titles given above.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setPadding(0,0,0,0);
    }

    private void findViews() {
        // Needs the binding from the base class; runs first in initData, before any of these
        // fields is used.
        tvClose = binding.clToolbar.tvRight;
        tabLayout = binding.clToolbar.tlPaymentMethod;
        viewPager = binding.vpContainer;
        // The activity itself is the listener, so clicks arrive in onClick below.
        tvClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        findViews();

        setLightStatusBar(this, getString(R.string.complete_the_settlement));
        // Stays true until onDestroy resets it.
        PreferenceUtils.put("isSettleCheckActivty", Boolean.TRUE); //是否是结算核对页面:true
        // Must exist before requestOrderDetail or any click handler uses it.
        orderModel = new OrderModel(ApiUrls.apiHost);
        Intent intent = getIntent();
        // Missing extras leave defaults: 0 for the int values and null for the strings.
        if (intent != null) {
            int orderListType = intent.getIntExtra("type", 0);
            qrcodeUrl = intent.getStringExtra("qrcodeUrl");
            String storeId = intent.getStringExtra("storeId"); // 门店id
            String storeName = intent.getStringExtra("storeName"); // 门店名称
            dataListType = intent.getIntExtra("listType", 0); //所处列表类型
            currentOrderId = intent.getStringExtra("orderId");
            boolean isShowCheck = intent.getBooleanExtra("isShowCheck", false);
        }
        // Turns the right toolbar text into a small tagged button with dp-based padding.
        tvClose.setText(R.string.reacquiring);
        tvClose.setTextColor(getResources().getColor(R.color.common_text_title));
        tvClose.setBackgroundResource(R.drawable.tag_lable_single);
        tvClose.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        int horizontalPadding = CommonUtils.dip2px(this, 10);
        int verticalPadding = CommonUtils.dip2px(this, 5);
        tvClose.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
        tvClose.setVisibility(View.VISIBLE);
        // 注册广播
        IntentFilter infoFilter = new IntentFilter();
        infoFilter.addAction("prilarex.xinmei.show.complete.info.dialog");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver; it is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(this, orderDetailOperationBroadcast, infoFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // The dialog stays up across both chained requests and is dismissed in whichever callback
        // ends the chain.
        progressDialog.show(); // 显示加载动画
        requestOrderDetail();
    }

    //请求获取应收金额
    private void requestOrderDetail() {
        orderModel.queryOrderDetail(currentOrderId, 0, new ResponseCallback<JSONObject>() {
            @Override
            protected void handleResponseFailure(String errorMsg) {
                // Responses can arrive after the page began closing; returning early avoids
                // touching the dialog or views of a finishing activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // On this failure initTab is never called, so the pager stays without an adapter
                // and only the error toast appears.
                progressDialog.dismiss();
                ToastUtils.showToast(CommonSettleCheckActivity.this, errorMsg, 2);
            }

            @Override
            protected void handleResponseSuccess(JSONObject response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                JSONObject resultObject = response.getJSONObject("result");
                totalAmount = resultObject.getFloatValue("totalExpectedAmount");
                // The second request starts only here, so totalAmount is set before the tabs pass
                // it on.
                requestIsShowAlipay();
            }
        });
    }

    private void requestIsShowAlipay() {
        // The store id comes from preferences, not from the intent's storeId extra.
        orderModel.getIsShowAlipay(PreferenceUtils.getString("storeId"),
                new ResponseCallback<BaseModel<Boolean>>() {
            @Override
            protected void handleResponseFailure(String errorMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // A failed setting request still builds the tabs, just without the Alipay page,
                // then shows the error.
                isShowSpareAccount = true;
                initTab();
                ToastUtils.showToast(CommonSettleCheckActivity.this, errorMsg, 2);
            }

            @Override
            protected void handleResponseSuccess(BaseModel<Boolean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                Boolean isShow = response.getResult();
                // A null result counts as false, avoiding an unboxing failure.
                isShowUseAliPay = isShow != null && isShow;
                isShowSpareAccount = true;
                initTab();
            }
        });
    }

    //显示确认提示框
    private void showSingleConfirmDialog(String title, String positiveText) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 0);
        sweetAlertDialog.setTitleText(getString(R.string.remind))
                .setContentText(title)
                .setConfirmText(positiveText)
                .setCancelText(getString(R.string.cancel))
                .setConfirmClickListener(sweetAlertDialog1 -> okPrompt(sweetAlertDialog1))
                .show();
    }

    private void okPrompt(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        // The prompt is closed first, then the resettle request starts with its own progress
        // dialog.
        requestReStandbySettle();
    }

    //重新结算
    private void requestReStandbySettle() {
        progressDialog.show();
        orderModel.reStandbySettle(currentOrderId, new ResponseCallback<BaseModel<String>>() {
            @Override
            protected void handleResponseFailure(String errorMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // On failure the page stays open, so the same button can be used again.
                progressDialog.dismiss();
                ToastUtils.showToast(CommonSettleCheckActivity.this, errorMsg, 2);
            }

            @Override
            protected void handleResponseSuccess(BaseModel<String> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(CommonSettleCheckActivity.this, "\u91cd\u65b0\u7ed3\u7b97\u6210\u529f", 1);
                // After the success toast, the refresh broadcast is sent and the page closes
                // shortly after.
                refreshOrderList();
            }
        });
    }

    private void refreshOrderList() {
        Intent intent = new Intent("prilarex.xinmei.refresh.queued");
        // Carries dataListType under the same "listType" key the intent supplied.
        intent.putExtra("listType", dataListType);
        sendBroadcast(intent);
        // 延迟关闭页面
        new Handler().postDelayed(this::finish, 600);
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Clicks that the utility flags as rapid repeats are dropped before any dialog opens.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        // Only the right toolbar button is handled here; other views get only the base class
        // handling.
        if (view == tvClose) {
            String prompt = getString(R.string.confirm_reacquiring_qrcode);
            String type = getString(R.string.reacquiring);
            showSingleConfirmDialog(prompt, type);
        }
    }

    @Override
    protected void onDestroy() {
        // 解除注册
        if (orderDetailOperationBroadcast != null) {
            // Unregisters the receiver added in initData before the base teardown runs.
            unregisterReceiver(orderDetailOperationBroadcast);
        }
        super.onDestroy();
        // Clears the flag set in initData once the base teardown has finished.
        PreferenceUtils.put("isSettleCheckActivty", Boolean.FALSE);
    }
}
