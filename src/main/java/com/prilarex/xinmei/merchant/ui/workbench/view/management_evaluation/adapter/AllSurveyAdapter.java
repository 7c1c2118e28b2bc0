/*
 * Binds Survey items into list rows showing the question, a fixed anonymous name, the craftsman
 * name, the formatted comment date and a remark colored by the result code. Each row also hosts a
 * nested RecyclerView. Its QuestionTagAdapter renders one line per Survey.QuestionTag and fills a
 * FlowLayout with one inflated chip per tag name. Both convert methods run on recycled view
 * holders, so each bind clears the remark text and old chips and installs a new nested adapter
 * before filling them.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ColorUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.FlowLayout;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Survey;

import java.text.MessageFormat;

public class AllSurveyAdapter extends BaseCompatAdapter<Survey, BaseViewHolder> {

    public AllSurveyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Survey item) {
        // The name is fixed to the anonymous label rather than item.getUserName(). getCommentTime
        // returns "" instead of null, so formatDate never gets null from here.
        helper.setText(R.id.tv_questionContent, item.getQuestionContent())
                .setText(R.id.tv_name, "匿名用户")
                .setText(R.id.tv_detail_name, "手艺人："+item.getEmployeeName())
                .setText(R.id.tv_time, DateTimeUtils.formatDate(item.getCommentTime(),"yyyy-MM-dd","yyyy-MM-dd"));

        TextView tv_remark = helper.getView(R.id.tv_remark);
        // Cleared first because the holder may have shown another survey; if the switch below sets
        // nothing, the row would otherwise keep that old remark.
        tv_remark.setText("");

        RecyclerView tagListView = helper.getView(R.id.recyclerView0);
        // A new layout manager and QuestionTagAdapter are created on each bind, so no tag state
        // carries over between rows. getQuestionTags returns an empty list for null, so setNewData
        // never receives null.
        tagListView.setLayoutManager(new MyLinearLayoutManager(mContext));
        QuestionTagAdapter questionTagAdapter = new QuestionTagAdapter(R.layout.item_question_tag);
        tagListView.setAdapter(questionTagAdapter);
        questionTagAdapter.setEnableLoadMore(true);
        questionTagAdapter.setNewData(item.getQuestionTags());

        AvatarView imageView = helper.getView(R.id.iv_user_head);
        imageView.setAvatarUrl("");

        // Results 0 and 1 share complete_color and 2 uses grayscale_4. Any other value, or empty
        // info, leaves the remark empty.
        Integer result = item.getResult();
        // A null result becomes -1, which matches no case, so the switch never unboxes null.
        switch (result == null ? -1 : result) {
            case 1:
            case 0:
                if (!TextUtils.isEmpty(item.getQuestionContentInfo())) {
                    tv_remark.setText(item.getQuestionContentInfo());
                    tv_remark.setTextColor(ColorUtils.getColor(mContext, R.color.complete_color));
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(item.getQuestionContentInfo())) {
                    tv_remark.setText(item.getQuestionContentInfo());
                    tv_remark.setTextColor(ColorUtils.getColor(mContext, R.color.grayscale_4));
                }
                break;
        }
    }

    /**
     * Renders one QuestionTag per row: its type as a label followed by a full-width colon, then
     * one chip per tag name.
     */
    public static class QuestionTagAdapter extends BaseCompatAdapter<Survey.QuestionTag, BaseViewHolder> {
        public QuestionTagAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Survey.QuestionTag item) {

            helper.setText(R.id.tv_tag_type, MessageFormat.format("{0}：", item.getTagType()));

            FlowLayout flowLayout = helper.getView(R.id.flowLayout);
            // Recycled rows still hold the previous tag's chips; without this call, chips would
            // pile up.
            flowLayout.removeAllViews();
            for (int j = 0; j < item.getTagNames().size(); j++) {
                // Inflating with a null parent leaves the chip without layout params, so addView
                // below gives it the FlowLayout's default ones.
                View centerView = LayoutInflater.from(mContext).inflate(R.layout.flow_layout_item, null);
                TextView tv_title = centerView.findViewById(R.id.tv_title);
                tv_title.setText(item.getTagNames().get(j));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.grayscale_0));
                tv_title.setBackgroundResource(R.drawable.rectangle_f8f8f8_5_all);
                flowLayout.addView(centerView);
            }
        }
    }
}
