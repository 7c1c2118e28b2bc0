/*
 * Lists each step of a plan with its chosen craftsman, or a prompt to choose one, and the first
 * ratio with a ¥ prefix for type 1 or a % suffix otherwise.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.List;

public class AmortizationSelectCraftsmanAdapter extends BaseQuickAdapter<ProcessItem.PercentProcess, BaseViewHolder> {

    public AmortizationSelectCraftsmanAdapter(List<ProcessItem.PercentProcess> data) {
        super(R.layout.item_amortization_select_craftsman, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessItem.PercentProcess percentProcess) {
        // The divider shows on every row except the last.
        helper.setGone(R.id.divider, helper.getLayoutPosition() != getItemCount() - 1)
                .setText(R.id.tv_craftsman_name, TextUtils.isEmpty(percentProcess.getEmployeeName()) ?
                        "选择手艺人" : percentProcess.getEmployeeName());
        List<ProcessItem.RatioItem> ratioList = percentProcess.getRatioList();
        // When there are no ratios, neither the ratio value nor the fallback name is set.
        if (TextFormatUtils.listIsNotEmpty(ratioList)) {
            ProcessItem.RatioItem ratioItem = ratioList.get(0);
            helper.setText(R.id.tv_ratio_value, String.format("%s%s%s",
                            ratioItem.getType() == 1 ? "¥" : "",
                            CommonUtils.getFloatValue(ratioItem.getRatio()),
                            ratioItem.getType() == 1 ? "" : "%"))
                    .setText(R.id.tv_item_name, ratioItem.getName());
        }
        // tv_item_name first takes the first ratio's name; a non-empty process name then
        // overwrites it.
        String processName = percentProcess.getProcessName();
        if (!TextUtils.isEmpty(processName)) {
            helper.setText(R.id.tv_item_name, processName);
        }
    }
}
