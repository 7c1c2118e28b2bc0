/*
 * Binds the selected group-buying cards, read from JSON objects, as one stack of rounded cards.
 * Each row shows a name and price, a redeemed label with the discount when isGroup is true, and a
 * click on the row container. Background, margins and divider depend on where the row sits in the
 * list.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

import java.text.MessageFormat;

/**
 * @description:
 * 功能描述：已选团购卡
 */

public class GrouponListAdapter extends BaseCompatAdapter<JSONObject, BaseViewHolder> {

    public GrouponListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        int position = helper.getLayoutPosition();
        // 添加数据到布局中
        helper.setText(R.id.tvProductName, item.getString("itemName"))
                .setText(R.id.tvPrice, MessageFormat.format("¥{0}", CommonUtils.getFloatValue(item.getFloat("itemPrice"))))
                .addOnClickListener(R.id.fl_add);
        TextView vidEnable = helper.getView(R.id.vidEnable);
        RelativeLayout flAdd = helper.getView(R.id.fl_add);
        View groupLine = helper.getView(R.id.divider_line);
        // The null check avoids unboxing a missing flag; a missing or false flag shows the plain
        // redeem label.
        if (item.getBoolean("isGroup") != null && item.getBoolean("isGroup")) {
            vidEnable.setText(MessageFormat.format("已核销-¥{0}", CommonUtils.getFloatValue(item.getFloat("discountPrice"))));
        } else {
            vidEnable.setText("核销");
        }

        // The cast needs fl_add to be the row's root view, so that its parameters come from the
        // RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) flAdd.getLayoutParams();
        int leftRight = CommonUtils.dip2px(mContext, 15);
        int topBottom = CommonUtils.dip2px(mContext, 10);
        // A single row is rounded at both ends and gets only a top margin. For three rows, row 0
        // gets the top shape and top margin, row 1 a white middle with no vertical margin, and row
        // 2 the bottom shape with a bottom margin and no divider.
        if (position == 0 && getData().size() == 1) {
            flAdd.setBackgroundResource(R.drawable.group_top_bottom);
            layoutParams.setMargins(leftRight, topBottom, leftRight, 0);
            groupLine.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            flAdd.setBackgroundResource(R.drawable.group_top);
            layoutParams.setMargins(leftRight, topBottom, leftRight, 0);
            groupLine.setVisibility(View.VISIBLE);
        } else if (position == getData().size() - 1) {
            flAdd.setBackgroundResource(R.drawable.group_bottom);
            layoutParams.setMargins(leftRight, 0, leftRight, topBottom);
            groupLine.setVisibility(View.INVISIBLE);
        } else {
            flAdd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            layoutParams.setMargins(leftRight, 0, leftRight, 0);
            groupLine.setVisibility(View.VISIBLE);
        }
    }
}
