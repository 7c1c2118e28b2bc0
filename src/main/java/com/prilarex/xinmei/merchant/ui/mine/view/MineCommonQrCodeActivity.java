/*
 * Shows a shareable card with a QR code in one of two modes, chosen by the pageType extra: 0
 * builds a personal card and any other value builds a store QR code. initData binds the views,
 * switches their visibility for the mode and registers the WeChat API. For the personal card it
 * then fills the user info from preferences, draws the QR code from fetchEmployeeCard and takes
 * only the store name and address from fetchStoreCard(1). For the store mode, fetchStoreCard(0)
 * draws the QR code from the store url and fills the store texts. A tap captures cardLayout as a
 * bitmap and, 800 ms later, offers to save it or share it to WeChat.
 */
package com.prilarex.xinmei.merchant.ui.mine.view;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.WriterException;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.UserCardBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.CacheUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.WeChatShareUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.zxing.QrCodeUtils;

import java.io.IOException;

/**
 * @desc:公共二维码页面（个人名片、店铺二维码）
 */

public class MineCommonQrCodeActivity extends BaseActivity<UserCardBinding> {
    RelativeLayout cardLayout;
    ImageView cardBackground;
    AvatarView avatarView;
    TextView nicknameText;
    TextView levelText;
    RelativeLayout storeInfoLayout;
    RecyclableImageView qrCodeImage;
    TextView storeNameText;
    TextView storeAddressText;
    TextView personalNameText;
    TextView personalAddressText;
    TextView personalHintText;
    private IWXAPI wxApi;
    /**
     * The mode flag: 0 is the personal card and any other value is the store QR code. It is read
     * once in initData and consulted again when filling texts and naming saved files.
     */
    private int pageType;
    /**
     * Comes from the storeId extra. When it is empty on the first fetchStoreCard call, it is
     * filled from the storeId preference and kept for later calls.
     */
    private String storeId;

    /**
     * Puts only pageType into the intent. storeId stays unset, so fetchStoreCard falls back to the
     * storeId preference.
     */
    public static void createCommonQrCode(Context context, int pageType) {
        Intent intent = new Intent(context, MineCommonQrCodeActivity.class);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    /**
     * Encodes the given string as a QR bitmap and shows it in qrCodeImage. An empty or null string
     * returns at once and leaves the image untouched.
     */
    private void generateQrCode(String responseString) {
        if(TextUtils.isEmpty(responseString)){
            return;
        }

        try {
            // The size argument is the px2dip conversion of 420 for this context.
            Bitmap qrCodeBitmap = QrCodeUtils.createQRCode(
                    responseString,
                    CommonUtils.px2dip(this, 420.0F)
            );
            // The generated bitmap goes through Glide as a bitmap source with centerCrop, so it is
            // scaled to fill qrCodeImage.
            GlideApp.with(this)
                    .asBitmap()
                    .load(qrCodeBitmap)
                    .centerCrop()
                    .into(qrCodeImage);

        } catch (WriterException e) {
            // An encoding failure is only printed, and the image keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    /**
     * Used only for the personal card. The result string itself is the QR content. It runs
     * alongside fetchStoreCard(1), and each callback dismisses the same progressDialog.
     */
    private void fetchEmployeeCard() {
        progressDialog.show();
        new MerchantApi(ApiUrls.apiHost).getEmployeeCard(new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String msg) {
                // The response can arrive after the activity has closed. Returning here keeps the
                // callback from touching the dialog or showing a toast on a dead window.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(MineCommonQrCodeActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<String> stringBaseModel) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                String url = stringBaseModel.getResult();
                // An empty result gets a toast instead of an empty QR code, because generateQrCode
                // would silently ignore it.
                if (!TextUtils.isEmpty(url)) {
                    generateQrCode(url);
                } else {
                    ToastUtils.showToast(MineCommonQrCodeActivity.this, "后台返回信息为空", 2);
                }
            }
        });
    }

    /**
     * type decides whether the response's url becomes the QR code (0) or is ignored (any other
     * value). pageType decides which pair of text views receives storeName and storeAddress. For
     * example, pageType 1 calls this with 0, so the QR code and the store texts both come from
     * this response.
     */
    private void fetchStoreCard(int type) {
        progressDialog.show();
        // Lazy fallback: an intent without storeId uses the stored one, and the assignment sticks
        // for later calls.
        if (TextUtils.isEmpty(storeId)) {
            storeId = PreferenceUtils.getString("storeId");
        }
        new MerchantApi(ApiUrls.apiHost).getStoreCard(storeId, new HttpResultObserver<BaseModel<JSONObject>>() {
            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(MineCommonQrCodeActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<JSONObject> storeInfoModel) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                JSONObject jsonObject = storeInfoModel.getResult();
                if (jsonObject != null) {
                    String url = "";
                    if (type == 0) {
                        url = jsonObject.getString("url");
                        generateQrCode(url);
                    }

                    // The personal card shows the store's name and address in its own text pair.
                    // The store mode uses storeNameText and storeAddressText instead.
                    if (pageType == 0) {
                        personalNameText.setText(jsonObject.getString("storeName"));
                        personalAddressText.setText(jsonObject.getString("storeAddress"));
                    } else {
                        storeNameText.setText(jsonObject.getString("storeName"));
                        storeAddressText.setText(jsonObject.getString("storeAddress"));
                    }
                }else {
                    ToastUtils.showToast(MineCommonQrCodeActivity.this, "后台返回信息为空", 2);
                }
            }
        });
    }

