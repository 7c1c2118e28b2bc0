/*
 * Binds each daily row of the store income list from a `StoreIncomeDay`, formatting every amount
 * field with a currency pattern. A null amount shows a default string resource instead.
 * Consumption amounts get a leading minus sign, and the date is rewritten from yyyy-MM-dd to the
 * yyyy年MM月dd日 form. The row's tappable parts are registered as child click targets, and
 * `StoreIncomeActivity.onItemChildClick` maps each of them to a detail category.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.statement.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.statement.model.StoreIncomeDay;

import java.text.MessageFormat;

/**
 * 报表-门店收入适配器
 */

public class StoreIncomeAdapter extends BaseCompatAdapter<StoreIncomeDay, BaseViewHolder> {

    public StoreIncomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreIncomeDay item) {
        // For example, a date of 2021-03-05 is shown as 2021年03月05日. The amounts for stored card,
        // month card and group consumption use the "-¥" pattern.
        helper.setText(R.id.tv_income_amount, formatAmountText("¥{0}", item.getTotalIncomeAmt(), R.string.amount_default_0251))
                .setText(R.id.tv_double_text, DateTimeUtils.formatDate(item.getDate(), "yyyy-MM-dd",
                        "yyyy年MM月dd日"))
                .setText(R.id.tv_tot_amount, formatAmountText("在线收入：¥{0}", item.getOnlinePayAmt(), R.string.amount_default_029e))
                .setText(R.id.tv_fourth_text, formatAmountText("其他收入：¥{0}", item.getOtherIncomeAmt(), R.string.amount_default_029f))
                .setText(R.id.tv_service_income, formatAmountText("¥{0}", item.getServiceOrderIncomeAmt(), R.string.amount_default_0251))
                .setText(R.id.tv_income_stored, formatAmountText("-¥{0}", item.getScardConsumeAmt(), R.string.amount_default_02f3))
                .setText(R.id.tv_income_monthcard, formatAmountText("-¥{0}", item.getMcardConsumeAmt(), R.string.amount_default_02f3))
                .setText(R.id.tv_income_group, formatAmountText("-¥{0}", item.getGroupConsumeAmt(), R.string.amount_default_02f3))
                .setText(R.id.tv_scard_income, formatAmountText("¥{0}", item.getScardIncomeAmt(), R.string.amount_default_0251))
                .setText(R.id.tv_mcard_income, formatAmountText("¥{0}", item.getMcardIncomeAmt(), R.string.amount_default_0251))
                .setText(R.id.tv_pcard_income, formatAmountText("¥{0}", item.getPcardIncomeAmt(), R.string.amount_default_0251))
                .addOnClickListener(R.id.tv_service_income)
                .addOnClickListener(R.id.ll_service_income)
                .addOnClickListener(R.id.ll_packcard_income)
                .addOnClickListener(R.id.tv_third_text)
                .addOnClickListener(R.id.tv_tot_amount)
                .addOnClickListener(R.id.tv_fourth_text)
                .addOnClickListener(R.id.ll_income_consume)
                .addOnClickListener(R.id.ll_income_refund)
                .addOnClickListener(R.id.ll_income_transfer);
    }

    private String formatAmountText(String pattern, Float value, int defaultRes) {
        return value != null ? MessageFormat.format(pattern,
                CommonUtils.getDecimal2PointValue(String.valueOf(value))) : mContext.getString(defaultRes);
    }
}
