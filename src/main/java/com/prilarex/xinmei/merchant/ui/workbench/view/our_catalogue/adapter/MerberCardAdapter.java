/*
 * Renders each MemberCard row with its name and its balance formatted through
 * CommonUtils.getDecimal2PointValue, and reflects the item's selected flag on the row.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.order.model.MemberCard;

/**
 * 记账页的会员卡列表：选中的卡高亮；isNoCanSelect(true) 时 (查看订单) 不显示选择标记
 */
public class MerberCardAdapter extends BaseCompatAdapter<MemberCard, BaseViewHolder> {

    /**
     * This flag is read on every convert call, so changing it only affects rows bound afterwards.
     * It defaults to false.
     */
    private boolean noCanSelect;

    public MerberCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void isNoCanSelect(boolean noCanSelect) {
        this.noCanSelect = noCanSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCard item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_balance, CommonUtils.getDecimal2PointValue(String.valueOf(item.getBalance())))
                .setGone(R.id.iv_select, !noCanSelect && item.isSelected());
        // The row's selected state follows the item even when noCanSelect hides the select mark,
        // so a selected card still shows as selected.
        helper.itemView.setSelected(item.isSelected());
    }
}
