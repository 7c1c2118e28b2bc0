/*
 * Lets a store pick and pay for an SMS package. The presenter's package list fills a three-column
 * grid that allows one selection, and the agreement toggle starts on. When both a package and
 * agreement are set, the buy button opens a pay dialog; confirming a pay type asks the presenter
 * for prepay data and an order number, which getPaySucc hands to the WeChat SDK (type 1) or Alipay
 * (type 2). Alipay results come back through payHandler and WeChat results as broadcasts to
 * payResultReceiver. onRestart also polls the stored order, and each success path shows a toast
 * and then finishes after AppConfig.delayMillis.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.MerchantListBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.adapter.BuySMSPackageAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.dialog.PayDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.CartGoods;
import com.prilarex.xinmei.merchant.ui.workbench.view.presenter.BuyPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值短信
 */
public class BuySMSPackageActivity extends BaseMvpActivity<MerchantListBinding3, BuyPresenter> implements PaymentView {
    RecyclerView recyclerView;
    ImageView iconView;
    TextView emptyText, buyButton;
    LinearLayout emptyLayout;
    private IWXAPI wxApi;
    TextView agreementView;
    /**
     * Packages shown in the grid; replaced by the server list in getBuyListSucc, and its selection
     * flags are changed in place by onItemChildClick.
     */
    private List<CartGoods> packageList;
    private BuySMSPackageAdapter adapter;
    /**
     * Stays null until a tile is tapped; together with agreed it decides whether the buy button
     * does anything.
     */
    private CartGoods selectedPackage;
    private boolean agreed = false;
    /**
     * Set by getPaySucc; pollPayment does nothing while it is null or empty.
     */
    private String orderNo;
    /**
     * A new dialog is built on each buy tap, and onPayConfirm dismisses it once a pay request is
     * sent.
     */
    private PayDialog payDialog;
    /**
     * Tag shared by the Alipay worker thread and payHandler so the handler only acts on pay
     * results.
     */
    private int payMessageWhat = 100;

    /**
     * 支付宝支付
     *
     * @param payInfo 支付信息
     */
    private void payByAlipay(String payInfo) {
        // payV2 runs on a new worker thread, and its result map is posted to payHandler so the
        // toasts and finish run on the main thread.
        final Runnable payRunnable = () -> {
            PayTask aliPay = new PayTask(BuySMSPackageActivity.this);
            Map<String, String> map = aliPay.payV2(payInfo, true);
            Message message = new Message();
            message.what = payMessageWhat;
            message.obj = map;
            payHandler.sendMessage(message);
        };
        new Thread(payRunnable).start();
    }

