/*
 * Binds device margin entries, each row showing the margin name, a progress bar driven by the
 * entry's rate, and the margin text.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo;

/**
 * 设备余量的Adapter
 */
public class DyeAllowanceAdapter extends BaseCompatAdapter<DeviceInfo.MarginItem, BaseViewHolder> {
    public DyeAllowanceAdapter() {
        super(R.layout.row_out_item_allowance);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfo.MarginItem item) {
        // The rate is multiplied by 10000 before it reaches the bar, so 0.25 becomes 2500. The
        // formatted text must read as a whole number, or parseInt throws NumberFormatException.
        helper.setText(R.id.tv_employee_name, item.getMarginName())
                .setProgress(R.id.bar_allowance, Integer.parseInt(String.valueOf(CommonUtils.getFloatValue(item.getRate().floatValue() * 10000.0F))))
                .setText(R.id.tv_margin, item.getMargin());
    }
}
