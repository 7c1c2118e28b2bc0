/*
 * Binds selectable text options, each row's look following its own selected flag, with taps on the
 * row reported as child clicks.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.model.OptionItem;

public class SelectedTextAdapter extends BaseCompatAdapter<OptionItem,BaseViewHolder> {
    public SelectedTextAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OptionItem data) {
        helper.setText(R.id.craftsman_no_tv,data.getValue()).addOnClickListener(R.id.root_lo);
        RelativeLayout selectedBgView = helper.getView(R.id.root_lo);
        TextView craftsmanNoTv = helper.getView(R.id.craftsman_no_tv);
        selectedBgView.setBackgroundResource(R.drawable.border_gray_solid_white_r5);
        // The background is reset on every bind and then given this item's flag, so a recycled row
        // shows this option's state; selected text uses color_text_7.
        selectedBgView.setSelected(data.isSelected());
        craftsmanNoTv.setTextColor(mContext.getResources().getColor(data.isSelected() ? R.color.color_text_7 : R.color.color_text_black_2));
    }

    /**
     * Redraws every row so each picks up its current selected flag; the boolean argument is not
     * read.
     */
    public void setSelectedType(boolean newData) {
        notifyDataSetChanged();
    }
}
