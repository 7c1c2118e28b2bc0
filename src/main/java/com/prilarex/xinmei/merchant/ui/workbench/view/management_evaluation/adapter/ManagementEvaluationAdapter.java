/*
 * Binds Evaluation items into list rows showing the question, a fixed anonymous name, the store
 * name, the craftsman name, the formatted comment date and a remark colored by the result code.
 * Colors are resolved through the Context passed to the constructor. Each bind clears the remark
 * text before the result switch decides whether to refill it.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ColorUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Evaluation;

public class ManagementEvaluationAdapter extends BaseCompatAdapter<Evaluation, BaseViewHolder> {
    /**
     * Kept from the constructor and used for the two color lookups in convert.
     */
    private Context context;

    public ManagementEvaluationAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluation item) {
        helper.setText(R.id.tv_questionContent, item.getQuestionContent())
                .setText(R.id.tv_name, "匿名用户")
               .setText(R.id.tv_store_name, item.getStoreName())
               .setText(R.id.tv_detail_name, "手艺人："+item.getEmployeeName())
               .setText(R.id.tv_time, DateTimeUtils.formatDate(item.getCommentTime(),"yyyy-MM-dd","yyyy-MM-dd"));

        TextView tv_remark = helper.getView(R.id.tv_remark);

        AvatarView imageView = helper.getView(R.id.iv_user_head);
        // Always given an empty URL rather than item.getUserHead(), in line with the anonymous
        // name above.
        imageView.setAvatarUrl("");

        // Results 0 and 1 use complete_color and 2 uses grayscale_4. Other values, or empty info,
        // leave tv_remark empty.
        tv_remark.setText("");
        Integer result = item.getResult();
        // A null result is mapped to -1 so the switch does not unbox null; -1 matches no case and
        // the remark stays empty.
        switch (result == null ? -1 : result) {
            case 1:
            case 0:
                if (!TextUtils.isEmpty(item.getQuestionContentInfo())) {
                    tv_remark.setText(item.getQuestionContentInfo());
                    tv_remark.setTextColor(ColorUtils.getColor(context, R.color.complete_color));
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(item.getQuestionContentInfo())) {
                    tv_remark.setText(item.getQuestionContentInfo());
                    tv_remark.setTextColor(ColorUtils.getColor(context, R.color.grayscale_4));
                }
                break;
        }
    }
}
