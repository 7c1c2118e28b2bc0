/*
 * Binds one tile per schedule day, labelling the first tile as today and showing week and date on
 * the rest. A day whose isSelect is 1 is drawn in the selected state with white text. Other days
 * keep the grey background and darker text.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.order.model.ScheduleDay;

import java.util.List;

public class WorkResumptionAdapter extends BaseCompatAdapter<ScheduleDay, BaseViewHolder> {

    public WorkResumptionAdapter(List<ScheduleDay> data) {
        super(R.layout.list_item_order_day_data, data);
    }

    /**
     * Builds the rounded tile background. The selected state is added before the empty state set,
     * because a StateListDrawable uses the first state that matches and the empty set matches any
     * view.
     */
    private StateListDrawable createBackground() {
        int pix =CommonUtils.dip2px(mContext,4f);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(0xfff4f3f8);
        normal.setCornerRadius(pix);

        GradientDrawable selected = new GradientDrawable();
        selected.setColor(0xffee414e);
        selected.setCornerRadius(pix);

        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[] {android.R.attr.state_selected}, selected);
        bg.addState(new int[] {}, normal);
        return bg;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleDay item) {
        int pos = helper.getLayoutPosition();
        LinearLayout layout = helper.getView(R.id.layout);
        // A new background is built on each bind, so each tile holds its own drawable.
        layout.setBackground(createBackground());

        helper.setText(R.id.dayName, pos == 0 ? "今日" : item.getShowWeek())
            .setText(R.id.dayValue, item.getShowDate());
        // Only the value 1 counts as selected.
        if (item.getIsSelect() == 1) {
            layout.setSelected(true);
            helper.setTextColor(R.id.dayName, 0xffffffff)
                .setTextColor(R.id.dayValue, 0xffffffff);
        } else {
            // On unselected tiles, the first day's label is darker than the others'.
            helper.setTextColor(R.id.dayName, pos == 0 ? 0xff333333 : 0xff666666)
                .setTextColor(R.id.dayValue, 0xff333333);
            layout.setSelected(false);
        }
    }

}
