/*
 * Shows the current store's QR card. initData sets the toolbar, binds views and makes the header
 * image a visible share button, requests the store card for the storeId preference, and creates
 * the WeChat API. A successful response fills name, business hours and address, and draws the
 * store url as a 400-size QR code. A tap captures contentLayout with the page background colour
 * and, after 800 ms, offers to save it or share it to WeChat.
 */
package com.prilarex.xinmei.merchant.ui.mine.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.ListItemBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CacheUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.WeChatShareUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.zxing.QrCodeUtils;

import java.io.IOException;

/**
 * @desc:门店二维码页面
 */

public class StoreQrCodeActivity extends BaseActivity<ListItemBinding> {
    /**
     * The region captured as the share bitmap. onBitmapReady also uses it as a check that views
     * are bound.
     */
    private LinearLayout contentLayout;
    private TextView storeNameText;
    private TextView bizHoursText;
    private TextView addressText;
    private RecyclableImageView qrCodeImage;
    private IWXAPI wxApi;

    /**
     * The store id always comes from the storeId preference; no intent extra is read.
     */
    private void loadStoreCard() {
        progressDialog.show();
        String storeId = PreferenceUtils.getString("storeId");
        new MerchantApi(ApiUrls.apiHost).getStoreCard(storeId, new HttpResultObserver<BaseModel<JSONObject>>() {
            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(StoreQrCodeActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<JSONObject> baseModel) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                // One try covers every step. Any exception, such as a null result or a QR encoding
                // failure, stops the remaining steps and is only printed. Views set before it keep
                // their new text.
                try {
                    JSONObject jsonObject = baseModel.getResult();
                    storeNameText.setText(jsonObject.getString("storeName"));
                    // For example, a bizStartTime of 09:00 and a bizEndTime of 21:00 give
                    // "营业时间：09:00-21:00".
                    bizHoursText.setText(String.format("营业时间：%s-%s", jsonObject.getString("bizStartTime"),
                            jsonObject.getString("bizEndTime")));
                    addressText.setText(jsonObject.getString("storeAddress"));

                    // 生成二维码
                    Bitmap qrCodeBitmap = QrCodeUtils.createQRCode(
                            jsonObject.getString("url"), 400);
                    // The bitmap is set directly on the view, without Glide or scaling.
                    qrCodeImage.setImageBitmap(qrCodeBitmap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void bindViews() {
        contentLayout = binding.container;
        storeNameText = binding.title;
        bizHoursText = binding.price;
        addressText = binding.subtitle;
        qrCodeImage = binding.image;
        // The header image acts as the share button. It is made visible and sends its clicks to
        // onClick.
        ImageView shareView = binding.header.image;
        shareView.setVisibility(View.VISIBLE);
        shareView.setOnClickListener(this);
    }

    /**
     * 处理分享选择
     */
    private void handleShareChoice(Bitmap bitmap, int index) {
        // Index 0 saves as store_qr_code in the same qrCode directory used by the card page. Index
        // 2 passes the tag "wxq", and index 1 passes an empty tag.
        if (index == 0) {
            String imgSavePath = CacheUtils.basePath + "/XinMei/Camera/qrCode/";
            try {
                // 保存在SD卡中
                ImageUtils.saveImageToSD(this, imgSavePath, "store_qr_code", bitmap, 90);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "保存失败", 2);
            }
        } else {
            WeChatShareUtils.shareImg(this, wxApi, bitmap, (index == 2)? "wxq" : "");
        }
    }

    private void onBitmapReady(Bitmap bitmap) {
        // When contentLayout is null, the method returns before dismissing the dialog or showing
        // the menu.
        if (contentLayout == null) return;
        progressDialog.dismiss();
        showShareDialog(bitmap);
    }

    /**
     * The menu order here fixes the index seen by handleShareChoice: save, WeChat friend, Moments.
     */
    private void showShareDialog(Bitmap bitmap) {
        JSONArray jsonArray = new JSONArray();
        JSONObject saveJson = new JSONObject();
        saveJson.put("menu_icon", R.drawable.ic_save);
        saveJson.put("menu_name", "保存本地");
        JSONObject friendMenuItem = new JSONObject();
        friendMenuItem.put("menu_icon", R.drawable.ic_wechat);
        friendMenuItem.put("menu_name", "微信好友");
        JSONObject momentsMenuItem = new JSONObject();
        momentsMenuItem.put("menu_icon", R.drawable.ic_wxs_img);
        momentsMenuItem.put("menu_name", "朋友圈");
        jsonArray.add(saveJson);
        jsonArray.add(friendMenuItem);
        jsonArray.add(momentsMenuItem);
        JsonMenuDialog shareDialog = new JsonMenuDialog(this, jsonArray, 3, position ->
                handleShareChoice(bitmap, position));
        shareDialog.showDialog();
        shareDialog.setmTvTitle(getString(R.string.share_to));
    }

    /**
     * The capture passes page_bg as its colour and happens at once. The menu follows 800 ms later
     * through the view's own post, which runs on the UI thread.
     */
    private void captureAndShare() {
        progressDialog.show();
        Bitmap bitmap = ImageUtils.getViewBitmap(contentLayout, getResources().getColor(R.color.page_bg));
        contentLayout.postDelayed(() -> onBitmapReady(bitmap), 800);
    }

    @Override
    public void initData() {
        // Views are bound before loadStoreCard so the response callbacks find them. The WeChat API
        // is created last; it is needed only when sharing.
        initToolbar(this, "店铺二维码");
        bindViews();
        loadStoreCard();
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId, false);
    }

    @Override
    public void onClick(View v) {
        // After the base handler, a fast repeat tap is dropped, and only the headerImage id starts
        // capturing and sharing.
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) {// 连续点击
            return;
        }
        if (v.getId() == R.id.headerImage) {
            captureAndShare();
        }
    }
}
