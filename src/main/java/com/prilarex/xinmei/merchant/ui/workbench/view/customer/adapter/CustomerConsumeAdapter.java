/*
 * Renders a customer's consumption history as rounded list cards. Each row joins the order's pay
 * types and service items into display strings, then builds HTML-styled amount and item lines. The
 * row's position in the shared adapter data picks its background shape and divider. It shows the
 * satisfaction badge and comment only when the order carries a comment.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.OrderInfo;

import java.util.List;

public class CustomerConsumeAdapter extends BaseCompatAdapter<OrderInfo, BaseViewHolder> {

    public CustomerConsumeAdapter() {
        super(R.layout.item_customer_tab3);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        // The layout position is compared with the last data index, so the first and last rows get
        // the top and bottom card shapes.
        int layoutPosition = helper.getLayoutPosition();
        int lastIndex = mData.size() - 1;
        ConstraintLayout layout = helper.getView(R.id.layout_main);
        // A single row gets its own shape before the position checks run. With three rows,
        // positions 0, 1 and 2 get the top shape, plain white and the bottom shape.
        layout.setBackgroundResource(
                mData.size() == 1 ? R.drawable.bg_corner_1058a5_t_6 : layoutPosition == 0 ? R.drawable.btn_blue_top_bg :
                        layoutPosition == lastIndex ? R.drawable.btn_blue_bottom_bg : android.R.color.white);
        // Joins pay types with "+": ["A","B","C"] becomes "A+B+C". An empty or absent list leaves
        // the builder empty.
        StringBuilder consumePayTypes = new StringBuilder();
        if (TextFormatUtils.listIsNotEmpty(item.getPayTypeStrList())) {
            for (int payIndex = 0; payIndex < item.getPayTypeStrList().size(); payIndex++) {
                String payType = item.getPayTypeStrList().get(payIndex);
                if (payIndex == 0) {
                    // The first element replaces the builder, so the separator only ever goes
                    // between elements.
                    consumePayTypes = new StringBuilder(payType);
                    continue;
                }
                consumePayTypes.append("+").append(payType);
            }
        }

        // Service items are joined the same way, but with the "、" separator.
        List<String> items = item.getItems();
        StringBuilder itemsSb = new StringBuilder();
        if (TextFormatUtils.listIsNotEmpty(items)) {
            for (int j = 0; j < items.size(); j++) {
                String itemName = items.get(j);
                if (j == 0) {
                    itemsSb = new StringBuilder(itemName);
                    continue;
                }
                itemsSb.append("、").append(itemName);
            }
        }

        //设置 消费类型
        helper.setText(R.id.tv_consume_date, item.getTime())
                .setText(R.id.tv_title,
                        Html.fromHtml(String.format("%s%s<font color='#333333'>¥%s</font>",
                                consumePayTypes.toString(),
                                consumePayTypes.length() > 0 ? "：" : "",
                                CommonUtils.getFloatValue(item.getAmount()))))
                .setText(R.id.tv_project_master, item.getCraftsmanNickname())
                .setText(R.id.tv_project_used, Html.fromHtml(String.format("服务项目：<font color='#333333'>%s</font>", itemsSb.toString())))
                .setVisible(R.id.line, layoutPosition != lastIndex);
        OrderInfo.OrderComment comment = item.getComment();
        if (comment != null) {
            String content = comment.getContentTag();
            Integer result = comment.getResult();
            // A result of 1 picks the satisfied text and icon. Any other value picks the
            // dissatisfied pair.
            helper.setText(R.id.tv_degree, result == 1 ? "满意" : "不满意")
                    .setImageResource(R.id.iv_comment_smile, result == 1 ? R.drawable.yyf_15 : R.drawable.icon_dissatisfied)
                    .setGone(R.id.view, true)//评论
                    .setGone(R.id.tv_comment, !TextUtils.isEmpty(content))
            ;
            // The right padding is 15dp for the satisfied label and 10dp otherwise.
            helper.getView(R.id.tv_degree).setPadding(0, 0, CommonUtils.dip2px(mContext, result == 1 ? 15 : 10), 0);
            TextView commentView = helper.getView(R.id.tv_comment);
            commentView.setText(Html.fromHtml(String.format("评论：<font color='#333333'>%s</font>", content)));
        } else {
            // With no comment, both comment views are set GONE. A recycled row therefore drops
            // whatever comment it showed before.
            helper.setGone(R.id.view, false)//未评论
                    .setGone(R.id.tv_comment, false)
            ;
        }
    }
}
