/*
 * Binds score records with a time, an order number, a title picked from the source code and mode,
 * and a signed, coloured score.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.ScoreRecord;

import java.text.MessageFormat;

public class IntegralRecordAdapter extends BaseCompatAdapter<ScoreRecord, BaseViewHolder> {
    /**
     * Zero selects the first title for each source, and any other value selects the second.
     */
    private int mode = 0;
    private ColorStateList defaultScoreColors;

    public IntegralRecordAdapter(int layoutResId, int mode) {
        super(layoutResId);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRecord item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvScore = helper.getView(R.id.label_b_07a2);
        // The first bound score view's colours are saved. Rows without a reward can then restore
        // them on a recycled holder that was coloured for a reward.
        if (defaultScoreColors == null) {
            defaultScoreColors = tvScore.getTextColors();
        }
        TextView tvBack = helper.getView(R.id.tv_back);
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_record_code, MessageFormat.format("订单号：{0}", item.getSourceId()))
                .addOnClickListener(R.id.rl_record_entry);
        if (item.getSource() != null) {
            // Source codes outside 0 to 2 leave the title text untouched.
            switch (item.getSource()) {
                case 0:
                    tvTitle.setText(mode == 0 ? "线上接单" : "消费奖励");
                    break;
                case 1:
                    tvTitle.setText(mode == 0 ? "兑换商品" : "兑换积分券");
                    break;
                case 2:
                    tvTitle.setText(mode == 0 ? "取消兑换商品" : "兑换积分券清零");
                    break;
                default:
                    break;
            }
        }
        if (item.getScore() != null) {
            // Only a positive score from source 0 gets a plus sign and the status colour. For
            // example, a score of 5 from source 0 shows "+" before the formatted value. A positive
            // score with a null source throws NullPointerException on unboxing.
            if (item.getScore() > 0f && item.getSource() == 0) {
                tvScore.setText(MessageFormat.format("+{0}", CommonUtils.getFloatValue(item.getScore())));
                tvScore.setTextColor(mContext.getResources().getColor(R.color.colorStatus));
            } else {
                tvScore.setText(CommonUtils.getFloatValue(item.getScore()));
                tvScore.setTextColor(defaultScoreColors);
            }
        }
    }
}
