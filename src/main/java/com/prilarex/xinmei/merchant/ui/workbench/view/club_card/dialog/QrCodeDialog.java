/*
 * Dialog that shows a QR code for a share address and lets the user save or share a snapshot of
 * it. initViews wires the buttons to this dialog's onClick, registers a WeChat API instance with
 * the app id, builds the address with the current timestamp appended and renders the code into
 * qrImage. Each click goes to the base dialog first and is then throttled against fast double
 * taps. It then captures captureLayout as a bitmap, which the save branch writes to storage and
 * the share branch sends through WeChatShareUtils.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.club_card.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.WriterException;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.CacheUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.WeChatShareUtils;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;
import com.prilarex.xinmei.merchant.customview.zxing.QrCodeUtils;

import java.io.IOException;

public class QrCodeDialog extends BaseAnimDialog {

    private OnQrDialogClickListener listener;
    private Context context;
    private RecyclableImageView qrImage;
    private RelativeLayout captureLayout;
    private IWXAPI wxApi;
    private String shareUrl;

    public QrCodeDialog(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Encodes the url into a bitmap of 220 dp converted to pixels and hands it to Glide with
     * centre crop. A WriterException is only printed, so the image view is left unchanged.
     */
    private void showQrCode(String url) {
        try {
            Bitmap qrBitmap = QrCodeUtils.createQRCode(url,
                CommonUtils.dip2px(context,220));
            GlideApp.with(context)
                .asBitmap()
                .load(qrBitmap)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(qrImage);
            if(TextUtils.isEmpty(url)) {
                return;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.share_qr_code_dlg_content;
    }

    @Override
    protected void initViews() {
        qrImage = findViewById(R.id.qr_code_img);
        RecyclableImageView logoImg = findViewById(R.id.logo_img);
        captureLayout = findViewById(R.id.layout_capture);
        findViewById(R.id.rl_content).setOnClickListener(this);
        findViewById(R.id.tvBtnCancel).setOnClickListener(this);
        findViewById(R.id.tvBtnStore).setOnClickListener(this);
        findViewById(R.id.tvBtnWxShare).setOnClickListener(this);
        // The timestamp parameter makes the encoded string differ each time the dialog's views are
        // set up.
        shareUrl = "https://www.pgyer.com/shop_android" +
            "?timestemp=" + DateTimeUtils.getCurrTimeStemp();
        // Created and registered during view setup, before any share click can use wxApi.
        wxApi = WXAPIFactory.createWXAPI(context, AppConfig.appId, false);
        wxApi.registerApp(AppConfig.appId);
        if(!TextUtils.isEmpty(shareUrl)) {
            showQrCode(shareUrl);
        }
    }

    /**
     * A registered listener receives the dialog and takes over dismissal; otherwise the dialog
     * dismisses itself.
     */
    @Override
    protected void onConfirmClick() {
        if (listener != null) {
            listener.onClick(QrCodeDialog.this);
        } else {
            dismissWithAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The base onClick has already run above, so only the handling below is throttled.
        if(CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id  = view.getId();
        // Captured once before branching, so save and share use the layout exactly as drawn at
        // click time.
        Bitmap bitmap = ImageUtils.getViewBitmap(captureLayout);
        if (id == R.id.tvBtnCancel || id == R.id.rl_content) {
            dismissWithAnimation();
        } else if(id == R.id.tvBtnStore) {
            // Written as share_app at quality 90 under CacheUtils.rootPath. An IOException is
            // logged and reported to the user with a toast.
            String pathImage = CacheUtils.rootPath + "/ShopApp/Camera/qrCode/";
            try {
                ImageUtils.saveImageToSD(context, pathImage, "share_app", bitmap, 90);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast(context, "保存失败", 2);
            }
        } else if(id == R.id.tvBtnWxShare) {
            // Shares the same snapshot through the wxApi registered in initViews.
            WeChatShareUtils.shareImg(context, wxApi, bitmap, "wxh");
        }
    }

    public void setOnConfimClickListener(OnQrDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnQrDialogClickListener {
        void onClick(QrCodeDialog sweetAlertDialog);
    }
}
