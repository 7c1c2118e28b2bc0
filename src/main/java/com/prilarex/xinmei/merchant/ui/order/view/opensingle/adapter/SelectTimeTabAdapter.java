/*
 * Binds each day tab's week and date text, colours the text by the slot's type, and sets the tab's
 * selected state. Type 0 uses a colour state list that follows selection, type 1 uses a fixed
 * colour resource, and a null or other type leaves the colours as they were. Taps on the tab
 * container are registered as child clicks for whoever listens on this adapter.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.model.DaySlot;

public class SelectTimeTabAdapter extends BaseCompatAdapter<DaySlot, BaseViewHolder> {

    /**
     * Used only for resource lookups; the constructor's caller supplies it instead of the base
     * adapter's context.
     */
    private Context context;

    public SelectTimeTabAdapter(int layoutResId,Context context) {
       super(layoutResId);
       this.context = context;
    }

    @SuppressLint({"ResourceType", "UseCompatLoadingForColorStateLists"})
    @Override
    protected void convert(BaseViewHolder helper, DaySlot item) {

        RelativeLayout llSelectServiceTimeTab = helper.getView(R.id.ll_select_service_time_tab);
        TextView tvWeekTab = helper.getView(R.id.tv_week_tab);
        TextView tvDateTab = helper.getView(R.id.tv_date_tab);

        tvWeekTab.setText(item.getWeek());
        tvDateTab.setText(item.getTime());
        // getType is boxed, so the null check prevents the unboxing NullPointerException that
        // switching on a null Integer would throw.
        if (item.getType() != null) {
            switch (item.getType()) {
                case 0:
                    // A colour state list lets the text change with the selected state set further
                    // down, unlike the fixed colour used for type 1.
                    tvWeekTab.setTextColor(context.getResources().getColorStateList(R.drawable.select_time_tv_color));
                    tvDateTab.setTextColor(context.getResources().getColorStateList(R.drawable.select_time_tv_color));
                    break;
                case 1:
                    tvWeekTab.setTextColor(context.getResources().getColor(R.color.txt_gray_color2));
                    tvDateTab.setTextColor(context.getResources().getColor(R.color.txt_gray_color2));
                    break;
                default:
                    break;
            }
        }

        // setSelected on a ViewGroup also propagates to its children, so both text views take the
        // selected state that the type-0 colour lists react to.
        llSelectServiceTimeTab.setSelected(item.isSelected());

        helper.addOnClickListener(R.id.ll_select_service_time_tab);

    }

}
