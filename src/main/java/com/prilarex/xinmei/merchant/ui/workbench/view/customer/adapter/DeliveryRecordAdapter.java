/*
 * Renders purchase records, which are the shown takeaway orders, as list cards. Each row joins the
 * pay types with "+" and the takeaway item names with "、", then sets date, amount, goods and an
 * optional craftsman line. The position in the shared data list picks the background and divider
 * visibility.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.OrderInfo;

import java.util.List;

/**
 * 功能描述：购买记录
 **/
public class DeliveryRecordAdapter extends BaseCompatAdapter<OrderInfo, BaseViewHolder> {
    public DeliveryRecordAdapter() {
        super(R.layout.item_delivery_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        int layoutPosition = helper.getLayoutPosition();
        int lastIndex = mData.size() - 1;
        ConstraintLayout layoutMain = helper.getView(R.id.layout_main);
        // Pay types join as "A+B". Unlike the consumption adapter, the colon is always printed, so
        // an empty list shows a bare colon before the amount.
        StringBuilder payTypes = new StringBuilder();
        if (TextFormatUtils.listIsNotEmpty(item.getPayTypeStrList())) {
            for (int payIndex = 0; payIndex < item.getPayTypeStrList().size(); payIndex++) {
                String payType = item.getPayTypeStrList().get(payIndex);
                if (payIndex == 0) {
                    payTypes = new StringBuilder(payType);
                    continue;
                }
                payTypes.append("+").append(payType);
            }
        }

        // Takeaway items are used here, not service items. ["X","Y"] becomes "X、Y".
        List<String> items = item.getTakeawayItems();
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
        String craftsmanNickname = item.getCraftsmanNickname();
        helper.setText(R.id.tv_consume_date, item.getTime())
                .setText(R.id.tv_amount,
                        Html.fromHtml(String.format("%s：<font color='#333333'>¥%s</font>",
                                payTypes.toString(),
                                CommonUtils.getFloatValue(item.getAmount()))))
                .setText(R.id.tv_project_master, craftsmanNickname)
                .setText(R.id.tv_buy_goods, Html.fromHtml(String.format("商品名称：<font color='#333333'>%s</font>", itemsSb.toString())))
                .setGone(R.id.tv_project_master, !TextUtils.isEmpty(craftsmanNickname))
                .setGone(R.id.tv_buy_type_label, !TextUtils.isEmpty(craftsmanNickname))
        ;
        View line = helper.getView(R.id.line);
        // Every branch sets both the background and the divider state, so a recycled row never
        // keeps a previous row's look.
        if (mData.size() == 1) {
            layoutMain.setBackgroundResource(R.drawable.bg_corner_1058a5_t_6);
            // INVISIBLE keeps the divider's space while hiding it, so the row height stays the
            // same as rows that show the line.
            line.setVisibility(View.INVISIBLE);
        } else if (layoutPosition == 0) {
            layoutMain.setBackgroundResource(R.drawable.btn_blue_top_bg);
            line.setVisibility(View.VISIBLE);
        } else if (layoutPosition == lastIndex) {
            layoutMain.setBackgroundResource(R.drawable.btn_blue_bottom_bg);
            line.setVisibility(View.INVISIBLE);
        } else {
            // Middle rows get a solid color rather than a shaped drawable, so their corners are
            // square.
            layoutMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5));
            line.setVisibility(View.VISIBLE);
        }
    }
}
