/*
 * Binds rows of an order income detail list, and the category fixed at construction decides which
 * fields each row shows. Every bind first styles the row by its position, so consecutive rows form
 * one block with a first row, middle rows and a last row. It then fills the shared views
 * differently for each category value from 0 to 7. Category 0 nests a second list inside each row,
 * driven by `ChildOrderIncomeAdapter`. The pay-way text, the row itself and the tech-name area are
 * registered as child click targets for the adapter's listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.statement.adapter;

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
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.model.OrderIncome;

import java.text.MessageFormat;
import java.util.List;

public class OrderIncomeAdapter extends BaseCompatAdapter<OrderIncome, BaseViewHolder> {

    private Context context;
    /**
     * Category chosen by the constructor. Values 0 to 7 have branches in `convert`, and any other
     * value leaves the content views as the layout or a reused holder left them.
     */
    private int orderType = 0;

    public OrderIncomeAdapter(int layoutResId, Context context, int orderIncomeType) {
        super(layoutResId);
        this.context = context;
        this.orderType = orderIncomeType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderIncome item) {
        int pos = helper.getLayoutPosition();
        RelativeLayout rlOrder = helper.getView(R.id.rl_item_order_income);
        TextView tvTitle = helper.getView(R.id.tv_store_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvAmount = helper.getView(R.id.tv_order_amount);
        TextView tvTime = helper.getView(R.id.tv_double_text);
        TextView tvPayWay = helper.getView(R.id.close_staff);
        TextView tvOrderLabel = helper.getView(R.id.tv_order_no_label);
        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        TextView tvCustom = helper.getView(R.id.tv_customer);
        TextView tvIncomeOrderLabel = helper.getView(R.id.tv_income_order);
        RecyclerView rvOrderItem = helper.getView(R.id.rv_order_income);
        View viewSpace = helper.getView(R.id.view_space);
        RelativeLayout rlTechName = helper.getView(R.id.rl_tech_name);
        TextView tvTechName = helper.getView(R.id.tv_tech_name);
        // These clicks go to the item child click listener set on this adapter by its owner.
        helper.addOnClickListener(R.id.close_staff)
                .addOnClickListener(R.id.rl_item_order_income)
                .addOnClickListener(R.id.rl_tech_name);
        // Mutates the row's existing layout params in place. Margins are 15dp to the sides and
        // 10dp at the outer top and bottom edges of the block.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) rlOrder.getLayoutParams();
        int horSpace = CommonUtils.dip2px(context, 15);
        int bottomSpace = CommonUtils.dip2px(context, 10);
        // `getItemCount` includes any header or footer slots, not only data rows. A count of 2
        // gets the single-row style with both vertical margins, and the row at count minus 2 is
        // styled as the last. For example, with a count of 5, position 0 is first, 1 and 2 are
        // middle rows, and 3 is last.
        if (getItemCount() == 2) {
            rlOrder.setBackgroundResource(R.drawable.order_bg_0210);
            param.setMargins(horSpace, bottomSpace, horSpace, bottomSpace);
        } else if (pos == 0) {
            rlOrder.setBackgroundResource(R.drawable.order_bg_0203);
            param.setMargins(horSpace, bottomSpace, horSpace, 0);
            viewSpace.setVisibility(View.VISIBLE);
        } else if (pos == getItemCount() - 2) {
            rlOrder.setBackgroundResource(R.drawable.order_bg_01c7);
            param.setMargins(horSpace, 0, horSpace, bottomSpace);
            viewSpace.setVisibility(View.INVISIBLE);
        } else {
            // Middle rows get a plain color and no vertical margins, so they join the rows above
            // and below. Each branch resets the background and margins because holders are reused
            // across positions.
            rlOrder.setBackgroundColor(ContextCompat.getColor(context, R.color.login_button_text_0187));
            param.setMargins(horSpace, 0, horSpace, 0);
            viewSpace.setVisibility(View.VISIBLE);
        }
        switch (orderType) {
            // Service orders: a remark line appears only when the remark is non-empty, and each
            // bind creates a new child list adapter over the item's child entries.
            case 0:
                tvTitle.setText(item.getTitle());
                tvAmount.setText(MessageFormat.format("¥{0}", CommonUtils
                        .getDecimal2PointValue(String.valueOf(item.getOrderIncomeAmt()))));
                tvTime.setText(item.getTime());
                if (!TextUtils.isEmpty(item.getRemark())) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(item.getRemark());
                } else {
                    tvDesc.setVisibility(View.GONE);
                }
                rvOrderItem.setLayoutManager(new MyLinearLayoutManager(context));
                rvOrderItem.setAdapter(new ChildOrderIncomeAdapter(R.layout.item_child_order_income,
                        item.getChildList()));
                break;
            // Recharge orders (1 and 2): the pay-way text shows the pay time, and its drawables
            // are cleared. The tech-name row appears only when a provider id is present, with a
            // placeholder text when no name is set.
            case 1:
            case 2:
                tvTitle.setText(item.getGoodsName());
                tvAmount.setText(MessageFormat.format("¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(item.getPayMoney()))));
                tvTime.setText("充值时间");
                tvOrderLabel.setText("订单号");
                tvPayWay.setText(item.getPayTime());
                tvPayWay.setCompoundDrawables(null, null,
                        null, null);
                tvOrderNo.setText(item.getId());
                tvOrderLabel.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                rlTechName.setVisibility(TextUtils.isEmpty(item.getProviderId()) ? View.GONE : View.VISIBLE);
                tvTechName.setText(!TextUtils.isEmpty(item.getPercentName()) ? item.getPercentName() : "请选择");
                break;
            // Orders with a craftsman: `tvOrderNo` shows the pay time with dashes turned to dots,
            // for example 2021-03-05 becomes 2021.03.05, and `tvOrderLabel` carries the craftsman
            // name.
            case 3:
                tvTitle.setText(item.getTitle());
                tvIncomeOrderLabel.setText("订单收入");
                tvIncomeOrderLabel.setVisibility(View.VISIBLE);
                tvAmount.setText(MessageFormat.format("¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(item.getAmount()))));
                // Names are joined with "、", so ["A","B","C"] becomes "A、B、C". tvTime is
                // cleared when the list is empty.
                tvTime.setText("");
                if (TextFormatUtils.listIsNotEmpty(item.getItemNames())) {
                    StringBuilder itemNames = new StringBuilder();
                    for (int i = 0; i < item.getItemNames().size(); i++) {
                        if (i == 0) {
                            itemNames = new StringBuilder(item.getItemNames().get(0));
                        } else {
                            itemNames.append("、");
                            itemNames.append(item.getItemNames().get(i));
                        }
                    }
                    if (!TextUtils.isEmpty(itemNames)) {
                        tvTime.setText(itemNames);
                    }
                }
                tvPayWay.setText(item.getPayWay());
                tvPayWay.setCompoundDrawables(null, null,
                        null, null);
                tvOrderNo.setText(item.getPayTime().replace("-", "."));
                tvOrderLabel.setText(MessageFormat.format("手艺人：{0}", item.getCname()));
                tvOrderLabel.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                break;
            case 4:
            case 5:
            case 6:
                tvTitle.setText(item.getItemName());
                // A null state counts as 0. Only state 2 shows the amount as positive; for
                // example, state 2 with amount 8.0 gives "+¥" followed by the formatted "8.0", and
                // any other state gives "-¥".
                int state = item.getState() == null ? 0 : item.getState();
                tvAmount.setText(MessageFormat.format("{0}{1}", state == 2 ? "+¥" : "-¥",
                        CommonUtils.getDecimal2PointValue(String.valueOf(item.getAmount()))));
                tvTime.setText(MessageFormat.format("手艺人：{0}", item.getCname()));
                tvPayWay.setText(TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark());
                tvPayWay.setTextColor(context.getResources().getColor(R.color.order_status_text_002d));
                tvPayWay.setCompoundDrawables(null, null, null, null);
                tvOrderLabel.setVisibility(View.VISIBLE);
                tvOrderLabel.setText(item.getPayTime().replace("-", "."));
                break;
            // Pack card purchases follow the recharge layout with a purchase-time label, and they
            // show no order number.
            case 7:
                tvTitle.setText(item.getGoodsName());
                tvAmount.setText(MessageFormat.format("¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(item.getPayMoney()))));
                tvTime.setText("购买时间");
                tvPayWay.setText(item.getPayTime());
                tvPayWay.setCompoundDrawables(null, null, null, null);
                rlTechName.setVisibility(TextUtils.isEmpty(item.getProviderId()) ? View.GONE : View.VISIBLE);
                tvTechName.setText(!TextUtils.isEmpty(item.getPercentName()) ? item.getPercentName() : "请选择");
                break;
            default:
                break;
        }
    }

    /**
     * Inner class, so each instance holds a reference to the outer adapter. It binds each child
     * entry as a left and right text pair.
     */
    public class ChildOrderIncomeAdapter extends BaseCompatAdapter<OrderIncome.OrderIncomeItem, BaseViewHolder> {

        public ChildOrderIncomeAdapter(int layoutResId, List<OrderIncome.OrderIncomeItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderIncome.OrderIncomeItem item) {
            helper.setText(R.id.tv_double_child, item.getLeftVal())
                    .setText(R.id.tv_order_child, item.getRightVal());
        }
    }

}
