/*
 * Binds store service items to rows showing the name, the total as plain text, and the price from
 * CommonUtils.getFloatValue prefixed with a yuan sign. The adapter keeps no state of its own, so a
 * changed total only appears after the item is updated and the row is bound again.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.club_card.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

public class ItemAdapter extends BaseCompatAdapter<StoreBasicItemModel.ItemsBean, BaseViewHolder> {
  public ItemAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder helper, StoreBasicItemModel.ItemsBean item) {
    // Minus, plus, move and delete clicks reach the item-child click listener and are told apart by view id.
    helper.setText(R.id.tv_name, item.getName())
        .setText(R.id.tv_num, String.valueOf(item.getTotal()))
        .setText(R.id.tv_service_item_price, "¥" + CommonUtils.getFloatValue(item.getPrice()))
        .addOnClickListener(R.id.iv_back)
        .addOnClickListener(R.id.iv_next)
        .addOnClickListener(R.id.tv_move_project)
        .addOnClickListener(R.id.tv_delete_item);
  }
}
