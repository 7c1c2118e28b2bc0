/*
 * Binds one priced entry per row, showing its price and name and exposing a delete control whose
 * taps are reported through the adapter.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.RelevanceStaffModel;

public class AddStaffAdapter extends BaseCompatAdapter<RelevanceStaffModel.ItemsBean, BaseViewHolder> {
    public AddStaffAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelevanceStaffModel.ItemsBean bean) {
        // The price is passed as text to CommonUtils.getDecimal2PointValue and prefixed with the
        // yen sign, so a price of 5 shows its formatted value after "¥".
        holder.setText(R.id.sku_name, "¥"+ CommonUtils.getDecimal2PointValue(String.valueOf(bean.getPrice())));
        holder.setText(R.id.sku_price,bean.getName());
        // Registered as a child click, so the hosting screen handles the delete through its
        // item-child click listener using the row position.
        holder.addOnClickListener(R.id.delete_tv);
    }
}
