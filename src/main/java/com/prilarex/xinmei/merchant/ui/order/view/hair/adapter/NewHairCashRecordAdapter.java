/*
 * Binds one cash record into a row: title, masked customer name and phone, update time, and the
 * amount with 元 appended, drawn in orange. A state of 5 reveals a refusal-reason line, using 暂未填写
 * when no reason is given; any other state hides that line. The craftsman nickname is written only
 * when the stored admin-login flag is true. The description view is filled and then always hidden.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.OrderDetail;

import java.text.MessageFormat;

/**
 * 描述: 现金记录item
 */
public class NewHairCashRecordAdapter extends BaseCompatAdapter<OrderDetail, BaseViewHolder> {

    public NewHairCashRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail order) {
        TextView tvDesc = helper.getView(R.id.tvDesc);
        TextView tvCost = helper.getView(R.id.tvCost);
        TextView tvNickname = helper.getView(R.id.tvNickname);
        TextView reasonTv = helper.getView(R.id.reasonTv);
        helper.setText(R.id.tvName, order.getTitle())
                .setText(R.id.tvDesc, order.getDescription())
                .setText(R.id.tvCustomer, MessageFormat.format("{0}  {1}", TextFormatUtils.userNameReplaceWithStar(order.getMemberNickname()), TextFormatUtils.userNumReplaceWithStar(order.getMemberMobile())))
                .setText(R.id.tvTime, order.getUpdateTime())
                .setText(R.id.tvCost, order.getAmount() + "元");
        // A null state counts as 0, so only an explicit 5 shows the reason line.
        int state = order.getState() == null ? 0 : order.getState();
        if (state == 5) {
            String reasonText = order.getRefuseReason();
            String reason = TextUtils.isEmpty(reasonText) ? "暂未填写" : reasonText;
            reasonTv.setVisibility(View.VISIBLE);
            reasonText = "拒绝原因：" + reason;
            reasonTv.setText(reasonText);
        } else {
            reasonTv.setVisibility(View.GONE);
        }
        // Reads the flag stored under the key isAdiminLogin as spelled; when it is false,
        // tvNickname is not set in this method.
        Boolean isAdminLogin = PreferenceUtils.getBoolean("isAdiminLogin");
        if (isAdminLogin) {
            tvNickname.setText(order.getCraftsmanNickname());
        }
        tvCost.setTextColor(mContext.getResources().getColor(R.color.orange));
        // tvDesc was given the description above but is hidden here, so the description never
        // appears in this row.
        tvDesc.setVisibility(View.GONE);
    }
}
