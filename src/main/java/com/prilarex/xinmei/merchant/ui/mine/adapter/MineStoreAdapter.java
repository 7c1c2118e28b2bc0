/*
 * Lists stores as picker items and marks the row whose value equals the "storeId" saved in
 * preferences as checked. Every other row shows the unchecked indicator.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;

public class MineStoreAdapter extends BaseCompatAdapter<PickerItem,BaseViewHolder> {

    public MineStoreAdapter(int layout) {
        super(layout);
    }


    @Override
    protected void convert(BaseViewHolder basehelper, PickerItem item) {
        ImageView ivCheck = basehelper.getView(R.id.iv_check);
        // The unchecked indicator is looked up as a TextView even though its id and variable read
        // like an image.
        TextView ivUnCheck = basehelper.getView(R.id.iv_uncheck);
        basehelper
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_store_address,item.getStoreAddress());

        // The stored id is read from preferences on every bind. If it is empty or missing, no row
        // is checked. Both branches set both views so a reused row cannot show two states or keep
        // an old one.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("storeId")) && PreferenceUtils.getString("storeId").equals(item.getVal())){
            ivCheck.setVisibility(View.VISIBLE);
            ivUnCheck.setVisibility(View.GONE);
        }else {
            ivCheck.setVisibility(View.GONE);
            ivUnCheck.setVisibility(View.VISIBLE);
        }
    }
}
