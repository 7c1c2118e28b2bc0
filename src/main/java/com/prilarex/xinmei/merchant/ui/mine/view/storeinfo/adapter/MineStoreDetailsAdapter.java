/*
 * Binds one StoreDetailsInfo to a row: name, address, phone and account text. The copy control is
 * shown only when an account exists, and it is registered so the hosting activity's child-click
 * listener receives its taps.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.bean.StoreDetailsInfo;

public class MineStoreDetailsAdapter extends BaseCompatAdapter<StoreDetailsInfo, BaseViewHolder> {
    public MineStoreDetailsAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreDetailsInfo item) {
        helper.setText(R.id.name,item.getStoreName());
        helper.setText(R.id.address,item.getStoreAddress());
        // Empty phone or account text shows as "--". The bean's getters never return null, so
        // isEmpty here tests for the empty string.
        helper.setText(R.id.phone_number,TextUtils.isEmpty(item.getStoreTel()) ? "--" : item.getStoreTel());
        helper.setText(R.id.account,!TextUtils.isEmpty(item.getAccount()) ? item.getAccount() : "--");
        helper.addOnClickListener(R.id.v_copy);

        if (TextUtils.isEmpty(item.getAccount())) helper.getView(R.id.ly_copy).setVisibility(View.GONE);
        else helper.getView(R.id.ly_copy).setVisibility(View.VISIBLE);
    }
}
