/*
 * Binds each AddressModel to an address list row with name, phone, a combined address and a
 * default badge. Taps on two child views go to the item-child click listener, not the row click.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.mine.model.AddressModel;

/**
 * Address list. The pick and edit taps are handed to the item-child click listener.
 */
public class MineAddressAdapter extends BaseCompatAdapter<AddressModel,BaseViewHolder> {

    public MineAddressAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder basehelper, AddressModel item) {
        TextView tvDefault = basehelper.getView(R.id.tv_default);
        // The address text is built as "area,detail" and then passed through
        // TextFormatUtils.getAddress.
        basehelper
                .setText(R.id.tv_person,item.getRealname())
                .setText(R.id.tv_phone,item.getMobile())
                .setText(R.id.tv_address, TextFormatUtils.getAddress(String.format("%s,%s",item.getAreaAddr(),item.getDetailAddr())))
        .addOnClickListener(R.id.imageButton)
        .addOnClickListener(R.id.tv_articles);

        // The badge shows only when isDefault is exactly 1. Null or any other value hides it, and
        // it is set both ways so a reused row drops the previous state.
        tvDefault.setVisibility((item.getIsDefault()!=null&&item.getIsDefault()==1)?View.VISIBLE:View.GONE);
    }
}