    @SuppressLint("HandlerLeak")
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == payMessageWhat) {
                // The result map goes through fastjson to read "resultStatus"; only "9000" takes
                // the success branch, and a missing or other value shows "支付未完成".
                String objStr = JSON.toJSONString(msg.obj);
                JSONObject jsonObject = JSON.parseObject(objStr);
                String resultStatus = jsonObject.getString("resultStatus");
                if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("9000")) {
                    // Sends the update action so other screens listening for it can refresh, then
                    // closes this screen after AppConfig.delayMillis.
                    sendBroadcast(new Intent("prilarex.xinmei.update.note.marketing"));
                    ToastUtils.showToast(BuySMSPackageActivity.this, "支付成功", 1);
                    new Handler().postDelayed(() -> finishActivity(), AppConfig.delayMillis);
                } else {
                    ToastUtils.showToast(BuySMSPackageActivity.this, "支付未完成", 3);
                }
            }
        }
    };

    private void finishActivity() {
        this.finish();
    }

    /**
     * Binds views from the layout binding and sends clicks on the buy button, the agreement view
     * and the subtitle text to onClick.
     */
    private void initViews() {
        recyclerView = binding.list;
        iconView = binding.filterBar.ivEmpty;
        emptyText = binding.filterBar.tvEmpty;
        emptyLayout = binding.filterBar.llEmpty;
        buyButton = binding.header.tvButton;
        agreementView = binding.titleText;
        buyButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Taps reach onItemChildClick only for the R.id.cl child that BuySMSPackageAdapter
        // registers.
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 3));
        adapter = new BuySMSPackageAdapter(R.layout.item_view_sms_package);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    // 注册接收广播
    private void registerPayReceiver() {
        // Listens for the three WeChat pay result actions. The receiver is not exported, so only
        // broadcasts from inside the app reach it, and it is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.action.erro.wxpay");
        filter.addAction("prilarex.xinmei.action.cance.wxpay");
        filter.addAction("prilarex.xinmei.action.sucess.wxpay");
        ContextCompat.registerReceiver(this, payResultReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 列表点击处理
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps one selection. With three packages and a tap on position 1, rows 0 and 2 are
        // cleared and row 1 becomes selectedPackage. Tapping row 1 again keeps it selected and
        // leaves selectedPackage as is. The whole list is then rebound so the adapter redraws the
        // colours.
        if (view.getId() == R.id.cl) {
            for (int i = 0; i < packageList.size(); i++) {
                if (position == i) {
                    if (!packageList.get(i).isIvSelected()) {
                        selectedPackage = packageList.get(i);
                        packageList.get(i).setIvSelected(true);
                    }
                } else {
                    packageList.get(i).setIvSelected(false);
                }
            }
            adapter.setNewData(packageList);
            updateBuyButton();
        }
    }

    // 接收支付结果的广播
    private final BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action only shows a toast, and just the success action closes the screen.
            // Unlike the Alipay and polling paths, no update broadcast is sent here.
            if ("prilarex.xinmei.action.erro.wxpay".equals(intent.getAction())) {
                ToastUtils.showToast(BuySMSPackageActivity.this, "支付失败", 1);
            } else if ("prilarex.xinmei.action.cance.wxpay".equals(intent.getAction())) {
                ToastUtils.showToast(BuySMSPackageActivity.this, "支付未完成", 1);
            } else if ("prilarex.xinmei.action.sucess.wxpay".equals(intent.getAction())) {
                ToastUtils.showToast(BuySMSPackageActivity.this, "支付成功", 1);
                new Handler().postDelayed(() -> finishActivity(), AppConfig.delayMillis);
            }
        }
    };

    @Override
    protected BuyPresenter createPresenter() {
        return new BuyPresenter();
    }

    @Override
    public void initData() {
        // Views are bound before the toolbar and texts are set. The WeChat API is registered
        // before any PayReq can be sent. packageList exists before the adapter and the list
        // request. The progress dialog shown here is dismissed by getBuyListSucc or
        // getBuyListFail.
        super.initData();
        initViews();
        initToolbar(this, "购买短信包");
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);
        ImageUtils.setIcon(this, "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.img_load_bg, iconView);
        buyButton.setText("立即充值");
        agreed = true;
        agreementView.setSelected(true);
        updateBuyButton();
        packageList = new ArrayList<>();
        initRecyclerView();
        progressDialog.show();
        presenter.getBuyList();
        registerPayReceiver();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the stopped activity comes back, the last order's status is queried after a
        // 600 ms delay.
        new Handler().postDelayed(() -> pollPayment(), 600);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fast repeat taps are dropped before any case runs.
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.title_text_06f2:
                // Flipping agreement also redraws the buy button, because payment needs both
                // agreement and a package.
                agreed = !agreed;
                agreementView.setSelected(agreed);
                updateBuyButton();
                break;
            case R.id.tv_button:
                // This uses the same test as updateBuyButton, so a grey button does nothing when
                // tapped.
                if (selectedPackage != null && agreed) {
                    showPayDialog();
                }
                break;

            case R.id.records_text:
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "data_rule_eight");
                // Opens the explanation page in a web view with type=11 and the current timestamp
                // in the URL fragment.
                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/explain-detail.html" + "#/?type=11&timestemp=" + DateTimeUtils.getCurrTimeStemp());
                startActivity(intent);
                break;
        }
    }

    /**
     * 轮询查询支付结果
     */
    private void pollPayment() {
        if (!TextUtils.isEmpty(orderNo)) {
            // The spinner stays up until getPaymentPollingSucc or getPaymentPollingFail dismisses
            // it.
            progressDialog.show();
            presenter.paymentPolling(orderNo);
        }
    }

    private void onPayConfirm(View view, int payType, String password, Dialog dialog) {
        // Only the confirm button acts. A payType of -1 means no method is picked, so a toast asks
        // for one. Otherwise the selected good id and the stored storeId are sent and the dialog
        // is closed while the request runs.
        if (view.getId() == R.id.tv_confirm) {
            if (payType != -1) {
                progressDialog.show();
                presenter.pay(selectedPackage.getGoodId(), payType, PreferenceUtils.getString("storeId"));
                payDialog.dismiss();
            } else {
                ToastUtils.showToast(BuySMSPackageActivity.this, "请选择支付方式", 1);
            }
        }
    }

    @Override
    public void getBuyListSucc(List<CartGoods> goodsList) {
        progressDialog.dismiss();
        // A non-empty result replaces packageList and the adapter data; an empty or absent list
        // switches to the empty state.
        if (TextFormatUtils.listIsNotEmpty(goodsList)) {
            emptyLayout.setVisibility(View.GONE);
            packageList = goodsList;
            adapter.setNewData(goodsList);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void getBuyListFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getPaySucc(int type, String params, String orderNum) {
        progressDialog.dismiss();
        // The order number is stored before the params are checked, so a later pollPayment can
        // query it even when the prepay call returned nothing.
        orderNo = orderNum;
        System.out.println("============params================");
        System.out.println("============params:" + params);
        System.out.println("============params================");
        if (!TextUtils.isEmpty(params)) {
            if (type == 1) { // 微信支付--params：此处返回支付信息JsonString字符串
                payByWeChat(params);
            } else if (type == 2) { // 支付宝支付--params：此处返回支付宝预支付信息
                payByAlipay(params);
            }
        } else {
            ToastUtils.showToast(this, "预支付调用失败，请稍后重试", 2);
        }
    }

    @Override
    public void getPayFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    /**
     * @param object 支付基本信息
     */
    private void payByWeChat(String object) {
        // Copies the server's JSON fields into a PayReq and hands it to the WeChat app; the
        // outcome comes back as one of the broadcasts registered in registerPayReceiver.
        JSONObject payInfo = JSON.parseObject(object);
        PayReq req = new PayReq();
        req.appId = payInfo.getString("appid");
        req.partnerId = payInfo.getString("partnerid");
        req.prepayId = payInfo.getString("prepayid");
        req.nonceStr = payInfo.getString("noncestr");
        req.timeStamp = payInfo.getString("timestamp");
        req.packageValue = payInfo.getString("package");
        req.sign = payInfo.getString("sign");
        req.extData = "android data";
        wxApi.sendReq(req);
    }

    @Override
    public void getPaymentPollingFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getPaymentPollingSucc(Object response) {
        progressDialog.dismiss();
        // The response is serialised and its "result" field read as nested JSON. Only status "3"
        // counts as paid, so {"result":"{\"status\":\"3\"}"} shows success, broadcasts the update
        // and finishes. A null response, a missing result or any other status each show "支付未完成".
        if (response != null) {
            String json = JSON.toJSONString(response);
            JSONObject jsonObject = JSON.parseObject(json);
            String result = jsonObject.getString("result");
            if (!TextUtils.isEmpty(result)) {
                JSONObject resultObj = JSON.parseObject(result);
                String status = resultObj.getString("status");
                if (!TextUtils.isEmpty(status) && status.equals("3")) {
                    ToastUtils.showToast(this, "支付成功", 1);
                    sendBroadcast(new Intent("prilarex.xinmei.update.note.marketing"));
                    new Handler().postDelayed(this::finish, AppConfig.delayMillis);
                } else {
                    ToastUtils.showToast(this, "支付未完成", 3);
                }
            } else {
                ToastUtils.showToast(this, "支付未完成", 3);
            }
        } else {
            ToastUtils.showToast(this, "支付未完成", 3);
        }
    }

    /**
     * 未找到数据时显示处理
     */
    private void showEmptyState() {
        // Clears the list in place so packageList and the adapter keep the same empty list, then
        // shows the empty layout.
        if (TextFormatUtils.listIsNotEmpty(packageList)) {
            packageList.clear();
        }
        adapter.setNewData(packageList);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(getString(R.string.empty_content));
    }

    /**
     * 判断是否可以支付
     */
    private void updateBuyButton() {
        // The background reflects the same two conditions that onClick checks before opening the
        // pay dialog.
        if (selectedPackage != null && agreed) {
            buyButton.setBackgroundResource(R.drawable.shape_login_button_bg);
        } else {
            buyButton.setBackgroundResource(R.drawable.shape_button_invalid_bg);
        }
    }

    private void showPayDialog() {
        // The dialog shows the selected package's price formatted by CommonUtils.getFloatValue,
        // and its confirm callback goes to onPayConfirm.
        payDialog = new PayDialog(this, (v, payType, password, dialog) -> onPayConfirm(v, payType, password, dialog))
            .setMoney(CommonUtils.getFloatValue(selectedPackage.getPrice()));
        payDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Releases the WeChat registration and the receiver registered in initData before the base
        // class tears down.
        if (wxApi != null) wxApi.unregisterApp();
        if (payResultReceiver != null) unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }
}
