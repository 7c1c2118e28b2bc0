/*
 * Loads one points-exchange order by the "orderId" extra and fills the status, receiver, goods and
 * logistics views. initData binds the views, reads the id and calls loadOrderDetail, whose success
 * callback stores the result in orderDetail and calls showOrderDetail. The copy button puts the
 * shown logistics number on the clipboard.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.integral;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.ImageItemBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.mine.model.OrderModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:积分兑换订单详情
 */
public class MineOrderDetailsActivity extends BaseActivity<ImageItemBinding> {
    private String orderId;
    /**
     * Null until a load succeeds; showOrderDetail is only called after a non-null check.
     */
    private OrderModel orderDetail;
    TextView statusText, tipText, receiverText, mobileText, addressText, goodsNameText, pointsText;
    ImageView goodsImage;
    TextView logisticsNameText, copyButton, logisticsNoText;
    RelativeLayout logisticsLayout;

    public static void createMineOrderDetails(Context context, String orderId) {
        Intent intent = new Intent(context, MineOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 获取订单
     */
    private void loadOrderDetail() {
        // Both callbacks dismiss this while the activity is still alive.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        new MerchantApi(ApiUrls.apiHost).getScoreOrderDetail(params, new HttpResultObserver<BaseModel<OrderModel>>() {
            @Override
            protected void onFailure(String msg) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(MineOrderDetailsActivity.this, msg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<OrderModel> orderInfoBaseModel) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    orderDetail = orderInfoBaseModel.getResult();
                    // A null result leaves the views in their layout defaults.
                    if(orderDetail == null) return;
                    showOrderDetail();
                }
            }
        });
    }

    private void bindViews() {
        // Each role field is mapped to a binding view here, and showOrderDetail writes only
        // through the role fields.
        statusText = binding.phoneText;
        tipText = binding.noteText;
        receiverText = binding.statusText;
        mobileText = binding.addressText;
        addressText = binding.titleText;
        goodsImage = binding.iconImage;
        goodsNameText = binding.discountText;
        pointsText = binding.codeText;
        logisticsNameText = binding.priceText;
        copyButton = binding.subtitleText;
        logisticsNoText = binding.totalText;
        logisticsLayout = binding.topRow;

        // The copy button is the only view that sends clicks to onClick.
        copyButton.setOnClickListener(this);
    }

    /**
     * 显示订单数据
     */
    private void showOrderDetail() {
        // State 0 is pending and 2 is cancelled, both with the logistics row hidden; state 1 is
        // shipped and shows the carrier and tracking number. Any other value leaves the status,
        // tip and logistics row unchanged.
        switch (orderDetail.getOrderState()) {
            case 0:
                statusText.setText("待发货");
                tipText.setText("你的订单已提交，将尽快给您发货");
                logisticsLayout.setVisibility(View.GONE);
                break;
            case 1:
                statusText.setText("已发货");
                tipText.setText("你的订单已发货，请注意查收");
                logisticsLayout.setVisibility(View.VISIBLE);
                logisticsNameText.setText(orderDetail.getLogisticsName());
                logisticsNoText.setText(orderDetail.getLogisticsNo());
                break;
            case 2:
                statusText.setText("已取消");
                tipText.setText("已取消兑换，积分已退回");
                logisticsLayout.setVisibility(View.GONE);
                break;
        }
        receiverText.setText(orderDetail.getReceiver());
        mobileText.setText(orderDetail.getReceiverMobile());
        // The raw address passes through TextFormatUtils.getAddress before display.
        addressText.setText(TextFormatUtils.getAddress(orderDetail.getReceiveAddr()));
        ImageUtils.setIcons(this, orderDetail.getGoodsImg(), goodsImage);
        goodsNameText.setText(orderDetail.getGoodsName());
        pointsText.setText(String.valueOf(orderDetail.getPoints()));
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "订单详情");

        // A missing id becomes "" and is still sent to the server.
        orderId = getIntent().getStringExtra("orderId") != null ? getIntent().getStringExtra("orderId") : "";
        getIntent().getIntExtra("type", 1);

        loadOrderDetail();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        // Only the copy button's id is handled.
        if (v.getId() == R.id.copy_button) {
            String text = logisticsNoText.getText().toString();
            // Nothing is copied when no logistics number is shown, for example on an order that
            // has not shipped.
            if (TextUtils.isEmpty(text)) return;
            //得到粘贴管理器
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copy", text);
            clipboardManager.setPrimaryClip(clip);
            ToastUtils.showToast(this, "复制成功", 1);
        }
    }
}
