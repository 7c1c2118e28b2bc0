/*
 * Binds commission plan groups as titled rows with a divider under every row but the last.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.model.CommissionPlanGroup;

public class PypttoolListAdapter extends BaseCompatAdapter<CommissionPlanGroup, BaseViewHolder> {
    public PypttoolListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommissionPlanGroup data) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.craftsman_no_tv,data.getTitle());
        View itemDividerView = helper.getView(R.id.item_divider_view);
        // INVISIBLE keeps the last row's divider space; with 3 groups, position 2 hides it while
        // positions 0 and 1 show it.
        itemDividerView.setVisibility(position == (getData().size()-1) ? View.INVISIBLE : View.VISIBLE);
    }
}
