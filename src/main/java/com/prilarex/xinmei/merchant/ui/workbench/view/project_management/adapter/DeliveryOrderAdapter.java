/*
 * Binds each OrderModel of a delivery list into a card with the buyer, the order time, the pickup
 * status, a delivery switch and a nested list of the order's goods. Each bind wires the
 * SwitchButton so that its toggles are forwarded to the SwitchToggleListener with the row's layout
 * position. Each bind also builds a new DeliveryOrderGoodsAdapter for the nested RecyclerView, and
 * that adapter's child clicks go to the shared childClickListener. The see-more label swaps the
 * nested list between the order's short goods list and its full item list, and the model's
 * expandGoods flag records which of the two is shown.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.common.watcher.SwitchToggleListener;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.OrderModel;

import java.util.List;

/**
 * 配送订单适配器
 */
public class DeliveryOrderAdapter extends BaseCompatAdapter<OrderModel, BaseViewHolder> {

    /**
     * switchListener is checked for null before each use. childClickListener is handed unchanged
     * to every nested goods adapter that convert creates.
     */
    private final SwitchToggleListener switchListener;
    private final BaseQuickAdapter.OnItemChildClickListener childClickListener;

    public DeliveryOrderAdapter(List<OrderModel> data, SwitchToggleListener switchListener,
                                BaseQuickAdapter.OnItemChildClickListener childClickListener) {
        super(R.layout.item_order_delivery, data);
        this.switchListener = switchListener;
        this.childClickListener = childClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        // Status 3 turns the switch on and shows the delivery tag, and any other status shows the
        // prepare-goods tag. Status 2 shows 待取货 and every other status shows 已取货; for example,
        // status 2 gives the prepare-goods tag, 待取货 and a switch that is off.
        int status = item.getStatus();
        AvatarView headView = helper.getView(R.id.iv_avatar);
        headView.setAvatarUrl(item.getHeadImgUrl());
        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_delivery_tag, status == 3 ? R.string.str_delivery_tag_order_delivery :
                        R.string.str_delivery_tag_prepare_goods)
                .setText(R.id.tv_order_time, String.format("下单时间：%s", item.getCreateTime()))
                .setText(R.id.tv_delivery_status, status == 2 ? "待取货" : "已取货")
                .setNestView(R.id.recyclerView_items)
                .addOnClickListener(R.id.ll_user_info);
        SwitchButton switchButton = helper.getView(R.id.sb_order_delivery);
        // The opened state comes from status and is set before this bind attaches its listener.
        switchButton.setOpened(status == 3);
        switchButton.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton button) {
                // The callback calls toggleSwitch itself so the button takes the new state. It
                // then reports that state with the holder's layout position, which is read at tap
                // time rather than captured at bind time.
                switchButton.toggleSwitch(true);// 打开开关  参数为true
                if (switchListener != null) {
                    switchListener.onSwitchToggle(helper.getLayoutPosition(), true);
                }
            }

            @Override
            public void toggleToOff(SwitchButton button) {
                switchButton.toggleSwitch(false); // 关闭开关  参数为false
                if (switchListener != null) {
                    switchListener.onSwitchToggle(helper.getLayoutPosition(), false);
                }
            }
        });
        // itemList is the full list and goodsList is the short preview. See-more shows only when
        // the full list has more than two entries; for example, 3 items show it and 2 hide it.
        List<OrderModel.OrderItemModel> total = item.getItemList();
        List<OrderModel.OrderItemModel> preview = item.getGoodsList();
        helper.setGone(R.id.tv_see_more, total.size() > 2);
        TextView tvSeeMore = helper.getView(R.id.tv_see_more);
        tvSeeMore.setText("查看更多");
        tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down, 0);
        // Every bind resets the row to collapsed, so a row that scrolls out and back shows the
        // preview again even if it was expanded.
        item.setExpandGoods(false);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_items);
        // A new nested adapter is built on every bind. The see-more listener is also replaced on
        // every bind and captures this adapter, the item and both lists, so it always swaps data
        // in the adapter attached by the latest bind.
        DeliveryOrderGoodsAdapter itemsAdapter = new DeliveryOrderGoodsAdapter(preview);
        itemsAdapter.setOnItemChildClickListener(childClickListener);
        tvSeeMore.setOnClickListener((v) -> {
            if (!item.isExpandGoods()) {
                itemsAdapter.setNewData(total);
                tvSeeMore.setText("点击收起");
                tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_up, 0);
                item.setExpandGoods(true);
            } else {
                itemsAdapter.setNewData(preview);
                tvSeeMore.setText("查看更多");
                tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down, 0);
                item.setExpandGoods(false);
            }
        });
        recyclerView.setAdapter(itemsAdapter);
    }
}