    /**
     * Copies binding fields into role-named fields. The binding names do not match the roles, so
     * this mapping is what the rest of the class relies on. It must run before any field is used.
     */
    private void bindViews() {
        cardLayout = binding.statsContainer;
        cardBackground = binding.profileBinding.image;
        avatarView = binding.avatarView;
        nicknameText = binding.idText;
        levelText = binding.nameText;
        storeInfoLayout = binding.actionContainer;
        qrCodeImage = binding.coverImage;
        storeNameText = binding.cityText;
        storeAddressText = binding.signText;
        personalNameText = binding.titleText;
        personalAddressText = binding.followText;
        personalHintText = binding.genderText;
        // Routes clicks on the card background to onClick, which filters by view id.
        cardBackground.setOnClickListener(this);
    }

    /**
     * Snapshots cardLayout as it currently looks, then shows the share menu after an 800 ms delay.
     * The progress dialog text is changed before showing, so it stays changed for later uses of
     * the dialog.
     */
    private void shareToWeChat() {
        progressDialog.setDialogText("生成名片中...");
        progressDialog.show();
        try {
            Bitmap bitmap = ImageUtils.getViewBitmap(cardLayout);
            // The no-argument Handler posts to the looper of the calling thread, which is the UI
            // thread here because the call comes from onClick.
            new Handler().postDelayed(() -> onCardBitmapReady(bitmap), 800);
        } catch (Exception e1) {
            // Any exception from the capture falls back to launching WeChat's launcher activity
            // directly by component name. If WeChat is absent, ActivityNotFoundException leads to
            // a toast.
            try {
                // 截图失败时尝试直接打开微信
                Intent weChatIntent = new Intent(Intent.ACTION_MAIN);
                ComponentName cn = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                weChatIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                weChatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                weChatIntent.setComponent(cn);
                startActivity(weChatIntent);
            } catch (ActivityNotFoundException e2) {
                ToastUtils.showToast(this, "检查到您手机没有安装微信，请安装后使用该功能", 3);
            }
        }
    }

    /**
     * Runs on the delayed post. It closes the capture dialog before opening the share menu.
     */
    private void onCardBitmapReady(Bitmap bitmap) {
        progressDialog.dismiss();
        showShareDialog(bitmap);
    }

