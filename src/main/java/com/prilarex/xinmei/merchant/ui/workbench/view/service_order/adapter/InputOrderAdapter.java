/*
 * Binds each ServiceOrderInfo into a card-style row. The row's position decides its background,
 * margins and top divider, so the first row and last row form the rounded ends of one card. Each
 * row shows the amount, the craftsman with the order time, and one line that joins the service
 * items and takeaway items. Clicks on all_view_more_text and order_item_layout are registered so
 * the hosting screen's child-click listener receives them.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderInfo;

import java.util.List;

public class InputOrderAdapter extends BaseCompatAdapter<ServiceOrderInfo, BaseViewHolder> {
    private Context context;

    public InputOrderAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderInfo item) {
        // Compared against mData's size to choose the style. With 3 rows, row 0 is the top, row 1
        // the middle and row 2 the bottom; a single row matches the first branch and gets the top
        // style.
        int position = helper.getLayoutPosition();
        RelativeLayout itemLayout = helper.getView(R.id.order_item_layout);
        TextView itemsText = helper.getView(R.id.input_items_text);
        TextView takeawayText = helper.getView(R.id.order_takeaway_items_text);
        View lineView = helper.getView(R.id.view_top);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();

        // 15dp on the sides everywhere, 10dp above the first row and below the last, none between
        // rows.
        int hpadding = CommonUtils.dip2px(context, 15);
        int vpadding = CommonUtils.dip2px(context, 10);
        //设置item布局根据位置显示
        if (position == 0) {
            itemLayout.setBackgroundResource(R.drawable.textview_backgroud_top);
            params.setMargins(hpadding, vpadding, hpadding, 0);
            lineView.setVisibility(View.VISIBLE);
        } else if (position == mData.size() - 1) {
            itemLayout.setBackgroundResource(R.drawable.textview_backgroud_bottom);
            params.setMargins(hpadding, 0, hpadding, vpadding);
            lineView.setVisibility(View.GONE);
        } else {
            itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            params.setMargins(hpadding, 0, hpadding, 0);
            lineView.setVisibility(View.VISIBLE);
        }
        //订单金额
        helper.setText(R.id.order_money_text, context.getString(R.string.rmb) + CommonUtils.getDecimal2PointValue(String.valueOf(item.getAmount())));
        //手艺人昵称、服务日期
        helper.setText(R.id.waiter_name_and_time_text, "手艺人：" + item.getCraftsmanNickname() + "\n" + DateTimeUtils.formatDate(item.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
        //订单内容
        List<String> list = item.getItems();
        // Service items joined with "、" and no trailing separator; this stays empty when the list
        // is null or empty.
        String contentStr = "";
        boolean isNotEmpty = TextFormatUtils.listIsNotEmpty(list);
        if (isNotEmpty) {
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    contentStr = contentStr + list.get(i);
                } else {
                    contentStr = contentStr + list.get(i) + "、";
                }
            }
        }
        //外卖项目
        List<String> takeawayItems = item.getTakeawayItems();
        String takeawayItemsStr = "";
        if (TextFormatUtils.listIsNotEmpty(takeawayItems)) {
            for (int i = 0; i < takeawayItems.size(); i++) {
                if (i == takeawayItems.size() - 1) {
                    takeawayItemsStr = takeawayItemsStr + takeawayItems.get(i);
                } else {
                    takeawayItemsStr = takeawayItemsStr + takeawayItems.get(i) + "、";
                }
            }
            // The takeaway label is filled in here, but the view is hidden just below; the
            // takeaway items reach the screen through itemsText instead.
            takeawayText.setText("外卖项目：" + takeawayItemsStr);
        } else {
            takeawayText.setText("外卖项目：无");
        }
        takeawayText.setVisibility(View.GONE);
        // Shows service items, takeaway items, or both joined with "、", e.g. ["A","B"] and ["C"]
        // give "A、B、C"; the view is hidden when both are empty.
        if (!TextUtils.isEmpty(contentStr) || !TextUtils.isEmpty(takeawayItemsStr)) {
            itemsText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(contentStr)) {
                itemsText.setText(takeawayItemsStr);
            } else {
                itemsText.setText(contentStr + (TextUtils.isEmpty(takeawayItemsStr) ? "" : "、" + takeawayItemsStr));
            }
        } else {
            itemsText.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.all_view_more_text).addOnClickListener(R.id.order_item_layout);
    }
}
