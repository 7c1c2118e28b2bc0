/*
 * Binds one handwork-fee row per service entry: the employee name shortened through
 * TextFormatUtils, the fee as a formatted amount and a selection state. Taps on the choose area go
 * to the adapter's child-click listener. Consecutive entries that share an item id form a group
 * shown under a single item title.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.order.model.ServiceItemBean;

import java.text.MessageFormat;

/**
 * 功能描述：手工费适配器
 */

public class CraftFeeAdapter extends BaseCompatAdapter<ServiceItemBean, BaseViewHolder> {


    /**
     * Item id of the row just before the one being bound, in list order.
     */
    private String lastItemId;

    public CraftFeeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        TextView tvItemTitle = helper.getView(R.id.tvItemTitle);
        TextView tvEnable = helper.getView(R.id.tvTech);
        helper.setText(R.id.tvEmployeeName, TextFormatUtils.userNameReplace(item.getEmployeeName(), 5))
                .setText(R.id.tvEstimatedAmount
                        , MessageFormat.format("手工费¥{0}", CommonUtils.getFloatValue(item.getAmount())))
                .addOnClickListener(R.id.llChoose);

        // The tech marker's selected state follows the entry's check flag.
        tvEnable.setSelected(item.getCheck());
        // the item title is shown only for the first entry of each item
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Each row is compared with the row before it in the data list, after header rows are
        // subtracted out. For ids A, A, B the titles at positions 0 and 2 show and position 1
        // hides. The value is worked out again on every bind, so the order in which rows are bound
        // does not matter.
        lastItemId = position > 0 ? getData().get(position - 1).getItemId() : null;
        if (!TextUtils.isEmpty(lastItemId) && item.getItemId().equals(lastItemId)) {
            tvItemTitle.setVisibility(View.GONE);
        } else {
            tvItemTitle.setVisibility(View.VISIBLE);
            lastItemId = item.getItemId();
            tvItemTitle.setText(item.getItemName());
        }
    }
}
