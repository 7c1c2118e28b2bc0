/*
 * Binds each store as its name and address, with taps on the row root reported through the item
 * child click listener rather than the item click listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;

public class StoreListAdapter extends BaseCompatAdapter<StoreInfo, BaseViewHolder> {
    public StoreListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreInfo data) {
        helper.setText(R.id.store_name,data.getStoreName())
                .setText(R.id.store_address,data.getStoreAddress())
                .addOnClickListener(R.id.root_lo);
    }
}
