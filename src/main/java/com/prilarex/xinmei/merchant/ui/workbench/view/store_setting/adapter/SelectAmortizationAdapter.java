/*
 * Lists commission plans as cards showing the name, yes/no values for isCost and isHelp, a
 * gradient badge for recommended plans and an amount-type line, with the plan's steps in a nested
 * AmortizationFlowAdapter. Taps on the check button, the next button and the name go to the
 * adapter's child-click listener, while chip and step taps go to the two listeners passed in.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

public class SelectAmortizationAdapter
        extends BaseCompatAdapter<ProcessItem, BaseViewHolder> {

    /**
     * Screen type: 0 shows the next button and the paid-amount or sale-price text; 4 shows the
     * sort label and the profit or sales text; other types set no amount-type text.
     */
    private final int type;
    private final CraftsmanClickListener craftsmanListener;
    private final View.OnClickListener clickListener;

    /**
     * Receives the card position when a craftsman chip is tapped in a plan that is not selected.
     */
    public interface CraftsmanClickListener {
        void onCraftsmanClick(int position);
    }

    public SelectAmortizationAdapter(int type,
                                     CraftsmanClickListener craftsmanListener,
                                     View.OnClickListener clickListener) {
        super(R.layout.item_select_amortization);
        this.type = type;
        this.craftsmanListener = craftsmanListener;
        this.clickListener = clickListener;
    }

    private GradientDrawable createCardBackground(boolean selected) {
        int radius = CommonUtils.dip2px(mContext, 8f);
        GradientDrawable bg = new GradientDrawable();
        // Corner radii come in x,y pairs starting at top-left and going clockwise, so the top two
        // corners are rounded and the bottom two stay square.
        bg.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        bg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        if (selected) {
            bg.setColors(new int[]{0xFF4156EE, 0xFFB441EE});
        } else {
            bg.setColor(0xFFCCCCCC);
        }
        return bg;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, ProcessItem item) {
        boolean selected = item.isSelected();
        helper.setText(R.id.tv_item_name, item.getName())
                .setTextColor(R.id.tv_item_name, selected ? 0xFFEE414E : 0xFF333333)
                .setText(R.id.tv_cost, item.getIsCost() == 1 ?
                        R.string.is_yes : R.string.is_no)
                .setText(R.id.tv_main, item.getIsHelp() == 1
                        ? R.string.is_yes : R.string.is_no)
                .setGone(R.id.btn_next, type == 0)
                .setGone(R.id.tv_sort, type == 4)
                .addOnClickListener(R.id.btn_help_check)
                .addOnClickListener(R.id.btn_next)
                .addOnClickListener(R.id.tv_item_name);
        View btnHelpCheck = helper.getView(R.id.btn_help_check);
        btnHelpCheck.setSelected(selected);
        if (item.isRecommend()) {
            View rlRecommend = helper.getView(R.id.rl_recommend);
            rlRecommend.setBackground(createCardBackground(selected));
            helper.setGone(R.id.tv_recommend, true);
        } else {
            helper.getView(R.id.rl_recommend).setBackground(null);
            helper.setGone(R.id.tv_recommend, false);
        }

        switch (type) {
            case 0:
                helper.setText(R.id.tv_amount_type, item.getMoneyType() == 1 ?
                        "按订单实付金额计算提成" : "按订单售价计算提成");
                break;
            case 4:
                helper.setText(R.id.tv_amount_type,
                        item.getSaleType() == 1 ? "按利润" : "按销售额");
                break;
        }
        RecyclerView rvFlowList = helper.getView(R.id.rv_flow_list);
        // A new flow adapter is built on each bind because it copies the plan's flags and this
        // layout position when it is created.
        AmortizationFlowAdapter adapter = new AmortizationFlowAdapter(item,
                helper.getLayoutPosition(), craftsmanListener, clickListener);
        rvFlowList.setAdapter(adapter);
    }
}
