/*
 * Shows each job kind's name and reflects its selected flag on the row container, reporting row
 * taps so the host can change selection and rebind.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.SelectStaffKindModel;

public class SelectStaffKindAdapter extends BaseCompatAdapter<SelectStaffKindModel, BaseViewHolder> {

    public SelectStaffKindAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectStaffKindModel item) {
        TextView job_name_tv = holder.getView(R.id.job_name_tv);
        job_name_tv.setText(item.getJob_name());
        ConstraintLayout parent_lay = holder.getView(R.id.parent_lay);
        // The whole row is registered as a child click, so taps go to the item-child click
        // listener rather than changing selection here.
        holder.addOnClickListener(R.id.parent_lay);
        // The adapter only displays the flag; the row's selected look depends on the model being
        // updated and the row rebound.
        parent_lay.setSelected(item.isSelected());

    }
}