    /**
     * index follows the menu order built in showShareDialog: 0 saves locally, 1 shares to a WeChat
     * friend, 2 shares to Moments.
     */
    private void handleShareChoice(Bitmap bitmap, int index) {
        if (index == 0) {
            String imgSavePath = CacheUtils.basePath + "/XinMei/Camera/qrCode/";
            try {
                // 保存在SD卡中
                String fileName = (pageType == 1) ? "share_shop" : "share_mine";
                ImageUtils.saveImageToSD(this, imgSavePath, fileName, bitmap, 90);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "保存失败", 2);
            }
        } else {
            // index 2 passes the tag "wxq", and any other non-zero index passes "wxh".
            WeChatShareUtils.shareImg(this, wxApi, bitmap, (index == 2) ? "wxq" : "wxh");
        }
    }

    /**
     * Builds the menu as a JSON array of items with menu_icon and menu_name keys. The order of the
     * add calls fixes the position that handleShareChoice receives. The title is set after
     * showDialog.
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
     * The order matters here: views are bound before visibility is set, and pageType and storeId
     * are read before the fetch calls that depend on them.
     */
    @Override
    public void initData() {
        super.initData();
        bindViews();
        // Storage permission is requested up front because saving the card writes under
        // CacheUtils.basePath.
        PermissionUtils.verifyStoragePermissions(this);
        // With no pageType extra, the default of 0 opens the personal card.
        pageType = getIntent().getIntExtra("pageType", 0);
        storeId = getIntent().getStringExtra("storeId");

        String title = (pageType == 0) ? "个人名片" : "店铺二维码";
        initToolbar(this, title);
        // pageType 0 shows the personal name, address and hint plus storeInfoLayout. Other values
        // show only the store name and address.
        personalNameText.setVisibility((pageType == 0) ? View.VISIBLE : View.GONE);
        personalAddressText.setVisibility((pageType == 0) ? View.VISIBLE : View.GONE);
        personalHintText.setVisibility((pageType == 0) ? View.VISIBLE : View.GONE);
        storeNameText.setVisibility((pageType == 0) ? View.GONE : View.VISIBLE);
        storeAddressText.setVisibility((pageType == 0) ? View.GONE : View.VISIBLE);
        storeInfoLayout.setVisibility((pageType == 0) ? View.VISIBLE : View.GONE);

        // The API is created and registered with AppConfig.appId here and unregistered in
        // onDestroy. WeChatShareUtils uses it when sharing.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId, false);

        wxApi.registerApp(AppConfig.appId);

        cardBackground.setVisibility(View.VISIBLE);
        if (pageType == 0) {
            storeInfoLayout.setVisibility(View.VISIBLE);
            avatarView.setAvatarUrl(PreferenceUtils.getString("smallPic"));
            nicknameText.setText(PreferenceUtils.getString("nickname"));
            String craftsmanLevel = PreferenceUtils.getString("craftsmanLevel");
            // The level label becomes visible only when a level is stored. Otherwise it keeps the
            // layout's own visibility.
            if(!TextUtils.isEmpty(craftsmanLevel)) {
                levelText.setVisibility(View.VISIBLE);
                levelText.setText(craftsmanLevel);
            }

            // Two requests run for the personal card. The QR code comes from the employee card
            // endpoint, while fetchStoreCard(1) supplies only the store text.
            fetchEmployeeCard();
            fetchStoreCard(1);
        } else {
            fetchStoreCard(0);
        }
    }

    /**
     * The base handler runs first. A fast repeat tap is then dropped, and only a view whose id is
     * headerImage starts the share.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) {// 连续点击
            return;
        }
        if (v.getId() == R.id.headerImage) {
            shareToWeChat();
        }
    }

    /**
     * Clears the QR view's drawing cache and unregisters the WeChat app before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (qrCodeImage != null) {
            qrCodeImage.destroyDrawingCache();
        }
        if(wxApi != null) {
            wxApi.unregisterApp();
        }
        super.onDestroy();
    }

    /**
     * Clears the QR view's drawing cache whenever the page leaves the foreground.
     */
    @Override
    public void onPause() {
        if (qrCodeImage != null) {
            qrCodeImage.destroyDrawingCache();
        }
        super.onPause();
    }
}
