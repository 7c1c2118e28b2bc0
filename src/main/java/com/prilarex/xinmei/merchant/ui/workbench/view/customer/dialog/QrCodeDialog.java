/*
 * A dialog that shows a title, six text lines, an optional red note and a QR code image built from
 * a string. setTextContent fills only the views whose content is non-empty, makes the third line
 * and the note visible when given, renders the QR code and sizes the window. The views it fills
 * are bound in initViews. The confirm button goes to an OnConfirmClickListener if one is set, and
 * otherwise closes the dialog with its animation.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.dialog;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.WriterException;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;
import com.prilarex.xinmei.merchant.customview.zxing.QrCodeUtils;

public class QrCodeDialog extends BaseAnimDialog {
    private OnConfirmClickListener listener;
    TextView titleView, line1View, line2View, line3View, line4View, line5View, line6View, noteView;
    RecyclableImageView qrImageView;
    /**
     * Kept for the resource, Glide and screen-size lookups done after construction.
     */
    private Context context;

    public QrCodeDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void showQrCode(String qr){
        try {
            // QrCodeUtils encodes the string into a bitmap 220dp wide in pixels, and Glide loads
            // that bitmap, center-cropped, into the image view. An encoding failure is printed and
            // leaves the image unchanged.
            GlideApp.with(context).asBitmap().load(QrCodeUtils.createQRCode(qr, CommonUtils.dip2px(context, 220)))
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(qrImageView);
            if(!TextUtils.isEmpty(qr)){

            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_qr_title);
        line1View = findViewById(R.id.tv_1);
        line2View = findViewById(R.id.tv_2);
        line4View = findViewById(R.id.tv_4);
        line3View = findViewById(R.id.tv_3);
        line5View = findViewById(R.id.tv_5);
        line6View = findViewById(R.id.tv_6);
        noteView = findViewById(R.id.tv_note);
        qrImageView = findViewById(R.id.iv_qr);
    }

    @Override
    protected void onConfirmClick() {
        // With a listener set, closing is left to it. Without one, confirm just closes the dialog.
        if(listener != null){
            listener.onClick(this);
        } else {
            dismissWithAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }

    public void setOnConfimClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onClick(QrCodeDialog qrCodeDialog);
    }

    public QrCodeDialog setTextContent(String title, Spanned content1, Spanned content2, Spanned content3, Spanned content4, Spanned content5, Spanned content6, String note, String qrCode, int allLength) {
        // Each view is null-checked, so calling this before initViews has bound the views leaves
        // them as they are. Empty or null content also keeps the view's current text.
        if(titleView != null && !TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(line1View != null && !TextUtils.isEmpty(content1)){
            line1View.setText(content1);
        }
        if(line2View != null && !TextUtils.isEmpty(content2)){
            line2View.setText(content2);
        }
        if(line3View != null && !TextUtils.isEmpty(content3)){
            // Only this line and the note are made visible here, and nothing here hides them
            // again, so a later call with empty content keeps them showing.
            line3View.setVisibility(View.VISIBLE);
            line3View.setText(content3);
        }
        if(line4View != null && !TextUtils.isEmpty(content4)){
            line4View.setText(content4);
        }
        if(line5View != null && !TextUtils.isEmpty(content5)){
            line5View.setText(content5);
        }
        if(line6View != null && !TextUtils.isEmpty(content6)){
            line6View.setText(content6);
        }
        if(noteView != null && !TextUtils.isEmpty(note)){
            noteView.setVisibility(View.VISIBLE);
            noteView.setTextColor(context.getResources().getColor(R.color.red_color));
            noteView.setText(note);
        }
        if(qrImageView != null && !TextUtils.isEmpty(qrCode)){
            showQrCode(qrCode);
        }

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width less 50dp. For a 1080-pixel screen where 50dp is 150 pixels,
        // that gives 930.
        layoutParams.width = CommonUtils.getWidthAndHeight(context)[0] - CommonUtils.dip2px(context, 50);
        // When allLength is over 2, the height is five sixths of the screen height, divided first
        // in integers, so 1920 gives 1920 / 6 * 5 = 1600. At 2 or less the height wraps the
        // content.
        if(allLength > 2){
            layoutParams.height = CommonUtils.getWidthAndHeight(context)[1] / 6 * 5;
        } else {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(layoutParams);
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_qr_code;
    }

}
