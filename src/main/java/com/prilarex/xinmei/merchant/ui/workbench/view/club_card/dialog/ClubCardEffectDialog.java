/*
 * Animated dialog that explains one card feature, picked by the type number given to the
 * constructor. When views are set up, types 0 to 6 each get a title and an illustration with the
 * text area hidden. Type 99 instead fills two tip lines with colour-marked HTML text. The confirm
 * button hands the dialog to a registered listener, or dismisses it with the base animation when
 * none is set.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.club_card.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;

public class ClubCardEffectDialog extends BaseAnimDialog {
    /**
     * Stored once at construction and read by initViews to choose the content.
     */
    private int effectType; //0-进店有礼，1-邀请有奖，2-生日提醒，3-剪发提醒，4-积分兑换，5-满意度评价有礼，6-定向发券，99-说明文字
    private OnConfirmClickListener listener;
    private RelativeLayout textLayout;
    private TextView firstTipView, secondTipView;
    private ImageView effectImage;

    public ClubCardEffectDialog(Context context, int type) {
        super(context);
        this.effectType = type;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.loyal_efficacy_explain_dialog_view;
    }

    @Override
    protected void initViews() {
        TextView titleView = findViewById(R.id.tvDialogTitle);
        textLayout = findViewById(R.id.rl_content);
        firstTipView = findViewById(R.id.tv_tip1);
        secondTipView = findViewById(R.id.tv_tip2);
        effectImage = findViewById(R.id.pictureEffect);
        // Any type not listed leaves the title, image and text views as the layout defines them.
        switch (effectType) {
            case 0:
                titleView.setText("进店有礼效果");
                effectImage.setImageResource(R.drawable.jdyl);
                showImageOnly();
                break;
            case 1:
                titleView.setText("邀请有奖效果");
                effectImage.setImageResource(R.drawable.yqyj);
                showImageOnly();
                break;
            case 2:
                titleView.setText("生日提醒效果");
                effectImage.setImageResource(R.drawable.srtx);
                showImageOnly();
                break;
            case 3:
                titleView.setText("剪发提醒效果");
                effectImage.setImageResource(R.drawable.jftx);
                showImageOnly();
                break;
            case 4:
                titleView.setText("积分兑换效果");
                effectImage.setImageResource(R.drawable.jfhy);
                showImageOnly();
                break;
            case 5:
                titleView.setText("满意度评价有礼效果");
                effectImage.setImageResource(R.drawable.pjyl);
                showImageOnly();
                break;
            case 6:
                titleView.setText("定向发券效果");
                effectImage.setImageResource(R.drawable.dxfq);
                showImageOnly();
                break;
            // Type 99 sets no title and does not call showImageOnly, so view visibility here is
            // whatever the layout declares.
            case 99:
                firstTipView.setText(Html.fromHtml("<font color='#333333'>1.提升顾客体验：</font>" +
                    "<font color='#666666'>充值记录、消费记录、会员卡余额，顾客自主购买和充值、随时实地可查看记录</font>"));
                secondTipView.setText(Html.fromHtml("<font color='#333333'>2.提升门店业绩：</font>" +
                    "<font color='#666666'>在排队预约成功和推送顾客支付通知时，自动根据当前消费推荐用户购买会员卡，" +
                    "加深顾客的办卡印象，提升售卡锁客概率</font>"));
                break;
        }
    }

    /**
     * Hides the text block and both tips and shows the illustration; every image type from 0 to 6
     * calls it.
     */
    private void showImageOnly() {
        textLayout.setVisibility(View.GONE);
        firstTipView.setVisibility(View.GONE);
        secondTipView.setVisibility(View.GONE);
        effectImage.setVisibility(View.VISIBLE);
    }

    /**
     * With a listener set, the dialog is not dismissed here; the listener gets the dialog and must
     * dismiss it itself.
     */
    @Override
    protected void onConfirmClick() {
        if (listener != null) {
            listener.onClick(ClubCardEffectDialog.this);
        } else {
            dismissWithAnimation();
        }
    }

    /**
     * Replaces any earlier listener; passing null restores dismiss-on-confirm.
     */
    public void setOnConfimClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onClick(ClubCardEffectDialog sweetAlertDialog);
    }
}
