/*
 * Binds the goods lines of one delivery order: the name, the count prefixed with x, the sell price
 * prefixed with ¥, and a broker field that reads 请选择 until a percent name is set. Taps on the
 * broker area are reported as child clicks, which DeliveryOrderAdapter routes to its shared
 * listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderModel;

import java.util.List;

/**
 * 配送订单 商品适配器
 */
public class DeliveryOrderGoodsAdapter extends BaseCompatAdapter<OrderModel.OrderItemModel, BaseViewHolder> {

    public DeliveryOrderGoodsAdapter(List<OrderModel.OrderItemModel> data) {
        super(R.layout.item_order_items_delivery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel.OrderItemModel item) {
        // The divider is hidden only on the last row, found by comparing the layout position with
        // getItemCount() - 1. For example, with 3 items, rows 0 and 1 show the divider and row 2
        // hides it.
        helper.setText(R.id.tv_delivery_items_name, item.getGoodsName())
                .setText(R.id.tv_delivery_items_count, String.format("x%s", item.getGoodsCount()))
                .setText(R.id.tv_delivery_items_price, String.format("¥%s", item.getSellPrice()))
                .setVisible(R.id.delivery_bottom_line, helper.getLayoutPosition() != getItemCount() - 1)
                .setText(R.id.tv_broker, TextUtils.isEmpty(item.getPercentName()) ? "请选择" : item.getPercentName())
                .addOnClickListener(R.id.ll_broker);
    }
}
