/*
 * Shows an animated dialog pinned to the top of the screen with a cover image and a status image,
 * both loaded from remote URLs. Calling detectionFinish swaps the status image for a completion
 * text. Confirm calls the registered listener, or dismisses the dialog when no listener is set.
 */
package com.prilarex.xinmei.merchant.ui.workbench.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;

public class DetectionDialog extends BaseAnimDialog {

    private DetectionConfirmListener confirmListener;

    ImageView cover;
    ImageView statusImage;
    TextView statusText;

    private Context context;

    public DetectionDialog(Context context) {
        super(context);
        this.context = context;
        // The gravity is set here in the constructor, so the dialog window is anchored at the top.
        this.getWindow().setGravity(Gravity.TOP);
    }


    /**
     * Hides the status image and shows "检测已完成" (detection completed), or does nothing while the
     * text view is still unbound; returns this for chaining.
     */
    public DetectionDialog detectionFinish() {
        if (null != statusText) {
            statusImage.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("检测已完成");
        }
        return this;
    }

    @Override
    protected void initViews() {
        cover = findViewById(R.id.ivCover);
        statusImage = findViewById(R.id.ivStatus);
        statusText = findViewById(R.id.tvStatus);
        // Both images fall back to the load-failure drawable.
        ImageUtils.setIcon(context, "https://cdn.example/default_img/pypttool_special.png", R.drawable.biz_icon_load_failure, cover);
        ImageUtils.setIcon(context, "https://cdn.example/default_img/pypttool_special_state.png", R.drawable.biz_icon_load_failure, statusImage);
    }

    @Override
    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onClick(this);
        } else {
            dismissWithAnimation();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.biz_data_query_dialog;
    }

    public void setOnConfimClickListener(DetectionConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface DetectionConfirmListener {
        void onClick(DetectionDialog dialog);
    }

}
