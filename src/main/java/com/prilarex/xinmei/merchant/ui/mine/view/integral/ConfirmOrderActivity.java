/*
 * Confirms the purchase of a points-mall item passed in the "data" extra. It loads the member's
 * saved addresses, preselects the first one, and lets the user change it through the address
 * screen, which reports back by broadcast. receiverName, receiveAddr and receiverMobile are filled
 * by the address load or by showAddress and read by submitOrder. An empty receiverName blocks
 * submission. A successful order broadcasts a points update, opens the result page and closes this
 * screen.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.integral;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.ItemCardBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;
import com.prilarex.xinmei.merchant.ui.mine.model.AddressModel;
import com.prilarex.xinmei.merchant.ui.mine.model.IntegralMallModel;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.MineAddressActivity;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity<ItemCardBinding> {
    TextView receiverText;
    TextView mobileText;
    TextView addressText;
    RoundCornerImageView goodsImage;
    TextView goodsNameText;
    TextView pointsText;
    TextView totalPointsText;
    LinearLayout noAddressLayout;
    RelativeLayout addressLayout;

    /**
     * These three hold the chosen address in the form sent to the server; receiverName also serves
     * as the "address chosen" check in submitOrder.
     */
    private String receiverName;
    private String receiveAddr;
    private String receiverMobile;
    /**
     * The item read from the intent in initData. submitOrder sends its id as goodsId.
     */
    private IntegralMallModel goods;

    /**
     * Only the first entry is used, to preselect the address.
     */
    private List<AddressModel> addressList;

    /**
     * Handles "prilarex.xinmei.update.address" with AddressModel JSON under "data". Empty data or a
     * null parse result is ignored.
     */
    BroadcastReceiver addressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action would make the string switch throw, so it is rejected first.
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                case "prilarex.xinmei.update.address":
                    String addressInfo = intent.getStringExtra("data");
                    if (!TextUtils.isEmpty(addressInfo)) {
                        AddressModel addressModel = JSON.parseObject(addressInfo, AddressModel.class);
                        if (addressModel != null) {
                            showAddress(addressModel);
                        }
                    }
                    break;
                default:
            }
        }
    };

    /**
     * Maps the binding's generic names to their roles. The activity itself handles clicks on both
     * address layouts and on the submit text.
     */
    private void initViews() {
        receiverText = binding.tagText;
        mobileText = binding.actionText;
        addressText = binding.titleText;
        goodsImage = binding.coverImage;
        goodsNameText = binding.salesText;
        pointsText = binding.originalPriceText;
        totalPointsText = binding.footerLayout;
        noAddressLayout = binding.detailLayout;
        addressLayout = binding.rootView;

        addressLayout.setOnClickListener(this);
        noAddressLayout.setOnClickListener(this);
        // 提交订单
        binding.priceText.setOnClickListener(this);
    }

    /**
     * Exactly one of the two layouts is visible: true shows the address card, false shows the "add
     * address" prompt.
     */
    private void setAddressVisible(boolean isVisible) {
        noAddressLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        addressLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the chosen address with one sent back from the address screen.
     */
    private void showAddress(AddressModel addressModel) {
        setAddressVisible(true);
        // 用于接口访问
        this.receiverName = addressModel.getRealname();
        // Area and detail are joined with a comma, for example "A" and "B" give "A,B". The same
        // string is sent as receiveAddr and passed to TextFormatUtils.getAddress for display.
        this.receiveAddr = String.format("%s,%s", addressModel.getAreaAddr(), addressModel.getDetailAddr());
        this.receiverMobile = addressModel.getMobile();
        // 用于界面显示
        receiverText.setText(MessageFormat.format("收货人：{0}", addressModel.getRealname()));
        mobileText.setText(addressModel.getMobile());
        addressText.setText(TextFormatUtils.getAddress(this.receiveAddr));
    }

    private void submitOrder() {
        // Submission is refused until an address has been chosen, either preselected on load or
        // picked later.
        if (TextUtils.isEmpty(receiverName)) {
            ToastUtils.showToast(this, "请先选择收货地址", 3);
            return;
        }
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("receiver", receiverName);
        // The craftsman id from preferences is sent as employeeId here but as memberId when
        // addresses are loaded.
        params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        params.put("goodsId", goods.getId());
        params.put("receiveAddr", receiveAddr);
        params.put("receiverMobile", receiverMobile);
        params.put("storeId", PreferenceUtils.getString("storeId"));
        new MerchantApi(ApiUrls.apiHost)
                .createIntegralOrder(params, new HttpResultObserver<BaseModel<String>>() {
                    @Override
                    protected void onFailure(String tip) {
                        // Skips the UI work when the activity is already closing, so the dialog
                        // and toast are not used on a dead window.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(ConfirmOrderActivity.this, tip, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> model) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        String orderId = model.getResult();
                        // 发送积分更新广播
                        sendBroadcast(new Intent("prilarex.xinmei.update.integral"));
                        // 进入兑换结果页面
                        MineBuyResultActivity.createMineBuyResult(ConfirmOrderActivity.this, orderId);
                        // Closes this screen after opening the result page, so going back does not
                        // return to an order that was already placed.
                        finish();
                    }
                });
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void initData() {
        // Views are bound before the goods fields are filled. A missing goods extra leaves those
        // views untouched.
        super.initData();
        initViews();
        initToolbar(this, "确认订单");
        goods = (IntegralMallModel) getIntent().getSerializableExtra("data");
        if (goods != null) {
            goodsNameText.setText(goods.getGoodsName());
            goodsImage.invalidate();
            // Only the first of the comma-separated image URLs is shown, for example "a.jpg,b.jpg"
            // gives "a.jpg".
            ImageUtils.setIcons(this, goods.getGoodsImgs().split(",")[0], goodsImage);
            pointsText.setText(String.valueOf(goods.getNeedPoint()));
            totalPointsText.setText(String.format("合计：%d积分", goods.getNeedPoint()));
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.update.address");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. The receiver is registered
        // here and removed in onDestroy.
        ContextCompat.registerReceiver(this, addressReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", PreferenceUtils.getString("craftsmanId"));
        new MerchantApi(ApiUrls.apiHost)
                .getAddrs(params, new HttpResultObserver<BaseModel<List<AddressModel>>>() {
                    @Override
                    protected void onFailure(String tip) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(ConfirmOrderActivity.this, tip, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<AddressModel>> model) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        // 装载收货地址列表
                        addressList = model.getResult();
                        // With a non-empty list, the first address fills both the submit fields
                        // and the card, just as showAddress would. With an empty list, the "add
                        // address" prompt is shown.
                        if (TextFormatUtils.listIsNotEmpty(addressList)) {
                            setAddressVisible(true);
                            receiverName = addressList.get(0).getRealname();
                            receiveAddr = String.format("%s,%s", addressList.get(0).getAreaAddr(), addressList.get(0).getDetailAddr());
                            receiverMobile = addressList.get(0).getMobile();

                            receiverText.setText(String.format("收货人：%s", addressList.get(0).getRealname()));
                            mobileText.setText(addressList.get(0).getMobile());
                            addressText.setText(TextFormatUtils.getAddress(receiveAddr));
                        } else {
                            setAddressVisible(false);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, and then the fast-double-click check applies
        // only to this screen's own actions.
        super.onClick(view);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Both the prompt and the filled address card open the address screen in mode 1, and
            // the chosen result comes back through addressReceiver.
            case R.id.noAddressLayout:  // 添加收货地址
            case R.id.rootView:     // 修改收货地址
                MineAddressActivity.createMineAddress(this, 1);
                break;
            case R.id.priceText:    // 提交订单
                submitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver before super.onDestroy, pairing with the registration in initData.
        if (addressReceiver != null) {
            unregisterReceiver(addressReceiver);
        }
        super.onDestroy();
    }
}
