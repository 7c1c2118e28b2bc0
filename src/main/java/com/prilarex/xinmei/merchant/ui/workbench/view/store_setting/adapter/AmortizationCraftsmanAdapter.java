/*
 * Draws one selectable craftsman chip for the nested lists in AmortizationFlowAdapter, taking the
 * name, selected state and text colour from the EmployeeInfo whose selected flag that adapter sets
 * on click.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.List;

public class AmortizationCraftsmanAdapter extends BaseCompatAdapter<ProcessItem.EmployeeInfo, BaseViewHolder> {

    public AmortizationCraftsmanAdapter(List<ProcessItem.EmployeeInfo> data) {
        super(R.layout.item_percent_craftsman, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessItem.EmployeeInfo item) {
        boolean isSelected = item.isSelected();
        // In this BaseViewHolder, setGone takes a visible flag, so the order-craftsman label shows
        // only for the order's craftsman.
        helper.setGone(R.id.tv_order_craftsman, item.isOrderCraftsMan());
        TextView tvCraftsman = helper.getView(R.id.tv_item_name);
        tvCraftsman.setSelected(isSelected);
        tvCraftsman.setText(item.getName());
        tvCraftsman.setTextColor(isSelected ? 0xFFEE414E : 0xFF333333);
    }
}
