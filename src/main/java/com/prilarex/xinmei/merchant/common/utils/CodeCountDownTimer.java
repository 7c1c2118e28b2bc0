/*
 * Drives a countdown on a TextView. While ticking, it disables clicks, applies the tick colour and
 * background, and shows a formatted text with the remaining whole seconds. On finish, it makes the
 * view clickable again with the finish text, colour and background. The type string given at
 * construction picks the pair of string and colour resources that both callbacks use.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilarex.xinmei.merchant.R;

public class CodeCountDownTimer extends CountDownTimer {
    private Context mContext;
    private TextView tv_get_code;
    /**
     * The tick string resource is formatted with one argument, the remaining seconds, so it needs
     * a single placeholder.
     */
    private int mTickTextId;
    private int mFinishTextId;

    private int finishColorId;
    private int tickColorId;

    /**
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔时间
     */
    public CodeCountDownTimer(Context context, TextView tv_get_code, String type, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tv_get_code = tv_get_code;
        this.mContext = context;

        // Only these three type values set the resource ids. For forget_pwd the tick and finish
        // colours differ, while both queue types use white for each state.
        if ("forget_pwd".equals(type)) {
            this.mTickTextId = R.string.verify_code_ing;
            this.mFinishTextId = R.string.btn_get_code;

            this.finishColorId = R.color.color_00CD42;
            this.tickColorId = R.color.blue;
        }else if ("call_queued".equals(type)) {
            this.mTickTextId = R.string.queued_tick_text;
            this.mFinishTextId = R.string.queued_finish_text;

            this.finishColorId = R.color.white;
            this.tickColorId = R.color.white;
        }else if ("all_pass".equals(type)) {
            this.mTickTextId = R.string.all_pass_tick_text;
            this.mFinishTextId = R.string.all_pass_finish_text;

            this.finishColorId = R.color.white;
            this.tickColorId = R.color.white;
        }
    }

    @Override
    public void onFinish() {
        // Both callbacks set the same four view properties, so the callback that ran last fully
        // decides the view's look.
        tv_get_code.setBackgroundResource(R.drawable.solid_white_corners_bg);
        tv_get_code.setTextColor(ContextCompat.getColor(mContext, finishColorId));
        tv_get_code.setText(mContext.getString(mFinishTextId));
        tv_get_code.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv_get_code.setClickable(false);
        tv_get_code.setTextColor(ContextCompat.getColor(mContext, tickColorId));
        tv_get_code.setBackgroundResource(R.drawable.no_pass_bg);
        // Integer division truncates: with 59400 ms left the text shows 59.
        tv_get_code.setText(mContext.getString(mTickTextId, millisUntilFinished / 1000));
    }
}
