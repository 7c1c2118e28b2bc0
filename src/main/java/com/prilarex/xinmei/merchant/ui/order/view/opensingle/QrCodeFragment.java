/*
 * Shows a payment QR code together with the order amount and a pay-type icon. When the fragment
 * lazily loads, it reads its arguments and picks a path. Type 0 turns the passed qrcodeUrl into a
 * QR bitmap on the device. Any other type first asks the server for the order's pay content and
 * renders the returned string. Both paths end in showQrCode, which builds the bitmap with
 * QrCodeUtils and hands it to Glide for the image view.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.WriterException;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantItemBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.customview.zxing.QrCodeUtils;

import java.util.HashMap;
import java.util.Map;

public class QrCodeFragment extends BaseBindingFragment<MerchantItemBinding> {

    private int payType;
    private Float money;
    private String orderId;
    private String qrcodeUrl;
    RecyclableImageView qrCodeView;
    TextView tipText;
    TextView moneyText;
    ImageView typeIcon;

    /**
     * Stores every value in the Bundle under the keys that onLazyLoad reads back. money is a boxed
     * Float that putFloat unboxes, so passing a null money throws a NullPointerException here.
     */
    public static QrCodeFragment newInstance(int type, String orderId, Float money, String qrcodeUrl) {
        QrCodeFragment fragment = new QrCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putFloat("money", money);
        bundle.putString("orderId", orderId);
        bundle.putString("qrcodeUrl", qrcodeUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty value returns at once and leaves the view as it was. A WriterException is
     * only printed, so a failed encode also leaves the image untouched.
     */
    private void showQrCode(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Bitmap bitmap = null;
        try {
            // The QR side length is 220 dp converted to pixels for the current activity.
            bitmap = QrCodeUtils.createQRCode(value, CommonUtils.dip2px(activity, 220.0f));
            GlideApp.with(this).asBitmap().load(bitmap).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(qrCodeView);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the orderId with a fixed type of 3 and shows the loading dialog until either callback
     * runs. The string result becomes the QR content.
     */
    private void loadOrderPay() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", 3);
        new MerchantApi(ApiUrls.apiHost).orderPay(map, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String message) {
                // Both callbacks skip all UI work once the host activity is gone or finishing,
                // because a late response must not touch a dead dialog or view.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(activity, message);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> response) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    loadingDialog.dismiss();
                    showQrCode(response.getResult());
                }
            }
        });
    }

    private void bindViews() {
        qrCodeView = binding.recyclableImage;
        tipText = binding.textTwo;
        moneyText = binding.textOne;
        typeIcon = binding.image;
    }

    /**
     * bindViews has to run first, because every line below writes to the bound views. If there are
     * no arguments, payType stays 0, so the local QR path runs with a null url and showQrCode
     * ignores it.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        bindViews();
        if (getArguments() != null) {
            money = getArguments().getFloat("money", 0.00f);
            qrcodeUrl = getArguments().getString("qrcodeUrl");
            payType = getArguments().getInt("type");
            orderId = getArguments().getString("orderId");
        }
        // The same test on payType picks both the icon and the path. Type 0 uses the
        // icon_code_wechat resource and a local QR, and any other value uses icon_code_union and a
        // server request.
        typeIcon.setImageResource(payType == 0 ? R.mipmap.icon_code_wechat :  R.mipmap.icon_code_union);
        tipText.setText("出示二维码给用户，快捷扫码付款，自动锁定订单");
        moneyText.setText(CommonUtils.getFloatValue(money));
        if (payType == 0) {
            showQrCode(qrcodeUrl);
        } else {
            loadOrderPay();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
